// Stand-in for kbeanie multipicker (image pickers' shared part): the served 1.1.31 takes
// support-library Fragments, while the app passes androidx Fragments.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class ImagePickerImpl extends Picker {

    protected ImagePickerCallback callback;
    protected int maxWidth;
    protected int maxHeight;
    protected boolean generateThumbnails;

    protected ImagePickerImpl(Activity activity, int pickerType) {
        super(activity, pickerType);
    }

    protected ImagePickerImpl(Fragment fragment, int pickerType) {
        super(fragment, pickerType);
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    /**
     * Chosen images larger than this are scaled down (keeping their proportions) before they are
     * handed over.
     */
    public void ensureMaxSize(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
    }

    /**
     * The app reads no thumbnails, so none are made.
     */
    public void shouldGenerateThumbnails(boolean generateThumbnails) {
        this.generateThumbnails = generateThumbnails;
    }

    /**
     * Hands the picked images to the callback as files, or reports why there are none. Without a
     * callback there is nobody to tell, and nothing is done.
     */
    public void submit(Intent data) {
        // Decoding, scaling and writing the images run on the caller's thread before the callback
        // fires. The library does this work on its own processing thread.
        if (callback == null) {
            log("submit without an ImagePickerCallback", null);
            return;
        }
        List<ChosenImage> images = new ArrayList<>();
        try {
            for (String path : chosenPaths(data)) {
                images.add(new ChosenImage(ensureSize(path)));
            }
        } catch (IOException e) {
            log("Picking failed", e);
            callback.onError(e.getMessage());
            return;
        }
        if (images.isEmpty()) {
            callback.onError("No image was chosen");
            return;
        }
        callback.onImagesChosen(images);
    }

    @Override
    protected void onError(String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    protected abstract List<String> chosenPaths(Intent data) throws IOException;

    private String ensureSize(String path) {
        if (maxWidth <= 0 || maxHeight <= 0) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0
                || (bounds.outWidth <= maxWidth && bounds.outHeight <= maxHeight)) {
            return path;
        }
        Bitmap full = BitmapFactory.decodeFile(path);
        if (full == null) {
            return path;
        }
        float scale = Math.min(maxWidth / (float) bounds.outWidth, maxHeight / (float) bounds.outHeight);
        Bitmap scaled = Bitmap.createScaledBitmap(full,
                Math.max(1, Math.round(bounds.outWidth * scale)),
                Math.max(1, Math.round(bounds.outHeight * scale)), true);
        boolean png = "image/png".equals(bounds.outMimeType);
        File source = new File(path);
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(new File(getContext().getCacheDir(), folder()),
                (dot > 0 ? name.substring(0, dot) : name) + "_" + scaled.getWidth() + "x" + scaled.getHeight()
                        + (png ? ".png" : ".jpg"));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            scaled.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            log("Cannot write scaled image " + out, e);
            return path;
        } finally {
            if (scaled != full) {
                scaled.recycle();
            }
            full.recycle();
        }
    }
}
