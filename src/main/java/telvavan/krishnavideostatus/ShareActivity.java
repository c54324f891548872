/*
 * Plays the video whose path is in AppConstants.savedVideoPath as soon as the screen opens, with a
 * media controller and the path shown as text. onClick handles four actions: open the album, share
 * the video file, recommend the app, or rate it. Taps on the play button go to SharePlayListener,
 * and the end of playback goes to ShareCompletionListener. The path must be set before this
 * activity starts, because the player, the label and the share action all read it.
 */
package telvavan.krishnavideostatus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import app.media.SharePlayListener;
import app.media.ShareCompletionListener;
import app.ui.InterstitialAdManager;
import app.config.AppConstants;

import java.io.File;

public class ShareActivity extends Activity implements View.OnClickListener {


    public ImageView playButton;

    public VideoView videoView;
    public LinearLayout shareAppsButton, albumButton, shareButton, rateButton;
    public TextView pathText;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        albumButton = (LinearLayout) findViewById(R.id.iv_myalbum);
        shareButton = (LinearLayout) findViewById(R.id.iv_share);
        shareAppsButton = (LinearLayout) findViewById(R.id.iv_shareapps);
        rateButton = (LinearLayout) findViewById(R.id.iv_rateus);

        RelativeLayout lay = (RelativeLayout) findViewById(R.id.videopreview);

        videoView = (VideoView) findViewById(R.id.videoView);
        playButton = (ImageView) findViewById(R.id.playbutton);
        pathText = (TextView) findViewById(R.id.ic_path);

        MediaController mc = new MediaController(this);
        mc.setAnchorView(videoView);
        videoView.setMediaController(mc);
        videoView.setVideoPath(AppConstants.savedVideoPath);
        pathText.setText(AppConstants.savedVideoPath);
        // Playback begins without waiting for a tap on the play button.
        videoView.start();

        playButton.setOnClickListener(new SharePlayListener(this));

        videoView.setOnCompletionListener(new ShareCompletionListener(this));

        albumButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        shareAppsButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);

    }

    public void onClick(View v) {
        switch (v.getId()) {

            // The album opens first. Then, when interstitialAd is non-null and its a() returns
            // true, a_5.b() is called on it; the null check keeps this click working when
            // interstitialAd is unset.
            case R.id.iv_myalbum:
                startActivity(new Intent(this, MyAlbumActivity.class));
                if (InterstitialAdManager.interstitialAd != null && InterstitialAdManager.interstitialAd.a()) {
                    InterstitialAdManager.interstitialAd.a_5.b();
                }

                break;

            case R.id.iv_share:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");

                    // Read permission on the content URI lets the receiving app open the file
                    // without storage access of its own.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Create By :https://play.google.com/store/apps/details?id=" + this.getPackageName());

                    // The file is exposed through this FileProvider authority, which must match
                    // the provider declared for the package. A path outside the provider's
                    // configured roots throws IllegalArgumentException, which is caught below and
                    // shown as the retry toast.
                    Uri videoURI = FileProvider.getUriForFile(this, "telvavan.krishnavideostatus.provider", new File(AppConstants.savedVideoPath));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(this, "try again ", Toast.LENGTH_LONG).show();
                }
                break;

            // Shares a plain-text recommendation with a store link built from this package name,
            // through a chooser so the user picks the target app.
            case R.id.iv_shareapps:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + getApplicationContext().getPackageName());
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" +
                            "https://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName());
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {

                }
                break;

            case R.id.iv_rateus:
                // market: URIs open the store app; when nothing can handle them, the catch falls
                // back to the web store page for the same package.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack, and MULTIPLE_TASK with
                // NEW_DOCUMENT opens it as a separate document task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
                break;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Back always starts ocentoolapps.MainActivity instead of popping, and finishes this
        // activity, so repeated saves do not stack screens.
        startActivity(new Intent(this, telvavan.krishnavideostatus.ocentoolapps.MainActivity.class));
        finish();
    }
}
