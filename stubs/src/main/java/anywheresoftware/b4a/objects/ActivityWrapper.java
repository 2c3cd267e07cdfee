// Stand-in for the B4A runtime's ActivityWrapper: the activity's BALayout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String name) {
        setObject(ba.vg);
        this.ba = ba;
        this.eventName = name;
    }

    public void LoadLayout(String file, BA ba) throws Exception {
        PanelWrapper.load(getObject(), file, ba);
    }

    public void Finish() { ba.activity.finish(); }

    public void reinitializeForShell(BA ba, String name) { }
}
