// Stand-in for the image loader's request (shrunk name c.b.a.e_2): shows a placeholder, then loads
// the image (or a video's frame) off the main thread and sets it there; a failure keeps the
// placeholder.
package c.b.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows placeholder j at once, loads the source on one of three daemon threads, and sets the
 * bitmap on the main thread only if this is still the view's newest request; e() and f() change
 * nothing.
 */
public class e_2 {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    // The newest request of each view, so a recycled row never gets an older row's image.
    private static final Map<ImageView, e_2> LATEST = Collections.synchronizedMap(new WeakHashMap<>());

    public final String source;
    /** Placeholder drawable resource, 0 for none. */
    public int j;

    public e_2(String source) {
        this.source = source;
    }

    public e_2 e() {
        return this;
    }

    public e_2 f() {
        return this;
    }

    public void a(ImageView view) {
        if (view == null) {
            return;
        }
        try {
            if (j != 0) {
                view.setImageResource(j);
            }
            LATEST.put(view, this);
            Handler main = new Handler(Looper.getMainLooper());
            POOL.execute(() -> {
                try {
                    Bitmap bitmap = load();
                    if (bitmap != null) {
                        main.post(() -> {
                            if (LATEST.get(view) == this) {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Throwable t) {
                    Log.w("ImageLoader", "Cannot load " + source + ": " + t);
                }
            });
        } catch (Throwable t) {
            Log.w("ImageLoader", "Cannot start loading " + source + ": " + t);
        }
    }

    private Bitmap load() throws Exception {
        String s = source.toLowerCase(Locale.ROOT);
        boolean web = s.startsWith("http://") || s.startsWith("https://");
        // The suffix must end the whole lowercased source, so a source ending in .mp4?t=1 is
        // decoded as an image, not a video.
        if (s.matches(".*\\.(mp4|3gp|mkv|webm|mov|avi)")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (web) {
                    retriever.setDataSource(source, new HashMap<>());
                } else {
                    retriever.setDataSource(source);
                }
                return retriever.getFrameAtTime();
            } finally {
                retriever.release();
            }
        }
        if (!web) {
            return new File(source).isFile() ? BitmapFactory.decodeFile(source) : null;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            return BitmapFactory.decodeStream(in);
        } finally {
            connection.disconnect();
        }
    }
}
