/*
 * Covers the storage permissions that MainActivity's Start button asks for. Each test first
 * answers the request the launch makes, then checks which permissions Start requests for which
 * prior state. It also checks what a grant, a denial with a rationale, and a denial without one
 * lead to.
 */
package telvavan.krishnavideostatus;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import telvavan.krishnavideostatus.ocentoolapps.MainActivity;

/** Home's Start: the storage permissions it asks for, and what each answer does. */
public class HomePermissionTest extends AppTestBase {

    @Test
    public void startAsksForTheMissingPermissionAndItsGrantOpensTheList() {
        // READ is already granted, so Start should ask only for WRITE.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        MainActivity home = start(MainActivity.class);
        answerPermissions(home, PERMISSION_GRANTED, PERMISSION_DENIED); // the launch's own request
        home.findViewById(R.id.ivStart).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The request code Start uses for its permission request.
        assertEquals(2000, request.requestCode);

        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        answerPermissions(home, PERMISSION_GRANTED);
        assertEquals(Videolist.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aDenialShowsTheRationaleWhoseOkAsksAgainForTheListElseAToast() {
        MainActivity home = start(MainActivity.class);
        answerPermissions(home, PERMISSION_DENIED, PERMISSION_DENIED);
        home.findViewById(R.id.ivStart).performClick();
        ShadowActivity.PermissionsRequest first = shadowOf(home).getLastRequestedPermission();
        // With neither permission held, WRITE comes before READ in the request.
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, first.requestedPermissions);
        // Marks READ as needing a rationale, so the partial denial below shows the explanation
        // dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        answerPermissions(home, PERMISSION_GRANTED, PERMISSION_DENIED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permission required for this app", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's button dispatches its listener through a handler, so the looper must run
        // before a new request exists.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest again = shadowOf(home).getLastRequestedPermission();
        // OK makes a new request object that asks for the same permissions.
        assertNotSame(first, again);
        assertArrayEquals(first.requestedPermissions, again.requestedPermissions);
        answerPermissions(home, PERMISSION_GRANTED, PERMISSION_GRANTED);
        assertEquals(Videolist.class.getName(), nextStarted().getComponent().getClassName());

        // Without a rationale, denying both leads to the settings toast instead of a dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, false);
        home.findViewById(R.id.ivStart).performClick();
        answerPermissions(home, PERMISSION_DENIED, PERMISSION_DENIED);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
    }
}
