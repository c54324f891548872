package app.ui;

public class SplashCallback implements InterstitialAdManager.AdClosedCallback {

    public final SplashTask task;

    public SplashCallback(SplashTask t) {
        this.task = t;
    }

    @Override
    public void onClosed() {
        this.task.screen.openMainActivity();
    }

}
