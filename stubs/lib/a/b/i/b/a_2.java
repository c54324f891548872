// Stand-in for the support library's permission check helper (shrunk name a.b.i.b.a_2).
package a.b.i.b;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** Checks a permission through the context's own check. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
