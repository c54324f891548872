/*
 * Ad-closed callback that starts the Intent VideoItemClickListener stored in
 * TrendVideoAdapter.videoIntent before it showed the ad.
 */
package app.media.ui;

import app.ui.InterstitialAdManager;

public class VideoPlayAdCallback implements InterstitialAdManager.AdClosedCallback {

    public VideoPlayAdCallback(VideoItemClickListener videoItemClickListener) {}
    @Override
    public void onClosed() {
        TrendVideoAdapter.appContext.startActivity(TrendVideoAdapter.videoIntent);
    }
}
