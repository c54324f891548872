// Stand-in for the ad SDK's native ad options (shrunk name c.d.b.a.a.b.c_2): holds the video options.
package c.d.b.a.a.b;

import c.d.b.a.a.j;

public class c_2 {
    public final j video;

    c_2(j video) {
        this.video = video;
    }

    public static class a_2 {
        private j video;

        public a_2 a(j video) {
            this.video = video;
            return this;
        }

        public c_2 a() {
            return new c_2(video);
        }
    }
}
