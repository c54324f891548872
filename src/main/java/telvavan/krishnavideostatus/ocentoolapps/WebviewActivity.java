/*
 * Loads AppConstants.privacyUrl into a WebView with JavaScript enabled and a CustomWebViewClient
 * attached.
 */
package telvavan.krishnavideostatus.ocentoolapps;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.config.AppConstants;
import app.ui.CustomWebViewClient;

import telvavan.krishnavideostatus.R;

/**
 * Shows AppConstants.privacyUrl, which loadAppList may replace with the "privacy_link" value.
 */
public class WebviewActivity extends Activity {
	public WebView privacyWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);

		privacyWebView=findViewById(R.id.wvPrivacyPolicy);
		WebSettings settings = privacyWebView.getSettings();
		// Scripts may also open windows without a user gesture.
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		privacyWebView.setWebViewClient(new CustomWebViewClient(this));
		privacyWebView.loadUrl(AppConstants.privacyUrl);

	}

	@Override
	public void onBackPressed() {
		// Back always closes the screen; pages visited inside the WebView are not stepped back
		// through.
		finish();
	}

}
