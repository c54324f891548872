/*
 * When the a_2 superclass's a(int) is called, logs the failure and shows MainActivity's banner
 * layout; every error code takes this same path.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import telvavan.krishnavideostatus.ocentoolapps.MainActivity;

public class MainAdFailedListener extends c.d.b.a.a.a_2 {
    public final MainActivity activity;

    public MainAdFailedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        Log.e("fail ad load", "fail ad load");
        MainActivity.getBannerLayout(this.activity).setVisibility(View.VISIBLE);
    }
}
