// Stand-in for kbeanie multipicker's CameraVideoPicker: the served 1.1.31 takes support-library
// Fragments, while the app passes androidx Fragments. Records through ACTION_VIDEO_CAPTURE.
package com.kbeanie.multipicker.api;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraVideoPicker extends VideoPickerImpl {

    private String path;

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
        File file;
        Uri output;
        try {
            file = newOutputFile(Environment.DIRECTORY_MOVIES, ".mp4");
            output = outputUri(file);
        } catch (IOException e) {
            log("Cannot prepare the camera output", e);
            if (callback != null) {
                callback.onError(e.getMessage());
            }
            return null;
        }
        path = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!start(intent)) {
            if (callback != null) {
                callback.onError("No camera app to record a video with");
            }
            return null;
        }
        return path;
    }

    @Override
    protected List<String> chosenPaths(Intent data) throws IOException {
        List<String> paths = new ArrayList<>();
        if (path != null && new File(path).length() > 0) {
            paths.add(path);
        } else if (data != null && data.getData() != null) {
            // Many camera apps ignore the output file for videos and return their own Uri.
            paths.add(toFilePath(data.getData()));
        } else if (path == null) {
            throw new IOException("The camera output path is not known");
        } else {
            throw new IOException("The camera wrote no video to " + path);
        }
        return paths;
    }
}
