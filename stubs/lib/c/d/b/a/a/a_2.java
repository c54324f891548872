// Stand-in for the ad SDK's ad listener (shrunk name c.d.b.a.a.a_2): every callback does nothing.
package c.d.b.a.a;

public abstract class a_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load with this error code (2: no network). */
    public void a(int errorCode) {
    }

    public void d() {
    }

    public void e() {
    }
}
