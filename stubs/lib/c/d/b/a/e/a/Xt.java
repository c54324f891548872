// Stand-in for the ad SDK's native ad options wrapper (shrunk name c.d.b.a.e.a.Xt).
package c.d.b.a.e.a;

import c.d.b.a.a.b.c_2;

public class Xt {
    public final c_2 a;

    public Xt(c_2 options) {
        this.a = options;
    }
}
