package app.media;

import android.view.View;

import telvavan.krishnavideostatus.ShareActivity;

public class ShareButtonListener implements View.OnClickListener {

    public final ShareActivity activity;

    public ShareButtonListener(ShareActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.videoView.start();
        activity.playButton.setVisibility(View.GONE);
    }
}
