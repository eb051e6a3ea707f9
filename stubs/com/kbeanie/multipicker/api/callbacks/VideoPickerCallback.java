// Stand-in for kbeanie multipicker's VideoPickerCallback: the served 1.1.31 does not fit the app
// (support-library Fragments only).
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.List;

public interface VideoPickerCallback {
    void onVideosChosen(List<ChosenVideo> videos);

    void onError(String message);
}
