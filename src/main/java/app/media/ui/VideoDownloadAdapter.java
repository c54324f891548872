/*
 * RecyclerView adapter for the video screen. Each row's VideoView gets its item's URL, and new
 * prepare, play, completion, download and share listeners are bound with the row's position.
 * Download and share clicks both store the file name and target File in this adapter and start a
 * DownloadTask. That task fetches the file behind a progress dialog and, on success, posts
 * ShareDialogTask after four seconds. The progress counters, name and target are single fields, so
 * they describe whichever download ran last.
 */
package app.media.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.media.MediaUtils;
import app.model.StoreItem;
import telvavan.krishnavideostatus.R;

public class VideoDownloadAdapter extends RecyclerView.Adapter {

    /**
     * Static: VideoPreparedListener writes the last prepared row here, and VideoCompletionListener
     * logs it.
     */
    public static int playingPosition = 0;
    public ArrayList<StoreItem> videos = new ArrayList<>();
    /**
     * Taken from the Content-Length header; it is -1 when the server sends none, and any value of
     * 0 or below turns off progress updates.
     */
    public  int contentLength;
    public long downloadedBytes;
    /**
     * Set by the download and share click listeners; DownloadTask appends it to imagesBaseUrl.
     */
    public String currentFileName;
    public Context context;
    public Activity activity;
    /**
     * Target of the next download. doInBackground sets it to null on failure, and onPostExecute
     * treats null as failure.
     */
    public  File downloadFile;

    public VideoDownloadAdapter(Activity activity, Context context, ArrayList<StoreItem> videos) {
        this.context = context;
        this.videos = videos;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Every row uses the same view type and layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_file, parent, false);
        return new VideoViewHolder(v);
    }

    /**
     * setVideoURI starts preparing the video; VideoPreparedListener then decides whether this row
     * starts playing on its own.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;

        videoHolder.videoView.setVideoURI(Uri.parse(videos.get(position).url));
        videoHolder.videoView.setOnPreparedListener(new VideoPreparedListener(this, videoHolder, position));
        videoHolder.playButton.setOnClickListener(new PlayButtonListener(this, videoHolder));
        videoHolder.videoView.setOnCompletionListener(new VideoCompletionListener(this, videoHolder, position));
        videoHolder.downloadButton.setOnClickListener(new DownloadClickListener(this, position));
        videoHolder.shareButton.setOnClickListener(new ShareClickListener(this, position));
        System.gc();
    }
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView downloadButton;
        public ImageView shareButton;
        public ImageView playButton;
        public VideoView videoView;
        public ProgressBar loadingBar;

        public VideoViewHolder(View itemView) {
            super(itemView);
            c();

            downloadButton = (ImageView) itemView.findViewById(R.id.download);
            shareButton = (ImageView) itemView.findViewById(R.id.downloadshare);
            videoView = (VideoView) itemView.findViewById(R.id.vd_show);
            loadingBar = (ProgressBar) itemView.findViewById(R.id.progress);
            playButton = (ImageView) itemView.findViewById(R.id.play_video);
        }
    }
    /**
     * As an inner class, the task reads and writes the outer adapter's fields directly. AsyncTask
     * runs onPreExecute on the UI thread and doInBackground on a worker thread, then
     * onProgressUpdate and onPostExecute back on the UI thread.
     */
    class DownloadTask extends AsyncTask<String, String, String> {

        // Owning adapter, reached by the share callbacks
        final VideoDownloadAdapter adapter = VideoDownloadAdapter.this;

        public Dialog progressDialog;

        public ProgressBar progressBar;
        public TextView progressText;

        @Override
        public String doInBackground(String... params) {
            try {
                // The request URL is imagesBaseUrl, a slash, and the current file name.
                URL url = new URL(MediaUtils.imagesBaseUrl+"/"+currentFileName);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                contentLength = connection.getContentLength();
                // A status other than 200 is only logged here. For 4xx and 5xx codes,
                // getInputStream below throws, which reaches the catch and marks the download as
                // failed.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e("Videoview server", "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage());
                }
                // download the file
                if (!downloadFile.exists()) {
                    downloadFile.createNewFile();
                }
                // Opening the stream replaces any existing content, so an earlier file with the
                // same name is overwritten.
                FileOutputStream fos = new FileOutputStream(downloadFile);
                InputStream is = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                downloadedBytes = 0;
                // Copies the response in 1024-byte chunks. downloadedBytes is a long, so the
                // percentage is computed in long arithmetic: 500,000 of 2,000,000 bytes gives
                // 50,000,000 / 2,000,000 = 25.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    downloadedBytes += len;

                    // publishing the progress, when the server gave the length....
                    if (contentLength > 0) {
                        publishProgress(""+(int)((downloadedBytes*100)/contentLength));
                    }
                }
                fos.close();
                is.close();
            } catch (Exception e) {
                // Any exception is logged and flagged by nulling downloadFile.
                e.printStackTrace();
                downloadFile = null;
            }
            return null;
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // The user cannot cancel the dialog, so it stays until onPostExecute dismisses it; the
            // bar's maximum of 100 matches the published percentages.
            progressDialog = new Dialog(activity);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.custom_processdialog);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressText = (TextView) progressDialog.findViewById(R.id.progress_text);
            progressBar = (ProgressBar) progressDialog.findViewById(R.id.progress);
            progressBar.setMax(100);
            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(String...progress) {
            super.onProgressUpdate(new String[0]);
            // Progress arrives as a decimal string and is parsed separately for the label and the
            // bar.
            progressText.setText(Integer.parseInt(progress[0])+"%");
            progressBar.setProgress(Integer.parseInt(progress[0]));


        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // doInBackground clears downloadFile when the download failed.
            if (downloadFile == null) {
                progressDialog.dismiss();
                Toast.makeText(activity, "Video not saved. Try again.", Toast.LENGTH_SHORT).show();
                return;
            }

            Toast.makeText(activity, "Video Successfully Saved.", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
            // new Handler() binds to the UI thread's looper because onPostExecute runs there;
            // ShareDialogTask dismisses this dialog when it runs 4000 ms later.
            ProgressDialog progress = new ProgressDialog(activity);
            progress.setTitle("Loading...");
            progress.setMessage("Please Wait");
            progress.show();
            new Handler().postDelayed(new ShareDialogTask(this, progress), 4 * 1000);
        }
    }
}
