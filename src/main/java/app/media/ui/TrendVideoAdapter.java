/*
 * RecyclerView adapter for the trending video list, fed by two parallel lists. StoreItem entries
 * supply each row's title and click target; LinkItem entries supply the thumbnail URL. The row
 * count comes from the thumbnail list, so the video list must hold at least as many entries. The
 * context and the click Intent sit in static fields that VideoItemClickListener and
 * VideoPlayAdCallback read to start VideoViewActivity, so the most recently constructed adapter's
 * context serves every row.
 */
package app.media.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.LinkItem;
import app.model.StoreItem;
import c.b.a.e_2;
import c.b.a.i_2;

import java.util.ArrayList;
import java.util.Random;

import telvavan.krishnavideostatus.R;

public class TrendVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<StoreItem> videos;
    public ArrayList<LinkItem> thumbnails;
    /**
     * Overwritten by each constructor; also used by isNetworkAvailable.
     */
    public static Context appContext;
    /**
     * Set by VideoItemClickListener before an ad may show, so that VideoPlayAdCallback can start
     * it after the ad closes.
     */
    public static Intent videoIntent;



    public TrendVideoAdapter(ArrayList<StoreItem> videoList, ArrayList<LinkItem> thumbnaillist, Context context) {
        videos = videoList;
        thumbnails = thumbnaillist;
        TrendVideoAdapter.appContext = context;
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trendvideo_list_item, parent, false);
        return new TrendViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final TrendViewHolder videoHolder = (TrendViewHolder) holder;
        final StoreItem video = videos.get(position);
        LinkItem thumbnaildata = thumbnails.get(position);
        TrendViewHolder.getTitle(videoHolder).setText("Krishana Status_"+video.name);

            // Only URLs ending in .jpg start an image request. R.drawable.latest_new is assigned
            // to the request's j field before the request targets the thumbnail view. Rows with
            // other URLs keep whatever image the reused view already holds.
            if (thumbnails.get(position).url.endsWith(".jpg")) {

               Log.e("images", thumbnaildata.name);
               Log.e("images", thumbnaildata.url);
                e_2 request = i_2.c(appContext).a(thumbnaildata.url.toString());
                request.j = R.drawable.latest_new;
                request.a(TrendViewHolder.getThumbnail(videoHolder));

            }
        // The view count shown is random: nextInt(4000) plus 1000 gives 1000 to 4999, and a new
        // number is drawn each time the row is bound.
        Random rn = new Random();
        int range = 5000 - 1000;
        int randomNum =  rn.nextInt(range) + 1000;

        TrendViewHolder.getViewCount(videoHolder).setText(""+randomNum);

        // The like count works the same way, ranging from 100 to 499.
        Random rn1 = new Random();
        int range1 = 500 - 100;
        int randomNum1 =  rn1.nextInt(range1) + 100;

        TrendViewHolder.getLikeCount(videoHolder).setText(""+randomNum1);




        // The listener captures this row's position and StoreItem for the intent extras.
        TrendViewHolder.getContainer(videoHolder).setOnClickListener(new VideoItemClickListener(this, position, video));

    }

    /**
     * Holds the row's views, looked up once by id when the row is inflated.
     */
    private static class TrendViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView viewCount;
        public TextView likeCount;
        public ImageView thumbnail;
        public LinearLayout container;

        public TrendViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tvVideoListItem);
            thumbnail = (ImageView) view.findViewById(R.id.ivVideoListItem);
            container = (LinearLayout) view.findViewById(R.id.llVideoListItemContainer);
            viewCount = (TextView) view.findViewById(R.id.tv_random_number);
            likeCount = (TextView) view.findViewById(R.id.tv_random_number2);
        }

        public static TextView getTitle(TrendViewHolder videoHolder) {
            return videoHolder.title;
        }

        public static ImageView getThumbnail(TrendViewHolder videoHolder) {
            return videoHolder.thumbnail;
        }

        public static TextView getViewCount(TrendViewHolder videoHolder) {
            return videoHolder.viewCount;
        }

        public static TextView getLikeCount(TrendViewHolder videoHolder) {
            return videoHolder.likeCount;
        }

        public static LinearLayout getContainer(TrendViewHolder videoHolder) {
            return videoHolder.container;
        }
    }

    /**
     * True when an active network is connected or connecting; no active network means false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork=connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
