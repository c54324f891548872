/*
 * Grid adapter over three parallel lists: items sets the cell count, and titles and imageUrls are
 * read at the same position, so both must be at least as long as items. Each cell shows its title,
 * kept selected, and an icon request built from its image URL. Recycled cells reuse a holder kept
 * in the view's tag.
 */
package app.ui;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.a.e_2;

import java.util.ArrayList;

import telvavan.krishnavideostatus.R;

public class StoreGridAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * These empty lists are replaced by the constructor's arguments. Those are kept by reference,
     * so later changes to the caller's lists show up here after a refresh.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public ArrayList<String> items = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    static class ViewHolder {
        public ImageView icon;
        public TextView title;

        public ViewHolder() {
        }
    }

    public StoreGridAdapter(Activity activity, ArrayList<String> files, ArrayList<String> appImgs, ArrayList<String> titles) {
        this.activity = activity;
        this.items = files;
        this.titles = titles;
        this.imageUrls = appImgs;
        new SparseBooleanArray(this.items.size());
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than any list element.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View mView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new cell runs findViewById; reused ones read the holder from the tag.
        if (mView == null) {
            mView = LayoutInflater.from(this.activity).inflate(R.layout.list_appstore_splace, parent, false);
            ViewHolder row_holder = new ViewHolder();
            row_holder.icon = (ImageView) mView.findViewById(R.id.imglogo);
            row_holder.title = (TextView) mView.findViewById(R.id.txtname);
            mView.setTag(row_holder);
            holder = row_holder;
        } else {
            holder = (ViewHolder) mView.getTag();
        }
        holder.title.setText(this.titles.get(position));
        holder.title.setSelected(true);
        e_2 request = c.b.a.e.l.a_5.b(this.activity).a(this.imageUrls.get(position));
        request.e();
        request.j = R.drawable.appicon;
        request.f();
        request.a(holder.icon);
        System.gc();
        return mView;
    }
}
