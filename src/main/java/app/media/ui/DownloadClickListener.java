/*
 * Download button handler for a VideoDownloadAdapter row. It copies the row's file name into the
 * adapter and builds the target path inside the storage folder. Names whose path resolves outside
 * that folder are refused. Otherwise it records the path in AppConstants.savedVideoPath, sets the
 * adapter's download file, and starts a DownloadTask, which reads both the name and the file from
 * the adapter.
 */
package app.media.ui;

import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;

import app.media.MediaUtils;
import app.config.AppConstants;

public class DownloadClickListener implements View.OnClickListener {

    public final VideoDownloadAdapter adapter;
    public final int position;

    public DownloadClickListener(VideoDownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.currentFileName = adapter.videos.get(position).name;
        String out = MediaUtils.storageDir + "/" + adapter.currentFileName;
        if (!isInsideStorageDir(out)) {
            Log.e("DownloadClickListener", "File name resolves outside the storage folder");
            return;
        }
        Log.e("onPrepared", "onPrepared");
        AppConstants.savedVideoPath = out;

        adapter.downloadFile = new File(out);
        adapter. new DownloadTask().execute();
    }

    /**
     * Canonical paths resolve ".." segments, so a name such as ../x.mp4 is refused. Requiring a
     * separator after the base also refuses sibling folders that share its prefix. An IOException
     * counts as outside.
     */
    private static boolean isInsideStorageDir(String path) {
        try {
            String base = new File(MediaUtils.storageDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
