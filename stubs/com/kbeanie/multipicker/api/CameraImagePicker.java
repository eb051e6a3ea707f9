// Stand-in for kbeanie multipicker's CameraImagePicker: the served 1.1.31 takes support-library
// Fragments, while the app passes androidx Fragments. Takes a photo through ACTION_IMAGE_CAPTURE.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.List;

public class CameraImagePicker extends ImagePickerImpl {

    private String path;

    public CameraImagePicker(Activity activity) {
        super(activity, PICK_IMAGE_CAMERA);
    }

    public CameraImagePicker(Fragment fragment) {
        super(fragment, PICK_IMAGE_CAMERA);
    }

    /**
     * Opens the camera app to write a photo into a new file in the app's directory and returns
     * that file's path (null when it could not be started); the result comes to onActivityResult
     * under PICK_IMAGE_CAMERA.
     */
    public String pickImage() {
        String output = capture(MediaStore.ACTION_IMAGE_CAPTURE, Environment.DIRECTORY_PICTURES, ".jpg",
                "No camera app to take a picture with");
        if (output != null) {
            path = output;
        }
        return output;
    }

    /**
     * Points a picker made after recreation at the file path pickImage returned.
     */
    public void reinitialize(String path) {
        this.path = path;
    }

    @Override
    protected List<String> chosenPaths(Intent data) throws IOException {
        return capturedPaths(path, data, "picture");
    }
}
