/*
 * Opens VideoViewActivity at the second of three videos and drives each page's VideoView by
 * calling its prepared and completion listeners by hand, as Robolectric's ShadowVideoView plays
 * nothing. The tapped page starts once prepared and hides its play button and progress. Its end
 * pauses it and moves the pager on, where the next page waits for its play button. The last page's
 * end leaves the pager where it is, and a scroll sets each page's vertical scale from its slot.
 */
package telvavan.krishnavideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

import app.media.MediaUtils;
import app.model.StoreItem;

/** The pager opens at the tapped video, plays each page, moves on at its end and rescales on scrolls. */
public class VideoPagerTest extends AppTestBase {

    @Test
    public void startsAtTheTappedVideoPlaysItAndMovesOnAtItsEnd() {
        Videolist.videos = new ArrayList<>(); // as Videolist builds it from the backend's list
        for (String name : List.of("krishna1.mp4", "krishna2.mp4", "krishna3.mp4")) {
            Videolist.videos.add(new StoreItem(MediaUtils.imagesBaseUrl + name, name));
        }
        Intent tap = new Intent(app, VideoViewActivity.class).putExtra("position", 1).putExtra("video_name", "krishna2.mp4");
        Robolectric.buildActivity(VideoViewActivity.class, tap).setup();
        RecyclerView pages = VideoViewActivity.recyclerView;
        // Position 1 must be first visible; pages are full width, so child 0 is then that page.
        await(() -> pages.getChildCount() > 0 && pages.getFirstVisiblePosition() == 1);
        View page = pages.getChildAt(0);
        ShadowVideoView video = shadowOf((VideoView) page.findViewById(R.id.vd_show));
        assertEquals(MediaUtils.imagesBaseUrl + "krishna2.mp4", video.getVideoURIString());
        // The listeners get null in place of a MediaPlayer, so they must not use it.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, page.findViewById(R.id.play_video).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.progress).getVisibility());

        // The end of the tapped video must pause it and scroll the pager to position 2.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        await(() -> pages.getFirstVisiblePosition() == 2);
        View last = pages.getChildAt(0);
        ShadowVideoView lastVideo = shadowOf((VideoView) last.findViewById(R.id.vd_show));
        assertEquals(MediaUtils.imagesBaseUrl + "krishna3.mp4", lastVideo.getVideoURIString());
        lastVideo.getOnPreparedListener().onPrepared(null); // not the tapped page: it waits for play
        assertNotEquals(ShadowVideoView.START, lastVideo.getCurrentVideoState());
        assertEquals(View.VISIBLE, last.findViewById(R.id.play_video).getVisibility());
        last.findViewById(R.id.play_video).performClick();
        assertEquals(ShadowVideoView.START, lastVideo.getCurrentVideoState());
        assertEquals(View.GONE, last.findViewById(R.id.play_video).getVisibility());
        lastVideo.getOnCompletionListener().onCompletion(null);
        // Gives any scroll the completion posted its turn before the position is read.
        await(() -> true);
        assertEquals(2, pages.getFirstVisiblePosition()); // the last page stays

        // A scroll rescales every page; full-width pages are all in the centre slot, at scale 1.
        pages.getChildAt(0).setScaleY(0.5f);
        pages.scrollListBy(-100);
        await(() -> pages.getChildAt(0).getScaleY() != 0.5f);
        for (int i = 0; i < pages.getChildCount(); i++) {
            assertEquals(1.0f, pages.getChildAt(i).getScaleY(), 0.001f);
        }
    }
}
