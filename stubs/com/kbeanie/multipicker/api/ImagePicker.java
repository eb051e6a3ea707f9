// Stand-in for kbeanie multipicker's ImagePicker: the served 1.1.31 takes support-library
// Fragments, while the app passes androidx Fragments. Picks images through ACTION_GET_CONTENT.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.List;

public class ImagePicker extends ImagePickerImpl {

    private boolean allowMultiple;

    public ImagePicker(Activity activity) {
        super(activity, PICK_IMAGE_DEVICE);
    }

    public ImagePicker(Fragment fragment) {
        super(fragment, PICK_IMAGE_DEVICE);
    }

    public void allowMultiple() {
        this.allowMultiple = true;
    }

    /**
     * Opens the system image chooser; the result comes to onActivityResult under
     * PICK_IMAGE_DEVICE and is passed to submit.
     */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (allowMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        if (!start(intent)) {
            onError("No app to pick images with");
        }
    }

    @Override
    protected List<String> chosenPaths(Intent data) throws IOException {
        return returnedPaths(data);
    }
}
