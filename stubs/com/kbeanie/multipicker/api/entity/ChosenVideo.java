// Stand-in for kbeanie multipicker's ChosenVideo: the served 1.1.31 does not fit the app
// (support-library Fragments only).
package com.kbeanie.multipicker.api.entity;

public class ChosenVideo {

    private final String originalPath;

    /**
     * Path only; the library's adds duration and preview images.
     */
    public ChosenVideo(String originalPath) {
        this.originalPath = originalPath;
    }

    /**
     * Absolute path of the video file in the app's own storage.
     */
    public String getOriginalPath() {
        return originalPath;
    }

    @Override
    public String toString() {
        return "ChosenVideo{" + originalPath + "}";
    }
}
