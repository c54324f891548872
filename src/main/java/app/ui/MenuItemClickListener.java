/*
 * Handles the main screen's popup menu, sending each item id to a MainActivity action: rate the
 * app, share it, show the privacy page in a WebviewActivity, or open the developer page. Sharing
 * needs storage read permission first. The privacy and developer items need a network check to
 * pass and show a short toast when offline. Unknown ids fall to the default branch and do nothing.
 */
package app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import telvavan.krishnavideostatus.R;
import telvavan.krishnavideostatus.ocentoolapps.MainActivity;
import telvavan.krishnavideostatus.ocentoolapps.WebviewActivity;

public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final MainActivity activity;

    public MenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.rate:
                activity.openPlayStore();
                break;
            case R.id.share:
                // From API 23, reading storage is a runtime permission. Without it, request code 4
                // is sent, and onRequestPermissionsResult shares once it is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 4);
                        }
                        // Breaking here skips the direct share below, so sharing waits for the
                        // permission result instead of running without access.
                        break;
                    }
                }
                // Reached below API 23, where the permission is granted at install, or when the
                // permission is already held.
                MainActivity.callShareApp(activity);
                break;
            case R.id.privacy_policy:
                if (activity.isNetworkAvailable())
                {
                    activity.startActivity(new Intent(activity.getApplicationContext(), WebviewActivity.class));
                }
                else
                {
                    Toast.makeText(activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.more:
                if (activity.isNetworkAvailable())
                {
                    MainActivity.callOpenDeveloperPage(activity);
                }
                else
                {
                    Toast.makeText(activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

        // Returning true marks the click as handled for every id, including unmatched ones.
        return true;
    }
}
