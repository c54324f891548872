// Stand-in for the ad SDK's native ad loader builder (shrunk name c.d.b.a.e.a.Kr): collects the
// listeners and options that c.d.b.a.a.b_2 uses.
package c.d.b.a.e.a;

import android.os.RemoteException;

public class Kr {
    public final String adUnit;
    public lv loaded;
    public Xt options;
    public ir failed;

    public Kr(String adUnit) {
        this.adUnit = adUnit;
    }

    public void a(lv loaded) throws RemoteException {
        this.loaded = loaded;
    }

    public void a(Xt options) throws RemoteException {
        this.options = options;
    }

    public void a(ir failed) throws RemoteException {
        this.failed = failed;
    }

    /** Builds: the result is what c.d.b.a.a.b_2 takes. */
    public Kr qa() throws RemoteException {
        return this;
    }
}
