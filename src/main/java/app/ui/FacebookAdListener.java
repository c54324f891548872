/*
 * Renders a native ad into BackActivity's adContainer once the ad SDK reports it loaded; the other
 * callbacks only log. All displayed fields come from the ad returned by BackActivity.getNativeAd,
 * not from the callback's ad argument, so that stored ad must be the one that loaded.
 */
package app.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import telvavan.krishnavideostatus.R;
import telvavan.krishnavideostatus.ocentoolapps.BackActivity;

public class FacebookAdListener implements NativeAdListener {
    public final BackActivity activity;

    public FacebookAdListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("TAG", "Native ad is loaded and ready to be displayed!");
        LayoutInflater inflater = LayoutInflater.from(this.activity);

        // Inflated with the container as parent so its layout params apply, but not attached;
        // addView follows. Nothing is removed first, so each load adds another unit to
        // adContainer.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_unit, this.activity.adContainer, false);
        this.activity.adContainer.addView(adView);
        ((LinearLayout) adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(this.activity, BackActivity.getNativeAd(this.activity), true), 0);
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(BackActivity.getNativeAd(activity).getAdvertiserName());
        nativeAdBody.setText(BackActivity.getNativeAd(activity).getAdBodyText());

        nativeAdSocialContext.setText(BackActivity.getNativeAd(activity).getAdSocialContext());
        // INVISIBLE keeps the button's layout space when there is no call to action.
        nativeAdCallToAction.setVisibility(BackActivity.getNativeAd(activity).hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // Text is set even when the button is hidden.
        nativeAdCallToAction.setText(BackActivity.getNativeAd(activity).getAdCallToAction());
        sponsoredLabel.setText(BackActivity.getNativeAd(activity).getSponsoredTranslation());
        // Only the title and call-to-action button are registered as clickable; the body, social
        // context and sponsored label are not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registration ties the media view, icon view and clickable views to the ad. It runs last,
        // after every field has been filled.
        BackActivity.getNativeAd(this.activity).registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("TAG", "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Failures are only logged; no retry is made and adContainer is left unchanged.
        Log.e("TAG", "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("TAG", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Native ad impression logged!");
    }
}
