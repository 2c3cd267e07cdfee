// Stand-in for the B4X CustomListView class: items stacked in a scroll view; a click on an item raises
// <event>_itemclick (index, value) in the module that made the list.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class customlistview {
    private Object callback;
    private String eventName;
    private ViewGroup base;
    private BALayout items;
    private final ArrayList<Object> values = new ArrayList<>();

    public String _initialize(BA ba, Object callback, String eventName) {
        this.callback = callback;
        this.eventName = eventName;
        return "";
    }

    /**
     * Props and label are ignored in this stub, so designer settings such as divider size and
     * colours have no effect, unlike the B4X class, which reads them.
     */
    public String _designercreateview(Object base, LabelWrapper label, Map props) {
        this.base = ((PanelWrapper) base).getObject();
        ScrollView scroll = new ScrollView(this.base.getContext());
        items = new BALayout(this.base.getContext());
        scroll.addView(items, new FrameLayout.LayoutParams(this.base.getLayoutParams().width, 0));
        this.base.addView(scroll, new BALayout.LayoutParams(0, 0, this.base.getLayoutParams().width,
                this.base.getLayoutParams().height));
        return "";
    }

    public B4XViewWrapper _asview() {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
    }

    public String _clear() {
        items.removeAllViews();
        values.clear();
        items.getLayoutParams().height = 0;
        return "";
    }

    /**
     * Items stack with no divider gap, unlike the B4X class.
     */
    public String _add(B4XViewWrapper item, Object value) {
        View v = item.getObject();
        int top = items.getLayoutParams().height, index = values.size();
        items.addView(v, new BALayout.LayoutParams(0, top, item.getWidth(), item.getHeight()));
        items.getLayoutParams().height = top + item.getHeight();
        items.requestLayout();
        values.add(value);
        v.setOnClickListener(view -> BA.baOf(callback).raiseEvent2(view, false, eventName + "_itemclick", false, index, value));
        return "";
    }
}
