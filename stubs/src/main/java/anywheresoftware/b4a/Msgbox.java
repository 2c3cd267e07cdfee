// Stand-in for the B4A runtime's Msgbox state: the dialog shown last, dismissed on pause.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    public static Dialog visible;

    public static void dismiss(boolean onPause) {
        if (visible != null && visible.isShowing()) visible.dismiss();
        visible = null;
    }
}
