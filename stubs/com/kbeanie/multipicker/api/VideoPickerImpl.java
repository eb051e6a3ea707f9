// Stand-in for kbeanie multipicker (video pickers' shared part): the served 1.1.31 takes
// support-library Fragments, while the app passes androidx Fragments.
package com.kbeanie.multipicker.api;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class VideoPickerImpl extends Picker {

    protected VideoPickerCallback callback;
    protected boolean generatePreviewImages;

    protected VideoPickerImpl(Fragment fragment, int pickerType) {
        super(fragment, pickerType);
    }

    public void setVideoPickerCallback(VideoPickerCallback callback) {
        this.callback = callback;
    }

    /**
     * The app shows no preview images, so none are made.
     */
    public void shouldGeneratePreviewImages(boolean generatePreviewImages) {
        this.generatePreviewImages = generatePreviewImages;
    }

    /**
     * Hands the picked videos to the callback as files, or reports why there are none. Without a
     * callback there is nobody to tell, and nothing is done.
     */
    public void submit(Intent data) {
        if (callback == null) {
            log("submit without a VideoPickerCallback", null);
            return;
        }
        List<ChosenVideo> videos = new ArrayList<>();
        try {
            // The copying runs on the calling thread before the callback; the library processes in
            // a background thread and calls back on the UI thread.
            for (String path : chosenPaths(data)) {
                videos.add(new ChosenVideo(path));
            }
        } catch (IOException e) {
            log("Picking failed", e);
            callback.onError(e.getMessage());
            return;
        }
        if (videos.isEmpty()) {
            callback.onError("No video was chosen");
            return;
        }
        callback.onVideosChosen(videos);
    }

    @Override
    protected void onError(String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    protected abstract List<String> chosenPaths(Intent data) throws IOException;
}
