/*
 * On click, finishes BackActivity and then ends the whole process with System.exit(0), taking
 * every other activity and all in-memory state with it.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import telvavan.krishnavideostatus.ocentoolapps.BackActivity;

public class ExitAppListener implements View.OnClickListener {
    public final BackActivity activity;
    public final Dialog dialog;

    public ExitAppListener(BackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
        System.exit(0);
        this.dialog.dismiss();
    }
}
