/*
 * Grid adapter for the more-apps list: each cell shows a StringTriple's title and an icon request
 * built from the triple's key. Cells are recycled through a holder stored in the view's tag, so
 * views are looked up only once per inflated cell.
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

public class AppListAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * Held by reference; the list passed to the constructor replaces this initial empty one.
     */
    public ArrayList<StringTriple> apps = new ArrayList<>();

    public class AppViewHolder {
        public ImageView icon;
        public TextView title;
    }

    public AppListAdapter(Activity activity, ArrayList<StringTriple> apps) {
        this.activity = activity;
        this.apps = apps;
        new SparseBooleanArray(apps.size());
    }

    @Override
    public int getCount() {
        return this.apps.size();
    }

    @Override
    public Object getItem(int location) {
        // Returns the StringTriple itself, unlike StoreGridAdapter, whose getItem returns the
        // position.
        return this.apps.get(location);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.list_appstore_splace, parent, false);
            holder = new AppViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.imglogo);
            holder.title = (TextView) convertView.findViewById(R.id.txtname);
            convertView.setTag(holder);
        } else {
            holder = (AppViewHolder) convertView.getTag();
        }
        holder.title.setText(this.apps.get(position).title);
        // A marquee-ellipsized TextView scrolls only while selected, so selection is set on every
        // bind.
        holder.title.setSelected(true);
        e_2 request = c.b.a.e.l.a_5.b(this.activity).a(this.apps.get(position).key);
        request.j = R.drawable.appicon;
        request.f();
        request.a(holder.icon);
        return convertView;
    }
}
