/*
 * Runs the main screen: it asks for storage permissions, starts a one-time registration task,
 * starts a native ad load, and fills a grid of other apps from JSON cached in preferences.
 * checkSplashTime decides whether the cached JSON is recent enough for loadAppList, or whether
 * SplashConfigLoader should run on a new thread. loadAppList also falls back to that thread when
 * the cache is empty. The parsed names, links and icon URLs live in static lists that the grid
 * adapter receives. Clicks open the video list once storage is granted, the album, or a popup
 * menu. The public static wrappers let code outside the class reach this activity's fields and
 * methods.
 */
package telvavan.krishnavideostatus.ocentoolapps;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import c.d.b.a.a.b.c_2;
import c.d.b.a.a.b.j;
import c.d.b.a.a.i;
import c.d.b.a.e.a.Ar;
import c.d.b.a.e.a.Kr;
import c.d.b.a.e.a.Ox;
import c.d.b.a.e.a.Xt;
import c.d.b.a.e.a.dv;
import c.d.b.a.e.a.ir;
import c.d.b.a.e.a.lv;

import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.config.AppConstants;
import app.config.PrefsHelper;
import app.ui.AdClosedListener;
import app.ui.InterstitialAdManager;
import app.ui.MainAdFailedListener;
import app.ui.MainAdLoadedListener;
import app.ui.MenuItemClickListener;
import app.ui.DialogClickListener;
import app.ui.SplashAdapterSetter;
import app.ui.SplashConfigLoader;
import app.ui.StoreGridAdapter;
import app.ui.UriItemClickListener;
import app.ui.registration.RegistrationTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import telvavan.krishnavideostatus.MyAlbumActivity;
import telvavan.krishnavideostatus.R;
import telvavan.krishnavideostatus.Videolist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "MainActivity";
    /**
     * Milliseconds between now and the saved splash time. Only checkSplashTime sets it, and it
     * keeps its last value when parsing fails.
     */
    public long timeDifference = 0;
    /**
     * Whole hours taken from timeDifference, truncated toward zero; 0 when the saved time can't be
     * parsed.
     */
    public int hourDifference = 0;
    /**
     * Set through setLoadFlag. While it is true, an empty "data" array in loadAppList does not
     * start another background load.
     */
    public boolean loadFlag = false;
    /**
     * Filled by loadAppList with one entry per app at the same index in imageUrls, appNames and
     * appLinks. Being static, these lists outlive this activity instance.
     */
    public static ArrayList<String> imageUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();
    /**
     * This class only clears this list, in onCreate.
     */
    public static ArrayList<String> imageBitmapUrls = new ArrayList<>();
    public PrefsHelper preferenceStore;
    public LinearLayout bannerLayout;
    public ImageView img_Start;
    public ImageView ivAlbum;
    public ImageView img_More;
    public GridView appGrid;
    public SharedPreferences sharedPreferences;
    public int launchCount;
    public SharedPreferences.Editor editor;
    public BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Copy of the "gm" preference: empty before the first seeding, "0" until the registration task
     * is started, and "1" after.
     */
    public String registrationState;
    public j nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applist);

        // On M and later, asks for both storage permissions together if either one is missing.
        // Request code 10 matches no branch in onRequestPermissionsResult, so the reply only
        // changes what is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (getApplicationContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || getApplicationContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);

        }
        String appname = getResources().getString(R.string.app_name);
        // Preferences file named after the package; it holds the "gm" registration state.
        sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        registrationState=sharedPreferences.getString("gm","");

        // With no stored "gm" value, seeds "0" and reads it back, so the registration step below
        // runs on this launch when the network is up.
        if(launchCount==0 && registrationState.equals("")){
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putString("gm","0");            editor.commit();
            registrationState=sharedPreferences.getString("gm","");
        }

        if (isNetworkAvailable()) {
            // "gm" becomes "1" right after the task is started, not when it finishes, so a
            // registration that fails later is not tried again. If execute throws, the write is
            // skipped and "gm" stays "0" for the next launch.
            try {
                if(registrationState.equals("0")){
                    new RegistrationTask(getApplicationContext()).execute(appname);
                    editor=sharedPreferences.edit();
                    editor.putString("gm","1");                    editor.commit();
                }
            } catch (Exception e) {

            }
        }


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        appGrid = findViewById(R.id.grid_More_Apps);
        img_Start = findViewById(R.id.ivStart);
        ivAlbum = findViewById(R.id.ivAlbum);
        img_More = findViewById(R.id.img_more);

        img_Start.setOnClickListener(this);
        ivAlbum.setOnClickListener(this);
        img_More.setOnClickListener(this);


        imageBitmapUrls.clear();

        AdInternalSettings.addTestDevice(getResources().getString(R.string.device_id));

        preferenceStore = PrefsHelper.getInstance(this);

        bannerLayout = findViewById(R.id.banner_layout);
        // Needs preferenceStore and appGrid to be set already: the saved time and the cached JSON
        // are read through preferenceStore, and loadAppList sets appGrid's click listener.
        checkSplashTime();

        // The banner starts hidden; getBannerLayout gives other code access to it.
        bannerLayout.setVisibility(View.GONE);

        /*----------------------------------------------/

        		Native Ads functionality is here

             ---------------------------------------------*/

        String advanceId = getString(R.string.Ad_mob_native_advance);
        Context context = this;
        Objects.requireNonNull(context, "context cannot be null");
        // The native ad builder gets a loaded listener, ad options and a failure listener, then
        // builds the loader. Each step logs its RemoteException and moves on, so loading continues
        // without the part that failed; without a loader, nothing is loaded.
        Kr nativeAdBuilder = Ar.c().a(context, advanceId, new Ox());

        MainAdLoadedListener adLoadedListener = new MainAdLoadedListener(this);
        try {
            nativeAdBuilder.a(new lv(adLoadedListener));
        } catch (RemoteException e) {
            Log.w(TAG, "Failed to add google native ad listener", e);
        }
        c_2.a_2 adOptionsBuilder = new c_2.a_2();
        c.d.b.a.a.j.a_2 videoOptionsBuilder = new c.d.b.a.a.j.a_2();
        adOptionsBuilder.a(new c.d.b.a.a.j(videoOptionsBuilder, null));
        c_2 adOptions = adOptionsBuilder.a();

        try {
            nativeAdBuilder.a(new Xt(adOptions));
        } catch (RemoteException e) {
            Log.w(TAG, "Failed to specify native ad options", e);
        }

        MainAdFailedListener adFailedListener = new MainAdFailedListener(this);
        try {
            nativeAdBuilder.a(new ir(adFailedListener));
        } catch (RemoteException e) {
            Log.w(TAG, "Failed to set AdListener.", e);
        }
        c.d.b.a.a.b_2 adLoader = null;
        try {
            adLoader = new c.d.b.a.a.b_2(context, nativeAdBuilder.qa());
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to build AdLoader.", e);
        }
        if (adLoader != null) {
            adLoader.a(new c.d.b.a.a.c_2.a_2().a());
        }
    }



    /**
     * Looks up each asset view by id inside adView, registers it with adView, fills it from
     * nativeAd, and hands nativeAd to adView last. A layout without one of these ids gives a null
     * view, and the getter calls below then throw.
     */
    public void populateNativeAdView(j nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        // Assets the ad does not provide are hidden.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // The icon is read from field c after a cast to dv, which throws ClassCastException for
        // any other type. A missing icon uses GONE so it gives up its space, unlike the INVISIBLE
        // used for the other assets.
        if (((dv) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((dv) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }

        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }

        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Comes after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);


        i vc = nativeAd.i();
        if (vc.a())
        {
            vc.a(new AdClosedListener(this));
        }
    }

    @Override
    public void onClick(View src) {
        // Dispatches on the view id; the three ids handled are the views given this listener in
        // onCreate.
        switch (src.getId()) {
            case R.id.ivStart:
                // On M and later, a missing permission starts an asynchronous request and stops
                // here. The list then opens from onRequestPermissionsResult once both are granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkStoragePermission()) {
                    openVideoAfterPermission = true;
                    break;
                }
                openVideoList();
                break;
            case R.id.img_more:
                PopupMenu popupMenu = new PopupMenu(this, img_More);
                popupMenu.getMenuInflater().inflate(R.menu.main_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));
                popupMenu.show();
                break;
            case R.id.ivAlbum:
                // The album starts whatever the result of the interstitial check that follows.
                startActivity(new Intent(MainActivity.this, MyAlbumActivity.class));
                if(InterstitialAdManager.interstitialAd!=null && InterstitialAdManager.interstitialAd.a()){
                    InterstitialAdManager.interstitialAd.a_5.b();
                }
                break;
        }
    }

    /**
     * Set only by the Start click and never cleared, so any later full grant under
     * PERMISSION_REQUEST_CODE also opens the video list.
     */
    public boolean openVideoAfterPermission = false;
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Map<String, Integer> results;
        // Code 4 comes from a share request. If the first permission is granted, the app is
        // shared; otherwise read access is asked for again under code 1, which this method does
        // not handle.
        if (requestCode == 4) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareApp();
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]
                        {Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            // Both entries start at 0, the value of PERMISSION_GRANTED, so a permission left out
            // of this request counts as granted. checkStoragePermission asks only for missing
            // ones: if only READ was missing, permissions is [READ] and grantResults is [0], WRITE
            // keeps 0, and allGranted is true.
            results = new HashMap<>();
            results.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
            results.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
            // An empty grantResults, as when the request is interrupted, leaves everything
            // unchanged.
            if (grantResults.length > 0) {
                for (int index = 0; index < permissions.length; index++) {
                    results.put(permissions[index], grantResults[index]);
                }
                boolean allGranted = results.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        results.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (allGranted) {
                    if (openVideoAfterPermission) {
                        openVideoList();
                    }
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    DialogClickListener dialogClickListener = new DialogClickListener(this);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setMessage("Permission required for this app");
                    dialogBuilder.setPositiveButton("OK", dialogClickListener);
                    dialogBuilder.setNegativeButton("Cancel", dialogClickListener);
                    dialogBuilder.create().show();
                } else {
                    Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Request code used by checkStoragePermission and matched by the second branch above.
     */
    private static final int PERMISSION_REQUEST_CODE = 2000;


    /**
     * These static wrappers take the activity as an argument and forward to its fields and
     * methods, so code outside this class can use them. setLoadFlag returns the value it stores.
     */
    public static LinearLayout getBannerLayout(MainActivity mainActivity) {
        return mainActivity.bannerLayout;
    }

    public static boolean setLoadFlag(MainActivity mainActivity, boolean loadFlag) {
        mainActivity.loadFlag = loadFlag;
        return loadFlag;
    }

    public static PrefsHelper getPreferenceStore(MainActivity mainActivity) {
        return mainActivity.preferenceStore;
    }

    public static void callCheckSplashTime(MainActivity mainActivity) {
        mainActivity.checkSplashTime();
    }

    public static void callShareApp(MainActivity mainActivity) {
        mainActivity.shareApp();
    }


    public static void callOpenDeveloperPage(MainActivity mainActivity) {
        mainActivity.openDeveloperPage();
    }

    public static boolean callCheckPermission(MainActivity mainActivity) {
        return mainActivity.checkStoragePermission();
    }


    /**
     * Each call starts a new thread running SplashConfigLoader on this activity. loadAppList sets
     * its adapter through runOnUiThread, so it may be called from a thread like this one.
     */
    public final void startBackgroundTask() {
        Thread thread = new Thread(new SplashConfigLoader(this));
        thread.start();
    }

    public final void openVideoList() {
        startActivity(new Intent(this, Videolist.class));
    }

    /**
     * Collects each storage permission not yet granted and requests only those under
     * PERMISSION_REQUEST_CODE. It returns false as soon as the request is sent, and the answer
     * arrives later in onRequestPermissionsResult. checkSelfPermission on the activity exists from
     * M on, and the Start click checks the version first.
     */
    public final boolean checkStoragePermission() {
        boolean isAllPermitted;
        ArrayList<String> missing;
        int writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

        missing = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!missing.isEmpty()) {
            requestPermissions(missing.toArray(new String[missing.size()]), PERMISSION_REQUEST_CODE);
            isAllPermitted = false;
        } else {
            isAllPermitted = true;
        }
        return isAllPermitted;
    }



    /**
     * Opens AppConstants.playStoreUrl. NEW_TASK with CLEAR_TASK clears any existing task of the
     * target before it starts. When no app handles the URI, a toast is shown instead.
     */
    public void openPlayStore() {
        Uri uri = Uri.parse(AppConstants.playStoreUrl);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onBackPressed() {

        preferenceStore.getString2("exit_json");
        // BackActivity replaces this one: its task is cleared and this activity finishes, so going
        // back does not return here.
        Intent intent = new Intent(MainActivity.this, BackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPause() {
        // Unregistering here and registering in onResume keep the receiver for
        // "registrationComplete" local broadcasts active only while the activity is in the
        // foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        LocalBroadcastManager.getInstance(MainActivity.this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
        super.onResume();
    }

    /**
     * False when there is no active network; true when it is connected or still connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connectivityManager.getActiveNetworkInfo();
        return active != null && active.isConnectedOrConnecting();
    }

    /**
     * Opens AppConstants.developerUrl, which loadAppList may replace with the cached "ac_link".
     * Unlike openPlayStore, it sets no task flags.
     */
    public final void openDeveloperPage() {
        Uri uri = Uri.parse(AppConstants.developerUrl);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Picks cached or fresh app list data by age. Now and the saved "time_of_get_app_splash" are
     * both parsed with the same pattern, so the difference has one-second precision, and integer
     * division truncates it to hours.
     */
    public final void checkSplashTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = df.format(c.getTime());
        String savedTime = preferenceStore.getString2("time_of_get_app_splash");
        try {
            Date currentDate = df.parse(formattedDate);
            Date savedDate = df.parse(savedTime);
            timeDifference = currentDate.getTime() - savedDate.getTime();
            // Saved 10:00:00 and now 15:59:59 give 21,599,000 ms and 5 hours, so the cache is
            // used. At 16:00:00 the result is 6 and a refresh starts.
            hourDifference = (int) (timeDifference / (60 * 60 * 1000));
        } catch (Exception e) {
            // A missing or unparsable saved time counts as 0 hours, so the cache path runs;
            // loadAppList then starts the background load if the cache is empty.
            hourDifference = 0;
            e.printStackTrace();
        }
        // A negative difference, from a saved time in the future, also leads to a refresh. Without
        // a network, the cache is always used.
        if ((hourDifference >= 0 && hourDifference < 6) || !isNetworkAvailable()) {
            loadAppList();
        } else {
            startBackgroundTask();
        }
    }

    /**
     * Stores the current time in the format that checkSplashTime parses, which restarts its
     * six-hour window.
     */
    public void saveSplashTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = df.format(c.getTime());
        preferenceStore.putString("time_of_get_app_splash", formattedDate);
    }

    /**
     * Sends plain text, the app name followed by the store link, through a system chooser so the
     * user picks the target app.
     */
    public final void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        String string = AppConstants.appName + " Created By :" + AppConstants.playStoreUrl;
        share.putExtra(Intent.EXTRA_TEXT, string);
        startActivity(Intent.createChooser(share, "Share Image using"));
    }

    /**
     * Builds the grid from the "splash1_json" preference. It is read as an object with optional
     * "ac_link" and "privacy_link" strings and a "data" array of objects with "application_name",
     * "application_link" and "icon". An empty preference starts the background load instead.
     */
    public final void loadAppList() {
        String adJson = preferenceStore.getString2("splash1_json");
        if (!TextUtils.isEmpty(adJson)) {
            try {
                JSONObject obj = new JSONObject(adJson);
                // Each URL is replaced only by a non-empty value, so a missing key keeps the
                // current one.
                if (obj.optString("ac_link") != null && !TextUtils.isEmpty(obj.optString("ac_link"))) {
                    AppConstants.developerUrl = obj.optString("ac_link");
                }
                if (obj.optString("privacy_link") != null && !TextUtils.isEmpty(obj.optString("privacy_link"))) {
                    AppConstants.privacyUrl = obj.optString("privacy_link");
                }
                // A missing "data" key throws JSONException, which is caught below, so no adapter
                // is set.
                JSONArray appList = obj.getJSONArray("data");
                if (appList.length() != 0) {
                    // The lists are cleared only when new entries exist, so an empty array keeps
                    // the previous ones. A missing key in any entry throws partway through,
                    // leaving the lists with only the entries before it and no new adapter.
                    imageUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    for (int i = 0; i < appList.length(); i++) {
                        JSONObject appObj = appList.getJSONObject(i);
                        String appName = appObj.getString("application_name");
                        String appLink = appObj.getString("application_link");
                        String iconName = appObj.getString("icon");
                        System.out.println("photo_name -" + appName);
                        System.out.println("photo_link -" + appLink);
                        System.out.println("photo_icon -" + iconName);

                        // The icon name is appended to a fixed base URL.
                        imageUrls.add("http://catalog.example/appadmin/images/" + iconName);
                        appNames.add(appName);
                        appLinks.add(appLink);
                    }
                    StoreGridAdapter adapter = new StoreGridAdapter(MainActivity.this, appLinks, imageUrls, appNames);
                    // The adapter is set through runOnUiThread so that callers need not be on the
                    // UI thread.
                    runOnUiThread(new SplashAdapterSetter(this,adapter));
                }else{
                    if(!loadFlag){
                        startBackgroundTask();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            startBackgroundTask();
        }

        // The item click listener is set on every path, even when no adapter was set.
        appGrid.setOnItemClickListener(new UriItemClickListener(this));
    }


}
