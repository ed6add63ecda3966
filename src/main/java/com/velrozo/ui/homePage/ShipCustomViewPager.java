/*
 * Builds a looping product carousel: a view pager whose adapter reports Integer.MAX_VALUE pages
 * and maps each page to an ad by modulo, so swiping has no end in practice. setData copies the
 * list, builds the indicator for the chosen style (dots, an "n/N" counter, or none), installs a
 * fresh adapter, jumps to page size*100 and restarts auto scroll. A daemon Timer fires every 5
 * seconds and posts a one-page advance to the handler; touch, loss of window focus and detach
 * cancel it, while lifting the finger and regaining focus restart it. The page listener keeps the
 * indicator in step and reports drag progress and selection to an optional scroll listener as ad
 * indexes.
 */
package com.velrozo.ui.homePage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.AppConstants;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.ShipViewPager;
import com.velrozo.R;
import com.velrozo.entity.home.AdListEntity;
import com.velrozo.util.BigDecimalMoneyUtils;
import com.velrozo.util.PicSizeUtils;
import com.velrozo.util.String2SpannableStringUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ShipCustomViewPager extends LinearLayout {
    private Context context;
    private ImageCycleAdapter adapter;

    /**
     * 图片轮播视图
     */
    private ShipViewPager viewPager = null;
    /**
     * 图片点指示器
     */
    private ViewGroup indicatorGroup;

    /**
     * Ad index (not pager page) of the highlighted dot, so onPageSelected can clear it before
     * marking the new one.
     */
    private int selectedPosition = 0;

    /**
     * Owned copy of the caller's list; setData clears and refills it rather than keeping the
     * caller's reference.
     */
    private ArrayList<AdListEntity.ListBean> adList = new ArrayList<>();
    private boolean paused = false;
    private boolean showViewPoint = true;
    private ImageCycleViewScrollListener scrollListener;

    /**
     * Daemon timer, so a pending schedule never keeps the process alive; its tasks run on the
     * timer thread, not the UI thread.
     */
    private Timer timer = new Timer(true);
    private TimerTask timerTask;
    /**
     * Bound to the looper of the thread that builds the view, so posted scrolls touch the pager
     * there instead of on the timer thread.
     */
    private Handler handler = new Handler();

    /*轮播圆点的底部间距*/
    int indicatorStyle, pointMarginBottom;

    public ShipCustomViewPager(Context context) {
        super(context);
        init(context, null);
    }

    public ShipCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    /**
     * 初始化视图
     *
     * @param context 上下文对象
     */
    private void init(Context context, AttributeSet attributeSet) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_common_ads_cycle, this);
        viewPager = findViewById(R.id.adv_pager);
        GuidePageChangeListener pageChangeListener = new GuidePageChangeListener();
        viewPager.addOnPageChangeListener(pageChangeListener);
        indicatorGroup = findViewById(R.id.viewGroup);
        // Attribute index 0 is the indicator margin (default 10dp) and index 1 the indicator style
        // (default 0); the TypedArray is recycled once both are read.
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.ShipImageViewPager);
        pointMarginBottom = (int) a.getDimension(0, dpToPx(10));
        indicatorStyle = a.getInt(1, 0);
        a.recycle();
        // Style 0 stretches the indicator across the bottom, style 1 pins it bottom-right with
        // side margins twice the value, and any other style hides it.
        if (indicatorStyle == 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.setMargins(0, 0, 0, pointMarginBottom);
            indicatorGroup.setLayoutParams(layoutParams);
        } else if (indicatorStyle == 1) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(pointMarginBottom * 2, pointMarginBottom, pointMarginBottom * 2, pointMarginBottom);
            indicatorGroup.setLayoutParams(layoutParams);
        } else {
            indicatorGroup.setVisibility(GONE);
        }
        // Auto scroll pauses while the user touches or drags, and restarts when the finger lifts
        // or a parent takes the gesture. Returning false lets the pager still handle the swipe.
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stopAutoScroll();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        stopAutoScroll();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startAutoScroll();
                        break;
                }
                return false;
            }
        });
    }

    public int getPointMarginBottom() {
        return pointMarginBottom;
    }

    /**
     * Only stores the value; the margins were applied in init, so a later change does not move the
     * indicator by itself.
     */
    public void setPointMarginBottom(int pointMarginBottom) {
        this.pointMarginBottom = pointMarginBottom;
    }

    /**
     * 展示广告数据
     *
     * @param adList   展示的广告位数据
     * @param listener 点击事件
     */
    public void setData(ArrayList<AdListEntity.ListBean> adList, ImageCycleViewListener listener) {
        // Null or empty input returns early and keeps the current ads, indicator and timer
        // untouched.
        if (adList == null || adList.size() <= 0) {
            return;
        }
        this.adList.clear();
        this.adList.addAll(adList);
        indicatorGroup.removeAllViews();
        // Style 0 adds one 6dp dot per ad; style 1 adds a single counter text view that
        // onPageSelected rewrites.
        if (indicatorStyle == 0) {

            for (int i = 0; i < this.adList.size(); i++) {
                View dotView = new View(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(context, 6f), ScreenUtils.dpToPx(context, 6f));
                params.setMargins(ScreenUtils.dpToPx(context, 5f), ScreenUtils.dpToPx(context, 5f), ScreenUtils.dpToPx(context, 5f), ScreenUtils.dpToPx(context, 5f));
                dotView.setBackgroundResource(R.drawable.home_ads_indicator_dot_bg_white);//默认点样式
                dotView.setLayoutParams(params);
                indicatorGroup.addView(dotView);
            }
        } else if (indicatorStyle == 1) {
            TextView points = new TextView(context);
            points.setBackground(getResources().getDrawable(R.drawable.round_tran_50));
            points.setTextColor(Color.WHITE);
            points.setTextSize(12f);
            points.setPadding(dpToPx(5), 2, dpToPx(5), 2);
            points.setGravity(Gravity.CENTER);
            indicatorGroup.addView(points);
        } else {
            indicatorGroup.setVisibility(GONE);
        }
        // Visibility is decided after the indicator is built: it shows only with two or more ads
        // and showViewPoint set, so one ad never gets a dot.
        if (this.adList.size() > 1 && showViewPoint) {
            indicatorGroup.setVisibility(VISIBLE);
        } else {
            indicatorGroup.setVisibility(GONE);
        }

        adapter = new ImageCycleAdapter(context, this.adList, listener);
        viewPager.setAdapter(adapter);

        selectedPosition = 0;
        // Starting at size*100 keeps the start on ad 0 while leaving many pages to swipe back
        // through; with 3 ads the pager opens at page 300, and 300 % 3 = 0.
        viewPager.setCurrentItem(this.adList.size() * 100);
        if (indicatorStyle == 0) {
            indicatorGroup.getChildAt(0).setSelected(true); //默认第一个选中
        } else if (indicatorStyle == 1) {
            ((TextView) indicatorGroup.getChildAt(0)).setText("1/" + this.adList.size());
        } else {
            indicatorGroup.setVisibility(GONE);
        }
        // 图片轮播数据项改变后，重启滚屏
        restartTimer();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; 10dp at density 2.75 gives 27.5
     * + 0.5 = 28.
     */
    public int dpToPx(float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }




    private int counter = 0;

    public void startAutoScroll() {
        restartTimer();
    }

    public void stopAutoScroll() {
        cancelTimer();
    }

    /**
     * 重启轮播定时器
     */
    private void restartTimer() {
        // Cancelling first guarantees at most one scheduled task, however often start is called
        // from touch and focus events.
        cancelTimer();

        // With zero or one ad, swiping is turned off and no task is scheduled, so the lone page
        // stays still.
        if (adList.size() <= 1) {
            viewPager.setScrollable(false);
            return;
        } else {
            viewPager.setScrollable(true);
        }

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task only posts; the pager is moved on the handler's thread.
                handler.post(scrollRunnable);
            }
        };
        /**图片每5秒滚动一次 */
        timer.schedule(timerTask, 5000, 5000);
    }

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances by one page with smooth scrolling; since the page count is
            // Integer.MAX_VALUE, the index just keeps growing and the modulo mapping picks the ad.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
    };

    /**
     * 停止图片轮播定时器
     */
    private void cancelTimer() {

        // Nothing scheduled means nothing to cancel, so repeated stop calls are harmless.
        if (timerTask == null) {
            return;
        }

        timerTask.cancel();
        timerTask = null;
        if (handler != null) {
            // Also drops a scroll the timer already posted but the handler has not run, so a
            // cancel is not followed by one last jump.
            handler.removeCallbacks(scrollRunnable);
        }
    }

    /**
     * A detached view scrolls no more: its timer task is cancelled, so nothing keeps posting to it.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Auto scroll runs only while the window has focus, so a covered or backgrounded screen
        // stops advancing.
        if (hasWindowFocus) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }


    /**
     * 图片轮播(自动和手动)监听
     */
    public interface ImageCycleViewListener {
        // 单击图片事件
        void onItemClick(int position, View imageView);
    }

    /**
     * 图片轮播视图加载及滚动监听
     */
    public interface ImageCycleViewScrollListener {
        // 滚动加载监听
        void onScrolled(int currentPosition, int nextPosition, float offset);

        // 滚动状态改变监听
        void onItemSelected(int position);
    }

    /**
     * 设置图片轮播视图加载及滚动监听
     *
     * @param scrollListener 图片轮播视图加载及滚动监听
     */
    public void setImageCycleViewScrollListener(ImageCycleViewScrollListener scrollListener) {
        // A null listener is ignored, so once set, the listener cannot be cleared through this
        // method.
        if (scrollListener != null) {
            this.scrollListener = scrollListener;
        }
    }


    /**
     * 设置是否显示ViewPoint
     *
     * @param showViewPoint
     */
    public void setShowViewPoint(boolean showViewPoint) {
        this.showViewPoint = showViewPoint;
    }

    /**
     * 轮播图片状态监听
     */
    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * scrollState mirrors the pager's state (1 while dragging, 2 while settling); lastPosition
         * is the page when the current drag began.
         */
        int scrollState = 0, currentIndex = 0, lastPosition, nextIndex = 0;

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (state == 1) {
                // Records the page a drag starts from; onPageScrolled compares against it to tell
                // forward from backward.
                lastPosition = viewPager.getCurrentItem();
            }
            // 如果是手动滑动的，滑动停止后，通知滚动
            if (scrollState == 2) {
                if (scrollListener != null) {
                    scrollListener.onItemSelected(viewPager.getCurrentItem() % adList.size());
                }
            }
        }

        @Override
        public void onPageScrolled(int currentPosition, float offset, int offsetValue) {
            if (adList == null || adList.size() == 0) {
                return;
            }
            currentIndex = lastPosition % adList.size();
            // The pager reports the left-hand page of a scroll, so the start page means moving
            // forward and a lower page means moving back. With 3 ads and lastPosition 301 (ad 1),
            // position 301 gives next ad 2 and position 300 gives next ad 0.
            if (lastPosition == currentPosition) {
                if (currentIndex < Integer.MAX_VALUE) {
                    nextIndex = (currentIndex + 1) % adList.size();
                }
            } else {
                if (currentIndex > 0) {
                    nextIndex = (currentIndex - 1) % adList.size();
                } else {
                    // Stepping back from ad 0 wraps to the last ad.
                    nextIndex = adList.size() - 1;
                }
            }
            // 如果是手动滑动的，滑动后通知滚动，自动轮播是在滚动结束之后
            if (scrollState == 1) {
                if (scrollListener != null && currentIndex < adList.size() && nextIndex < adList.size()) {
                    scrollListener.onScrolled(currentIndex, nextIndex, offset);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            nextIndex = position;
            if (adList == null || adList.size() == 0) {
                return;
            }
            // Turns the unbounded page number into an ad index, e.g. page 302 with 3 ads is ad 2.
            int adIndex = position % adList.size();
            if (indicatorStyle == 0) {
                indicatorGroup.getChildAt(selectedPosition).setSelected(false);
                indicatorGroup.getChildAt(adIndex).setSelected(true);
            } else if (indicatorStyle == 1) {
                ((TextView) indicatorGroup.getChildAt(0)).setText((adIndex + 1) + "/ " + adList.size());
            }
            if (scrollListener != null) {
                scrollListener.onItemSelected(position % adList.size());
                // Marks the state as settling so the listener treats this selection as the end of
                // a scroll.
                scrollState = 2;
            }
            selectedPosition = adIndex;
            /**
             * 防止前两个圆点同时处于选中状态
             */
            if (indicatorStyle == 0) {
                if (indicatorGroup != null && indicatorGroup.getChildCount() > 1) {
                    if (indicatorGroup.getChildAt(0).isSelected() && indicatorGroup.getChildAt(1).isSelected()) {
                        indicatorGroup.getChildAt(1).setSelected(false);
                    }
                }
            }

        }
    }

    /**
     * 轮播图片广告ViewPager视图适配器
     *
     */
    private class ImageCycleAdapter extends PagerAdapter {
        /**
         * The adapter keeps its own copy of the ads, so later edits to the caller's list do not
         * reach the pages.
         */
        private ArrayList<AdListEntity.ListBean> items = new ArrayList<>();
        private Context context;
        private ImageCycleViewListener listener;
        /**
         * Pages removed in destroyItem wait here and are reused by instantiateItem before any new
         * layout is inflated.
         */
        private ArrayList<View> recycledViews;

        public ImageCycleAdapter(Context context, ArrayList<AdListEntity.ListBean> items, ImageCycleViewListener listener) {
            this.context = context;
            if (items != null && items.size() > 0) {
                this.items.clear();
                this.items.addAll(items);
            }
            this.listener = listener;
            recycledViews = new ArrayList<>();
        }

        @Override
        public int getCount() {
            if (items != null && items.size() > 0) {
                // A huge count gives the endless loop; an empty list yields no pages at all.
                return Integer.MAX_VALUE;
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Maps the page to an ad; with 3 ads, page 301 binds ad 1.
            int index = position % items.size();
            if (index < 0) {
                index = items.size() + position;
            }
            final int itemIndex = index;

            AdListEntity.ListBean item = null;
            // A missing or null entry leaves item null, and the binding further down uses an empty
            // ListBean so each field reads as absent.
            if (items != null && items.size() > 0 && items.size() > itemIndex && items.get(itemIndex) != null) {
                item = items.get(itemIndex);
            }

            final View imageView;
            if (recycledViews.isEmpty()) {
                // A freshly inflated page is as wide as the screen minus 20dp and as tall as the
                // pager.
                imageView = LayoutInflater.from(context).inflate(R.layout.item_list_goods_detail_top, null);

                imageView.setLayoutParams(new LayoutParams((ScreenUtils.getScreenWidth(context)) - ScreenUtils.dpToPx(context, 20), LayoutParams.MATCH_PARENT));
            } else {
                // A recycled view still shows its old product until every field below is rebound.
                imageView = recycledViews.remove(0);
            }
            // Set again on each bind because views are reused; it reports the ad index, not the
            // pager page.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(itemIndex, v);
                }
            });

            container.addView(imageView);
            ImageView iv_goods_pic = imageView.findViewById(R.id.iv_goods_pic);
            TextView tv_goods_title = imageView.findViewById(R.id.tv_goods_title);
            TextView view_commodity_coupon = imageView.findViewById(R.id.view_commodity_coupon);
            RoundGradientTextView2 tv_commodity_brokerage = imageView.findViewById(R.id.tv_commodity_brokerage);
            TextView tv_commodity_real_price = imageView.findViewById(R.id.tv_commodity_real_price);
            TextView tv_commodity_original_price = imageView.findViewById(R.id.tv_commodity_original_price);
            TextView tv_commodity_sales = imageView.findViewById(R.id.tv_commodity_sales);

            if (item == null) {
                item = new AdListEntity.ListBean();
            }
            ImageLoader.loadRoundImage(context, iv_goods_pic, PicSizeUtils.getPicSizeUrl(item.getImage()), 4, R.drawable.ic_pic_default);
            tv_goods_title.setText(String2SpannableStringUtil.getTitleWithTypeTag(context, StringUtils.nullToEmpty(item.getTitle()), item.getType()));
            view_commodity_coupon.setText(BigDecimalMoneyUtils.stripTrailingZeros(item.getCoupon_price()));
            tv_commodity_real_price.setText(StringUtils.nullToEmpty(item.getFinal_price()));
            // The commission badge shows only when AppConstants.showFanPrice accepts the value,
            // and its prefix text comes from the app config.
            if (AppConstants.showFanPrice(item.getFan_price())) {
                tv_commodity_brokerage.setVisibility(VISIBLE);
                tv_commodity_brokerage.setText(AppConfigManager.getInstance().getConfig().getFan_price_text() + "￥" + item.getFan_price());
            } else {
                tv_commodity_brokerage.setVisibility(GONE);
            }
            tv_commodity_original_price.setText("￥" + StringUtils.nullToEmpty(item.getOrigin_price()));
            // Strike-through is set on the text paint, so it holds for this view each time it is
            // bound.
            tv_commodity_original_price.getPaint().setStrikeThruText(true); //中间横线
            tv_commodity_sales.setText("已售" + StringUtils.formatNumber(item.getSales_num()));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The removed page is parked for reuse rather than discarded, so only a few pages are
            // ever inflated.
            View view = (View) object;
            container.removeView(view);
            recycledViews.add(view);
        }
    }

}
