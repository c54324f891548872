/*
 * Scroll listener for the video screen's horizontal list. On each scroll it rescales every
 * attached item's height according to its distance from the centre slot, which it measures using
 * the static VideoViewActivity.recyclerView. The scroll-state callback does nothing.
 */
package app.media;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import telvavan.krishnavideostatus.VideoViewActivity;

public class VideoScrollListener extends RecyclerView.OnScrollListener {

    public VideoScrollListener(VideoViewActivity activity) {}

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) { }

    // Shrinks items vertically by up to 10% the further they are from the centre slot
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // centerXPos is the left edge a centred item would have, computed from the first attached
        // child's width; for example, a 1080 px list with a 600 px child gives 240.
        int centerXPos = (VideoViewActivity.recyclerView.getWidth() - VideoViewActivity.recyclerView.getChildAt(0).getWidth()) / 2;
        int childCount = VideoViewActivity.recyclerView.getChildCount();

        for (int j = 0; j < childCount; j++) {

            View v = recyclerView.getChildAt(j);
            if (v.getLeft() <= centerXPos){
                // Left of centre, scaleY falls linearly from 1.0 at left 240 to 0.9 at left -360,
                // one item width further left, and stays at 0.9 beyond that.
                float scale = v.getLeft() >= centerXPos - v.getWidth() ? (centerXPos -  v.getLeft()) * 1.0f / v.getWidth() : 1.0f;
                scale = 1.0f - scale * 0.1f;
                v.setScaleY(scale);
            }else {
                float offset;
                float width;
                float scale = 0.0f;
                // Right of centre, scaleY falls from about 1.0 just past 240 to 0.9 at left 840
                // (1080 minus 240), and is 0.9 further right.
                if (v.getLeft() <= recyclerView.getWidth() - centerXPos) {
                    offset = recyclerView.getWidth() - centerXPos - v.getLeft();
                    width = v.getWidth();
                    scale = offset * 1.0f / width;
                }
                scale = 0.9f + scale * 0.1f;
                v.setScaleY(scale);
            }
        }
    }
}
