// Stand-in for the awen PhotoPick library's PhotoPickConfig: the host is the gallery/camera.
// build() takes the file the host queued with queuePick(path) and delivers it to the callback on
// the main thread; with nothing queued nothing happens (the user cancelled).
package com.awen.photo.photopick.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.awen.photo.photopick.bean.PhotoResultBean;

import java.util.ArrayList;

public class PhotoPickConfig {
    public static final int MODE_MULTIP_PICK = 2;

    private static String queuedPath;

    /** Host hook: the next picker opened returns this file. */
    public static synchronized void queuePick(String path) {
        queuedPath = path;
    }

    private static synchronized String takeQueued() {
        String path = queuedPath;
        queuedPath = null;
        return path;
    }

    public static class Builder {
        private Builder.OnPhotoResultCallback callback;

        public Builder(Activity activity) {
        }

        public Builder pickMode(int pickMode) {
            return this;
        }

        public Builder maxPickSize(int maxPickSize) {
            return this;
        }

        public Builder showCamera(boolean showCamera) {
            return this;
        }

        public Builder clipPhoto(boolean clipPhoto) {
            return this;
        }

        public Builder spanCount(int spanCount) {
            return this;
        }

        public Builder showGif(boolean showGif) {
            return this;
        }

        public Builder setOnPhotoResultCallback(OnPhotoResultCallback callback) {
            this.callback = callback;
            return this;
        }

        public PhotoPickConfig build() {
            String path = takeQueued();
            if (path != null && callback != null) {
                final OnPhotoResultCallback target = callback;
                final ArrayList<String> paths = new ArrayList<>();
                paths.add(path);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        target.onResult(new PhotoResultBean(paths));
                    }
                });
            }
            return new PhotoPickConfig();
        }

        public interface OnPhotoResultCallback {
            void onResult(PhotoResultBean result);
        }
    }
}
