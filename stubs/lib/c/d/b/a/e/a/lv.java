// Stand-in for the ad SDK's native-ad-loaded wrapper (shrunk name c.d.b.a.e.a.lv).
package c.d.b.a.e.a;

import c.d.b.a.a.b.j;

public class lv {
    public final j.a_2 a;

    public lv(j.a_2 listener) {
        this.a = listener;
    }
}
