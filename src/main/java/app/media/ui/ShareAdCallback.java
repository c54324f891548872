/*
 * Runs after the interstitial ad closes on the share path: it reaches the adapter's activity
 * through the ShareDialogTask and its DownloadTask, then starts ShareActivity from that activity.
 */
package app.media.ui;

import android.app.Activity;
import android.content.Intent;

import app.ui.InterstitialAdManager;
import telvavan.krishnavideostatus.ShareActivity;

public class ShareAdCallback implements InterstitialAdManager.AdClosedCallback {

    public final ShareDialogTask owner;

    public ShareAdCallback(ShareDialogTask owner) {
        this.owner = owner;
    }
    @Override
    public void onClosed() {
        Activity activity = owner.downloadTask.adapter.activity;
        Intent shareintent = new Intent(activity, ShareActivity.class);
        activity.startActivity(shareintent);
    }
}
