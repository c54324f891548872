/*
 * Fetches a JSON object from a URL. It sends an HTTP POST with no body, reads the response as
 * UTF-8 text line by line, and parses the text into a JSONObject. Each stage logs and returns null
 * when it fails. The stream, raw text and parsed result live in static fields, so every instance
 * and caller shares whatever the most recent call left there.
 */
package app.media;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFetcher {

    /**
     * Overwritten by each call and closed after a successful read.
     */
    public static InputStream responseStream = null;
    public static JSONObject jsonResult;
    /**
     * Keeps the last text read, even when parsing that text then fails.
     */
    public static String rawResponse = "";

    public JsonFetcher() {

    }

    public JSONObject fetchJson(String dataUrl) {
        // Making HTTP request
        try {
            // defaultHttpClient
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(dataUrl);

            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            responseStream = httpEntity.getContent();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        try {
            // readLine drops line terminators, so a newline is re-appended after each line; the
            // JSON parser treats these newlines as whitespace.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    responseStream, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            responseStream.close();
            rawResponse = sb.toString();
        } catch (Exception e) {
            Log.e("Buffer Error", "Error converting result " + e.toString());
            return null;
        }
        // try parse the string to a JSON object
        try {
            jsonResult = new JSONObject(rawResponse);
        } catch (JSONException e) {
            Log.e("JSON Parser", "Error parsing data " + e.toString());
            return null;
        }
        // return JSON Object
        return jsonResult;
    }
}
