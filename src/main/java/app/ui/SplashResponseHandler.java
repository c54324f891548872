/*
 * On a successful splash-config reply, sets MainActivity's load flag, caches the raw body under
 * "splash1_json", records the fetch time and reruns the splash check on the main thread.
 */
package app.ui;

import app.media.promo.network.HttpHelper;
import telvavan.krishnavideostatus.ocentoolapps.MainActivity;

public class SplashResponseHandler implements HttpHelper.ResponseCallback {
    public final SplashConfigLoader owner;

    public SplashResponseHandler(SplashConfigLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, String result) {
        MainActivity.setLoadFlag(this.owner.activity, true);
        System.out.println("Response-" + result);
        System.out.println("Code-" + statusCode);
        MainActivity.getPreferenceStore(this.owner.activity).putString("splash1_json", result);
        this.owner.activity.saveSplashTime();
        // The check may refill the grid's static lists, so it runs on the main thread.
        this.owner.activity.runOnUiThread(() -> MainActivity.callCheckSplashTime(this.owner.activity));
    }

    @Override
    public void onFailure(int statusCode, String errorResponse) {
    }
}
