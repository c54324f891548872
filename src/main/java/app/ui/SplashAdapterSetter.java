/*
 * Runnable that attaches the given StoreGridAdapter to MainActivity's appGrid; since it touches a
 * view, it has to run on the main thread.
 */
package app.ui;

import telvavan.krishnavideostatus.ocentoolapps.MainActivity;

public class SplashAdapterSetter implements Runnable {
    public final MainActivity activity;
    public final StoreGridAdapter adapter;

    public SplashAdapterSetter(MainActivity activity, StoreGridAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.appGrid.setAdapter(this.adapter);
    }
}
