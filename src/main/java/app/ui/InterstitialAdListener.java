/*
 * Its a() override calls InterstitialAdManager.loadAd, then runs the stored close callback, if
 * any, and clears it so it runs only once. d() and e() do nothing.
 */
package app.ui;

public class InterstitialAdListener extends c.d.b.a.a.a_2 {
    public InterstitialAdListener(InterstitialAdManager interstitialAdManager) {
    }

    @Override
    public void a() {
        InterstitialAdManager.loadAd();
        if (InterstitialAdManager.adCallback != null) {
            InterstitialAdManager.adCallback.onClosed();
            InterstitialAdManager.adCallback = null;
        }
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
