/*
 * Play button handler for a VideoDownloadAdapter row: it hides the button and starts the row's
 * VideoView. Of the constructor arguments, only the holder is kept.
 */
package app.media.ui;

import android.view.View;

public class PlayButtonListener implements View.OnClickListener {

    public final VideoDownloadAdapter.VideoViewHolder holder;

    public PlayButtonListener(VideoDownloadAdapter videoDownloadAdapter, VideoDownloadAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.playButton.setVisibility(View.GONE);
        holder.videoView.start();
    }
}
