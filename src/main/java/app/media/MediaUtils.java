/*
 * Static helpers and shared locations for the media screens. It holds the remote endpoints for
 * status images and videos and the local folder that downloads are written to. The helpers format
 * a duration, find a delimited substring, and scan a folder for saved MP4 files, newest first.
 */
package app.media;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.config.AppConstants;

public class MediaUtils {

    public static String statusImagesUrl = "http://content.example/storage/service/frame/krishna_status_images";
    public static String statusVideosUrl = "http://content.example/storage/service/frame/krishna_status_videos";
    public static String imagesBaseUrl = "http://content.example/storage/images/";

    /**
     * Computed once when the class loads: the external storage root plus the app name. The
     * download and share click listeners check their target paths against it.
     */
    public static String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.appName;

    /**
     * Hours appear only when nonzero; minutes and seconds are zero-padded to two digits. Example:
     * 3,725,000 ms gives 1 hour with a remainder of 125,000, which is 2 minutes and 5 seconds, so
     * "1:02:05"; 65,000 ms gives "01:05".
     */
    public static String formatDuration(long millis)
    {
        int hours = (int) (millis / 3600000L);
        long remainder = millis % 3600000L;
        int minutes = (int) remainder / 60000;
        int seconds = (int) (remainder % 60000L / 1000L);

        String formattedString = "";
        if (hours > 0) formattedString += hours + ":";
        formattedString += (minutes < 10 ? "0" : "") + minutes + ":";
        formattedString += (seconds < 10 ? "0" : "") + seconds;

        return formattedString;
    }

    /**
     * Returns the text between the first open marker and the next close marker after it; for
     * example, "a[b]c" with "[" and "]" gives "b". Returns null when any argument is null or
     * either marker is missing.
     */
    public static String substringBetween(String str, String open, String close) {
        if(str == null || open == null || close == null) {
            return null;
        }
        int start = str.indexOf(open);
        if(start != -1) {
            int end = str.indexOf(close, start + open.length());
            if(end != -1) {
                return str.substring(start + open.length(), end);
            }
        }
        return null;
    }

    /**
     * Looks only at direct children of the folder and does not descend into subfolders; a missing
     * or unreadable folder makes listFiles return null, which yields an empty list.
     */
    public static ArrayList<String> listVideoFiles(String path){

        ArrayList<String> list = new ArrayList<String>();

        File directory = new File(path);

        File[] files = directory.listFiles();

        if(files != null && files.length > 0){

            for (int i = 0; i < files.length; i++)
            {
                if(files[i].isFile()){
                    System.out.println("File " + files[i].getName());

                    // Keeps files ending in .mp4 or .MP4 whose size is above 1024 bytes.
                    if((files[i].getName().endsWith(".mp4") || files[i].getName().endsWith(".MP4")) && new File(files[i].getPath().toString()).length() > (1 * 1024 *1)){
                        list.add(files[i].getPath());
                    }

                }else if(files[i].isDirectory()){
                    System.out.println("Directory " + files[i].getName());
                }
            }
        }
        // Sorting ascending by modification time and then reversing puts the newest file first.
        Collections.sort(list, (a, b) -> Long.compare(new File(a).lastModified(), new File(b).lastModified()));
        Collections.reverse(list);
        return list;
    }
}
