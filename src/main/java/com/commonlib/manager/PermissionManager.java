package com.commonlib.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for a page's runtime permissions: the listener runs at once when they are granted, else
 * once the user grants them (the page hands its permission results to onRequestPermissionsResult).
 */
public class PermissionManager {
    /**
     * A page must pass its permission results to onRequestPermissionsResult for a pending listener
     * ever to run.
     */
    private static final int REQUEST_CODE = 1001;

    private final Activity activity;
    private PermissionResultListener pending;

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reading the pictures of the device's gallery.
     */
    public void requestPhotoPermission(PermissionResultListener listener) {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        // When the permission is already granted, the listener runs before this method returns.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted();
        } else {
            // Only one listener waits at a time; a second request before the result replaces the
            // first.
            pending = listener;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // grantResults can be empty when the request is interrupted, so its length is checked
        // first.
        if (requestCode == REQUEST_CODE && pending != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pending.onPermissionGranted();
        }
        // Every result, whether a denial or another request code, drops the pending listener, so a
        // denial never calls it.
        pending = null;
    }

    public interface PermissionResultListener {
        void onPermissionGranted();
    }
}
