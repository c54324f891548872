/*
 * Runnable that ends the splash. If interstitialAd.a() returns true, showAd runs and the main
 * activity opens on close; otherwise it opens at once.
 */
package app.ui;

import telvavan.krishnavideostatus.ocentoolapps.SpashScreen;

public class SplashTask implements Runnable {

    public final SpashScreen screen;

    public SplashTask(SpashScreen screen) {
        this.screen = screen;
    }

    public void run() {
        if (InterstitialAdManager.interstitialAd.a()) {
            InterstitialAdManager.showAd(new SplashCallback(this));
        } else {
            this.screen.openMainActivity();
        }
    }

}
