/*
 * Click handler whose only effect is dismissing the dialog it was built with, leaving the video
 * list and files untouched.
 */
package app.media.ui;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * The deleteListener argument is ignored.
     */
    public DismissDialogListener(VideoDeleteListener deleteListener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
