/*
 * Full-screen vertical pager over Videolist.videos. The intent's "position" extra picks the
 * starting video, and a RecyclerView with a PagerSnapHelper shows one VideoDownloadAdapter item at
 * a time while VideoScrollListener receives scroll events. currentPosition and recyclerView are
 * static, so they hold the values of the most recently created instance. A receiver for wifi and
 * connectivity broadcasts is registered and is unregistered in onPause.
 */
package telvavan.krishnavideostatus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.VideoView;

import app.media.MediaUtils;
import app.media.VideoScrollListener;
import app.media.ui.VideoDownloadAdapter;

import java.io.File;

public class VideoViewActivity extends Activity implements View.OnClickListener {
    public static int currentPosition;
    public static RecyclerView recyclerView;
    public String videoPath;

    public File videoFile;
    public String videoName;
    public IntentFilter filter;
    public NetworkStateReceiver receiver;

    public VideoViewActivity() {
        new Handler();
    }

    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_view);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Defaults to 0 when the extra is missing; an index outside the list fails on the next
        // line.
        currentPosition = getIntent().getIntExtra("position", 0);
        videoPath = Videolist.videos.get(currentPosition).url;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new VideoDownloadAdapter(this,
                this.getApplicationContext(), Videolist.videos));
        // Starts the pager on the chosen video instead of item 0.
        recyclerView.scrollToPosition(currentPosition);
        // PagerSnapHelper settles each fling on one item, which gives page-by-page paging through
        // the vertical list.
        SnapHelper mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(recyclerView);
        // setOnScrollListener holds a single listener, replacing any earlier one.
        recyclerView.setOnScrollListener(new VideoScrollListener(this));
        Log.e("Video_path", "" + videoPath);
        this.videoName = getIntent().getStringExtra("video_name");
        // videoName is null when the extra is absent, which gives a path ending in "/null".
        this.videoFile = new File(MediaUtils.storageDir + "/" + this.videoName);

        // The three actions cover wifi being switched on or off, wifi connection state, and
        // general connectivity changes.
        filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        receiver = new VideoViewActivity.NetworkStateReceiver();
        registerReceiver(receiver, filter);

        VideoView videoView = (VideoView) findViewById(R.id.vd_show);
        ProgressBar progress = (ProgressBar) findViewById(R.id.progress);
        if (this.videoFile.exists()) {
            new StringBuilder("Path :-  ")
                    .append(MediaUtils.storageDir)
                    .append("/")
                    .append(this.videoName);
        }
    }

    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        new Intent(Intent.ACTION_SEND);
        v.getId();
    }

    private class NetworkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering while paused keeps broadcasts from reaching a hidden activity; onResume
        // registers the same receiver and filter again.
        unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(receiver, filter);
    }
}
