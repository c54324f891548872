/*
 * On click, starts MainActivity as the root of a new task, so Back from there leaves the app
 * instead of returning to BackActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import telvavan.krishnavideostatus.ocentoolapps.BackActivity;
import telvavan.krishnavideostatus.ocentoolapps.MainActivity;

public class HomeClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public HomeClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity, MainActivity.class);
        // The back stack is cleared first.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // BackActivity is not finished here; clearing the task removes it.
        this.activity.startActivity(i);
    }
}
