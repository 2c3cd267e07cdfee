// Stand-in for com.ortiz.touch.TouchImageView (no registry serves it), written from the calls of
// com.fendetro.widgets: an ImageView whose image is zoomed and scrolled through its image matrix.
// The zoom is relative to the image fitted by the scale type; positions are fractions of the image.
package com.ortiz.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Zoom and position are not kept across a saved instance state, unlike the real TouchImageView,
 * which saves and restores them.
 */
public class TouchImageView extends ImageView {
    public interface OnTouchImageViewListener {
        void onMove();
    }

    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private float minZoom = 1, maxZoom = 3, zoom = 1;
    /** The image point shown at the centre of the view, as fractions of the image. */
    private float centerX = 0.5f, centerY = 0.5f;
    /** The image's drawn size and place in the view, set by apply(). */
    private float imageW, imageH, transX, transY;
    private OnTouchImageViewListener listener;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaling;

    public TouchImageView(Context context) {
        super(context);
        super.setScaleType(ScaleType.MATRIX);
        // No double-tap zoom or fling here, unlike the real TouchImageView, which zooms on a
        // double tap and flings the image.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) { return performClick(); }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                setZoom(zoom, centerX + dx / imageW, centerY + dy / imageH, scaleType);
                return true;
            }
        });
        scaling = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                PointF focus = toImage(d.getFocusX(), d.getFocusY());
                float newZoom = clamp(zoom * d.getScaleFactor(), minZoom, maxZoom);
                // the image point under the focus stays under it
                float k = zoom / newZoom;
                setZoom(newZoom, focus.x + (centerX - focus.x) * k, focus.y + (centerY - focus.y) * k, scaleType);
                return true;
            }
        });
    }

    private static float clamp(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }

    public void setOnTouchImageViewListener(OnTouchImageViewListener l) { listener = l; }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        apply();
    }

    @Override
    public void setScaleType(ScaleType type) {
        if (type == ScaleType.FIT_START || type == ScaleType.FIT_END)
            throw new UnsupportedOperationException("TouchImageView does not support FIT_START or FIT_END");
        if (type == ScaleType.MATRIX) {
            super.setScaleType(ScaleType.MATRIX);
        } else {
            scaleType = type;
            apply();
        }
    }

    @Override
    public ScaleType getScaleType() { return scaleType; }

    public boolean isZoomed() { return zoom != 1; }
    public float getMaxZoom() { return maxZoom; }
    public void setMaxZoom(float max) { maxZoom = max; }
    public float getMinZoom() { return minZoom; }
    public void setMinZoom(float min) { minZoom = min; }
    public float getCurrentZoom() { return zoom; }

    public void resetZoom() { setZoom(1, 0.5f, 0.5f, scaleType); }
    public void setZoom(float scale) { setZoom(scale, 0.5f, 0.5f); }
    public void setZoom(float scale, float focusX, float focusY) { setZoom(scale, focusX, focusY, scaleType); }

    /** Zooms to scale (kept within min and max zoom) with the image point (focusX, focusY) at the centre where it can be. */
    public void setZoom(float scale, float focusX, float focusY, ScaleType type) {
        if (type != scaleType) setScaleType(type);
        zoom = clamp(scale, minZoom, maxZoom);
        centerX = focusX;
        centerY = focusY;
        apply();
        if (listener != null) listener.onMove();
    }

    public void setZoom(TouchImageView other) {
        PointF center = other.getScrollPosition();
        setZoom(other.getCurrentZoom(), center.x, center.y, other.getScaleType());
    }

    public PointF getScrollPosition() { return new PointF(centerX, centerY); }

    public void setScrollPosition(float x, float y) { setZoom(zoom, x, y, scaleType); }

    /** The part of the image that the view shows, as fractions of the image. */
    public RectF getZoomedRect() {
        PointF topLeft = toImage(0, 0), bottomRight = toImage(getWidth(), getHeight());
        return new RectF(clamp(topLeft.x, 0, 1), clamp(topLeft.y, 0, 1), clamp(bottomRight.x, 0, 1), clamp(bottomRight.y, 0, 1));
    }

    private PointF toImage(float viewX, float viewY) {
        return new PointF((viewX - transX) / imageW, (viewY - transY) / imageH);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        apply();
    }

    /** Fits the image by the scale type, zooms it and places it so that the centre point is centred within bounds. */
    private void apply() {
        Drawable d = getDrawable();
        float vw = getWidth(), vh = getHeight();
        if (d == null || vw == 0 || vh == 0 || d.getIntrinsicWidth() <= 0) return;
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight(), sx = vw / dw, sy = vh / dh;
        switch (scaleType) {
            case CENTER: sx = sy = 1; break;
            case CENTER_CROP: sx = sy = Math.max(sx, sy); break;
            case CENTER_INSIDE: sx = sy = Math.min(1, Math.min(sx, sy)); break;
            case FIT_XY: break;
            default: sx = sy = Math.min(sx, sy);
        }
        imageW = dw * sx * zoom;
        imageH = dh * sy * zoom;
        transX = imageW <= vw ? (vw - imageW) / 2 : clamp(vw / 2 - centerX * imageW, vw - imageW, 0);
        transY = imageH <= vh ? (vh - imageH) / 2 : clamp(vh / 2 - centerY * imageH, vh - imageH, 0);
        centerX = (vw / 2 - transX) / imageW;
        centerY = (vh / 2 - transY) / imageH;
        Matrix m = new Matrix();
        m.setScale(sx * zoom, sy * zoom);
        m.postTranslate(transX, transY);
        setImageMatrix(m);
    }

    /** Whether the image can move further in that horizontal direction (negative: towards its left edge). */
    public boolean canScrollHorizontallyFroyo(int direction) {
        if (imageW <= getWidth()) return false;
        return direction < 0 ? transX < 0 : transX > getWidth() - imageW;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaling.onTouchEvent(event);
        if (!scaling.isInProgress()) gestures.onTouchEvent(event);
        return true;
    }
}
