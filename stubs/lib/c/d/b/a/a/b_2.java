// Stand-in for the ad SDK's native ad loader (shrunk name c.d.b.a.a.b_2): reaches no network.
// Online it delivers one plain test ad to the loaded listener, offline it reports error 2; both on
// the main thread.
package c.d.b.a.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import c.d.b.a.e.a.Kr;
import c.d.b.a.e.a.dv;

public class b_2 {
    private final Context context;
    private final Kr built;

    public b_2(Context context, Kr built) {
        this.context = context;
        this.built = built;
    }

    public void a(c_2 request) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        boolean online = network != null && network.isConnectedOrConnecting();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online && built.loaded != null && built.loaded.a != null) {
                built.loaded.a.a(new dv());
            } else if (!online && built.failed != null && built.failed.a != null) {
                built.failed.a.a(2);
            }
        });
    }
}
