// Stand-in for the ad SDK's ad request (shrunk name c.d.b.a.a.c_2): carries nothing real.
package c.d.b.a.a;

public class c_2 {
    /** The request's data as the loaders take it. */
    public final Object a = this;

    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
