package telvavan.krishnavideostatus;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
    public void startAsksForTheMissingPermissionAndOpensTheListWhenGranted() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        MainActivity home = start(MainActivity.class);
        home.findViewById(R.id.ivStart).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(2000, request.requestCode);

        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.ivStart).performClick();
        assertEquals(Videolist.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aDenialShowsTheRationaleWhoseOkAsksAgainElseAToast() {
        MainActivity home = start(MainActivity.class);
        String[] asked = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        home.onRequestPermissionsResult(2000, asked, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permission required for this app", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(asked, shadowOf(home).getLastRequestedPermission().requestedPermissions);

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, false);
        home.onRequestPermissionsResult(2000, asked, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
    }
}
