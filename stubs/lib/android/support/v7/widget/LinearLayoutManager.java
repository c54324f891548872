// Stand-in for the support library's linear layout manager: a single vertical column.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != VERTICAL || reverseLayout) {
            throw new UnsupportedOperationException("only a vertical, unreversed list is supported");
        }
    }

    @Override
    int columns() {
        return 1;
    }
}
