/*
 * On a successful exit-config reply, flags BackActivity's data as requested, caches the raw body
 * under "exit_json", records the fetch time and reruns the exit check.
 */
package app.ui;

import app.media.promo.network.HttpHelper;
import telvavan.krishnavideostatus.ocentoolapps.BackActivity;

public class ExitResponseHandler implements HttpHelper.ResponseCallback {
    public final ExitConfigLoader owner;

    public ExitResponseHandler(ExitConfigLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, String result) {
        BackActivity.setDataRequested(owner.activity, true);
        System.out.println("Response-" + result);
        System.out.println("Code-" + statusCode);
        BackActivity.getPrefs(owner.activity).putString("exit_json", result);
        owner.activity.saveExitTime();
        // The check may rebuild the grid's list, so it runs on the main thread.
        owner.activity.runOnUiThread(() -> BackActivity.runExitCheck(owner.activity));
    }

    @Override
    public void onFailure(int statusCode, String errorResponse) {
    }
}
