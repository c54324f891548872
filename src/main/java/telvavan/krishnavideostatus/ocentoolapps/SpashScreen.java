/*
 * Shows the splash layout in full screen and creates an InterstitialAdManager from the application
 * context. It then posts a SplashTask on this activity after SPLASH_TIME_OUT milliseconds.
 * openMainActivity starts MainActivity without finishing this screen.
 */
package telvavan.krishnavideostatus.ocentoolapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.facebook.ads.internal.settings.AdInternalSettings;

import app.ui.InterstitialAdManager;
import app.ui.SplashTask;

import telvavan.krishnavideostatus.R;

public class SpashScreen extends Activity {

    // Splash screen timer
    public static int SPLASH_TIME_OUT = 6000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spash_screen);
        new InterstitialAdManager(getApplicationContext());
        AdInternalSettings.addTestDevice(getResources().getString(R.string.device_id));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        new Handler().postDelayed(new SplashTask(this), SPLASH_TIME_OUT);

    }

    public void openMainActivity()
    {
        Intent i = new Intent(SpashScreen.this, MainActivity.class);
        startActivity(i);

    }

}
