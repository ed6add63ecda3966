package com.velrozo.manager;

import android.app.Activity;
import android.content.Context;

import com.commonlib.manager.ShareMedia;
import com.commonlib.util.ToastUtils;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares through Umeng share.
 */
public class ShareManager {
    private static int wxShareIcon;

    public static void initWxShare(String appId, String appSecret, int iconRes) {
        PlatformConfig.setWeixin(appId, appSecret);
        wxShareIcon = iconRes;
    }

    public interface ShareActionListener {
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
        new ShareAction((Activity) context)
                .setPlatform(media == ShareMedia.WEIXIN_MOMENTS ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtils.show(context, "分享成功");
                        finish(listener);
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable error) {
                        ToastUtils.show(context, "分享失败：" + error.getMessage());
                        finish(listener);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastUtils.show(context, "分享已取消");
                        finish(listener);
                    }
                })
                .share();
    }

    private static void finish(ShareActionListener listener) {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
