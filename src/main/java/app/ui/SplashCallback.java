/*
 * When the ad-closed callback fires, moves from the splash screen to the main activity through the
 * owning task.
 */
package app.ui;

public class SplashCallback implements InterstitialAdManager.AdClosedCallback {

    public final SplashTask task;

    public SplashCallback(SplashTask task) {
        this.task = task;
    }

    @Override
    public void onClosed() {
        this.task.screen.openMainActivity();
    }

}
