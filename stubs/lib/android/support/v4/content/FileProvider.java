// Stand-in for the support library's FileProvider: shares files under the external-path root that
// the provider's android.support.FILE_PROVIDER_PATHS resource names, as
// content://<authority>/<root name>/<path relative to the root>, read-only.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;

/**
 * Unlike the library, which reads every root type and can map several roots, this class takes only
 * the first external-path. It also lacks the library's attachInfo checks for an unexported
 * provider that grants URI permissions.
 */
public class FileProvider extends ContentProvider {

    /** The file's content URI; IllegalArgumentException for an undeclared authority or a file
     *  outside the provider's root. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String[] root = root(context, authority);
        String path = canonical(file);
        if (!path.startsWith(root[1] + "/")) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath("/" + Uri.encode(root[0]) + "/" + Uri.encode(path.substring(root[1].length() + 1), "/")).build();
    }

    /** The name and canonical folder of the external-path in the authority's paths resource. */
    private static String[] root(Context context, String authority) {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("No provider declared for authority " + authority);
        }
        try (XmlResourceParser xml = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS")) {
            if (xml == null) {
                throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
            }
            for (int type = xml.next(); type != XmlPullParser.END_DOCUMENT; type = xml.next()) {
                if (type == XmlPullParser.START_TAG && "external-path".equals(xml.getName())) {
                    String path = xml.getAttributeValue(null, "path");
                    return new String[]{xml.getAttributeValue(null, "name"),
                            canonical(new File(Environment.getExternalStorageDirectory(), path == null ? "" : path))};
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Unreadable provider paths for " + authority, e);
        }
        throw new IllegalArgumentException("No external-path for authority " + authority);
    }

    private static String canonical(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
        }
    }

    /** The file a URI names; another root or a path leading outside the root is refused. */
    private File fileFor(Uri uri) throws FileNotFoundException {
        String[] root = root(getContext(), uri.getAuthority());
        String prefix = "/" + root[0] + "/";
        String path = uri.getPath() == null ? "" : uri.getPath();
        File file = new File(root[1], path.startsWith(prefix) ? path.substring(prefix.length()) : "");
        if (!path.startsWith(prefix) || !canonical(file).startsWith(root[1] + "/")) {
            throw new FileNotFoundException("Outside the provider's root: " + uri);
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The library also opens w, wa, rw and similar modes; this refuses all but r.
        if (!"r".equals(mode)) {
            throw new FileNotFoundException("Read-only: " + uri);
        }
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String type = URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
        return type == null ? "application/octet-stream" : type;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // The library answers a cursor of display name and size; this gives null.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The library deletes the file and gives 1 when it did; this deletes nothing.
        return 0;
    }
}
