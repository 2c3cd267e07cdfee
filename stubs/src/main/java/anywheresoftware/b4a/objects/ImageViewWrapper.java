// Stand-in for the B4A runtime's ImageViewWrapper.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    /** Gravity FILL (119) stretches the bitmap over the view; anything else keeps it centred. */
    public void setGravity(int gravity) {
        getObject().setScaleType((gravity & 119) == 119 ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
    }

    public void setBitmap(Bitmap bitmap) { getObject().setImageBitmap(bitmap); }
}
