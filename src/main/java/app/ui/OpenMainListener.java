/*
 * On click, starts MainActivity with a plain intent, leaving BackActivity on the back stack
 * beneath it; HomeClickListener, by contrast, clears the task. The dialog is dismissed afterwards.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import telvavan.krishnavideostatus.ocentoolapps.BackActivity;
import telvavan.krishnavideostatus.ocentoolapps.MainActivity;

public class OpenMainListener implements View.OnClickListener {
    public final BackActivity activity;
    public final Dialog dialog;

    public OpenMainListener(BackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.dialog.dismiss();
    }
}
