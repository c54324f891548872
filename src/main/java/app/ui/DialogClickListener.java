/*
 * Dialog button handler bound to a MainActivity. Only the positive button starts the permission
 * check through MainActivity.callCheckPermission, and other buttons do nothing here.
 */
package app.ui;

import android.content.DialogInterface;

import telvavan.krishnavideostatus.ocentoolapps.MainActivity;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            MainActivity.callCheckPermission(activity);
        }
    }

}
