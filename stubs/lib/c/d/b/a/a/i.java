// Stand-in for the ad SDK's video controller (shrunk name c.d.b.a.a.i): the test ads have no video.
package c.d.b.a.a;

public class i {
    private a_2 callbacks;

    /** Whether the ad has a video. */
    public boolean a() {
        return false;
    }

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Video lifecycle callbacks; a() is called when the video ends. */
    public abstract static class a_2 {
        public abstract void a();
    }
}
