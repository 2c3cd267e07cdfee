// Stand-in for the B4A runtime's BA (written from this project's calls, not the real runtime):
// a module's sub table, event raising, resumable subs waiting for events, and logging.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static String packageName;
    public static Context applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Resumable subs waiting for an event: one global list, each entry knows its module. */
    static final ArrayList<Waiter> waiters = new ArrayList<>();

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final Object eventsTarget;
    /** The process BA of the activity that made this module (itself for an activity's process BA). */
    private final BA owner;
    public final String className;
    public HashMap<String, Method> htSubs;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }

    static final class Waiter {
        final String event; final ResumableSub rs; final Object sender; final BA ba;
        Waiter(String event, ResumableSub rs, Object sender, BA ba) {
            this.event = event; this.rs = rs; this.sender = sender; this.ba = ba;
        }
    }

    /** An activity module's BA: processBA null makes the process BA. */
    public BA(Context context, BALayout vg, BA processBA, String notUsedPackage, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.eventsTarget = null;
        this.className = className;
        this.owner = processBA == null ? this : processBA;
        if (processBA != null) htSubs = processBA.htSubs;
        if (processBA == null) {
            applicationContext = context.getApplicationContext();
            packageName = applicationContext.getPackageName();
        }
    }

    /** A class module's BA: events go to the instance. */
    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = null;
        this.sharedProcessBA = new SharedProcessBA();
        this.eventsTarget = target;
        this.className = className;
        this.owner = parent.owner;
        this.htSubs = htSubs;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    /** The activity BA of the process that made this one. */
    public BA getActivityBA() {
        WeakReference<BA> a = owner.sharedProcessBA.activityBA;
        return a == null || a.get() == null ? owner : a.get();
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * allowDuringPause is never read in this stub, so events run even while the activity is
     * paused. The B4A runtime skips them while paused unless it is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing,
            Object... params) {
        event = event.toLowerCase(cul);
        Waiter w = takeWaiter(event, sharedProcessBA, unwrap(sender));
        if (w != null) {
            senderHolder.set(sender);
            resumeSub(w.rs, w.ba, params);
            return null;
        }
        try {
            senderHolder.set(sender);
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null) {
                if (throwIfMissing) throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            return m.invoke(eventsTarget, params == null ? new Object[0] : params);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int tag, final String event,
            boolean throwIfMissing, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwIfMissing, params));
    }

    /** Resumes the sub of any module that waits for this event from this sender; false when none does. */
    public static boolean resumeWaiter(String event, Object sender, Object[] params) {
        Waiter w = takeWaiter(event, null, sender);
        if (w != null) resumeSub(w.rs, w.ba, params);
        return w != null;
    }

    /** Removes and gives the first waiter for the event in that module (any module: null) from that sender. */
    private static Waiter takeWaiter(String event, SharedProcessBA module, Object sender) {
        for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); ) {
            Waiter w = it.next();
            if (w.event.equals(event) && (module == null ? w.sender == sender
                    : w.ba.sharedProcessBA == module && (w.sender == null || w.sender == sender))) {
                it.remove();
                return w;
            }
        }
        return null;
    }

    public static void addWaiter(String event, BA ba, ResumableSub rs, Object sender) {
        waiters.add(new Waiter(event.toLowerCase(cul), rs, unwrap(sender), ba));
    }

    static void resumeSub(ResumableSub rs, BA ba, Object[] params) {
        try {
            rs.resume(ba, params);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
    }

    static RuntimeException rethrow(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    /** The BA of a module given as its class (an activity's or code module's) or as a class instance. */
    public static BA baOf(Object target) {
        try {
            if (target instanceof Class)
                return (BA) ((Class<?>) target).getField("processBA").get(null);
            return (BA) target.getClass().getField("ba").get(target);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Not a module: " + target, e);
        }
    }

    /** Nothing here reads the paused state or the last exception: both are only taken. */
    public void setActivityPaused(boolean value) { }
    public boolean runHook(String hook, Object target, Object[] args) { return false; }
    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
    public void setLastException(Exception e) { }

    public static void Log(String message) { Log.i("B4A", message); }
    public static void LogInfo(String message) { Log.i("B4A", message); }
    public static void LogError(String message) { Log.e("B4A", String.valueOf(message)); }

    public static String ObjectToString(Object o) {
        return o == null ? "null" : o instanceof Double || o instanceof Float ? NumberToString(((Number) o).doubleValue())
                : String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(double d) {
        return d == (long) d ? Long.toString((long) d) : Double.toString(d);
    }

    public static String NumberToString(long l) { return Long.toString(l); }
    public static String NumberToString(int i) { return Integer.toString(i); }
    public static String NumberToString(float f) { return NumberToString((double) f); }

    /** The index of the first value equal to o, or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(o)) return i;
        }
        return -1;
    }

    public static String TypeToString(Object o, boolean clazz) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            if (sb.length() > 1) sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                sb.append('?');
            }
        }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }
}
