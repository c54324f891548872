/*
 * A row's position is bound to its delete button. A click builds a dialog from
 * dialog_delete_video. It passes this listener and the dialog to DeleteConfirmListener for the yes
 * button and to DismissDialogListener for the no button.
 */
package app.media.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import telvavan.krishnavideostatus.R;

/**
 * Click handler for a row's delete button. It asks first, in a small dialog.
 */
public class VideoDeleteListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    /**
     * Captured when the row's listener is made, so it is the index at that moment, not at click
     * time.
     */
    public final int position;

    public VideoDeleteListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(this.adapter.context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_video);
        dialog.findViewById(R.id.btn_delete_yes).setOnClickListener(new DeleteConfirmListener(this, dialog));
        dialog.findViewById(R.id.btn_delete_no).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }
}
