// Stand-in for the ad SDK's ad listener wrapper (shrunk name c.d.b.a.e.a.ir).
package c.d.b.a.e.a;

import c.d.b.a.a.a_2;

public class ir {
    public final a_2 a;

    public ir(a_2 listener) {
        this.a = listener;
    }
}
