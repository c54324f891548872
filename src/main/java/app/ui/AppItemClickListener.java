/*
 * Opens the tapped grid entry's link with an ACTION_VIEW intent. When no installed activity can
 * handle that URI, it shows a long toast instead of crashing.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import telvavan.krishnavideostatus.ocentoolapps.BackActivity;

public class AppItemClickListener implements AdapterView.OnItemClickListener {
    public final BackActivity activity;

    public AppItemClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes getExitApps, so that list must match the grid adapter's order.
        Uri uri = Uri.parse(BackActivity.getExitApps(this.activity).get(position).link);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
