/*
 * Covers BackActivity, the exit screen. It checks the more-apps grid fetched from the backend or
 * read from a time-stamped cache in PrefsHelper, the grid cell, yes and no buttons, and the rate
 * dialog reached with back, online and offline.
 */
package telvavan.krishnavideostatus;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.config.PrefsHelper;
import telvavan.krishnavideostatus.ocentoolapps.BackActivity;
import telvavan.krishnavideostatus.ocentoolapps.MainActivity;

/** The exit screen, its more-apps grid, its buttons and the rate dialog. */
public class ExitScreenTest extends AppTestBase {

    /**
     * The list may arrive from a background fetch, so the helper waits for visible children before
     * reading each cell's name.
     */
    static List<String> names(GridView grid) {
        await(() -> grid.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.txtname)).getText().toString());
        }
        return names;
    }

    @Test
    public void showsFetchedAppsOpensATappedOneAndYesOrNoLeave() {
        setOnline(true);
        BackActivity back = start(BackActivity.class);
        GridView grid = back.findViewById(R.id.grid_More_Apps);
        assertEquals(List.of("Sample Festival Status", "Sample Photo Frames"), names(grid));
        // Tapping cell 1 opens that app's store page.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.photoframes", nextStarted().getDataString());

        back.findViewById(R.id.btn_no).performClick();
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // No returns home in a new, cleared task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        back.findViewById(R.id.btn_yes).performClick();
        assertTrue(back.isFinishing());
    }

    /**
     * Seeds the exit cache with one entry called "Cached", stamped hoursAgo hours before now in
     * the app's date format, then opens the screen and returns the names shown.
     */
    List<String> shownWithCache(boolean online, int hoursAgo) {
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        prefs.putString("exit_json", "{\"data\":[{\"application_name\":\"Cached\",\"application_link\":\"l\",\"icon\":\"i\"}]}");
        // The long literal keeps the product in long arithmetic: 7 hours is 25,200,000 ms earlier,
        // and -1 stamps the cache an hour in the future.
        prefs.putString("time_of_get_app_EXIT", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - hoursAgo * 3_600_000L)));
        setOnline(online);
        return names(start(BackActivity.class).findViewById(R.id.grid_More_Apps));
    }

    @Test
    public void cacheIsRefetchedOnlyOnlineWhenSixHoursOldOrInTheFuture() {
        // Five hours old while online still shows the cache. Seven hours old offline shows it too.
        // Seven hours old online, or a stamp in the future, triggers a fetch of the two sample
        // apps.
        assertEquals(List.of("Cached"), shownWithCache(true, 5));
        assertEquals(List.of("Cached"), shownWithCache(false, 7));
        assertEquals(2, shownWithCache(true, 7).size());
        assertEquals(2, shownWithCache(true, -1).size());
    }

    @Test
    public void backOpensTheRateDialogWithTheAdOnlyOnline() {
        setOnline(true);
        BackActivity back = start(BackActivity.class);
        back.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        ViewGroup ad = rate.findViewById(R.id.native_ad_container);
        // The native ad view is added asynchronously, so the test waits for exactly one child.
        await(() -> ad.getChildCount() == 1);
        assertEquals(View.VISIBLE, ad.getVisibility());
        rate.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=telvavan.krishnavideostatus", nextStarted().getDataString());
        // Rate opens the store page and closes the dialog.
        assertFalse(rate.isShowing());

        setOnline(false);
        back.onBackPressed();
        Dialog offline = ShadowDialog.getLatestDialog();
        // Offline the ad container is hidden.
        assertEquals(View.GONE, offline.findViewById(R.id.native_ad_container).getVisibility());
        offline.findViewById(R.id.btn_home).performClick(); // never btn_exit: it calls System.exit
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(offline.isShowing());
    }
}
