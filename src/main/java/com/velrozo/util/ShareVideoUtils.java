package com.velrozo.util;

import android.app.Activity;
import android.os.Environment;

import com.commonlib.manager.ShareMedia;
import com.commonlib.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shares goods videos; saving copies the video into the movies folder.
 */
public class ShareVideoUtils {
    private static final ShareVideoUtils instance = new ShareVideoUtils();

    public static ShareVideoUtils getInstance() {
        return instance;
    }

    public void share(ShareMedia media, Activity activity, String path) {
        if (media != ShareMedia.SAVE_LOCAL) {
            return;
        }
        File source = new File(path);
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), source.getName()))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            ToastUtils.show(activity, "保存本地成功");
        } catch (IOException e) {
            ToastUtils.show(activity, "保存失败");
        }
    }
}
