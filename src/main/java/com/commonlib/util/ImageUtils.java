package com.commonlib.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture files.
 */
public class ImageUtils {

    /**
     * Copies the picture at path into the app's cache and gives the copy's path; the path itself
     * when it can't be copied.
     */
    public static String saveToCache(Context context, String path) {
        // The copy keeps the file's name, so a second file with the same name overwrites the first
        // copy.
        File copy = new File(context.getCacheDir(), new File(path).getName());
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // read gives -1 at the end of the file, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
