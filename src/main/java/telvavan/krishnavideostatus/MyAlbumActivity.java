/*
 * Full-screen gallery of saved videos. It lists the video files in MediaUtils.storageDir into a
 * VideoListAdapter that backs a grid, and a back button is handled by AlbumBackListener. The
 * listing is read once in onCreate, so files saved while the screen is open show up only after the
 * activity is recreated.
 */
package telvavan.krishnavideostatus;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import app.media.AlbumBackListener;
import app.media.MediaUtils;
import app.media.ui.VideoListAdapter;

public class MyAlbumActivity extends Activity {
    public GridView gridView;
    public VideoListAdapter adapter;
    public ImageView backButton;

    public MyAlbumActivity() {
        new Handler();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_album);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        gridView = (GridView) findViewById(R.id.rvMyDownloads);

        backButton = (ImageView) findViewById(R.id.backpress);
        backButton.setOnClickListener(new AlbumBackListener(this));


        adapter = new VideoListAdapter(MyAlbumActivity.this, MediaUtils.listVideoFiles(MediaUtils.storageDir));
        gridView.setAdapter(adapter);

        // Debug output to standard out of the listing and its count; each call scans the directory
        // again.
        System.out.println("DD--" + MediaUtils.listVideoFiles(MediaUtils.storageDir));
        System.out.println("DD--" + MediaUtils.listVideoFiles(MediaUtils.storageDir).size());
    }
}
