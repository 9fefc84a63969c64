/*
 * Collects the viewer's settings into one Serializable object. The nested Builder writes straight
 * into a single instance, and build() hands that same instance back. The fields are
 * package-private, so they are read by code in the same package.
 */
package com.evvitix.android.widget.pictureviewer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the picture viewer shows: the image URLs, the one to start at, whether a page indicator and
 * a download button appear, and the folder downloads go to.
 */
public class ImagePagerConfig implements Serializable {
    ArrayList<String> imageList = new ArrayList<>();
    int position;
    String saveFolder = "pictureviewer";
    boolean needDownload;
    boolean showIndicator;

    public static class Builder {
        private final ImagePagerConfig config = new ImagePagerConfig();

        public Builder setImageList(ArrayList<String> imageList) {
            // Null becomes an empty list, so readers never see null. Any other list is kept by
            // reference, so later changes by the caller show through.
            config.imageList = imageList == null ? new ArrayList<>() : imageList;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setSaveFolder(String saveFolder) {
            config.saveFolder = saveFolder;
            return this;
        }

        public Builder setNeedDownload(boolean needDownload) {
            config.needDownload = needDownload;
            return this;
        }

        public Builder setShowIndicator(boolean showIndicator) {
            config.showIndicator = showIndicator;
            return this;
        }

        public ImagePagerConfig build() {
            return config;
        }
    }
}
