// Stands in for androidx.core.content.FileProvider: serves the external-files-path root of its paths xml
// (res/xml/file_paths.xml) as content://<authority>/<name>/<path under the root>, for the camera to write to.
package w;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import org.xmlpull.v1.XmlPullParser;

public class b_2 extends ContentProvider {

    // The root read from the provider's android.support.FILE_PROVIDER_PATHS xml.
    public static final class Paths {
        private final String authority;
        private String name;
        private File root;

        Paths(Context context, String authority) throws Exception {
            this.authority = authority;
            XmlResourceParser in = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA)
                    .loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS");
            for (int type; (type = in.next()) != XmlPullParser.END_DOCUMENT; ) {
                // Only external-files-path is read, and a later one replaces an earlier one; the
                // library also takes root, files, cache and external paths.
                if (type == XmlPullParser.START_TAG && "external-files-path".equals(in.getName())) {
                    name = in.getAttributeValue(null, "name");
                    root = new File(context.getExternalFilesDir(null), in.getAttributeValue(null, "path"));
                }
            }
        }

        public Uri b(File file) {
            // Does not check that the file lies under root, unlike the library, which throws
            // IllegalArgumentException for a file outside its roots.
            String relative = file.getAbsolutePath().substring(root.getAbsolutePath().length() + 1);
            return new Uri.Builder().scheme("content").authority(authority).appendPath(name).appendPath(relative).build();
        }
    }

    public static Paths a(Context context, String authority) {
        try {
            return new Paths(context, authority);
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Paths paths = a(getContext(), uri.getAuthority());
        return ParcelFileDescriptor.open(new File(paths.root, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The library answers with the file's display name and size; this always returns null.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
