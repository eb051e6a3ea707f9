// Stand-in for kbeanie multipicker's VideoPicker: the served 1.1.31 takes support-library
// Fragments, while the app passes androidx Fragments. Picks a video through ACTION_GET_CONTENT.
package com.kbeanie.multipicker.api;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.List;

public class VideoPicker extends VideoPickerImpl {

    public VideoPicker(Fragment fragment) {
        super(fragment, PICK_VIDEO_DEVICE);
    }

    /**
     * Opens the system video chooser; the result comes to onActivityResult under
     * PICK_VIDEO_DEVICE and is passed to submit.
     */
    public void pickVideo() {
        // No EXTRA_ALLOW_MULTIPLE is set, unlike the library after allowMultiple, so one video is
        // usually returned.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (!start(intent)) {
            onError("No app to pick videos with");
        }
    }

    @Override
    protected List<String> chosenPaths(Intent data) throws IOException {
        return returnedPaths(data);
    }
}
