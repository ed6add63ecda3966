/*
 * Lets the user share one goods from a share dialog in three ways: save a poster to the album,
 * post the poster to WeChat Moments, or send a mini program card to WeChat friends. Share data is
 * fetched through RequestManager and kept in static fields, so later shares of the same goods skip
 * the request. Each path first shows the activity's progress dialog, then dismisses it in a
 * download, share or error callback.
 */
package com.velrozo.ui.customShop.utils;

import android.content.Context;
import android.text.TextUtils;

import com.commonlib.entity.BaseEntity;
import com.commonlib.manager.DialogManager;
import com.commonlib.manager.ShareMedia;
import com.commonlib.manager.UserManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.velrozo.entity.customShop.CustomShareInfoEntity;
import com.velrozo.manager.RequestManager;
import com.velrozo.manager.ShareManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.util.SharePicUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分享工具类
 */
public class CustomGoodsShareUtils {
    /**
     * Call this from the UI with the id of the goods to share; any ShareMedia value other than the
     * three handled here does nothing.
     */
    public static void showShareDialog(final Context context, final String goodsId, final BaseActivity activity) {
        // The caches hold one goods' share info; sharing another goods asks again.
        if (!TextUtils.equals(goodsId, cachedGoodsId)) {
            clearCache();
            cachedGoodsId = goodsId;
        }
        DialogManager dialogManager = DialogManager.getInstance(context);
        // The dialog gets an empty title string, and the listener passes the same goods id on to
        // whichever channel is chosen.
        dialogManager.showShareDialog("", new DialogManager.OnShareDialogListener() {
            @Override
            public void onShare(ShareMedia shareMedia) {
                if (shareMedia == ShareMedia.SAVE_LOCAL) {
                    //保存相册
                    requestSharePicAndShare(context, activity, goodsId, true);
                } else if (shareMedia == ShareMedia.WEIXIN_MOMENTS) {
                    //分享到微信朋友圈
                    requestSharePicAndShare(context, activity, goodsId, false);
                } else if (shareMedia == ShareMedia.WEIXIN_FRIENDS) {
                    //分享到微信好友
                    requestMiniProgramShare(context, activity, goodsId);
                }
            }
        });
    }

    /**
     * Static caches shared by all callers. The poster list and the mini program info are fetched
     * once and reused until clearCache runs or another goods (cachedGoodsId) is shared.
     */
    public static List<String> sharePicList;
    /**
     * Goods id that the caches belong to; TextUtils.equals treats two nulls as the same goods.
     */
    private static String cachedGoodsId;

    /**
     * Leaves cachedGoodsId unchanged, so the next share of that same goods fetches both items
     * again.
     */
    public static void clearCache() {
        sharePicList = null;
        miniShareInfo = null;
    }

    //分享海报和保存相册
    private static void requestSharePicAndShare(final Context context, final BaseActivity activity, String goodsId,
                                                final boolean isSave) {
        // Shown before the cache check, so the cached path depends on dispatchPicShare to dismiss
        // it.
        activity.showProgressDialog();
        // 如果已有海报缓存，就用这个海报，不再请求海报地址
        if (sharePicList != null && sharePicList.size() > 0) {
            dispatchPicShare(context, activity, isSave);
            return;
        }
        SimpleHttpCallback callback = new SimpleHttpCallback(context) {
            @Override
            public void success(BaseEntity entity) {
                onSharePicInfo((CustomShareInfoEntity) entity);
            }

            public void onSharePicInfo(CustomShareInfoEntity shareInfoEntity) {
                super.success(shareInfoEntity);
                // The list is replaced before the empty check, so an empty poster answer leaves an
                // empty list, and the size check above fetches again next time. A non-empty answer
                // caches one poster entry.
                sharePicList = new ArrayList<>();
                if (TextUtils.isEmpty(shareInfoEntity.getLists())) {
                    activity.dismissProgressDialog();
                    ToastUtils.show(context, "海报不存在");
                    return;
                }
                sharePicList.add(shareInfoEntity.getLists());
                dispatchPicShare(context, activity, isSave);
            }

            @Override
            public void error(int type, String message) {
                // Shows the server message as a toast and also dismisses the progress dialog.
                super.error(type, message);
                ToastUtils.show(context, message);
                activity.dismissProgressDialog();
            }
        };
        RequestManager.customSharePic(3, 0, goodsId, callback);
    }

    public static CustomShareInfoEntity miniShareInfo;

    // 分享小程序
    private static void requestMiniProgramShare(final Context context, final BaseActivity activity, String goodsId) {
        activity.showProgressDialog();
        // Any non-null cached entity is reused, whatever its fields hold.
        if (miniShareInfo != null) {
            shareMiniProgram(context, activity);
        } else {
            SimpleHttpCallback callback = new SimpleHttpCallback(context) {
                @Override
                public void success(BaseEntity entity) {
                    onMiniShareInfo((CustomShareInfoEntity) entity);
                }

                public void onMiniShareInfo(CustomShareInfoEntity shareInfoEntity) {
                    super.success(shareInfoEntity);
                    // Stored before sharing, so later friend shares of the same goods skip the
                    // request.
                    miniShareInfo = shareInfoEntity;
                    shareMiniProgram(context, activity);
                }

                @Override
                public void error(int type, String message) {
                    super.error(type, message);
                    // Only the progress dialog is dismissed here; unlike the poster path, no toast
                    // is shown.
                    activity.dismissProgressDialog();
                }
            };
            // A null boutique id is sent as an empty string.
            RequestManager.customShareMini(StringUtils.nullToEmpty(UserManager.getInstance().getUserInfo().getBoutique_id()), goodsId, callback);
        }
    }

    /**
     * 保存海报到本地，或分享海报到微信朋友圈
     */
    private static void dispatchPicShare(final Context context, final BaseActivity activity, boolean isSave) {
        // Both branches read the static sharePicList, so it must already hold the poster. Saving
        // dismisses the dialog only in the download success listener. Sharing shows the dialog
        // again and dismisses it when ShareManager calls onFinish.
        if (isSave) {
            SharePicUtils.getInstance(context).downloadPics(sharePicList, true, new SharePicUtils.PicDownSuccessListener() {
                @Override
                public void onSuccess(List<String> imagePath) {
                    activity.dismissProgressDialog();
                    ToastUtils.show(context, "保存本地成功");
                }
            });
        } else {
            activity.showProgressDialog();
            ShareManager.shareImages(context, ShareMedia.WEIXIN_MOMENTS, "", "",
                    sharePicList, new ShareManager.ShareActionListener() {
                        @Override
                        public void onFinish() {
                            activity.dismissProgressDialog();
                        }
                    });
        }
    }

    /**
     * Reads the static miniShareInfo, so it may run only after that field is set; each field goes
     * through nullToEmpty, and the fourth argument is an empty string.
     */
    private static void shareMiniProgram(final Context context, final BaseActivity activity) {
        ShareManager.shareMiniProgram(context, StringUtils.nullToEmpty(miniShareInfo.getMiniProgramType()), StringUtils.nullToEmpty(miniShareInfo.getTitle()),
                StringUtils.nullToEmpty(miniShareInfo.getDesc()), "", StringUtils.nullToEmpty(miniShareInfo.getMiniPath()),
                StringUtils.nullToEmpty(miniShareInfo.getMiniId()), StringUtils.nullToEmpty(miniShareInfo.getThum()),
                new ShareManager.ShareActionListener() {
                    @Override
                    public void onFinish() {
                        activity.dismissProgressDialog();
                    }
                });
    }
}
