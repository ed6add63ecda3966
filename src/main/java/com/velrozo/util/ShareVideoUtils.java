/*
 * Shares a video link. Any medium but SAVE_LOCAL hands the link to the share manager. SAVE_LOCAL
 * downloads the video asynchronously through the shared OkHttp client, streams it into the app's
 * external movies folder and reports the outcome by toast. The single instance owns a main-thread
 * handler, because OkHttp's callbacks run off the main thread and the toasts are posted back
 * through it.
 */
package com.velrozo.util;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.commonlib.manager.ShareMedia;
import com.commonlib.model.net.OkBaseHttpImpl;
import com.commonlib.util.ToastUtils;
import com.velrozo.manager.ShareManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shares a video: SAVE_LOCAL downloads it into the phone's movies folder; other media share its
 * link.
 */
public class ShareVideoUtils {
    private static final ShareVideoUtils instance = new ShareVideoUtils();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ShareVideoUtils getInstance() {
        return instance;
    }

    public void share(ShareMedia media, final Activity activity, String url) {
        if (media != ShareMedia.SAVE_LOCAL) {
            ShareManager.shareWeb(activity, media, "", "", url, null);
            return;
        }
        // An empty URL, or one OkHttp cannot parse (such as one without http or https), gives
        // null. The user then sees "视频不存在" and nothing is requested.
        HttpUrl httpUrl = TextUtils.isEmpty(url) ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            ToastUtils.show(activity, "视频不存在");
            return;
        }
        final File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "video_" + System.currentTimeMillis() + ".mp4");
        OkBaseHttpImpl.getInstance().getClient().newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toast(activity, "保存失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // An unsuccessful status is thrown as an IOException so it takes the same path as
                // a broken stream: the file is deleted and "保存失败" is shown.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    byte[] buffer = new byte[8192];
                    // Copies 8 KB at a time until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    toast(activity, "视频已保存到" + file.getAbsolutePath());
                } catch (IOException e) {
                    file.delete();
                    toast(activity, "保存失败");
                }
            }
        });
    }

    private void toast(final Activity activity, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(activity, message);
            }
        });
    }
}
