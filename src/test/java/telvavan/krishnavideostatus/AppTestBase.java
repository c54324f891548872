/*
 * Base for the app's Robolectric tests. Each test gets a ContentServer on sample content in a
 * fresh temporary folder and a storage directory under emulated external storage, and the server
 * is stopped afterwards. Helpers start activities, pop started intents and switch connectivity.
 * Others answer permission requests, pump the main looper until a condition holds, and write video
 * files of a chosen size.
 */
package telvavan.krishnavideostatus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.config.AppConstants;
import app.media.MediaUtils;
import app.ui.InterstitialAdManager;
import backend.ContentServer;

/** Starts the backend stand-in on a copy of the sample content and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * JUnit creates and deletes this folder around each test, so every test's backend content
     * starts as a fresh copy.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    public ContentServer server;
    public Application app;

    @Before
    public void startBackend() throws IOException {
        app = RuntimeEnvironment.getApplication();
        server = ContentServer.withSampleContent(folder.newFolder("backend")).pointApp();
        // Reset for every test; savedVideo writes into this directory, and the album reads from
        // it.
        MediaUtils.storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.appName;
        // The instance is not kept; only its construction with the application is needed here.
        new InterstitialAdManager(app);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    public void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline; online is a connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) {
        // 200 rounds with 50 ms sleeps give at most about 10 s of waiting. Idling first runs
        // main-thread work that background threads have posted, before each check.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep gives real background threads, such as AsyncTask work or the server,
                // time to progress.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than a swallowed exception.
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    public static <T extends Activity> T start(Class<T> type) {
        // setup moves the activity through create, start, resume and becoming visible before it is
        // returned.
        return Robolectric.buildActivity(type).setup().get();
    }

    public Intent nextStarted() {
        // Pops the oldest recorded start, or returns null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Answers the activity's last permission request as the system's dialog does. */
    public void answerPermissions(Activity activity, int... results) {
        // Only the most recent request is answered; results must be given in the same order as its
        // permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).clearNextStartedActivities(); // the dialog
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Delivered under the key Activity uses for permission results, so it reaches the
        // activity's onRequestPermissionsResult with the request's code.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                request.requestCode, Activity.RESULT_OK, answer);
    }

    public File savedVideo(String name, int size) throws IOException {
        File dir = new File(MediaUtils.storageDir);
        dir.mkdirs();
        File file = new File(dir, name);
        // Zero-filled, so only the byte count matters, and that count drives the size label.
        java.nio.file.Files.write(file.toPath(), new byte[size]);
        return file;
    }
}
