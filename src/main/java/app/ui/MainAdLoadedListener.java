/*
 * Takes each new native ad for MainActivity. It calls a() on the ad it held before and stores the
 * new one, then fills a freshly inflated ad_unified view through populateNativeAdView and swaps it
 * into the fl_adplaceholder frame.
 */
package app.ui;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import telvavan.krishnavideostatus.R;
import telvavan.krishnavideostatus.ocentoolapps.MainActivity;

public class MainAdLoadedListener implements c.d.b.a.a.b.j.a_2 {
    public final MainActivity activity;

    public MainAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.d.b.a.a.b.j nativeAd) {
        if (this.activity.nativeAd != null) {
            this.activity.nativeAd.a();
        }
        this.activity.nativeAd = nativeAd;
        FrameLayout frameLayout = (FrameLayout) this.activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        this.activity.populateNativeAdView(nativeAd, adView);
        // Clearing first keeps exactly one ad view in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
