/*
 * On click, finishes BackActivity and, through finishAffinity, every activity below it in the task
 * with the same affinity, leaving the process alive.
 */
package app.ui;

import android.view.View;

import telvavan.krishnavideostatus.ocentoolapps.BackActivity;

public class ExitClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public ExitClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
        this.activity.finishAffinity();
    }
}
