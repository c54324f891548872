/*
 * Starts ocentoolapps WebviewActivity and checks that it loads AppConstants.privacyUrl with
 * JavaScript on and leaves http and https links to the WebView. Other schemes go to an ACTION_VIEW
 * intent, or give a toast when none resolves. A load error toasts its description, and Back
 * finishes the activity.
 */
package telvavan.krishnavideostatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConstants;
import telvavan.krishnavideostatus.ocentoolapps.WebviewActivity;

/** The privacy page. */
public class WebviewTest extends AppTestBase {

    @Test
    public void loadsThePrivacyUrlKeepsWebLinksAndHandsOthersToTheSystem() {
        WebviewActivity page = start(WebviewActivity.class);
        WebView web = page.privacyWebView;
        assertEquals(AppConstants.privacyUrl, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // false lets the WebView load the link itself, so no intent may be started for either
        // scheme.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://a.example/"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://a.example/"));
        assertNull(nextStarted());
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:me@a.example"));
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("mailto:me@a.example", view.getDataString());
        shadowOf(app).checkActivities(true); // no app for the scheme: the page stays
        // Still true, so the WebView does not try the link either.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:me@a.example"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());

        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the toast must be the description passed in.
        client.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", AppConstants.privacyUrl);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
