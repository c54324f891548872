/*
 * Runnable that completes a Videolist load. It builds a TrendVideoAdapter from the static video
 * list and the activity's image list, installs it on the activity's RecyclerView, and then
 * dismisses the load task's dialog. Because it touches views, it must run on the UI thread.
 */
package app.media;

import app.media.ui.TrendVideoAdapter;
import telvavan.krishnavideostatus.Videolist;

public class VideoListRefreshTask implements Runnable {

    public final Videolist.VideoLoadTask task;

    public VideoListRefreshTask(Videolist.VideoLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Videolist videolist = task.videolist;
        Videolist.setAdapter(videolist,
                new TrendVideoAdapter(Videolist.videos, Videolist.getImageList(videolist), task.videolist));

        Videolist.getRecyclerView(videolist).setAdapter(Videolist.getAdapter(videolist));

        Videolist.VideoLoadTask.getDialog(task).dismiss();
    }
}
