/*
 * Completion listener for the share screen's player: when playback reaches the end, it makes the
 * activity's play button visible.
 */
package app.media;

import android.media.MediaPlayer;
import android.view.View;

import telvavan.krishnavideostatus.ShareActivity;

public class ShareCompletionListener implements MediaPlayer.OnCompletionListener {

    public final ShareActivity activity;

    public ShareCompletionListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.playButton.setVisibility(View.VISIBLE);
    }
}
