// Stand-in for the B4A runtime's keywords (Common): resumable subs, delayed calls, dialogs,
// activities, bitmaps and small helpers, written from this project's calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static float Density = 1;
    public static File File;
    public static DateTime DateTime;
    public static Regex Regex;
    public static Bit Bit;
    private static final Random random = new Random();

    public interface DesignerCustomView {
        void Initialize(BA ba, String eventName);
        void _initialize(BA ba, Object arg, String eventName);
        void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props);
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    /** rs waits for the next event of that name raised in ba's module from sender (any sender when null). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.addWaiter(event, ba, rs, sender);
    }

    /** A sub waiting for "complete" on rs resumes with {value}; posted, so a sub that returns at once is caught. */
    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.handler.post(() -> BA.resumeWaiter("complete", rs, new Object[]{value}));
    }

    /** Resumes rs after ms; a sub of an activity that has finished meanwhile is dropped. */
    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(() -> {
            if (ba.activity != null && (ba.activity.isFinishing() || ba.activity.isDestroyed())) return;
            try {
                rs.resume(ba, null);
            } catch (Exception e) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        }, Math.max(0, ms));
    }

    public static void CallSubDelayed(BA ba, Object target, String sub) {
        BA.handler.post(() -> BA.baOf(target).raiseEvent2(null, true, sub, false));
    }

    public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg) {
        BA.handler.post(() -> BA.baOf(target).raiseEvent2(null, true, sub, false, arg));
    }

    public static Object Sender(BA ba) { return BA.senderHolder.get(); }

    /** Starts an Intent, or the activity of a module given as its class. */
    public static void StartActivity(BA ba, Object o) {
        Context c = ba.getActivityBA().context;
        Intent i = o instanceof Intent ? (Intent) o : new Intent(c, (Class<?>) o);
        if (!(c instanceof android.app.Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    /** An AlertDialog; a button raises msgbox_result (DialogResponse) from the returned sender. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        final Object sender = new Object();
        AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivityBA().context).setMessage(message)
                .setTitle(title).setCancelable(cancelable);
        if (!positive.isEmpty()) b.setPositiveButton(positive, (d, w) -> ba.raiseEvent2(sender, false, "msgbox_result", false, -1));
        if (!cancel.isEmpty()) b.setNeutralButton(cancel, (d, w) -> ba.raiseEvent2(sender, false, "msgbox_result", false, -3));
        if (!negative.isEmpty()) b.setNegativeButton(negative, (d, w) -> ba.raiseEvent2(sender, false, "msgbox_result", false, -2));
        Msgbox.visible = b.show();
        return sender;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * The id and color arguments are ignored in this stub; in B4A the color tints the line in the
     * IDE logs.
     */
    public static void LogImpl(String id, String message, int color) { BA.Log(message); }

    public static int DipToCurrent(int length) { return (int) (length * Density); }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws Exception {
        try (InputStream in = File.OpenInput(dir, file).getObject()) {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null) throw new RuntimeException("Cannot decode bitmap: " + file);
            return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
        }
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height,
            boolean keepAspectRatio) throws Exception {
        B4XViewWrapper.B4XBitmapWrapper b = B4XViewWrapper.XUI.LoadBitmap(dir, file);
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                b.Resize(width, height, keepAspectRatio).getObject());
    }

    /**
     * Only "datetime" is handled in this stub, and any other format falls back to plain text; B4A
     * smart strings also format numbers, dates, times and xml.
     */
    public static String SmartStringFormatter(String format, Object value) {
        if (format.equals("datetime")) {
            long ticks = ((Number) value).longValue();
            return DateTime.Date(ticks) + " " + DateTime.Time(ticks);
        }
        return BA.ObjectToString(value);
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2) m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        l.AddAll(Arrays.asList(array));
        return l;
    }

    public static boolean Not(boolean b) { return !b; }
    public static int Rnd(int min, int max) { return min + random.nextInt(max - min); }
    public static double Min(double a, double b) { return Math.min(a, b); }
    public static double Max(double a, double b) { return Math.max(a, b); }
    public static double Abs(double a) { return Math.abs(a); }
    public static double Power(double base, double exponent) { return Math.pow(base, exponent); }
    public static int Asc(char c) { return c; }
    public static char Chr(int code) { return (char) code; }
    public static int Len(String s) { return s.length(); }
}
