package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import telvavan.krishnavideostatus.ocentoolapps.BackActivity;

public class RateAppListener implements View.OnClickListener {
    public final BackActivity activity;
    public final Dialog dialog;

    public RateAppListener(BackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
        // The store activity starts in a fresh task of its own rather than on top of BackActivity.
        rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            this.activity.startActivity(rateIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        this.dialog.dismiss();
    }
}
