// Stand-in for the B4A runtime's ViewWrapper: a view's place (in BALayout's absolute layout),
// visibility, colour, tag and click event. Animated setters apply at once.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /**
     * Each wrapper that does not override this throws here, while in B4A Initialize creates a new
     * view of the wrapper's type, so in this stub views come only from a layout or are set
     * directly.
     */
    public void Initialize(BA ba, String eventName) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " is made by a layout");
    }

    /** Binds the wrapper to its module; a click raises eventName_click when the module has that sub. */
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        // Only the click event is wired, while the library also attaches listeners such as long
        // click when the module has those subs.
        if (!this.eventName.isEmpty() && ba.subExists(this.eventName + "_click")) setClickEvent(getObject(), ba, this.eventName);
    }

    static void setClickEvent(View view, BA ba, String eventName) {
        view.setOnClickListener(v -> ba.raiseEvent2(v, false, eventName + "_click", false));
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setLeft(int left) { SetLayout(left, getTop(), getWidth(), getHeight()); }
    public void setTop(int top) { SetLayout(getLeft(), top, getWidth(), getHeight()); }
    public void setWidth(int width) { SetLayout(getLeft(), getTop(), width, getHeight()); }
    public void setHeight(int height) { SetLayout(getLeft(), getTop(), getWidth(), height); }

    /** Places the view in its BALayout parent; a view in another parent only gets the size. */
    public void SetLayout(int left, int top, int width, int height) {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams || lp == null || v.getParent() instanceof BALayout) {
            v.setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
        } else {
            lp.width = width;
            lp.height = height;
            v.setLayoutParams(lp);
        }
    }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        SetLayout(left, top, width, height);
    }

    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }
    public void SetVisibleAnimated(int duration, boolean visible) { setVisible(visible); }

    public void setColor(int color) { getObject().setBackgroundColor(color); }

    public Object getTag() { return getObject().getTag(); }
}
