// Stand-in for the support library's snap helper (shrunk name a.b.j.h.gb): when a scroll of its
// list settles, it scrolls the item nearest the list's centre to the centre.
package a.b.j.h;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;

public abstract class gb extends RecyclerView.OnFlingListener {
    /** The list this helper is attached to. */
    public RecyclerView a;
    /** Added to the list's scroll listeners: snaps when a scroll that moved the list ends. */
    public final RecyclerView.OnScrollListener b = new RecyclerView.OnScrollListener() {
        private boolean scrolled;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && scrolled) {
                scrolled = false;
                a();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                scrolled = true;
            }
        }
    };

    /** Smooth-scrolls the list so the item nearest its centre sits at the centre. */
    public void a() {
        RecyclerView list = a;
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
