/*
 * Runnable that attaches the given AppListAdapter to BackActivity's moreAppsGrid; since it touches
 * a view, it has to run on the main thread.
 */
package app.ui;

import telvavan.krishnavideostatus.ocentoolapps.BackActivity;

public class AppAdapterSetter implements Runnable {
    public final BackActivity activity;
    public final AppListAdapter adapter;

    public AppAdapterSetter(BackActivity activity, AppListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.activity.moreAppsGrid.setAdapter(this.adapter);
    }
}
