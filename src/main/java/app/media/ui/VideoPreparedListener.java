/*
 * Prepared listener for a VideoDownloadAdapter row. Once the VideoView is ready, it hides the
 * loading bar and shows the play button. If the row matches VideoViewActivity.currentPosition, it
 * instead starts playback and hides the button. In either case it records the row in the static
 * playingPosition, so that field holds the last prepared row.
 */
package app.media.ui;

import android.media.MediaPlayer;
import android.view.View;

import telvavan.krishnavideostatus.VideoViewActivity;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoDownloadAdapter.VideoViewHolder holder;
    public final int position;


    public VideoPreparedListener(VideoDownloadAdapter videoDownloadAdapter, VideoDownloadAdapter.VideoViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        holder.loadingBar.setVisibility(View.GONE);
        holder.playButton.setVisibility(View.VISIBLE);

        if (VideoViewActivity.currentPosition == position) {
            holder.videoView.start();
            holder.playButton.setVisibility(View.GONE);
        }

        VideoDownloadAdapter.playingPosition = position;
    }
}
