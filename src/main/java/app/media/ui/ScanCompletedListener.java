/*
 * Once the media scanner has indexed a file, opens a share chooser offering the scanned item as a
 * video stream, started through the context of the adapter passed in at construction.
 */
package app.media.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Offers the scanned video in a share chooser.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final VideoListAdapter adapter;

    public ScanCompletedListener(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        // The URI is the one the scanner gave the file, not the file path.
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        this.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share Video"));
    }
}
