/*
 * Binds each short video in a list to a full-size item: the author's avatar and name, play count,
 * title, a video player, a follow toggle and the first attached goods item. Taps on the item open
 * the author page, toggle playback, share, report through a popup menu, or close the hosting
 * activity. Follow and unfollow go through RequestManager while a progress dialog shows on the
 * hosting BaseActivity. On success the cached bean's follow flag is flipped and the row is
 * rebound, which redraws the button's text and icon.
 */
package com.velrozo.ui.live.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.commonlib.VideoPlayer.ListStandardGSYVideoPlayer;
import com.commonlib.entity.BaseEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.UserManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.velrozo.R;
import com.velrozo.entity.live.LiveGoodsTypeListEntity;
import com.velrozo.entity.live.VideoListEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.PopWindowManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.live.utils.LiveReportUtils;
import com.velrozo.ui.live.utils.LiveShareUtils;
import com.velrozo.util.VideoPalyUtils;

import java.util.List;

public class LiveVideoDetailsAdapter extends RecyclerViewBaseAdapter<VideoListEntity.VideoInfoBean> {
    /**
     * Read once when the adapter is built, so the own-video check in convert compares against the
     * user logged in at that moment; getUserInfo() must return a user here or construction fails.
     */
    String currentUserId = UserManager.getInstance().getUserInfo().getUser_id();

    public LiveVideoDetailsAdapter(Context context, List<VideoListEntity.VideoInfoBean> data) {
        super(context, R.layout.item_live_video_details, data);
    }

    /**
     * This sets the player display mode from the video's width and height. Items without vod_info
     * keep whatever mode was set before.
     */
    public void playVideo(int position) {
        // position must be a valid index into dataList, since get throws for anything else.
        VideoListEntity.VideoInfoBean.VodInfo vod_info = dataList.get(position).getVod_info();
        if (vod_info != null) {
            VideoPalyUtils.setShowTypeByRatio(context, vod_info.getWidth(), vod_info.getHeight());
        }
    }


    @Override
    public void convert(final ViewHolder holder, final VideoListEntity.VideoInfoBean bean) {
        ImageLoader.loadAvatar(context, holder.getView(R.id.anchor_head_photo), bean.getAvatar(), R.drawable.ic_pic_default);
        holder.setText(R.id.anchor_head_name, StringUtils.nullToEmpty(bean.getNickname()));
        holder.setText(R.id.anchor_spectator_number, StringUtils.nullToEmpty(bean.getPlay_count() + " 观看"));
        View attentionLayout = holder.getView(R.id.anchor_attention_layout);
        TextView tvAttention = holder.getView(R.id.anchor_attention_layout_tv);
        ImageView ivAttention = holder.getView(R.id.anchor_attention_layout_icon);
        ListStandardGSYVideoPlayer player = holder.getView(R.id.video_player);
        // Every bind calls setUp with this item's URL and cover, so a recycled holder's player is
        // pointed at the new item.
        player.setUp(bean.getVideo_url(), true, "视频");
        player.loadCoverImage(bean.getCover_image());
        // Touch gestures on the player are turned off, which leaves play control to the item click
        // listener below.
        player.setIsTouchWiget(false);
        // Every row uses the same play tag, so rows are told apart only by the play position set
        // on the next line.
        player.setPlayTag("TAG_LIVE_VIDEO_LIST");
        player.setPlayPosition(holder.getAdapterPosition());
        player.setReleaseWhenLossAudio(false);

        holder.setOnClickListener(R.id.goto_anchor_page, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.startAnchorPage(context, bean.getUser_id(), bean.getNickname());
            }
        });

        // With no view id the listener goes on the whole item, so a tap anywhere not claimed by a
        // child's own listener toggles play.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.togglePlay();
                }
            }
        });
        holder.setOnClickListener(R.id.live_room_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing is skipped when the adapter was given a context that is not a
                // BaseActivity, because the share helper also needs the activity.
                if (context instanceof BaseActivity) {
                    LiveShareUtils.share(context, 3, "", bean.getFile_id(), (BaseActivity) context);
                }
            }
        });

        holder.setOnClickListener(R.id.live_room_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close ends the hosting activity; with a non-activity context the tap does
                // nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });

        holder.setOnClickListener(R.id.live_more_bt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the more button and handles only the report action
                // here, which opens the report dialog for this video's id and its author.
                PopWindowManager.getInstance(context).showMorePop(holder.getView(R.id.live_more_bt), new PopWindowManager.ChatPopOnClickListener() {
                    @Override
                    public void onReport() {
                        LiveReportUtils.showReportDialog(context, false, bean.getId(),bean.getUser_id());
                    }
                });
            }
        });


        String userId = StringUtils.nullToEmpty(bean.getUser_id());
        // The follow control is hidden on the user's own videos. nullToEmpty makes a null author id
        // compare as a string instead of null.
        if (TextUtils.equals(currentUserId, userId)) {
            attentionLayout.setVisibility(View.GONE);
        } else {
            attentionLayout.setVisibility(View.VISIBLE);
            // 关注相关
            boolean is_follow = bean.isIs_follow();
            tvAttention.setText(is_follow ? "取消关注" : "关注");
            ivAttention.setImageResource(is_follow ? R.mipmap.icon_live_attentioned : R.mipmap.icon_live_attention);
            // The listener reads the bean's follow flag at click time rather than the is_follow
            // captured at bind, and it passes the adapter position current at the tap, so the
            // request result updates that row.
            attentionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isIs_follow()) {
                        unfollow(userId, holder.getAdapterPosition());
                    } else {
                        follow(userId, holder.getAdapterPosition());
                    }
                }
            });
        }
        holder.setText(R.id.live_video_title, StringUtils.nullToEmpty(bean.getName()));
        View goodsLayout = holder.getView(R.id.video_goods_layout);
        View openCommodity = holder.getView(R.id.video_open_commodity);
        // Only the first goods entry is shown; a null or empty list hides the goods block.
        final List<LiveGoodsTypeListEntity.GoodsInfoBean> goods_list = bean.getGoods_list();
        if (goods_list == null || goods_list.size() == 0) {
            goodsLayout.setVisibility(View.GONE);
        } else {
            goodsLayout.setVisibility(View.VISIBLE);
            final LiveGoodsTypeListEntity.GoodsInfoBean goodsBean = goods_list.get(0);
            if (goodsBean == null) {
                goodsLayout.setVisibility(View.GONE);
                // A null first entry hides the block and ends binding early; nothing later is
                // skipped, because the goods block is the last step of convert.
                return;
            }

            ImageLoader.loadImage(context, holder.getView(R.id.video_goods_pic), goodsBean.getImage(), R.drawable.ic_pic_default);
            holder.setText(R.id.video_goods_title, StringUtils.nullToEmpty(goodsBean.getSubject()));
            holder.setText(R.id.video_goods_price, "￥" + StringUtils.nullToEmpty(goodsBean.getSalePrice()));

            openCommodity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The video author's id, not the current user's, is passed along with the
                    // goods id, goods type and bean to open the details page.
                    PageManager.openLiveGoodsDetails(context, userId, goodsBean.getId(), 1, goodsBean.getLive_goods_type(), goodsBean);
                }
            });
        }
    }

    /**
     * Shows the progress dialog and then asks the server to unfollow. On success it toasts, clears
     * the cached flag at position and rebinds that row. On failure it hides the dialog and shows
     * no toast of its own.
     */
    private void unfollow(final String userId, final int position) {
        showProgress();
        RequestManager.liveUnFollow(userId, new SimpleHttpCallback<BaseEntity>(context) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                hideProgress();
                ToastUtils.show(LiveVideoDetailsAdapter.this.context, "已取消关注");
                // position is the adapter position taken at click time, so it must still index the
                // same item when the response arrives.
                dataList.get(position).setIs_follow(false);
                notifyItemChanged(position);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                hideProgress();
            }
        });
    }

    /**
     * Same flow as unfollow, but success sets the flag to true, and failure also toasts the server
     * message.
     */
    private void follow(final String userId, final int position) {
        showProgress();
        RequestManager.liveFollow(userId, new SimpleHttpCallback<BaseEntity>(context) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                hideProgress();
                ToastUtils.show(LiveVideoDetailsAdapter.this.context, "已关注");
                dataList.get(position).setIs_follow(true);
                notifyItemChanged(position);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                hideProgress();
                ToastUtils.show(LiveVideoDetailsAdapter.this.context, msg);
            }
        });
    }

    /**
     * The dialog belongs to BaseActivity, so a null context or any other kind of context shows no
     * progress; hideProgress makes the same check, which keeps show and hide paired.
     */
    private void showProgress() {
        if (context == null) {
            return;
        }
        if (context instanceof BaseActivity){
            ((BaseActivity) context).showProgressDialog();
        }
    }

    private void hideProgress() {
        if (context == null) {
            return;
        }
        if (context instanceof BaseActivity){
            ((BaseActivity) context).dismissProgressDialog();
        }
    }
}
