// Stand-in for the B4A runtime's cross-platform view wrapper (B4XView), its bitmap, font and XUI helpers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class B4XViewWrapper extends ViewWrapper<View> {
    private TextView text() { return (TextView) getObject(); }

    public void setText(CharSequence text) { text().setText(text); }
    public void setTextColor(int color) { text().setTextColor(color); }
    public int getTextColor() { return text().getCurrentTextColor(); }
    public void setTextSize(float size) { text().setTextSize(size); }
    /**
     * The duration is ignored in this stub, which sets the size at once; B4X animates the change
     * over that many milliseconds.
     */
    public void SetTextSizeAnimated(int duration, float size) { setTextSize(size); }

    /** vertical: TOP, CENTER or BOTTOM; horizontal: LEFT, CENTER or RIGHT. */
    public void SetTextAlignment(String vertical, String horizontal) {
        int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        text().setGravity(v | h);
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        getObject().setBackground(d);
    }

    public void SetBitmap(Bitmap bitmap) {
        if (getObject() instanceof ImageView) ((ImageView) getObject()).setImageBitmap(bitmap);
        else getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public double getWidth() { return getObject().getWidth(); }
        public double getHeight() { return getObject().getHeight(); }

        public B4XBitmapWrapper Crop(int left, int top, int width, int height) {
            return wrap(Bitmap.createBitmap(getObject(), left, top, width, height));
        }

        public B4XBitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
            if (keepAspectRatio) {
                double scale = Math.min(width / getWidth(), height / getHeight());
                width = (int) Math.round(getWidth() * scale);
                height = (int) Math.round(getHeight() * scale);
            }
            return wrap(Bitmap.createScaledBitmap(getObject(), Math.max(1, width), Math.max(1, height), true));
        }

        static B4XBitmapWrapper wrap(Bitmap b) {
            return (B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), b);
        }
    }

    public static class B4XFont extends AbsObjectWrapper<Typeface> {
        public float size;
    }

    public static class XUI {
        public static final int Color_Black = 0xFF000000, Color_White = 0xFFFFFFFF, Color_DarkGray = 0xFF444444;

        public static String FileUri(String dir, String file) {
            if (dir.equals(File.getDirAssets())) return "file:///android_asset/" + file.toLowerCase(BA.cul);
            return android.net.Uri.fromFile(new java.io.File(dir, file)).toString();
        }

        public static B4XBitmapWrapper LoadBitmap(String dir, String file) throws Exception {
            return B4XBitmapWrapper.wrap(Common.LoadBitmap(dir, file).getObject());
        }

        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        }

        public static B4XFont CreateFont(Typeface typeface, float size) {
            B4XFont f = (B4XFont) AbsObjectWrapper.ConvertToWrapper(new B4XFont(), typeface);
            f.size = size;
            return f;
        }

        public static String getDefaultFolder() { return File.getDirInternal(); }
        public static boolean getIsB4A() { return true; }
        public static boolean getIsB4J() { return false; }
    }
}
