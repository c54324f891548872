/*
 * Row click handler for the trending list. With a network available, it builds an Intent for
 * VideoViewActivity that carries the row's position and video name, and stores it in
 * TrendVideoAdapter.videoIntent. If InterstitialAdManager.interstitialAd.a() returns true, the ad
 * is shown and VideoPlayAdCallback starts that Intent when the ad closes; otherwise the Intent
 * starts at once. Without a network, the handler only shows a toast.
 */
package app.media.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.model.StoreItem;
import app.ui.InterstitialAdManager;
import telvavan.krishnavideostatus.VideoViewActivity;

public class VideoItemClickListener implements View.OnClickListener {

    public final int position;
    public final StoreItem video;
    public final TrendVideoAdapter adapter;

    public VideoItemClickListener(TrendVideoAdapter adapter, int position, StoreItem video) {
        this.adapter = adapter;
        this.position = position;
        this.video = video;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {

        Log.e("video_name", video.url);
        if(adapter.isNetworkAvailable())
        {
            TrendVideoAdapter.videoIntent = new Intent(TrendVideoAdapter.appContext, VideoViewActivity.class);
            TrendVideoAdapter.videoIntent.putExtra("position", position);
            TrendVideoAdapter.videoIntent.putExtra("video_name", video.name);
            // NEW_TASK is needed because the Intent is started from the stored context, which need
            // not be an Activity.
            TrendVideoAdapter.videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if(InterstitialAdManager.interstitialAd.a()) {
                InterstitialAdManager.showAd(new VideoPlayAdCallback(this));
            }
            else
            {
                TrendVideoAdapter.appContext.startActivity(TrendVideoAdapter.videoIntent);
            }
        }
        else
        {
            Toast.makeText(TrendVideoAdapter.appContext, "Please Enable Network Connection and Try Again...", Toast.LENGTH_SHORT).show();
        }

    }
}
