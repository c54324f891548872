package app.ui;

import android.content.Intent;
import android.view.View;

import telvavan.krishnavideostatus.ocentoolapps.BackActivity;
import telvavan.krishnavideostatus.ocentoolapps.MainActivity;

/**
 * Returns to MainActivity as a fresh task.
 */
public class HomeClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public HomeClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity, MainActivity.class);
        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the back stack is
        // cleared first.
        i.setFlags(268468224);
        this.activity.startActivity(i);
    }
}
