package com.me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PhotoPicker library's picker (not served): a device's gallery, which is the
 * list of picture paths it is given (setGallery, by whoever stands for the device). Picking hands
 * back up to the most pictures asked for, under SELECTED_PHOTOS, to the page that asked, through
 * PhotoPickerActivity; an empty gallery hands back none (the pick is cancelled).
 */
public class PhotoPicker {
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final ArrayList<String> gallery = new ArrayList<>();

    public static void setGallery(List<String> paths) {
        gallery.clear();
        gallery.addAll(paths);
    }

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int maxCount = 9;

        /** The most pictures to pick. */
        public PhotoPickerBuilder setPhotoCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** A display option of the gallery's grid; the stand-in shows no grid. */
        public PhotoPickerBuilder b(boolean option) {
            return this;
        }

        /** A display option of the gallery's grid; the stand-in shows no grid. */
        public PhotoPickerBuilder c(boolean option) {
            return this;
        }

        /** Picks for activity, which gets the pictures in onActivityResult under requestCode. */
        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class).putExtra(EXTRA_MAX_COUNT, maxCount), requestCode);
        }
    }
}
