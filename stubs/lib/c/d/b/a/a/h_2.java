// Stand-in for the ad SDK's interstitial (shrunk name c.d.b.a.a.h_2): serves no real ads. A load
// makes it loaded; showing closes it at once and tells the listener a().
package c.d.b.a.a;

import android.content.Context;

public class h_2 {
    public final Ad a_5 = new Ad();
    private String adUnit;
    private a_2 listener;
    private boolean loaded;

    public h_2(Context context) {
    }

    public void a(String adUnit) {
        this.adUnit = adUnit;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public class Ad {
        /** Loads for this request. */
        public void a(Object request) {
            loaded = true;
        }

        /** Shows the loaded ad, which closes at once. */
        public void b() {
            if (!loaded) {
                return;
            }
            loaded = false;
            if (listener != null) {
                listener.a();
            }
        }
    }
}
