/*
 * Runnable that requests "splash_15/" followed by AppConstants.versionCode through HttpHelper,
 * e.g. "splash_15/12" for version code 12, and passes the reply to SplashResponseHandler.
 */
package app.ui;

import app.config.AppConstants;
import app.media.promo.network.HttpHelper;
import telvavan.krishnavideostatus.ocentoolapps.MainActivity;

public class SplashConfigLoader implements Runnable {
    public final MainActivity activity;

    public SplashConfigLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HttpHelper.request("", "splash_15/" + AppConstants.versionCode, false, new SplashResponseHandler(this));
    }
}
