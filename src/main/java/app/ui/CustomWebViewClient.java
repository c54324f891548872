/*
 * Keeps http and https navigation inside the WebView and hands every other scheme to an outside
 * app through an ACTION_VIEW intent. It shows toasts for load errors and for links no app can
 * open.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import telvavan.krishnavideostatus.ocentoolapps.WebviewActivity;

public class CustomWebViewClient extends WebViewClient {
    public final WebviewActivity activity;

    public CustomWebViewClient(WebviewActivity webviewActivity) {
        this.activity = webviewActivity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            // false lets the WebView load the page itself.
            return false;
        }
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
        // true stops the WebView from loading the link, even when no app took it.
        return true;
    }
}
