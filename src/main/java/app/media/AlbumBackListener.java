/*
 * Click listener that gives any view the album screen's back behaviour by forwarding each click to
 * the activity's onBackPressed.
 */
package app.media;

import android.view.View;

import telvavan.krishnavideostatus.MyAlbumActivity;

public class AlbumBackListener implements View.OnClickListener {

    public final MyAlbumActivity activity;

    public AlbumBackListener(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
