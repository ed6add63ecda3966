/*
 * Opens a dialog of share buttons, then fetches the share content from the server for the chosen
 * medium and shares it. share builds the dialog and its buttons. A button tap closes the dialog
 * and calls requestShareInfo, which keeps a progress dialog up on the given activity until the
 * request fails, the save is handed off or the web share reports it finished. Each button's type
 * holds a ShareMedia ordinal, which is turned back into the enum on tap.
 */
package com.velrozo.ui.live.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.manager.ShareMedia;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.velrozo.R;
import com.velrozo.entity.ShareBtnSelectEntity;
import com.velrozo.entity.live.LiveShareInfoEntity;
import com.velrozo.manager.RequestManager;
import com.velrozo.manager.ShareManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.mine.adapter.ShareBtnListAdapter;
import com.velrozo.util.ShareVideoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播分享工具类: shares a live room (type 1) or a recorded video (type 3, sourceId its file id)
 * to WeChat friends or moments; a video can also be saved to the phone.
 */
public class LiveShareUtils {
    /**
     * Type 1 gives two buttons and type 3 gives three, the third saving the video. context
     * inflates the dialog and shows errors; activity carries the progress dialog and the share.
     */
    public static void share(final Context context, final int type, final String anchorId, final String sourceId, final BaseActivity activity) {
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_share, null);
        List<ShareBtnSelectEntity> buttons = new ArrayList<>();
        buttons.add(new ShareBtnSelectEntity(ShareMedia.WEIXIN_FRIENDS.ordinal(), "微信好友"));
        buttons.add(new ShareBtnSelectEntity(ShareMedia.WEIXIN_MOMENTS.ordinal(), "朋友圈"));
        if (type == 3) {
            buttons.add(new ShareBtnSelectEntity(ShareMedia.SAVE_LOCAL.ordinal(), "保存视频"));
        }
        final ShareBtnListAdapter adapter = new ShareBtnListAdapter(buttons);
        RecyclerView buttonList = view.findViewById(R.id.recycler_share_btn);
        // One column per button keeps all the buttons on a single row, two or three wide.
        buttonList.setLayoutManager(new GridLayoutManager(context, buttons.size()));
        buttonList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
                int media = adapter.getItem(position).getType();
                adapter.setCheckedByType(media, true);
                adapter.notifyItemChanged(position);
                dialog.dismiss();
                // values()[media] recovers the enum because each button's type was set from
                // ordinal(), so both come from the same ShareMedia order.
                requestShareInfo(context, type, anchorId, sourceId, activity, ShareMedia.values()[media]);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private static void requestShareInfo(final Context context, int type, String anchorId, String sourceId, final BaseActivity activity, final ShareMedia media) {
        activity.showProgressDialog();
        // Null ids are sent as empty strings.
        RequestManager.liveShareInfo(type, StringUtils.nullToEmpty(anchorId), StringUtils.nullToEmpty(sourceId), new SimpleHttpCallback<LiveShareInfoEntity>(context) {
            @Override
            public void success(LiveShareInfoEntity info) {
                // Saving needs only the video URL, so the progress dialog closes before the
                // handoff. Web shares close it in onFinish instead.
                if (media == ShareMedia.SAVE_LOCAL) {
                    activity.dismissProgressDialog();
                    ShareVideoUtils.getInstance().share(media, activity, info.getVideo_url());
                    return;
                }
                ShareManager.shareWeb(activity, media, StringUtils.nullToEmpty(info.getTitle()), StringUtils.nullToEmpty(info.getDesc()),
                        StringUtils.nullToEmpty(info.getUrl()), new ShareManager.ShareActionListener() {
                            @Override
                            public void onFinish() {
                                activity.dismissProgressDialog();
                            }
                        });
            }

            @Override
            public void error(int code, String msg) {
                // On failure, closes the progress dialog and shows the server's message.
                activity.dismissProgressDialog();
                ToastUtils.show(context, msg);
            }
        });
    }
}
