// Stand-in for the image loader's entry point (shrunk name c.b.a.i_2): a small own loader.
package c.b.a;

import android.content.Context;

public class i_2 {
    public static i_2 c(Context context) {
        return new i_2();
    }

    /** A request for an http(s) URL, an image file or a video file (which gives a frame). */
    public e_2 a(String source) {
        return new e_2(source);
    }
}
