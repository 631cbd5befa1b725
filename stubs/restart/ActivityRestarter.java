/*
 * Stand-in for the reflective pieces TaskRunnable kind 1 uses to relaunch an activity before API
 * 28: the ActivityThread class, its relaunch and stop methods, and Activity's token and main-thread
 * fields, each null where this platform lacks it.
 */
package restart;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityRestarter {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = find("android.app.ActivityThread");
    public static final Field tokenField = field("mToken");
    public static final Field mainThreadField = field("mMainThread");
    public static final Method relaunchMethod = method("requestRelaunchActivity", 9);
    public static final Method stopMethod = method("performStopActivity", 3);
    public static final Method legacyStopMethod = method("performStopActivity", 2);

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, int parameters) {
        if (activityThreadClass == null) return null;
        for (Method method : activityThreadClass.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == parameters) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }
}
