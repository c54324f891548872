/*
 * Click handler that starts the ShareActivity's video view and then hides that activity's play
 * button, reaching both through the activity it is given.
 */
package app.media;

import android.view.View;

import telvavan.krishnavideostatus.ShareActivity;

public class SharePlayListener implements View.OnClickListener {

    public final ShareActivity activity;

    public SharePlayListener(ShareActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.videoView.start();
        activity.playButton.setVisibility(View.GONE);
    }
}
