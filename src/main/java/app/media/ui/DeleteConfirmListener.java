/*
 * Confirms a row delete. It removes the video file at the row's position from disk, drops its path
 * from the adapter's list and asks the media scanner to rescan that path. It then refreshes the
 * list and closes the dialog.
 */
package app.media.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public class DeleteConfirmListener implements View.OnClickListener {
    public final VideoDeleteListener deleteListener;
    public final Dialog dialog;

    public DeleteConfirmListener(VideoDeleteListener deleteListener, Dialog dialog) {
        this.deleteListener = deleteListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The delete listener supplies the adapter and the row position captured when the row was
        // bound.
        File videoFile = new File(deleteListener.adapter.videoPaths.get(deleteListener.position));
        if (videoFile.exists()) {
            videoFile.delete();
        }
        // The row is removed even when the file was already gone, so the list always loses the
        // entry.
        deleteListener.adapter.videoPaths.remove(deleteListener.position);

        deleteListener.adapter.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(videoFile)));
        // Rebinding creates fresh listeners, so later rows pick up their shifted positions.
        deleteListener.adapter.notifyDataSetChanged();
        if (deleteListener.adapter.videoPaths.size() == 0) {
            Toast.makeText(deleteListener.adapter.context, "No Video Found..", Toast.LENGTH_LONG).show();
        }
        dialog.dismiss();
    }
}
