/*
 * A bare activity that shows an empty BALayout. Its static mostCurrent points at the instance from
 * onResume until onPause, so other code and tests can tell whether it is in front.
 */
package a1.recommended.by.staff.reader.il3;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BALayout;

/**
 * The second activity, started from the splash: in front between resume and pause.
 */
public class main2 extends Activity {
    public static main2 mostCurrent;

    public static Class<?> getObject() {
        return main2.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new BALayout(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        mostCurrent = null;
    }
}
