// Stand-in for the support library's local broadcast manager (shrunk name a.b.i.b.d_2).
package a.b.i.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class d_2 {
    private static d_2 instance;

    private final Context appContext;
    /** Each registered receiver with the filters it was registered with. */
    private final Map<BroadcastReceiver, List<IntentFilter>> receivers = new LinkedHashMap<>();

    private d_2(Context appContext) {
        this.appContext = appContext;
    }

    /** The app's one manager. */
    public static synchronized d_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new d_2(app);
        }
        return instance;
    }

    /** Registers a receiver for a filter; a null receiver is ignored. */
    public synchronized void a(BroadcastReceiver receiver, IntentFilter filter) {
        if (receiver == null) {
            return;
        }
        List<IntentFilter> filters = receivers.get(receiver);
        if (filters == null) {
            filters = new ArrayList<>();
            receivers.put(receiver, filters);
        }
        filters.add(filter);
    }

    /** Unregisters a receiver from all its filters; a null or unknown receiver is ignored. */
    public synchronized void a(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }
}
