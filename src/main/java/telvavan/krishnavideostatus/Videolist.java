/*
 * Loads lists of status videos and images from two remote JSON endpoints and holds them for a
 * two-column grid. onCreate ensures a folder on external storage, wires the back button, sets up
 * the grid, resets both lists and starts VideoLoadTask. The task shows a non-cancelable progress
 * dialog and fills the lists off the main thread. Three seconds after loading ends it schedules
 * VideoListRefreshTask. The static accessors at the end expose the activity's fields and the
 * task's dialog to classes that hold them.
 */
package telvavan.krishnavideostatus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.JsonFetcher;
import app.media.MediaUtils;
import app.media.VideoListBackListener;
import app.media.VideoListRefreshTask;
import app.config.AppConstants;
import app.model.LinkItem;
import app.model.StoreItem;
import app.media.ui.TrendVideoAdapter;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Videolist extends Activity {

    /**
     * Static, so it is shared by every instance of this activity; each onCreate replaces it with a
     * new empty list before loading.
     */
    public static ArrayList<StoreItem> videos;
    public RecyclerView recyclerView;
    public ArrayList<LinkItem> imageList;
    public JSONArray videoJson, imageJson;
    public ImageView backButton;
    public TrendVideoAdapter adapter;

    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);

        // Folder named by AppConstants.appName under the external storage root; mkdirs also
        // creates missing parents, and its result is not checked.
        File filesDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.appName);
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        backButton = (ImageView) findViewById(R.id.backpress);
        backButton.setOnClickListener(new VideoListBackListener(Videolist.this));
        TextView txtTitle = (TextView) findViewById(R.id.toolbar_tittle);


        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(Videolist.this, 2));

        // Both branches reset the lists and load the same way; only the first also clears
        // AppConstants.enabled, so later creations take the else branch unless the flag is set
        // again.
        if (AppConstants.enabled) {
            Log.e("else", "if");
            videos = new ArrayList<>();
            videos.clear();
            imageList = new ArrayList<>();
            imageList.clear();
            new VideoLoadTask().execute();
            AppConstants.enabled = false;
        } else {
            videos = new ArrayList<>();
            videos.clear();
            imageList = new ArrayList<>();
            imageList.clear();
            new VideoLoadTask().execute();
            Log.e("else", "else");
        }


    }

    /**
     * Raw AsyncTask: parameters and result are plain Object, and the result is always null.
     */
    public class VideoLoadTask extends AsyncTask {

        // Owning activity, reached by the refresh task
        public final Videolist videolist = Videolist.this;
        public ProgressDialog progressDialog;

        public static ProgressDialog getDialog(VideoLoadTask task) {
            return task.progressDialog;
        }

        @Override
        public Object doInBackground(Object[] params) {
            // A null response leaves the video list empty, and the image fetch still runs.
            JSONObject json = new JsonFetcher().fetchJson(MediaUtils.statusVideosUrl);
            if (json != null) {
                try {
                    videoJson = json.getJSONArray("data");
                    // Each array element is a name string; it becomes the item's second value and,
                    // prefixed with imagesBaseUrl, its first, e.g. "a.mp4" gives (imagesBaseUrl +
                    // "a.mp4", "a.mp4"). A JSONException stops the loop but keeps the items
                    // already added.
                    for (int i = 0; i < videoJson.length(); i++) {
                        videos.add(new StoreItem(MediaUtils.imagesBaseUrl + videoJson.getString(i).toString(), videoJson.getString(i).toString()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Same parsing and base URL as the videos, filling imageList with LinkItem entries.
            final JSONObject imgJson = new JsonFetcher().fetchJson(MediaUtils.statusImagesUrl);
            if (imgJson != null) {
                try {
                    imageJson = imgJson.getJSONArray("data");

                    for (int i = 0; i < imageJson.length(); i++) {
                        imageList.add(new LinkItem(MediaUtils.imagesBaseUrl + imageJson.getString(i).toString(), imageJson.getString(i).toString()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Runs on the main thread and passes this task to the refresh task three seconds
            // later, whether or not either fetch succeeded.
            handler.postDelayed(new VideoListRefreshTask(VideoLoadTask.this), 3000);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Built on the main thread before doInBackground starts; this task never dismisses it,
            // so it stays up until code holding the task through getDialog closes it.
            progressDialog = new ProgressDialog(Videolist.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading Video List");
            progressDialog.setTitle("Please Wait... ");
            progressDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * setAdapter stores the adapter on the given activity and returns that same adapter.
     */
    public static TrendVideoAdapter setAdapter(Videolist videolist, TrendVideoAdapter adapter) {
        videolist.adapter = adapter;
        return adapter;
    }

    public static ArrayList<LinkItem> getImageList(Videolist videolist) {
        return videolist.imageList;
    }

    public static RecyclerView getRecyclerView(Videolist videolist) {
        return videolist.recyclerView;
    }

    public static TrendVideoAdapter getAdapter(Videolist videolist) {
        return videolist.adapter;
    }
}
