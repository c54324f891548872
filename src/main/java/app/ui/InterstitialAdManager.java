/*
 * Holds one interstitial in a static field shared across the app, plus a one-shot close callback.
 * The constructor replaces that static instance and issues its first request, so loadAd depends on
 * a constructor having run.
 */
package app.ui;

import android.content.Context;

import c.d.b.a.a.c_2;
import c.d.b.a.a.h_2;

import telvavan.krishnavideostatus.R;

public class InterstitialAdManager {
    public static h_2 interstitialAd;
    public static AdClosedCallback adCallback;
    public Context context;

    public interface AdClosedCallback {
        void onClosed();
    }

    public InterstitialAdManager(Context context) {
        this.context = context;
        interstitialAd = new h_2(this.context);
        interstitialAd.a(this.context.getString(R.string.admob_interstitial));
        interstitialAd.a(new InterstitialAdListener(this));
        c_2 adRequest = new c_2.a_2().a();
        interstitialAd.a_5.a(adRequest.a);
    }

    public static void loadAd() {
        c_2 adRequest = new c_2.a_2().a();
        interstitialAd.a_5.a(adRequest.a);
    }

    public static void showAd(AdClosedCallback callback) {
        // When the instance is missing or a() returns false, the callback is neither stored nor
        // ever called, so callers must not wait on it.
        if (interstitialAd != null && interstitialAd.a()) {
            adCallback = callback;
            interstitialAd.a_5.b();
        }
    }
}
