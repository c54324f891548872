// Stand-in for the support library's RecyclerView: the framework's GridView lays out and scrolls
// the items, and a private bridge feeds it the Adapter's holders.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridView {
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private OnScrollListener scrollListener;
    private OnFlingListener flingListener;
    private int pendingPosition = -1;
    // Last reported scroll state, to turn the list's callbacks into vertical deltas.
    private int lastFirst = -1;
    private int lastOffset;
    private int lastCount;

    public RecyclerView(Context context) {
        super(context);
        init();
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setNumColumns(1);
        super.setOnScrollListener(new ScrollBridge());
    }

    /** Sets the column count from the layout manager (one column without one). */
    public void setLayoutManager(LayoutManager layoutManager) {
        setNumColumns(layoutManager == null ? 1 : layoutManager.columns());
    }

    public void setAdapter(Adapter<?> adapter) {
        lastFirst = -1;
        super.setAdapter(adapter == null ? null : new Bridge(adapter));
    }

    /** Jumps to the item at position, which comes to the top; an unknown position is ignored. */
    public void scrollToPosition(int position) {
        if (getAdapter() != null && position >= 0 && position < getAdapter().getCount()) {
            pendingPosition = position;
            requestLayout();
        }
    }

    @Override
    protected void layoutChildren() {
        // Selected at the next layout, under the touch mode the window has then.
        if (pendingPosition >= 0) {
            lastFirst = -1;
            setSelection(pendingPosition);
            pendingPosition = -1;
        }
        super.layoutChildren();
    }

    /** Adds a scroll listener. */
    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Removes a scroll listener added with addOnScrollListener. */
    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnFlingListener(OnFlingListener listener) {
        flingListener = listener;
    }

    public OnFlingListener getOnFlingListener() {
        return flingListener;
    }

    private List<OnScrollListener> listeners() {
        List<OnScrollListener> all = new ArrayList<>();
        if (scrollListener != null) {
            all.add(scrollListener);
        }
        all.addAll(scrollListeners);
        return all;
    }

    /** Hands the list's scroll callbacks on as onScrollStateChanged and onScrolled(0, dy). */
    private final class ScrollBridge implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int state) {
            for (OnScrollListener listener : listeners()) {
                listener.onScrollStateChanged(RecyclerView.this, state);
            }
        }

        @Override
        public void onScroll(AbsListView view, int first, int visible, int total) {
            if (getChildCount() == 0) {
                return;
            }
            View top = getChildAt(0);
            int offset = first / getNumColumns() * (top.getHeight() + getVerticalSpacing()) - top.getTop();
            int dy = lastFirst < 0 ? 0 : offset - lastOffset;
            if (lastFirst >= 0 && dy == 0 && first == lastFirst && visible == lastCount) {
                return;
            }
            lastFirst = first;
            lastOffset = offset;
            lastCount = visible;
            for (OnScrollListener listener : listeners()) {
                listener.onScrolled(RecyclerView.this, 0, dy);
            }
        }
    }

    /** Gives the GridView each item's view: a holder made by the Adapter, kept in the view's tag. */
    private final class Bridge extends BaseAdapter {
        private final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        Bridge(Adapter<?> adapter) {
            this.adapter = (Adapter<ViewHolder>) adapter;
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = adapter.getItemViewType(position);
            Object tag = convertView == null ? null : convertView.getTag();
            ViewHolder holder = tag instanceof ViewHolder ? (ViewHolder) tag : null;
            if (holder != null && holder.bridge == this && holder.position == position
                    && holder.viewType == type) {
                return holder.itemView; // already bound to this item
            }
            if (holder == null || !holder.recyclable || holder.viewType != type) {
                holder = adapter.onCreateViewHolder(RecyclerView.this, type);
                holder.viewType = type;
                holder.itemView.setTag(holder);
            }
            holder.bridge = this;
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        boolean recyclable = true;
        int viewType;
        Object bridge;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** Marks this holder as not recycled: its view is never bound to another item. */
        public final void c() {
            recyclable = false;
        }
    }

    public abstract static class LayoutManager {
        abstract int columns();
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** The list holds one; the snap helper is one. */
    public abstract static class OnFlingListener {
    }
}
