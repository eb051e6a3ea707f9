// Stand-in for kbeanie multipicker (Picker): the served 1.1.31 takes support-library Fragments,
// while the app passes androidx Fragments. Starts the system pickers and copies results to files.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class Picker {

    public static final int PICK_IMAGE_DEVICE = 3111;
    public static final int PICK_IMAGE_CAMERA = 4222;
    public static final int PICK_VIDEO_DEVICE = 5333;
    public static final int PICK_VIDEO_CAMERA = 6444;

    private static final String TAG = "MultiPicker";

    private final Activity activity;
    private final Fragment fragment;
    private final int pickerType;

    protected boolean debug;
    protected String folderName;
    protected int requestId;
    protected int cacheLocation;
    protected boolean generateMetadata;

    protected Picker(Activity activity, int pickerType) {
        this.activity = activity;
        this.fragment = null;
        this.pickerType = pickerType;
    }

    protected Picker(Fragment fragment, int pickerType) {
        this.activity = null;
        this.fragment = fragment;
        this.pickerType = pickerType;
    }

    public void setDebugglable(boolean debug) {
        this.debug = debug;
    }

    /**
     * Name of the folder (inside the app's own directories) that receives the picked files.
     */
    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * Kept with the picker; the activity result still arrives under the picker's own request code
     * (PICK_*), which is what the callers' onActivityResult checks.
     */
    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    /**
     * Files always go to the app's own directories, which need no storage permission.
     */
    public void setCacheLocation(int cacheLocation) {
        // The library picks the storage folder by this value, but here newOutputFile and
        // toFilePath choose the app's files or cache folder by fixed rules.
        this.cacheLocation = cacheLocation;
    }

    /**
     * The app reads no metadata from the chosen files, so none is gathered.
     */
    public void shouldGenerateMetadata(boolean generateMetadata) {
        // The library fills in size, dimensions and similar details of the chosen files when this
        // is true; ChosenImage and ChosenVideo here carry a path only.
        this.generateMetadata = generateMetadata;
    }

    protected Context getContext() {
        return activity != null ? activity : fragment.requireActivity();
    }

    /**
     * Starts the intent for a result under this picker's request code; returns false (after
     * logging) when no app can handle it.
     */
    protected boolean start(Intent intent) {
        try {
            if (activity != null) {
                activity.startActivityForResult(intent, pickerType);
            } else {
                fragment.startActivityForResult(intent, pickerType);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            log("No app can handle " + intent.getAction(), e);
            return false;
        }
    }

    protected String folder() {
        return folderName != null && !folderName.isEmpty() ? folderName : "multipicker";
    }

    /**
     * A new, empty file for a camera app to write into, in the app's external files directory
     * (or its cache directory when there is no external storage).
     */
    protected File newOutputFile(String type, String extension) throws IOException {
        File base = getContext().getExternalFilesDir(type);
        if (base == null) {
            base = getContext().getCacheDir();
        }
        File dir = new File(base, folder());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create folder " + dir);
        }
        return new File(dir, "capture_" + System.currentTimeMillis() + extension);
    }

    /**
     * The content Uri a camera app is given for the output file, from the app's FileProvider with
     * authority "<package>.provider" (a file Uri may not leave the app).
     *
     * @throws IOException when that provider is not declared or does not cover the file
     */
    protected Uri outputUri(File file) throws IOException {
        Context context = getContext();
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (IllegalArgumentException e) {
            throw new IOException("No FileProvider \"" + context.getPackageName()
                    + ".provider\" covers " + file, e);
        }
    }

    /**
     * The Uris a device picker returned, the multiple selection first, without repeats.
     */
    protected List<Uri> returnedUris(Intent data) {
        Set<Uri> uris = new LinkedHashSet<>();
        if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
            }
            if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        return new ArrayList<>(uris);
    }

    /**
     * The file behind a Uri: a file Uri's own path, or a copy of a content Uri's bytes in the app's
     * cache directory.
     */
    protected String toFilePath(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = getContext().getContentResolver();
        File dir = new File(getContext().getCacheDir(), folder());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create folder " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + displayName(resolver, uri));
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        } catch (IOException | RuntimeException e) {
            out.delete();
            throw e instanceof IOException ? (IOException) e : new IOException("Cannot read " + uri, e);
        }
        log("Copied " + uri + " to " + out, null);
        return out.getAbsolutePath();
    }

    private String displayName(ContentResolver resolver, Uri uri) {
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() > 0) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            log("No display name for " + uri, e);
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "file";
        }
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.indexOf('.') < 0) {
            String mimeType = null;
            try {
                mimeType = resolver.getType(uri);
            } catch (RuntimeException e) {
                log("No type for " + uri, e);
            }
            String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (extension != null) {
                name = name + "." + extension;
            }
        }
        return name;
    }

    /** The picked files, copied into the app's files where they are content Uris. */
    protected List<String> returnedPaths(Intent data) throws IOException {
        List<String> paths = new ArrayList<>();
        for (Uri uri : returnedUris(data)) {
            paths.add(toFilePath(uri));
        }
        return paths;
    }

    /**
     * Opens the camera app with the action to write into a new file in the app's directory and
     * returns that file's path (null, reported through onError, when it could not be started); the
     * result comes to onActivityResult under this picker's type.
     */
    protected String capture(String action, String type, String extension, String noAppMessage) {
        File file;
        Uri output;
        try {
            file = newOutputFile(type, extension);
            output = outputUri(file);
        } catch (IOException e) {
            log("Cannot prepare the camera output", e);
            onError(e.getMessage());
            return null;
        }
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!start(intent)) {
            onError(noAppMessage);
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * The file a camera app wrote to the path capture returned; many camera apps ignore the
     * output file and return their own Uri instead.
     */
    protected List<String> capturedPaths(String path, Intent data, String what) throws IOException {
        List<String> paths = new ArrayList<>();
        if (path != null && new File(path).length() > 0) {
            paths.add(path);
        } else if (data != null && data.getData() != null) {
            paths.add(toFilePath(data.getData()));
        } else if (path == null) {
            throw new IOException("The camera output path is not known");
        } else {
            throw new IOException("The camera wrote no " + what + " to " + path);
        }
        return paths;
    }

    /** Tells the picker's callback, if any, why nothing can be chosen. */
    protected abstract void onError(String message);

    protected void log(String message, Throwable error) {
        if (debug) {
            Log.d(TAG, message, error);
        }
    }
}
