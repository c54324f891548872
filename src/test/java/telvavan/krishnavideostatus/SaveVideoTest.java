/*
 * Drives a VideoViewActivity page's download and share buttons and checks the progress dialog, the
 * toasts, the saved bytes and when ShareActivity starts. page builds the pager over a one-entry
 * Videolist.videos. assertSavedThenShareOpensAfterFourSeconds compares the file in
 * MediaUtils.storageDir with the server's images copy, then checks that ShareActivity starts 4 s
 * after the save began. The tests set the statics Videolist.videos, AppConstants.savedVideoPath
 * and InterstitialAdManager.interstitialAd themselves before they use them.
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
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConstants;
import app.media.MediaUtils;
import app.model.StoreItem;
import app.ui.InterstitialAdManager;
import c.d.b.a.a.h_2;

/** A pager page's download and share buttons save its video, then open ShareActivity. */
public class SaveVideoTest extends AppTestBase {

    /** The pager's page for a video list of one entry, as Videolist builds it. */
    View page(String name) {
        // VideoViewActivity reads this static list, so it is replaced before the build; the
        // entry's URL is imagesBaseUrl plus the name, for example the server's
        // images/krishna1.mp4.
        Videolist.videos = new ArrayList<>();
        Videolist.videos.add(new StoreItem(MediaUtils.imagesBaseUrl + name, name));
        new File(MediaUtils.storageDir).mkdirs(); // made by Videolist on the way here
        Intent tap = new Intent(app, VideoViewActivity.class).putExtra("position", 0).putExtra("video_name", name);
        Robolectric.buildActivity(VideoViewActivity.class, tap).setup();
        RecyclerView pages = VideoViewActivity.recyclerView;
        await(() -> pages.getChildCount() == 1);
        return pages.getChildAt(0);
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Checks the save of a download started at the given uptime, and ShareActivity 4 s later. */
    void assertSavedThenShareOpensAfterFourSeconds(String name, long clicked) throws IOException {
        await(() -> "Video Successfully Saved.".equals(ShadowToast.getTextOfLatestToast()));
        long saved = SystemClock.uptimeMillis(); // the 4 s start between clicked and saved
        File file = new File(MediaUtils.storageDir, name);
        assertEquals(file.getPath(), AppConstants.savedVideoPath);
        assertArrayEquals(Files.readAllBytes(new File(server.root, "images/" + name).toPath()), Files.readAllBytes(file.toPath()));
        // The timer starts somewhere between clicked and saved, so this idle stops 1 ms short of
        // its earliest end and the next idle reaches its latest. With clicked 1000 and saved 1700,
        // this idles 2299 to 4999 with nothing started, then 701 more to 5700, by which time
        // ShareActivity must have started.
        idleFor(clicked + 3999 - saved);
        assertNull(nextStarted());
        idleFor(saved - clicked + 1);
        assertEquals(ShareActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void downloadSavesTheVideoWithProgressThenOpensShareThroughTheAd() throws IOException {
        setOnline(true);
        View download = page("krishna1.mp4").findViewById(R.id.download);
        long clicked = SystemClock.uptimeMillis();
        download.performClick();
        // The click must show the dialog at once, before any looper time passes.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        TextView percent = progress.findViewById(R.id.progress_text);
        assertSavedThenShareOpensAfterFourSeconds("krishna1.mp4", clicked);
        assertFalse(progress.isShowing());
        assertEquals("100%", percent.getText().toString());
    }

    @Test
    public void onlineWithoutALoadedAdTheShareButtonSavesAndOpensShare() throws IOException {
        setOnline(true);
        InterstitialAdManager.interstitialAd = new h_2(app); // none loaded
        View share = page("krishna2.mp4").findViewById(R.id.downloadshare);
        long clicked = SystemClock.uptimeMillis();
        share.performClick();
        assertSavedThenShareOpensAfterFourSeconds("krishna2.mp4", clicked);
    }

    @Test
    public void aFailedDownloadIsNotReportedAsSavedAndOpensNoShare() {
        setOnline(true);
        page("missing.mp4").findViewById(R.id.download).performClick(); // the backend has no such file
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        assertEquals("Video not saved. Try again.", ShadowToast.getTextOfLatestToast());
        // 5 s is past the 4 s mark, so a share start after a failure would show up here.
        idleFor(5000);
        assertNull(nextStarted());
    }

    @Test
    public void aNameOutsideTheStorageFolderIsRefused() throws IOException {
        setOnline(true);
        AppConstants.savedVideoPath = "unchanged";
        // The name climbs out of storageDir, so both buttons must leave no dialog and keep the
        // sentinel savedVideoPath.
        View page = page("../x.mp4");
        page.findViewById(R.id.download).performClick();
        page.findViewById(R.id.downloadshare).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("unchanged", AppConstants.savedVideoPath);
    }
}
