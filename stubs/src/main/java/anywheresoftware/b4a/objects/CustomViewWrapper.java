// Stand-in for the B4A runtime's CustomViewWrapper: puts a custom view where its designer base panel was.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {
    public static void replaceBaseWithView2(PanelWrapper base, View view) {
        ViewGroup b = base.getObject();
        ViewGroup parent = (ViewGroup) b.getParent();
        int index = parent.indexOfChild(b);
        view.setVisibility(b.getVisibility());
        parent.removeView(b);
        parent.addView(view, index, b.getLayoutParams());
    }
}
