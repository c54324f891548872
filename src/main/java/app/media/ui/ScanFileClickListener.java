/*
 * On click, hands the path at the row's bound position to MediaScannerConnection.scanFile. The
 * MIME type is left to the scanner, and the adapter goes to ScanCompletedListener for the
 * completion callback.
 */
package app.media.ui;

import android.media.MediaScannerConnection;
import android.view.View;

public class ScanFileClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final int position;

    public ScanFileClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String videoPath = this.adapter.videoPaths.get(this.position);
        MediaScannerConnection.scanFile(this.adapter.context, new String[]{videoPath}, null, new ScanCompletedListener(this.adapter));
    }
}
