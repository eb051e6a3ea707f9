// Stand-in for kbeanie multipicker's CameraImagePicker: the served 1.1.31 takes support-library
// Fragments, while the app passes androidx Fragments. Takes a photo through ACTION_IMAGE_CAPTURE.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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
        File file;
        Uri output;
        try {
            file = newOutputFile(Environment.DIRECTORY_PICTURES, ".jpg");
            output = outputUri(file);
        } catch (IOException e) {
            log("Cannot prepare the camera output", e);
            if (callback != null) {
                callback.onError(e.getMessage());
            }
            return null;
        }
        path = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!start(intent)) {
            if (callback != null) {
                callback.onError("No camera app to take a picture with");
            }
            return null;
        }
        return path;
    }

    /**
     * Points a picker made after recreation at the file path pickImage returned.
     */
    public void reinitialize(String path) {
        this.path = path;
    }

    @Override
    protected List<String> chosenPaths(Intent data) throws IOException {
        List<String> paths = new ArrayList<>();
        if (path != null && new File(path).length() > 0) {
            paths.add(path);
        } else if (data != null && data.getData() != null) {
            // Some camera apps ignore the output file and return their own Uri.
            paths.add(toFilePath(data.getData()));
        } else if (path == null) {
            throw new IOException("The camera output path is not known");
        } else {
            throw new IOException("The camera wrote no picture to " + path);
        }
        return paths;
    }
}
