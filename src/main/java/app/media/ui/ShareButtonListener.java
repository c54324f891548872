/*
 * On click, stores the row's video path in AppConstants.savedVideoPath and opens ShareActivity
 * with that path also in a "url" extra.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import app.config.AppConstants;
import app.media.MediaUtils;
import telvavan.krishnavideostatus.ShareActivity;

public class ShareButtonListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final int position;

    public ShareButtonListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position indexes a fresh listing of MediaUtils.storageDir, not adapter.videoPaths.
        // Both must list the files in the same order, and the directory must still hold that many
        // files.
        String videoPath = MediaUtils.listVideoFiles(MediaUtils.storageDir).get(this.position);
        Intent intent = new Intent(this.adapter.context, ShareActivity.class);
        // ShareActivity plays AppConstants.savedVideoPath; the "url" extra is not read there.
        AppConstants.savedVideoPath = videoPath;
        intent.putExtra("url", videoPath);
        this.adapter.context.startActivity(intent);
    }
}
