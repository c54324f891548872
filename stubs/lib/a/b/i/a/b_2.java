// Stand-in for the support library's activity permission helper (shrunk name a.b.i.a.b_2).
package a.b.i.a;

import android.app.Activity;

public final class b_2 {
    private b_2() {
    }

    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** Whether the activity should show why it needs the permission. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
