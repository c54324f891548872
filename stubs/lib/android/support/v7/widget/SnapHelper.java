// Stand-in for the support library's SnapHelper: when a scroll of its list settles, it scrolls the
// item nearest the list's centre to the centre.
package android.support.v7.widget;

import android.view.View;
import android.widget.AbsListView;

public abstract class SnapHelper extends RecyclerView.OnFlingListener {
    /** The list this helper is attached to. */
    RecyclerView mRecyclerView;
    /** Added to the list's scroll listeners: snaps when a scroll that moved the list ends. */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        private boolean scrolled;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && scrolled) {
                scrolled = false;
                snapToTargetExistingView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                scrolled = true;
            }
        }
    };

    /** Attaches this helper to the list, detaching it from any previous one. */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        RecyclerView oldRecyclerView = mRecyclerView;
        if (oldRecyclerView != recyclerView) {
            if (oldRecyclerView != null) {
                oldRecyclerView.removeOnScrollListener(mScrollListener);
                mRecyclerView.setOnFlingListener(null);
            }
            mRecyclerView = recyclerView;
            if (mRecyclerView != null) {
                if (mRecyclerView.getOnFlingListener() != null) {
                    // A list holds only one fling listener. If one is already set, this throws
                    // rather than replacing it.
                    throw new IllegalStateException("An instance of OnFlingListener already set.");
                }
                // The scroll listener is added before the fling listener, so the helper sees both
                // scrolls and flings on this list.
                mRecyclerView.addOnScrollListener(mScrollListener);
                mRecyclerView.setOnFlingListener(this);
                snapToTargetExistingView();
            }
        }
    }

    /** Smooth-scrolls the list so the item nearest its centre sits at the centre. */
    void snapToTargetExistingView() {
        RecyclerView list = mRecyclerView;
        if (list == null || list.getChildCount() == 0) {
            return;
        }
        int centre = (list.getPaddingTop() + list.getHeight() - list.getPaddingBottom()) / 2;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int distance = (child.getTop() + child.getBottom()) / 2 - centre;
            if (Math.abs(distance) < Math.abs(best)) {
                best = distance;
            }
        }
        if (best != 0) {
            list.smoothScrollBy(best, 250);
        }
    }
}
