// Stand-in for kbeanie multipicker's ImagePickerCallback: the served 1.1.31 does not fit the app
// (support-library Fragments only).
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

public interface ImagePickerCallback {
    void onImagesChosen(List<ChosenImage> images);

    void onError(String message);
}
