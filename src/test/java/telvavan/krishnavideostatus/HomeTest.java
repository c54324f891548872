/*
 * Covers MainActivity's launch work and navigation. The tests check the one-time registration post
 * recorded by the backend and the "gm" preference flag. They also check that the native ad shows
 * when online and the banner when offline, and that My album and back start the right screens.
 */
package telvavan.krishnavideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import telvavan.krishnavideostatus.ocentoolapps.BackActivity;
import telvavan.krishnavideostatus.ocentoolapps.MainActivity;

/** Home: one-time registration, the native ad, My album and Back. */
public class HomeTest extends AppTestBase {

    /**
     * The flag lives in shared preferences named after the package; empty means never set.
     */
    String gm() {
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("gm", "");
    }

    @Test
    public void registrationPostsOnceWhenOnline() throws Exception {
        setOnline(false);
        start(MainActivity.class);
        // Offline, the flag becomes "0" and nothing is posted.
        assertEquals("0", gm());

        setOnline(true);
        start(MainActivity.class);
        assertEquals("1", gm());
        // The backend writes each body posted to storeGCM as a line in this file.
        File posted = new File(server.root, "storeGCM");
        await(posted::exists);
        List<String> lines = Files.readAllLines(posted.toPath());
        assertEquals(1, lines.size());
        // The app name arrives URL-encoded, with its spaces as "+".
        assertTrue(lines.get(0), lines.get(0).startsWith("app_name=Krishna+Video+Status&device_id="));

        start(MainActivity.class);
        CountDownLatch tasksDone = new CountDownLatch(1);
        // The serial executor runs tasks in order, so when this latch opens, any task the third
        // launch queued has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(tasksDone::countDown);
        assertTrue(tasksDone.await(10, TimeUnit.SECONDS));
        // Still one line, so the third launch posted nothing.
        assertEquals(1, Files.readAllLines(posted.toPath()).size());
    }

    @Test
    public void nativeAdShowsOnlineAndTheBannerOffline() {
        // Without setOnline the default network state counts as connected, so the native ad loads.
        MainActivity online = start(MainActivity.class);
        FrameLayout placeholder = online.findViewById(R.id.fl_adplaceholder);
        await(() -> placeholder.getChildCount() == 1);
        UnifiedNativeAdView ad = (UnifiedNativeAdView) placeholder.getChildAt(0);
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(View.GONE, online.bannerLayout.getVisibility());

        setOnline(false);
        MainActivity offline = start(MainActivity.class);
        await(() -> offline.bannerLayout.getVisibility() == View.VISIBLE);
        // Offline the native placeholder stays empty while the banner shows.
        assertEquals(0, ((FrameLayout) offline.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }

    @Test
    public void myAlbumOpensTheAlbum() {
        start(MainActivity.class).findViewById(R.id.ivAlbum).performClick();
        assertEquals(MyAlbumActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitScreenInANewTask() {
        MainActivity home = start(MainActivity.class);
        home.onBackPressed();
        Intent exit = nextStarted();
        assertEquals(BackActivity.class.getName(), exit.getComponent().getClassName());
        // Back starts the exit screen in a new, cleared task and finishes home.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, exit.getFlags());
        assertTrue(home.isFinishing());
    }
}
