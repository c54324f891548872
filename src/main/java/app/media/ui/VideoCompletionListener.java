/*
 * Completion listener for a VideoDownloadAdapter row. It pauses the finished video and, unless
 * this is the last item, scrolls the static VideoViewActivity.recyclerView to the next position,
 * so playback moves on through the list.
 */
package app.media.ui;

import android.media.MediaPlayer;
import android.util.Log;

import telvavan.krishnavideostatus.VideoViewActivity;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoDownloadAdapter adapter;
    public final VideoDownloadAdapter.VideoViewHolder holder;
    public final int position;

    public VideoCompletionListener(VideoDownloadAdapter adapter, VideoDownloadAdapter.VideoViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

        holder.videoView.pause();

        Log.e("size1", VideoDownloadAdapter.playingPosition +"");
        Log.e("data size", adapter.videos.size() +"");

        // With 5 videos, finishing position 4 stops there, while finishing position 2 scrolls to
        // 3.
        if (position != adapter.videos.size()-1)
        {
            VideoViewActivity.recyclerView.scrollToPosition(position+1);
        }
    }
}
