/*
 * Sends one blocking HTTP request and reports the outcome through a callback that runs on the
 * calling thread before request returns. A 2xx status goes to onSuccess with the body. Any other
 * status goes to onFailure with the error body. An IOException goes to onFailure with status 0 and
 * the exception message.
 */
package app.media.promo.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Synchronous calls to the app's service. Callers run it on their own thread.
 */
public class HttpHelper {

    /**
     * Mutable and static, so assigning it changes where every later relative path is sent.
     */
    public static String baseUrl = "http://adminpanel.example/appadmin/service/";

    public interface ResponseCallback {
        void onSuccess(int statusCode, String result);

        void onFailure(int statusCode, String errorResponse);
    }

    /**
     * A path is resolved against baseUrl, a full URL stays as it is. The params are the form body
     * of a post, else the query of a get when not empty.
     */
    public static void request(String params, String path, boolean post, ResponseCallback callback) {
        try {
            // Resolution follows java.net.URL: a relative path such as "storeGCM" is appended
            // because baseUrl ends in a slash, a path starting with "/" replaces baseUrl's whole
            // path, and an absolute URL replaces everything.
            String address = new URL(new URL(baseUrl), path).toString();
            // A get with empty params gets no trailing "?".
            if (!post && !params.isEmpty()) {
                address += "?" + params;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(params.getBytes("UTF-8"));
                out.close();
            }
            // Reading the status code sends the request, after the POST body has been written and
            // closed.
            int statusCode = connection.getResponseCode();
            // For 4xx and 5xx the body comes from the error stream, which may be null, hence the
            // null check below.
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = "";
            if (in != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, len);
                }
                in.close();
                body = bytes.toString("UTF-8");
            }
            connection.disconnect();
            if (statusCode >= 200 && statusCode < 300) {
                callback.onSuccess(statusCode, body);
            } else {
                callback.onFailure(statusCode, body);
            }
        } catch (IOException e) {
            // MalformedURLException and UnsupportedEncodingException are IOExceptions too, so a
            // bad address also ends here; status 0 marks that no response was read.
            callback.onFailure(0, e.getMessage());
        }
    }
}
