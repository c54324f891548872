// Stand-in for the ad SDK's client factory (shrunk name c.d.b.a.e.a.Ar): starts native ad builders.
package c.d.b.a.e.a;

import android.content.Context;

public class Ar {
    private static final Ar INSTANCE = new Ar();

    public static Ar c() {
        return INSTANCE;
    }

    public Kr a(Context context, String adUnit, Ox adapter) {
        return new Kr(adUnit);
    }
}
