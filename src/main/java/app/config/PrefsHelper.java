/*
 * Wraps one private SharedPreferences file, named after the app_name string, behind a lazily
 * created singleton. getInstance must be called first, because it stores the context and file name
 * in static fields that both accessors read, and each call replaces them.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.karumi.dexter.R;

public class PrefsHelper {
    public static String appName;
    public static Context context;
    public static PrefsHelper instance;

    public static PrefsHelper getInstance(Context acontext) {
        context = acontext;
        appName = context.getString(R.string.app_name);

        if(instance == null){
            instance = new PrefsHelper();
        }
        return instance;
    }

    /**
     * Returns an empty string when no context has been set yet or the key is absent.
     */
    public String getString2(String key){
        if (context != null){
            SharedPreferences sharedSetting = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
            return sharedSetting.getString(key, "");
        }

        return "";

    }

    public void putString(String key, String value){
        SharedPreferences sharedSetting = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSetting.edit();
        editor.putString(key, value);
        editor.commit();
    }

}
