/*
 * Covers the more-apps grid on MainActivity. It is filled from a cache in PrefsHelper or fetched
 * again from the backend depending on the cache's age and connectivity. It also checks the links
 * the fetch sets and what a tapped cell starts.
 */
package telvavan.krishnavideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConstants;
import app.config.PrefsHelper;
import telvavan.krishnavideostatus.ocentoolapps.MainActivity;

/** Home's more-apps grid: the 6-hour cache rule, the cached list and a tapped cell. */
public class HomeGridTest extends AppTestBase {
    /**
     * One complete entry with all three fields the grid reads.
     */
    static final String CACHED = "{\"data\": [{\"application_name\": \"Cached App\", \"application_link\": \"https://cached.example/app\", \"icon\": \"c.png\"}]}";

    void cache(String json, long hoursAgo) {
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        prefs.putString("splash1_json", json);
        // The saved time is pushed one extra minute further in the direction of hoursAgo. 7
        // becomes 7 h 1 min ago, 5 becomes 5 h 1 min ago, and -1 becomes 1 h 1 min ahead.
        Date saved = new Date(System.currentTimeMillis() - hoursAgo * 3600000L - 60000L * Long.signum(hoursAgo));
        prefs.putString("time_of_get_app_splash", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(saved));
    }

    static String firstTitle(GridView grid) {
        // Both the adapter and a laid-out child must exist before the first cell can be read.
        await(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return ((TextView) grid.getChildAt(0).findViewById(R.id.txtname)).getText().toString();
    }

    @Test
    public void oldCacheIsFetchedAgainAndATappedCellOpensItsLink() {
        cache(CACHED, 7);
        GridView grid = start(MainActivity.class).findViewById(R.id.grid_More_Apps);
        assertEquals("Sample Festival Status", firstTitle(grid));
        // A fetch also sets the developer and privacy links from the backend's response.
        assertEquals("https://sampleappstudio.example/apps", AppConstants.developerUrl);
        assertEquals("https://sampleappstudio.example/privacy", AppConstants.privacyUrl);

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.photoframes", open.getDataString());

        // From here a started intent that no activity resolves throws, so the tap below takes the
        // path for a missing store app.
        shadowOf(app).checkActivities(true);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cacheUnderSixHoursOrOfflineIsShownAndAFutureOneIsFetched() {
        cache(CACHED, 5);
        assertEquals("Cached App", firstTitle(start(MainActivity.class).findViewById(R.id.grid_More_Apps)));

        cache(CACHED, 7);
        setOnline(false);
        assertEquals("Cached App", firstTitle(start(MainActivity.class).findViewById(R.id.grid_More_Apps)));

        cache(CACHED, -1);
        setOnline(true);
        assertEquals("Sample Festival Status", firstTitle(start(MainActivity.class).findViewById(R.id.grid_More_Apps)));
    }

    @Test
    public void aMissingFieldKeepsTheEntriesBeforeItAndSetsNoAdapter() {
        // Appends a second entry without "icon", cached one hour ago so it is used without a
        // fetch.
        cache(CACHED.replace("}]}", "}, {\"application_name\": \"No icon\", \"application_link\": \"x\"}]}"), 1);
        GridView grid = start(MainActivity.class).findViewById(R.id.grid_More_Apps);
        assertNull(grid.getAdapter());
        // appNames keeps the entry parsed before the missing field.
        assertEquals(Arrays.asList("Cached App"), MainActivity.appNames);
    }
}
