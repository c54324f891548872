// Stand-in for the support library's checks and logging helper (shrunk name a.b.j.a.C).
package a.b.j.a;

import android.util.Log;

public final class C {
    private static final String TAG = "Support";

    private C() {
    }

    /** Returns obj, or throws NullPointerException(message) when it is null. */
    public static <T> T a(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    /** Logs an error. */
    public static void b(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /** Logs a warning. */
    public static void c(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
