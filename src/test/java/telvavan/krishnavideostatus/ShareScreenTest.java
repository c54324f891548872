/*
 * Opens ShareActivity on a saved video and checks that it plays the file, shows its path and
 * shares it as a FileProvider content URI. It also checks that album, share-app, rate and Back
 * each start the right intent, which is read as the next started one.
 */
package telvavan.krishnavideostatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import app.config.AppConstants;

/** The share screen a save opens for AppConstants.savedVideoPath. */
public class ShareScreenTest extends AppTestBase {

    /**
     * ShareActivity takes its file from this static when it starts, so the static is set first.
     */
    ShareActivity open(String path) {
        AppConstants.savedVideoPath = path;
        return start(ShareActivity.class);
    }

    @Test
    public void playsTheSavedVideoAndSharesItAsContentUri() throws Exception {
        String path = savedVideo("clip.mp4", 2048).getPath();
        ShareActivity s = open(path);
        ShadowVideoView video = shadowOf(s.videoView);
        assertEquals(path, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(path, s.pathText.getText().toString());

        s.findViewById(R.id.iv_share).performClick();
        Intent send = nextStarted();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is the provider authority, then the external_files root name, then the path
        // under that root with its space encoded. So the file must sit in a Krishna Video Status
        // folder under external storage.
        assertEquals("content://telvavan.krishnavideostatus.provider/external_files/Krishna%20Video%20Status/clip.mp4", uri.toString());
        // Reading back through the resolver goes through the provider's openFile and must give all
        // 2048 bytes.
        assertEquals(2048, app.getContentResolver().openInputStream(uri).readAllBytes().length);
    }

    @Test
    public void shareOfAFileOutsideExternalStorageToastsTryAgain() throws Exception {
        // A temporary folder outside external storage makes getUriForFile throw
        // IllegalArgumentException. The activity must turn that into the toast, trailing space
        // included, without starting anything.
        ShareActivity s = open(folder.newFile("out.mp4").getPath());
        s.findViewById(R.id.iv_share).performClick();
        assertEquals("try again ", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void albumShareAppAndBack() throws Exception {
        ShareActivity s = open(savedVideo("clip.mp4", 2048).getPath());
        s.findViewById(R.id.iv_myalbum).performClick();
        assertEquals(MyAlbumActivity.class.getName(), nextStarted().getComponent().getClassName());

        s.findViewById(R.id.iv_shareapps).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=telvavan.krishnavideostatus"));

        // The fully qualified name tells the ocentoolapps MainActivity apart from this package's
        // class of the same simple name.
        s.onBackPressed();
        assertEquals(telvavan.krishnavideostatus.ocentoolapps.MainActivity.class.getName(),
                nextStarted().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStoreElseItsWebPage() throws Exception {
        ShareActivity s = open(savedVideo("clip.mp4", 2048).getPath());
        s.findViewById(R.id.iv_rateus).performClick();
        assertEquals("market://details?id=telvavan.krishnavideostatus", nextStarted().getDataString());

        String web = "http://play.google.com/store/apps/details?id=telvavan.krishnavideostatus";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Web";
        // Only the web URL now resolves, and checkActivities makes starting the unresolved market
        // intent throw ActivityNotFoundException, so the activity must fall back to the web page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app).checkActivities(true);
        s.findViewById(R.id.iv_rateus).performClick();
        assertEquals(web, nextStarted().getDataString());
    }
}
