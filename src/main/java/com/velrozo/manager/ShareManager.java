package com.velrozo.manager;

import android.app.Activity;
import android.content.Context;

import com.commonlib.manager.ShareMedia;
import com.commonlib.util.ToastUtils;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * Shares through Umeng share.
 */
public class ShareManager {
    /**
     * This sets the WeChat keys in the Umeng config. It must run before any share here, since
     * every share goes to a WeChat platform.
     */
    public static void initWxShare(String appId, String appSecret, int iconRes) {
        PlatformConfig.setWeixin(appId, appSecret);
    }

    public interface ShareActionListener {
        /** The share ended, sent or not. */
        void onFinish();
    }

    /**
     * Shares a link with its title and description to WeChat friends or moments; the listener
     * hears when the share has ended, whatever its result.
     */
    public static void shareWeb(final Context context, ShareMedia media, String title, String desc, String url, final ShareActionListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        // context is cast to Activity, so it must be one; any other Context throws
        // ClassCastException here.
        new ShareAction((Activity) context).setPlatform(platform(media)).withMedia(web).setCallback(finishing(context, listener)).share();
    }

    /** Shares the pictures to WeChat moments, or to a WeChat friend. */
    public static void shareImages(Context context, ShareMedia media, String title, String content, List<String> images, ShareActionListener listener) {
        // One UMImage is made per entry, in list order. An empty list gives an empty array.
        UMImage[] pics = new UMImage[images.size()];
        for (int i = 0; i < pics.length; i++) {
            pics[i] = new UMImage(context, images.get(i));
        }
        new ShareAction((Activity) context).setPlatform(platform(media)).withMedias(pics).setCallback(finishing(context, listener)).share();
    }

    /** Shares a WeChat mini program card to a WeChat friend. */
    public static void shareMiniProgram(Context context, String type, String title, String desc, String url, String path, String miniId, String thumb, ShareActionListener listener) {
        UMMin min = new UMMin(url);
        min.setMiniProgramType(type);
        min.setTitle(title);
        min.setDescription(desc);
        min.setPath(path);
        min.setUserName(miniId);
        min.setThumb(new UMImage(context, thumb));
        // This always uses the WeChat friend platform, since a mini program card goes only to a
        // friend.
        new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(min).setCallback(finishing(context, listener)).share();
    }

    private static SHARE_MEDIA platform(ShareMedia media) {
        // Only WEIXIN_MOMENTS maps to moments. Every other ShareMedia, null included, goes to a
        // WeChat friend.
        return media == ShareMedia.WEIXIN_MOMENTS ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
    }

    /** Says that the share failed, then tells the listener. */
    private static UMShareListener finishing(final Context context, final ShareActionListener listener) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable error) {
                // If the error has no message, the toast reads "分享失败：null".
                ToastUtils.show(context, "分享失败：" + error.getMessage());
                // The listener is optional.
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }
}
