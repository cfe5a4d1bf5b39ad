// Stand-in for the awen PhotoPick library's PhotoPagerConfig: there is no image viewer host, so
// build() shows nothing.
package com.awen.photo.photopick.controller;

import android.app.Activity;

import java.util.ArrayList;

public class PhotoPagerConfig {

    public static class Builder {
        public Builder(Activity activity) {
        }

        public Builder setBigImageUrls(ArrayList<String> bigImageUrls) {
            return this;
        }

        public Builder setOpenDownAnimate(boolean openDownAnimate) {
            return this;
        }

        public PhotoPagerConfig build() {
            return new PhotoPagerConfig();
        }
    }
}
