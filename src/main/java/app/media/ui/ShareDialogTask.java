/*
 * Posted by DownloadTask four seconds after a successful download. It dismisses the loading dialog
 * and then leads to ShareActivity. If a network is connected or connecting and
 * InterstitialAdManager.interstitialAd.a() returns true, it shows the ad first, and
 * ShareAdCallback starts the activity when the ad closes. Otherwise the activity starts at once.
 */
package app.media.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.InterstitialAdManager;
import telvavan.krishnavideostatus.ShareActivity;

public class ShareDialogTask implements Runnable {

    public final VideoDownloadAdapter.DownloadTask downloadTask;
    public final ProgressDialog dialog;

    public ShareDialogTask(VideoDownloadAdapter.DownloadTask downloadTask, ProgressDialog dialog) {
        this.downloadTask = downloadTask;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();

        ConnectivityManager cm =
                (ConnectivityManager)downloadTask.adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean areThereInternetConnection = (netInfo != null && netInfo.isConnectedOrConnecting());

        if(areThereInternetConnection == true && InterstitialAdManager.interstitialAd.a())
        {
            InterstitialAdManager.showAd(new ShareAdCallback(this));
        }
        else {
            Activity activity = downloadTask.adapter.activity;
            Intent shareintent = new Intent(activity, ShareActivity.class);
            activity.startActivity(shareintent);
        }

    }

}
