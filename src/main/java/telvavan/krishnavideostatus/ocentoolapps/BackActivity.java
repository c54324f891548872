/*
 * Exit screen offering a grid of other apps and, on back press, a rate-us dialog with a native ad.
 * onCreate wires the yes/no buttons and calls checkExitTime. That method compares now with the
 * time saveExitTime stored under "time_of_get_app_EXIT". When that time is six or more whole hours
 * old, or in the future, and the device is online, ExitConfigLoader runs on a new thread;
 * otherwise the list cached under "exit_json" is shown. The static methods at the end let classes
 * holding this activity read its state, set dataRequested and rerun the check.
 */
package telvavan.krishnavideostatus.ocentoolapps;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

import app.ui.AppAdapterSetter;
import app.ui.AppItemClickListener;
import app.ui.AppListAdapter;
import app.ui.ExitAppListener;
import app.ui.ExitClickListener;
import app.ui.ExitConfigLoader;
import app.ui.FacebookAdListener;
import app.ui.HomeClickListener;
import app.ui.OpenMainListener;
import app.ui.RateAppListener;
import app.ui.StringTriple;
import app.config.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import telvavan.krishnavideostatus.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackActivity extends Activity {

    public TextView yesButton, noButton;
    public LinearLayout adContainer;
    public PrefsHelper prefs;
    public int exitHours;
    /**
     * Once true, an empty cached list no longer starts another fetch in showExitApps.
     */
    public boolean dataRequested = false;

    public GridView moreAppsGrid;
    /**
     * Rebuilt from the cached JSON on each successful showExitApps and read back through
     * getExitApps.
     */
    public ArrayList<StringTriple> exitApps = new ArrayList<>();

    public NativeAd nativeAd;

    /**
     * Each call starts a fresh thread running ExitConfigLoader with this activity.
     */
    public final void fetchMoreApps() {
        Thread loader = new Thread(new ExitConfigLoader(BackActivity.this));
        loader.start();
    }

    /**
     * True only when an active network exists and is connected or connecting; no active network
     * gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public final void checkExitTime() {
        Calendar cal = Calendar.getInstance();
        // The current time is formatted and parsed back so both dates go through the same pattern,
        // which drops milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentTime = sdf.format(cal.getTime());
        String lastTime = prefs.getString2("time_of_get_app_EXIT");

        try {
            Date currentDate = sdf.parse(currentTime);
            // An unparseable stored value throws, which sets exitHours to 0 and so shows the
            // cached list instead of fetching.
            Date lastDate = sdf.parse(lastTime);

            long difference = currentDate.getTime() - lastDate.getTime();
            // Whole hours, truncated toward zero: 7.5 hours (27,000,000 ms) gives 7, and a stored
            // time 30 minutes ahead gives 0, not a negative number.
            exitHours = (int) (difference / (1000 * 60 * 60));

        } catch (Exception e) {
            e.printStackTrace();
            exitHours = 0;
        }

        // Reload the app list when online and the cached one is not within the last 6 hours
        if ((exitHours < 0 || exitHours >= 6) && isNetworkAvailable())
            fetchMoreApps();
        else
            showExitApps();
    }

    /**
     * Stores the current time in the same pattern checkExitTime parses, so the six-hour count
     * starts again from now.
     */
    public void saveExitTime() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String strDate = sdf.format(cal.getTime());
        prefs.putString("time_of_get_app_EXIT", strDate);
    }

    @Override
    public void onBackPressed() {
        showRateDialog();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = PrefsHelper.getInstance(this);

        yesButton = (TextView) findViewById(R.id.btn_yes);
        noButton = (TextView) findViewById(R.id.btn_no);

        yesButton.setOnClickListener(new ExitClickListener(this));
        noButton.setOnClickListener(new HomeClickListener(this));

        moreAppsGrid = (GridView) findViewById(R.id.grid_More_Apps);
        // Called last so the grid exists before checkExitTime fills it and sets its click
        // listener.
        checkExitTime();
    }

    public void showRateDialog() {
        final Dialog dialog = new Dialog(BackActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_us_dialog);

        // Back presses and outside taps do not close it; the transparent background lets the
        // layout's own shape show.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        adContainer = (LinearLayout) dialog.findViewById(R.id.native_ad_container);
        // The ad is requested only when online; offline, its container is hidden.
        // FacebookAdListener gets this activity, which exposes the ad through getNativeAd.
        if (isNetworkAvailable()) {
            adContainer.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, getString(R.string.fb_native));
            nativeAd.setAdListener(new FacebookAdListener(this));
            nativeAd.loadAd();
        } else
            adContainer.setVisibility(View.GONE);

        Button rateButton = (Button) dialog.findViewById(R.id.btn_rate);
        // Each button listener gets both this activity and the dialog.
        rateButton.setOnClickListener(new RateAppListener(this, dialog));

        Button exitButton = (Button) dialog.findViewById(R.id.btn_exit);
        exitButton.setOnClickListener(new ExitAppListener(this, dialog));

        Button homeButton = (Button) dialog.findViewById(R.id.btn_home);
        homeButton.setOnClickListener(new OpenMainListener(this, dialog));

        dialog.show();
    }

    public final void showExitApps() {
        String jsonExit = prefs.getString2("exit_json");
        // Missing cached JSON goes straight to a fetch, whatever dataRequested holds.
        if (!TextUtils.isEmpty(jsonExit)) {
            try {
                JSONArray data = new JSONObject(jsonExit).getJSONArray("data");
                // An empty data array fetches only while dataRequested is false.
                if (data.length() > 0) {
                    exitApps.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject app = data.getJSONObject(i);
                        // A missing key in any entry throws JSONException, so no adapter is set
                        // this call, though exitApps keeps the entries added before it.
                        String name = app.getString("application_name");
                        String link = app.getString("application_link");
                        String img = app.getString("icon");
                        // The icon value is a file name joined to a fixed image path; name and
                        // link are used as they are.
                        exitApps.add(new StringTriple("http://cdn.example/admin/images/" + img, name, link));
                    }
                    AppListAdapter appListAdapter = new AppListAdapter(this, exitApps);
                    // runOnUiThread runs the setter at once on the main thread and posts it from
                    // any other thread, so this method also works when called off the main thread.
                    runOnUiThread(new AppAdapterSetter(this, appListAdapter));
                } else if (!dataRequested)
                    fetchMoreApps();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else fetchMoreApps();

        // Reached on every path, including parse failures and fetches, so the grid always gets its
        // click handler.
        moreAppsGrid.setOnItemClickListener(new AppItemClickListener(this));
    }

    public static ArrayList<StringTriple> getExitApps(BackActivity backActivity) {
        return backActivity.exitApps;
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setDataRequested(BackActivity backActivity, boolean dataRequested) {
        backActivity.dataRequested = dataRequested;
        return dataRequested;
    }

    public static PrefsHelper getPrefs(BackActivity backActivity) {
        return backActivity.prefs;
    }

    /**
     * Reruns the whole check, which may start another loader thread or show the cached list.
     */
    public static void runExitCheck(BackActivity backActivity) {
        backActivity.checkExitTime();
    }

    public static NativeAd getNativeAd(BackActivity backActivity) {
        return backActivity.nativeAd;
    }
}
