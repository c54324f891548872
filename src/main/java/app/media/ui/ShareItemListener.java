/*
 * On click, stores the row's video path in AppConstants.savedVideoPath and opens ShareActivity
 * with no extras. The path comes from a fresh listing of MediaUtils.storageDir, indexed by the row
 * position.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import app.media.MediaUtils;
import app.config.AppConstants;
import telvavan.krishnavideostatus.ShareActivity;

public class ShareItemListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final int position;

    public ShareItemListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String videoPath = MediaUtils.listVideoFiles(MediaUtils.storageDir).get(this.position);
        // The directory is listed a second time; if it changes between calls, the stored path can
        // differ from videoPath.
        AppConstants.savedVideoPath = MediaUtils.listVideoFiles(MediaUtils.storageDir).get(this.position);
        Intent intent = new Intent(this.adapter.context, ShareActivity.class);
        this.adapter.context.startActivity(intent);
    }
}
