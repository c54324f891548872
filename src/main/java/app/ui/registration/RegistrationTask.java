/*
 * doInBackground builds a form-encoded body from params[0] and the device's ANDROID_ID. It hands
 * that body to HttpHelper as a POST on the AsyncTask worker thread, so the blocking call stays off
 * the main thread. Success and failure are only written to the log, and the task returns null.
 */
package app.ui.registration;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.config.AppConstants;
import app.media.promo.network.HttpHelper;

/**
 * One-time registration: posts the app name and this device's id to AppConstants.storeGcmUrl.
 */
public class RegistrationTask extends AsyncTask<String, Void, Void> {
    public final Context context;

    public RegistrationTask(Context context) {
        this.context = context;
    }

    @Override
    public Void doInBackground(String... params) {
        // ANDROID_ID may be null, and String.valueOf below turns that into the text "null" rather
        // than failing.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // params[0] must be supplied. URLEncoder turns spaces into "+", so an app name of
            // three words arrives as three words joined by "+".
            String body = "app_name=" + URLEncoder.encode(params[0], "UTF-8")
                    + "&device_id=" + URLEncoder.encode(String.valueOf(deviceId), "UTF-8");
            // The callback runs on this same worker thread, inside request, before doInBackground
            // returns.
            HttpHelper.request(body, AppConstants.storeGcmUrl, true, new HttpHelper.ResponseCallback() {
                @Override
                public void onSuccess(int statusCode, String result) {
                    Log.d("RegistrationTask", "Registered: " + statusCode);
                }

                @Override
                public void onFailure(int statusCode, String errorResponse) {
                    Log.e("RegistrationTask", "Registration failed: " + statusCode + " " + errorResponse);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch only logs.
            Log.e("RegistrationTask", e.toString());
        }
        return null;
    }
}
