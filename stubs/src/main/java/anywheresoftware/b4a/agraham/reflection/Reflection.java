// Stand-in for the Reflection library: fields and methods of Target by name; a type "java.lang.float"
// (or int, boolean) means the primitive.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    public Object GetField(String name) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public Object RunMethod(String name) throws Exception {
        return RunMethod4(name, new Object[0], new String[0]);
    }

    /** The argument is given as text and converted to the type. */
    public Object RunMethod2(String name, String arg, String type) throws Exception {
        Class<?> t = type(type);
        Object value = t == boolean.class ? Boolean.valueOf(arg) : t == int.class ? Integer.valueOf(arg)
                : t == float.class ? Float.valueOf(arg) : arg;
        return RunMethod4(name, new Object[]{value}, new String[]{type});
    }

    public Object RunMethod4(String name, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) classes[i] = type(types[i]);
        Method m = Target.getClass().getMethod(name, classes);
        m.setAccessible(true);
        return m.invoke(Target, args);
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.float": return float.class;
            case "java.lang.int": return int.class;
            case "java.lang.boolean": return boolean.class;
            default: return Class.forName(name);
        }
    }
}
