/*
 * Click listener that gives any view the video list screen's back behaviour by forwarding each
 * click to the activity's onBackPressed.
 */
package app.media;

import android.view.View;

import telvavan.krishnavideostatus.Videolist;

public class VideoListBackListener implements View.OnClickListener {

    public final Videolist activity;

    public VideoListBackListener(Videolist activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
