/*
 * Runnable that requests "exit_15/" followed by AppConstants.versionCode through HttpHelper, e.g.
 * "exit_15/12" for version code 12, and hands the reply to ExitResponseHandler.
 */
package app.ui;

import app.config.AppConstants;
import app.media.promo.network.HttpHelper;
import telvavan.krishnavideostatus.ocentoolapps.BackActivity;

public class ExitConfigLoader implements Runnable {
    public final BackActivity activity;

    public ExitConfigLoader(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HttpHelper.request("", "exit_15/" + AppConstants.versionCode, false, new ExitResponseHandler(this));
    }
}
