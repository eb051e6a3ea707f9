// Stand-in for kbeanie multipicker's CameraVideoPicker: the served 1.1.31 takes support-library
// Fragments, while the app passes androidx Fragments. Records through ACTION_VIDEO_CAPTURE.
package com.kbeanie.multipicker.api;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.List;

public class CameraVideoPicker extends VideoPickerImpl {

    private String path;

    /**
     * Can only be made from an androidx Fragment. The library's picker also has an Activity
     * constructor.
     */
    public CameraVideoPicker(Fragment fragment) {
        super(fragment, PICK_VIDEO_CAMERA);
    }

    /**
     * For a picker made after recreation: path is the file pickVideo returned.
     */
    public CameraVideoPicker(Fragment fragment, String path) {
        super(fragment, PICK_VIDEO_CAMERA);
        this.path = path;
    }

    /**
     * Opens the camera app to record into a new file in the app's directory and returns that
     * file's path (null when it could not be started); the result comes to onActivityResult under
     * PICK_VIDEO_CAMERA.
     */
    public String pickVideo() {
        String output = capture(MediaStore.ACTION_VIDEO_CAPTURE, Environment.DIRECTORY_MOVIES, ".mp4",
                "No camera app to record a video with");
        if (output != null) {
            path = output;
        }
        return output;
    }

    @Override
    protected List<String> chosenPaths(Intent data) throws IOException {
        return capturedPaths(path, data, "video");
    }
}
