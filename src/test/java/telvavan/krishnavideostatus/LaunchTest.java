/*
 * Follows the app's start from the launcher. The package's launch intent must name SpashScreen.
 * The splash is built and the main looper is moved on 6 s, so its delayed start of ocentoolapps
 * MainActivity can run. That activity is then built from the started intent and must fill its
 * more-apps grid with two entries.
 */
package telvavan.krishnavideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ui.InterstitialAdManager;
import telvavan.krishnavideostatus.ocentoolapps.MainActivity;
import telvavan.krishnavideostatus.ocentoolapps.SpashScreen;

/** The start: SpashScreen from the launcher intent, then home with the sample apps. */
public class LaunchTest extends AppTestBase {

    @Test
    public void splashOpensHomeWithTheSampleApps() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SpashScreen.class.getName(), launch.getComponent().getClassName());
        SpashScreen splash = Robolectric.buildActivity(SpashScreen.class, launch).setup().get();
        assertNotNull(splash.findViewById(android.R.id.content));
        assertEquals(true, InterstitialAdManager.interstitialAd.a());

        // Robolectric's paused main looper runs delayed posts only when time is moved on, so the
        // splash's wait must be at most 6 s for the home intent to be there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        GridView grid = main.findViewById(R.id.grid_More_Apps);
        // The grid is not filled during setup, so the test waits for both the adapter and the two
        // children before reading the first entry's name.
        await(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
        assertEquals("Sample Festival Status", ((TextView) grid.getChildAt(0).findViewById(R.id.txtname)).getText().toString());
    }
}
