package com.me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for the PhotoPicker library's preview (not served): shows nothing and hands back the
 * pictures it is given, under PhotoPicker.KEY_SELECTED_PHOTOS, through PhotoPickerActivity.
 */
public class PhotoPreview {
    static final String EXTRA_PHOTOS = "photos";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private ArrayList<String> photos = new ArrayList<>();

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
            this.photos = photos;
            return this;
        }

        /** Whether a delete button shows; the stand-in shows none. */
        public PhotoPreviewBuilder setShowDeleteButton(boolean showDelete) {
            return this;
        }

        /** The picture shown first; the stand-in shows none. */
        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class).putStringArrayListExtra(EXTRA_PHOTOS, photos), requestCode);
        }
    }
}
