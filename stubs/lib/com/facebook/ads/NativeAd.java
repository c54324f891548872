// Stand-in for the second ad SDK's native ad: serves no real ads and reaches no network. Online a
// load reports onAdLoaded with plain test text, offline onError; both on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Each load posts one result to the main thread, chosen by the connectivity seen at the call and
 * given to the listener set when the post runs; unlike the SDK, this stub never calls
 * onMediaDownloaded or onLoggingImpression.
 */
public class NativeAd implements Ad {
    private final Context context;
    public final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        boolean online = network != null && network.isConnectedOrConnecting();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (online) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("No network (test ad stand-in)"));
            }
        });
    }

    public String getAdvertiserName() {
        return "Test ad advertiser";
    }

    public String getAdBodyText() {
        return "Test ad: this is a stand-in, not a real ad.";
    }

    public String getAdSocialContext() {
        return "Test ad";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Test ad";
    }

    public String getSponsoredTranslation() {
        return "Sponsored (test ad)";
    }

    /** The clickable views report onAdClicked. */
    public void registerViewForInteraction(View adView, MediaView media, AdIconView icon, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
        }
    }
}
