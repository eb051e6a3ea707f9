/*
 * Resolves a picker or camera URI to a local file path that can be uploaded. getPath tries the
 * cheapest route first: file URIs and bare paths come back directly, then the media store's path
 * column is used if it names a readable file. Only then is the content streamed into a cache copy
 * by from. getFileName names that copy from the provider's display name or the URI's last segment,
 * with unsafe characters replaced.
 */
package com.app.gydoapp.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns picker URIs into files that can be uploaded: a file URI gives its path, a content URI the
 * media file behind it when readable, otherwise a copy in the cache folder.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    private final Context context;

    public FileUtils(Context context) {
        // Only the application context is held, so this object keeps no activity referenced.
        this.context = context.getApplicationContext();
    }

    /**
     * Path of a readable file with the URI's content, or null when the content cannot be read.
     */
    public String getPath(Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (uri.getScheme() == null) {
            // A bare path was parsed as a URI.
            return uri.toString();
        }

        String dataPath = getDataColumn(uri);
        if (!TextUtils.isEmpty(dataPath)) {
            File file = new File(dataPath);
            // The path column is trusted only when the file exists and can be read; otherwise the
            // content is copied.
            if (file.exists() && file.canRead()) {
                return dataPath;
            }
        }

        try {
            // Each call makes a new copy with a fresh time prefix rather than reusing an earlier
            // one.
            return from(context, uri).getAbsolutePath();
        } catch (IOException e) {
            Debug.e(TAG, "getPath: " + e.getMessage());
            return null;
        }
    }

    /**
     * Copies the URI's content into a new file in the cache folder, keeping the original file
     * name (and so its extension) after a time prefix.
     */
    public static File from(Context context, Uri uri) throws IOException {
        if (uri == null) throw new FileNotFoundException("No uri");
        ContentResolver resolver = context.getContentResolver();
        String fileName = getFileName(context, uri);
        // The millisecond prefix keeps copies of same-named files apart, as in
        // 1700000000000_photo.jpg.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + fileName);

        try (InputStream in = resolver.openInputStream(uri)) {
            // openInputStream may return null for some providers, and this turns that into an
            // exception, so callers only have to handle IOException.
            if (in == null) throw new FileNotFoundException("Cannot open " + uri);
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8 * 1024];
                int read;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream, writing
                // only the bytes actually read.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            }
        }
        return file;
    }

    private static String getFileName(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Only content URIs are queried for a display name; a failed query is logged, and the
            // name falls back to the last path segment.
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) name = cursor.getString(index);
                }
            } catch (Exception e) {
                Debug.e(TAG, "getFileName: " + e.getMessage());
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "file";
        }
        // Keep only the last path part and characters that are safe in a file name.
        int slash = name.lastIndexOf('/');
        if (slash >= 0) name = name.substring(slash + 1);
        // "my photo (1).jpg" becomes "my_photo__1_.jpg"; the dot is kept, so the extension
        // survives.
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        // A name ending in a slash leaves nothing after the cut, and "file" is used.
        return TextUtils.isEmpty(name) ? "file" : name;
    }

    /**
     * The media store's file path for the URI, when the provider exposes one.
     */
    @SuppressWarnings("deprecation")
    private String getDataColumn(Uri uri) {
        String column = MediaStore.MediaColumns.DATA;
        // A provider without this column gives index -1 or throws, and both end in null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception e) {
            Debug.e(TAG, "getDataColumn: " + e.getMessage());
        }
        return null;
    }
}
