// Stand-in for kbeanie multipicker's ChosenImage: the served 1.1.31 does not fit the app
// (support-library Fragments only).
package com.kbeanie.multipicker.api.entity;

public class ChosenImage {

    private final String originalPath;

    /**
     * Path only; the library's adds thumbnails and dimensions.
     */
    public ChosenImage(String originalPath) {
        this.originalPath = originalPath;
    }

    /**
     * Absolute path of the image file in the app's own storage.
     */
    public String getOriginalPath() {
        return originalPath;
    }

    @Override
    public String toString() {
        return "ChosenImage{" + originalPath + "}";
    }
}
