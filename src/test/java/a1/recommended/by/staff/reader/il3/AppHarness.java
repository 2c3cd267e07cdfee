/*
 * Test support that makes each Robolectric test begin like a fresh app start. newProcess clears
 * main's and main2's static state, BA's waiter list, the dialog flag and the recorded Crashlytics
 * data, and sets the update-check properties; start then launches main with a launcher intent.
 * idle and await advance the main looper in 50 ms steps, sleeping briefly so background threads
 * can post work. describe prints the visible view tree using main's field names.
 */
package a1.recommended.by.staff.reader.il3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.List;

/** Starts main as Android does, lets its looper run, and describes what the screen shows. */
public final class AppHarness {
    private AppHarness() {
    }

    /** Forgets the process of an earlier start: a new start begins as a new process does. */
    public static void newProcess() throws Exception {
        main.processBA = null;
        main.isFirst = true;
        main.afterFirstLayout = false;
        main.mostCurrent = null;
        main.previousOne = null;
        main2.mostCurrent = null;
        // processGlobalsRun is private, so it is reset by reflection, as BA's static waiters list
        // is below.
        Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        Field waiters = BA.class.getDeclaredField("waiters");
        waiters.setAccessible(true);
        ((List<?>) waiters.get(null)).clear();
        Msgbox.visible = null;
        FirebaseCrashlytics.getInstance().customKeys.clear();
        FirebaseCrashlytics.getInstance().messages.clear();
        // Must be set before start, because starternew reads both properties in its _initialize;
        // they point the ping and the update check at the loopback host.
        System.setProperty("il3.pinghost", "127.0.0.1");
        System.setProperty("il3.updatecheckurl", "http://127.0.0.1:9/version.txt");
    }

    public static ActivityController<main> start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), main.class.getName());
        // setup drives create, start, resume and visible; the 1500 ms idle after it lets the work
        // the start posted run.
        ActivityController<main> controller = Robolectric.buildActivity(main.class, launch).setup();
        idle(1500);
        return controller;
    }

    /** Runs the main looper for that many milliseconds of its clock, letting background threads post to it. */
    public static void idle(long ms) {
        // Runs in steps of 50 ms, rounded up: idle(120) runs three steps, 150 ms of looper time,
        // and idle(0) runs none. The 2 ms sleep gives other threads real time.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper until the condition holds, for 10 s of real time at most. */
    public static boolean await(java.util.function.BooleanSupplier condition) {
        // Runs at most 500 rounds, each sleeping 20 ms and advancing the looper 50 ms. The
        // condition is checked once more after the last round.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /** Each shown view: its name in main (or its class) and its text, one a line, indented by depth. */
    public static String describe(main activity) throws Exception {
        // Keyed by identity on the view inside each of main's public wrapper fields, with the
        // field name minus its first character, so _panel1 becomes panel1. Wrappers holding no
        // view are left out.
        IdentityHashMap<Object, String> names = new IdentityHashMap<>();
        for (Field f : main.class.getFields()) {
            Object w = f.get(activity);
            if (w instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) w).getObjectOrNull() != null)
                names.put(((AbsObjectWrapper<?>) w).getObjectOrNull(), f.getName().substring(1));
        }
        StringBuilder sb = new StringBuilder();
        describe(activity.getWindow().getDecorView(), names, 0, sb);
        return sb.toString();
    }

    private static void describe(View v, IdentityHashMap<Object, String> names, int depth, StringBuilder sb) {
        // A view that is not visible is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        String name = names.get(v);
        // Only named views and TextViews get a line, so unnamed containers neither print nor add
        // indentation.
        if (name != null || v instanceof TextView) {
            sb.append("  ".repeat(depth)).append(name != null ? name : v.getClass().getSimpleName());
            if (v instanceof TextView) sb.append(": ").append(((TextView) v).getText());
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                describe(((ViewGroup) v).getChildAt(i), names, name != null ? depth + 1 : depth, sb);
        }
    }
}
