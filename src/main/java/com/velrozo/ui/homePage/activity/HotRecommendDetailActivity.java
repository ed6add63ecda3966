/*
 * Runs a detail page that reveals seven entries one at a time and loops a short scrolling list of
 * bullet-screen messages, both timed by one MHandler. initView sizes the top bar for the status
 * bar, sets up the detail list and schedules its fill. initData sets up the barrage list and
 * requests its messages. Message 100 reveals the next detail entry every 3 s until all are shown;
 * message 2 advances the barrage every 2 s. Tapping a row of view type 0 shows the top video panel
 * and starts playback.
 */
package com.velrozo.ui.homePage.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.commonlib.VideoPlayer.MStandardGSYVideoPlayer2;
import com.commonlib.image.ImageLoader;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.DiscountCouponView;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.velrozo.R;
import com.velrozo.entity.commodity.CommodityBulletScreenEntity;
import com.velrozo.entity.home.HotRecommendDetailEntity;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.homePage.adapter.HotRecommendBarrageListAdapter;
import com.velrozo.ui.homePage.adapter.HotRecommendDetailListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotRecommendDetailActivity extends BaseActivity {

    @BindView(R.id.rv_barrage)
    RecyclerView rvBarrage;


    @BindView(R.id.gsy_video)
    MStandardGSYVideoPlayer2 gsyVideo;
    @BindView(R.id.top_bg)
    RoundGradientLinearLayout2 topBg;
    @BindView(R.id.iv_goods_logo)
    ImageView ivGoodsLogo;
    @BindView(R.id.fl_video_back)
    FrameLayout flVideoBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.view_commodity_coupon)
    TextView viewCommodityCoupon;
    @BindView(R.id.ll_commodity_coupon_view)
    DiscountCouponView llCommodityCouponView;
    @BindView(R.id.rl_top_video)
    RelativeLayout rlTopVideo;

    HotRecommendDetailListAdapter detailAdapter;
    HotRecommendBarrageListAdapter barrageAdapter;

    /**
     * Shared by the detail reveal (message 100), the barrage loop (message 2) and the delayed
     * fill.
     */
    MHandler handler;
    /**
     * All entries to be shown. The adapter holds only the part revealed so far, so its item count
     * is the index of the next entry.
     */
    List<HotRecommendDetailEntity> detailItems = new ArrayList<>();
    /**
     * Messages the barrage cycles through. The loop reads from this list; rows are copied into the
     * adapter one at a time.
     */
    List<CommodityBulletScreenEntity.BulletScreenInfo> bulletScreens = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_recommend_detail;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        // The top bar is padded by the status bar height and made that height plus 76dp tall. For
        // example, a 24px status bar at density 3 gives 24 + 228 = 252px.
        topBg.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        flVideoBack.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        ((RelativeLayout.LayoutParams) topBg.getLayoutParams()).height = ScreenUtils.getStatusBarHeight(mContext) + ScreenUtils.dpToPx(mContext, 76f);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        detailAdapter = new HotRecommendDetailListAdapter(new ArrayList<>());
        recyclerView.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows whose view type is 0 open the video panel; other rows do nothing.
                if (adapter.getItemViewType(position) == 0) {
                    rlTopVideo.setVisibility(View.VISIBLE);
                    playVideo();
                }
            }
        });
        handler = new MHandler();
        initDetailList();

    }

    @Override
    protected void initData() {
        initBarrage();
    }

    /**
     * Index of the next message to show; it wraps to 0 after the last one.
     */
    private int barrageIndex;

    private void initBarrage() {
        rvBarrage.setLayoutManager(new LinearLayoutManager(this));
        barrageAdapter = new HotRecommendBarrageListAdapter(new ArrayList<>());
        rvBarrage.setAdapter(barrageAdapter);
        // Each newly added barrage row slides up into place from 100px below.
        barrageAdapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", new float[]{100f, 0f})};
            }
        });
        loadBarrageData();
    }

    private void loadBarrageData() {
        RequestManager.commodityBulletScreen(new SimpleHttpCallback<CommodityBulletScreenEntity>(mContext) {

            @Override
            public void success(CommodityBulletScreenEntity entity) {
                super.success(entity);
                // A message gets type 1 when its content contains the given word and type 0
                // otherwise. Null content counts as empty and gets 0.
                for (CommodityBulletScreenEntity.BulletScreenInfo bulletScreenInfo : entity.getData()) {
                    if (StringUtils.nullToEmpty(bulletScreenInfo.getContent()).contains("喜欢")) {
                        bulletScreenInfo.setType(1);
                    } else {
                        bulletScreenInfo.setType(0);
                    }
                    bulletScreens.add(bulletScreenInfo);
                }
                // The barrage loop starts only after data arrives, and not once the page is
                // destroyed. On error it never starts.
                if (!isDestroyed()) {
                    showNextBarrage();
                }
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
            }
        });
    }

    /**
     * Prepares the player with the URL and a thumbnail view loaded from picUrl, and turns off
     * touch gestures on the player.
     */
    private void setupVideo(String videoUrl, String picUrl) {
        gsyVideo.setUp(videoUrl, true, "视频");
        ImageView thumbnailImg = new ImageView(mContext);
        thumbnailImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ImageLoader.loadImage(mContext, thumbnailImg, picUrl);
        gsyVideo.setThumbImageView(thumbnailImg);
        gsyVideo.setIsTouchWiget(false);
    }

    /**
     * 暂停播放
     */
    public void pauseVideo() {
        if (gsyVideo != null) {
            gsyVideo.onVideoPause();
        }
    }

    /**
     * 播放视频
     */
    public void playVideo() {
        if (gsyVideo != null) {
            gsyVideo.startPlayLogic();
        }
    }


    private void initDetailList() {
        // Filled after a 1000ms delay, on the handler that onDestroy clears. The first entry has
        // type 0 and six more have type 1. The video is set up before revealing begins.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                detailItems.clear();

                detailItems.add(new HotRecommendDetailEntity(0));
                detailItems.add(new HotRecommendDetailEntity(1));
                detailItems.add(new HotRecommendDetailEntity(1));
                detailItems.add(new HotRecommendDetailEntity(1));
                detailItems.add(new HotRecommendDetailEntity(1));
                detailItems.add(new HotRecommendDetailEntity(1));
                detailItems.add(new HotRecommendDetailEntity(1));

                setupVideo("http://video-haodanku-com.cdn.fudaiapp.com/e958116e1d67af74df08b692ab4d26c0.mp4?attname=1593669914.mp4", "http://img.haodanku.com/0_586471402549_1589789377.jpg");

                showNextDetailItem();
            }
        }, 1000);

    }

    @OnClick({R.id.iv_back, R.id.iv_back1, R.id.iv_back2})
    public void onViewClicked(View view) {
        // iv_back and iv_back1 both close the page. iv_back2 only hides the video panel and pauses
        // playback.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back1:
                finish();
                break;
            case R.id.iv_back2:
                rlTopVideo.setVisibility(View.GONE);
                pauseVideo();
                break;
        }
    }

    /**
     * Each call adds detailItems[count] at the end, scrolls to it and schedules the next call in 3
     * s. Example: count 0 adds entry 0; count 6 adds entry 6. At count 7, the size of the list,
     * nothing is added and nothing more is scheduled, so the reveal takes 18 s after the fill.
     */
    private void showNextDetailItem() {
        if (detailAdapter.getItemCount() < detailItems.size()) {
            detailAdapter.addData(detailAdapter.getItemCount(), detailItems.get(detailAdapter.getItemCount()));
            recyclerView.smoothScrollToPosition(detailAdapter.getItemCount() - 1);
            handler.sendEmptyMessageDelayed(100, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending 100 and 2 messages and the delayed fill so none touches views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Keeps at most 4 rows and drops the oldest before adding once that many are shown. With 6
     * messages, the first four ticks add 0 to 3, the fifth removes the top row and adds 4, and
     * index 6 wraps to 0. With no messages, maxSize is 0, nothing is removed or added, and the
     * loop still reschedules itself every 2 s.
     */
    private void showNextBarrage() {
        int maxSize = bulletScreens.size() < 4 ? bulletScreens.size() : 4;
        if (barrageIndex >= bulletScreens.size()) {
            barrageIndex = 0;
        }
        if (barrageAdapter.getItemCount() > 0 && barrageAdapter.getItemCount() >= maxSize) {
            barrageAdapter.remove(0);
        }
        // After the wrap above, this holds whenever the list is non-empty; it fails only for an
        // empty list.
        if (barrageIndex <= bulletScreens.size() - 1) {
            barrageAdapter.addData(bulletScreens.get(barrageIndex));
        }
        barrageIndex++;
        handler.sendEmptyMessageDelayed(2, 2000);
    }


    /**
     * Sends 100 to the detail reveal and 2 to the barrage step; other codes are ignored. It is an
     * inner class, so its calls reach this activity's lists and views.
     */
    class MHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                showNextDetailItem();
            } else if (msg.what == 2) {
                showNextBarrage();
            }
        }
    }
}
