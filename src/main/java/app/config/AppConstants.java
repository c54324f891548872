/*
 * Holds app-wide settings as mutable static fields that any class can read or overwrite at run
 * time.
 */
package app.config;

public class AppConstants {

    public static boolean enabled = true;
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=telvavan.krishnavideostatus";
    public static String appName = "Krishna Video Status";
    public static String privacyUrl = "https://sampleappstudio.example/";

    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+App+Studio";

    public static int versionCode = 225;
    public static String storeGcmUrl = "http://adminpanel.example/appadmin/service/storeGCM/sample_app_studio";

    /**
     * Null until some other code assigns it; ShareActivity plays, displays and shares the file at
     * this path, so it must be set before that screen opens.
     */
    public static String savedVideoPath;
}
