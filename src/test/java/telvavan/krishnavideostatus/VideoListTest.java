/*
 * Checks Videolist against the sample server. A loading dialog stays up 3 s, then the grid shows
 * two videos with random view and like counts. Taps open VideoViewActivity at the tapped position,
 * or only toast when offline. A failed or unreadable fetch gives an empty list, and the back
 * button finishes the activity.
 */
package telvavan.krishnavideostatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.media.MediaUtils;
import app.ui.InterstitialAdManager;
import c.d.b.a.a.h_2;

/** The video list from the backend, shown after 3 s; its taps and Back. */
public class VideoListTest extends AppTestBase {

    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the list with its load run at once, so that its 3 s count from here. */
    static Videolist open() {
        // With this executor an AsyncTask's background work runs on the calling thread when
        // executed, so the load completes inside start.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return start(Videolist.class);
    }

    @Test
    public void showsTheVideosAfterThreeSecondsOpensATappedOneAndBackCloses() {
        setOnline(true);
        long opening = SystemClock.uptimeMillis();
        Videolist list = open();
        long opened = SystemClock.uptimeMillis();
        RecyclerView grid = list.findViewById(R.id.rv_list);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The delay starts between opening and opened, so this idle stops 1 ms short of its
        // earliest end and the next idle reaches its latest. With opening 1000 and opened 1200,
        // the clock goes to 3999 with the dialog up, then to 4200 with it gone.
        idleFor(opening + 2999 - opened);
        assertTrue(loading.isShowing());
        assertNull(grid.getAdapter());
        idleFor(opened - opening + 1);
        assertFalse(loading.isShowing());
        await(() -> grid.getChildCount() == 2);
        View item = grid.getChildAt(1);
        assertEquals("Krishana Status_krishna2.mp4", text(item, R.id.tvVideoListItem));
        int views = Integer.parseInt(text(item, R.id.tv_random_number));
        int likes = Integer.parseInt(text(item, R.id.tv_random_number2));
        // Views must lie in 1000..4999 and likes in 100..499.
        assertTrue(views >= 1000 && views < 5000 && likes >= 100 && likes < 500);
        assertNotNull(((ImageView) item.findViewById(R.id.ivVideoListItem)).getDrawable());

        item.performClick();
        Intent pager = nextStarted();
        assertEquals(VideoViewActivity.class.getName(), pager.getComponent().getClassName());
        // The extra is the tapped item's index, 1 for the second item.
        assertEquals(1, pager.getIntExtra("position", -1));
        list.findViewById(R.id.backpress).performClick();
        assertTrue(list.isFinishing());
    }

    /** Opens the list and gives the number of items it shows after its 3 s. */
    static int shownItems() {
        // Each call builds a new Videolist and advances 3 s, so the count reflects only that
        // open's fetch.
        RecyclerView grid = open().findViewById(R.id.rv_list);
        idleFor(3000);
        await(() -> grid.getAdapter() != null);
        return grid.getAdapter().getCount();
    }

    @Test
    public void anUnreadableOrFailedFetchShowsNoEarlierList() {
        setOnline(true);
        assertEquals(2, shownItems());
        MediaUtils.statusVideosUrl = server.url("missing"); // a 404 with no body
        MediaUtils.statusImagesUrl = server.url("missing");
        // 0, not 2, shows that the list from the earlier fetch is not kept when a fetch fails.
        assertEquals(0, shownItems());
        server.stop(); // no answer at all
        assertEquals(0, shownItems());
    }

    @Test
    public void aTapOpensThePagerWithoutALoadedAdAndOnlyToastsOffline() {
        setOnline(true);
        RecyclerView grid = open().findViewById(R.id.rv_list);
        idleFor(3000);
        await(() -> grid.getChildCount() == 2);
        InterstitialAdManager.interstitialAd = new h_2(app); // none loaded yet
        grid.getChildAt(0).performClick();
        // Without a loaded ad the tap must still start the pager at once.
        assertEquals(0, nextStarted().getIntExtra("position", -1));

        setOnline(false);
        grid.getChildAt(0).performClick();
        assertNull(nextStarted());
        assertEquals("Please Enable Network Connection and Try Again...", ShadowToast.getTextOfLatestToast());
    }
}
