/*
 * Builds one row per saved video path, showing the file name, its size in KB or MB, and its
 * duration read through a MediaMetadataRetriever shared by all rows. Every bind attaches new click
 * listeners that capture the row position and this adapter. The delete and share paths read and
 * change videoPaths directly, so this list is shared with those listeners.
 */
package app.media.ui;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.MediaUtils;
import c.b.a.e_2;
import c.b.a.i_2;

import java.io.File;
import java.util.ArrayList;

import telvavan.krishnavideostatus.R;

public class VideoListAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> videoPaths;
    /**
     * One retriever is reused for every row; each getView points it at a new source before
     * reading.
     */
    public MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    /**
     * Static and set by each constructor, so the newest adapter's inflater is the one all
     * instances use. getView needs a constructor to have run first.
     */
    public static LayoutInflater inflater;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every bind inflates a new row.
        View vi = inflater.inflate(R.layout.item_album_video_list, null);
        TextView txtTitle = (TextView) vi.findViewById(R.id.txttitle);
        TextView txtDuration = (TextView) vi.findViewById(R.id.txtTime);
        TextView txtSize = (TextView) vi.findViewById(R.id.txtSize);
        ImageView thumb_image = (ImageView) vi.findViewById(R.id.imageView1);
        ImageView share = (ImageView) vi.findViewById(R.id.btnShare);
        ImageView btnDelete = (ImageView) vi.findViewById(R.id.btnDelete);
        ImageView btnVideoPlay = (ImageView) vi.findViewById(R.id.btnPlay);
        String retname = MediaUtils.substringBetween(this.videoPaths.get(position), MediaUtils.storageDir + "/", ".mp4");
        System.out.println("okko--" + retname);
        // Integer KB from the byte length: a file of 5,242,880 bytes gives 5120 KB, which exceeds
        // 1024 and shows as 5MB. Exactly 1024 KB stays 1024KB, and a missing file has length 0 and
        // shows 0KB.
        int file_size = (int) (new File(this.videoPaths.get(position)).length() / 1024);
        if (file_size > 1024) {
            file_size /= 1024;
            txtSize.setText(file_size + "MB");
        } else {
            txtSize.setText(file_size + "KB");
        }
        txtTitle.setText(new SpannableString(new File(this.videoPaths.get(position)).getName()));
        try {
            this.retriever.setDataSource(this.context, Uri.parse(this.videoPaths.get(position)));
            // The duration is in milliseconds. A missing or non-numeric value throws and
            // shows "unknown".
            txtDuration.setText(MediaUtils.formatDuration(Long.parseLong(this.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))));
        } catch (Exception e) {
            txtDuration.setText("unknown");
        }
        thumb_image.setOnClickListener(new ShareButtonListener(this, position));
        btnVideoPlay.setOnClickListener(new ShareItemListener(this, position));
        share.setOnClickListener(new ScanFileClickListener(this, position));
        btnDelete.setOnClickListener(new VideoDeleteListener(this, position));
        e_2 request = i_2.c(this.context).a(this.videoPaths.get(position));
        request.e();
        request.j = R.mipmap.ic_launcher;
        request.f();

        request.a(thumb_image);

        System.gc();
        return vi;
    }

    public VideoListAdapter(Activity context, ArrayList<String> videoPaths) {
        this.videoPaths = videoPaths;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.videoPaths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the path.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }
}
