/*
 * Downloads a list of picture URLs one after another on a new background thread, writing each
 * response body to its own file in the app's external pictures folder or its cache folder. The
 * saved paths are then handed to the listener on the main thread. Each instance keeps only the
 * application context.
 */
package com.velrozo.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.commonlib.model.net.OkBaseHttpImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads share pictures to the device.
 */
public class SharePicUtils {
    private final Context context;

    public interface PicDownSuccessListener {
        /** The saved pictures' paths; a picture that could not be had is left out. */
        void onSuccess(List<String> imagePath);
    }

    private SharePicUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SharePicUtils getInstance(Context context) {
        return new SharePicUtils(context);
    }

    /** toAlbum: into the pictures folder, else into the cache to be shared from there. */
    public void downloadPics(final List<String> urls, final boolean toAlbum, final PicDownSuccessListener listener) {
        final File dir = toAlbum ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : context.getCacheDir();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> paths = new ArrayList<>();
                for (String url : urls) {
                    // The name joins the current time in milliseconds and the number of pictures
                    // saved so far, so the third saved picture is named like share_<millis>_2.jpg.
                    File file = new File(dir, "share_" + System.currentTimeMillis() + "_" + paths.size() + ".jpg");
                    // Try-with-resources closes both the response and the file, even when writing
                    // fails. IllegalArgumentException covers a URL the request builder rejects.
                    // Either error deletes the file and moves on to the next URL.
                    try (Response response = OkBaseHttpImpl.getInstance().getClient().newCall(new Request.Builder().url(url).build()).execute();
                         OutputStream out = new FileOutputStream(file)) {
                        if (response.isSuccessful()) {
                            out.write(response.body().bytes());
                            paths.add(file.getAbsolutePath());
                        }
                    } catch (IOException | IllegalArgumentException e) {
                        file.delete();
                    }
                }
                // The listener runs once on the main thread, after every URL was tried, and gets
                // an empty list if nothing was saved.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(paths);
                    }
                });
            }
        }).start();
    }
}
