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

    public final VideoDownloadAdapter.DownloadTask outer;
    public final ProgressDialog dialog;

    public ShareDialogTask(VideoDownloadAdapter.DownloadTask outer, ProgressDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();

        ConnectivityManager cm =
                (ConnectivityManager)outer.adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean areThereInternetConnection = (netInfo != null && netInfo.isConnectedOrConnecting());

        if(areThereInternetConnection == true && InterstitialAdManager.interstitialAd.a())
        {
            InterstitialAdManager.showAd(new ShareAdCallback(this));
        }
        else {
            Activity activity = outer.adapter.activity;
            Intent shareintent = new Intent(activity, ShareActivity.class);
            activity.startActivity(shareintent);
        }

    }

}
