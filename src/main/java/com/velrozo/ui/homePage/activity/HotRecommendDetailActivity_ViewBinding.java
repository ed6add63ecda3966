/*
 * Connects a HotRecommendDetailActivity to its inflated layout. The constructor looks up each view
 * by id inside source and stores it in the matching activity field. It also attaches click
 * listeners to four views, and all four forward to the activity's onViewClicked. Those four views
 * are kept in this object's own fields so that unbind can detach their listeners later. unbind may
 * run once after construction; it clears the activity fields and listeners so the activity no
 * longer holds the views.
 */
package com.velrozo.ui.homePage.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.VideoPlayer.MStandardGSYVideoPlayer2;
import com.commonlib.widget.DiscountCouponView;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.velrozo.R;

public class HotRecommendDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it to detect a second call.
   */
  private HotRecommendDetailActivity target;

  /**
   * Held only so unbind can remove the listener; the three back-view fields below serve the same
   * purpose.
   */
  private View rlBottomView;
  private View ivBackView;
  private View ivBackView1;
  private View ivBackView2;

  @UiThread
  public HotRecommendDetailActivity_ViewBinding(final HotRecommendDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the given field, when the id is absent from source or the view
    // has another type, so a layout mismatch shows at bind time instead of as a later null.
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", RoundGradientLinearLayout2.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", ImageView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.viewCommodityCoupon = Utils.findRequiredViewAsType(source, R.id.view_commodity_coupon, "field 'viewCommodityCoupon'", TextView.class);
    target.llCommodityCouponView = Utils.findRequiredViewAsType(source, R.id.ll_commodity_coupon_view, "field 'llCommodityCouponView'", DiscountCouponView.class);
    // rl_bottom is both a field and a click target, so it is found as a plain View, given a
    // listener, and cast separately; the cast checks the type.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onViewClicked'");
    target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    rlBottomView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gsyVideo = Utils.findRequiredViewAsType(source, R.id.gsyVideo, "field 'gsyVideo'", MStandardGSYVideoPlayer2.class);
    target.flVideoBack = Utils.findRequiredViewAsType(source, R.id.fl_video_back, "field 'flVideoBack'", FrameLayout.class);
    target.rlTopVideo = Utils.findRequiredViewAsType(source, R.id.rl_top_video, "field 'rlTopVideo'", RelativeLayout.class);
    target.rvBarrage = Utils.findRequiredViewAsType(source, R.id.rv_barrage, "field 'rvBarrage'", RecyclerView.class);
    // The three back buttons are not stored on the activity; onViewClicked gets the clicked view
    // and must tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back1, "method 'onViewClicked'");
    ivBackView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back2, "method 'onViewClicked'");
    ivBackView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before anything else makes a second unbind throw instead of touching
    // already cleared fields.
    HotRecommendDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBg = null;
    target.recyclerView = null;
    target.ivGoodsLogo = null;
    target.tvRealPrice = null;
    target.viewCommodityCoupon = null;
    target.llCommodityCouponView = null;
    target.rlBottom = null;
    target.gsyVideo = null;
    target.flVideoBack = null;
    target.rlTopVideo = null;
    target.rvBarrage = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBackView1.setOnClickListener(null);
    ivBackView1 = null;
    ivBackView2.setOnClickListener(null);
    ivBackView2 = null;
  }
}
