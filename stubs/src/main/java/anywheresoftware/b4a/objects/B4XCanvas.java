// Stand-in for the B4A runtime's B4XCanvas: draws on a bitmap the size of its view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class B4XCanvas {
    private Bitmap bitmap;
    private Canvas canvas;
    private B4XRect target;

    public static class B4XRect {
        final RectF r;
        B4XRect(RectF r) { this.r = r; }
        public float getCenterX() { return r.centerX(); }
        public float getCenterY() { return r.centerY(); }
        public float getWidth() { return r.width(); }
        public float getHeight() { return r.height(); }
        public float getTop() { return r.top; }
    }

    public static class B4XPath {
        final Path path = new Path();
        public void InitializeOval(B4XRect rect) { path.addOval(rect.r, Path.Direction.CW); }
    }

    /**
     * This stub draws into a private bitmap that is never attached to the view, so nothing appears
     * on screen and the drawing is reached only through CreateBitmap; in B4X, B4XCanvas draws onto
     * the view it was initialized with.
     */
    public void Initialize(B4XViewWrapper view) {
        bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        target = new B4XRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
    }

    public B4XRect getTargetRect() { return target; }

    public void ClipPath(B4XPath path) {
        canvas.save();
        canvas.clipPath(path.path);
    }

    public void RemoveClip() { canvas.restore(); }

    public void DrawBitmap(Bitmap b, B4XRect dest) { canvas.drawBitmap(b, null, dest.r, null); }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        canvas.drawCircle(x, y, radius, p);
    }

    private static Paint textPaint(B4XViewWrapper.B4XFont font) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(font.getObjectOrNull());
        p.setTextSize(font.size * Common.Density);
        return p;
    }

    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Rect r = new Rect();
        textPaint(font).getTextBounds(text, 0, text.length(), r);
        return new B4XRect(new RectF(r));
    }

    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
        Paint p = textPaint(font);
        p.setColor(color);
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
    }

    /**
     * Empty in this stub, whereas B4X's Invalidate shows the drawing on the canvas's view.
     */
    public void Invalidate() { }

    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        return B4XViewWrapper.B4XBitmapWrapper.wrap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public void Release() { canvas = null; }
}
