// Stand-in for the image loader's per-activity entry point (shrunk name c.b.a.e.l.a_5).
package c.b.a.e.l;

import android.app.Activity;

import c.b.a.i_2;

public class a_5 {
    public static i_2 b(Activity activity) {
        return i_2.c(activity);
    }
}
