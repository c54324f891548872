/*
 * Drives MainActivity's popup menu by opening it with img_more and calling its item listener
 * directly. Online, each item must start its page. Offline, Share asks for storage permission and
 * the web items only show a toast.
 */
package telvavan.krishnavideostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.PopupMenu;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConstants;
import telvavan.krishnavideostatus.ocentoolapps.MainActivity;
import telvavan.krishnavideostatus.ocentoolapps.WebviewActivity;

/** Home's menu: Rate, Share, Privacy policy and More, online and offline. */
public class HomeMenuTest extends AppTestBase {

    /**
     * Calls the popup's listener with the item, as a user's tap on that item would.
     */
    void pick(MainActivity home, int item) {
        home.findViewById(R.id.img_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void onlineEachItemOpensItsPage() {
        // Granted before launch, so Share can build its chooser without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity home = start(MainActivity.class);
        pick(home, R.id.rate);
        assertEquals(AppConstants.playStoreUrl, nextStarted().getDataString());

        pick(home, R.id.share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppConstants.playStoreUrl));

        pick(home, R.id.privacy_policy);
        assertEquals(WebviewActivity.class.getName(), nextStarted().getComponent().getClassName());

        pick(home, R.id.more);
        assertEquals(AppConstants.developerUrl, nextStarted().getDataString());
    }

    @Test
    public void offlineWithoutPermissionShareAsksAndItsGrantSharesTheOthersToast() {
        setOnline(false);
        MainActivity home = start(MainActivity.class);
        // Denies both permissions the launch itself requests, so Share has to ask again below.
        answerPermissions(home, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        pick(home, R.id.share);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // Granted in the shadow app as well as in the answer, so any later check also sees it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        answerPermissions(home, PackageManager.PERMISSION_GRANTED);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());

        pick(home, R.id.privacy_policy);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        // Reset so the next assertion sees a toast raised by More, not the one left from Privacy.
        ShadowToast.reset();
        pick(home, R.id.more);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        // Neither web item started an activity while offline.
        assertNull(nextStarted());
    }
}
