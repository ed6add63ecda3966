/*
 * Connects CommoditySearchResultFragment's view fields to the views in its layout and routes
 * clicks on nine filter, sort and layout controls to the fragment's onViewClicked. The constructor
 * takes the fragment and the root view holding those ids, looks up each view by id and stores it
 * in the fragment. unbind reverses this: it nulls the fragment's fields, removes the listeners and
 * drops the fragment. It may run only once per binding.
 */
package com.velrozo.ui.homePage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.velrozo.R;

public class CommoditySearchResultFragment_ViewBinding implements Unbinder {
  private CommoditySearchResultFragment target;

  /**
   * The nine clickable views are kept here so unbind can clear their listeners after the
   * fragment's own fields are nulled; ll_filter_zh is held only here.
   */
  private View viewFilterItemSales;
  private View viewFilterItemPrice;
  private View viewChangeStyle;
  private View viewFilterCoupon;
  private View viewSortAll;
  private View viewSortCommissionPerHigh;
  private View viewSortCommissionPerLow;
  private View viewAllSort;
  private View viewFilterZh;

  @UiThread
  public CommoditySearchResultFragment_ViewBinding(final CommoditySearchResultFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, since each one needs both a field write and a listener.
    View view;
    // Plain fields are filled with findRequiredViewAsType, which looks up and casts in one step.
    target.filter_item_zonghe = Utils.findRequiredViewAsType(source, R.id.filter_item_zonghe, "field 'filter_item_zonghe'", TextView.class);
    target.filter_item_sales = Utils.findRequiredViewAsType(source, R.id.filter_item_sales, "field 'filter_item_sales'", TextView.class);
    target.cddvItemSales = Utils.findRequiredViewAsType(source, R.id.cddv_item_sales, "field 'cddvItemSales'", ImageView.class);
    // For clickable views, the lookup and the cast are split so the plain View can be kept in
    // viewFilterItemSales and given a listener; the description names both the field and the
    // method for the error text.
    view = Utils.findRequiredView(source, R.id.ll_filter_item_sales, "field 'llFilterItemSales' and method 'onViewClicked'");
    target.llFilterItemSales = Utils.castView(view, R.id.ll_filter_item_sales, "field 'llFilterItemSales'", LinearLayout.class);
    viewFilterItemSales = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a fast double tap calls onViewClicked once. Every clickable view calls that same
    // method, and only the view passed in differs between them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filter_item_price = Utils.findRequiredViewAsType(source, R.id.filter_item_price, "field 'filter_item_price'", TextView.class);
    target.cddvItemPrice = Utils.findRequiredViewAsType(source, R.id.cddv_item_price, "field 'cddvItemPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_item_price, "field 'llFilterItemPrice' and method 'onViewClicked'");
    target.llFilterItemPrice = Utils.castView(view, R.id.ll_filter_item_price, "field 'llFilterItemPrice'", LinearLayout.class);
    viewFilterItemPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is only stored; the listener for changing the view style goes on
    // filter_item_change_viewStyle below.
    target.checkbox_change_viewStyle = Utils.findRequiredViewAsType(source, R.id.checkbox_change_viewStyle, "field 'checkbox_change_viewStyle'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.filter_item_change_viewStyle, "field 'filterItemChangeViewStyle' and method 'onViewClicked'");
    target.filterItemChangeViewStyle = Utils.castView(view, R.id.filter_item_change_viewStyle, "field 'filterItemChangeViewStyle'", LinearLayout.class);
    viewChangeStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCommodityFilter = Utils.findRequiredViewAsType(source, R.id.ll_commodity_filter, "field 'llCommodityFilter'", LinearLayout.class);
    target.iv_filter_coupon = Utils.findRequiredViewAsType(source, R.id.iv_filter_coupon, "field 'iv_filter_coupon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_coupon, "field 'll_filter_coupon' and method 'onViewClicked'");
    target.ll_filter_coupon = Utils.castView(view, R.id.ll_filter_coupon, "field 'll_filter_coupon'", LinearLayout.class);
    viewFilterCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field myRecyclerView is bound to the view with id lv_search_result; the two names
    // differ.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'myRecyclerView'", RecyclerView.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_all, "field 'tvSortAll' and method 'onViewClicked'");
    target.tvSortAll = Utils.castView(view, R.id.tv_sort_all, "field 'tvSortAll'", TextView.class);
    viewSortAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_commission_per_high, "field 'tvSortCommissionPerHigh' and method 'onViewClicked'");
    target.tvSortCommissionPerHigh = Utils.castView(view, R.id.tv_sort_commission_per_high, "field 'tvSortCommissionPerHigh'", TextView.class);
    viewSortCommissionPerHigh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_commission_per_low, "field 'tvSortCommissionPerLow' and method 'onViewClicked'");
    target.tvSortCommissionPerLow = Utils.castView(view, R.id.tv_sort_commission_per_low, "field 'tvSortCommissionPerLow'", TextView.class);
    viewSortCommissionPerLow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_sort, "field 'llAllSort' and method 'onViewClicked'");
    target.llAllSort = Utils.castView(view, R.id.ll_all_sort, "field 'llAllSort'", LinearLayout.class);
    viewAllSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_filter_coupon = Utils.findRequiredViewAsType(source, R.id.tv_filter_coupon, "field 'tv_filter_coupon'", TextView.class);
    // ll_anim_sort is looked up without a cast, so the fragment field receives a plain View.
    target.ll_anim_sort = Utils.findRequiredView(source, R.id.ll_anim_sort, "field 'll_anim_sort'");
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.iv_sort_zh = Utils.findRequiredViewAsType(source, R.id.iv_sort_zh, "field 'iv_sort_zh'", ImageView.class);
    // This view sets no fragment field; only its listener is attached, and viewFilterZh is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_filter_zh, "method 'onViewClicked'");
    viewFilterZh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySearchResultFragment target = this.target;
    // A second unbind finds target null and throws, because the first call clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view tree once the binding ends.
    target.filter_item_zonghe = null;
    target.filter_item_sales = null;
    target.cddvItemSales = null;
    target.llFilterItemSales = null;
    target.filter_item_price = null;
    target.cddvItemPrice = null;
    target.llFilterItemPrice = null;
    target.checkbox_change_viewStyle = null;
    target.filterItemChangeViewStyle = null;
    target.llCommodityFilter = null;
    target.iv_filter_coupon = null;
    target.ll_filter_coupon = null;
    target.myRecyclerView = null;
    target.pageLoading = null;
    target.refreshLayout = null;
    target.tvSortAll = null;
    target.tvSortCommissionPerHigh = null;
    target.tvSortCommissionPerLow = null;
    target.llAllSort = null;
    target.tv_filter_coupon = null;
    target.ll_anim_sort = null;
    target.rl_root = null;
    target.iv_sort_zh = null;

    // Removing the listeners drops the references to the fragment that the anonymous listeners
    // give the views; the private view fields are then nulled.
    viewFilterItemSales.setOnClickListener(null);
    viewFilterItemSales = null;
    viewFilterItemPrice.setOnClickListener(null);
    viewFilterItemPrice = null;
    viewChangeStyle.setOnClickListener(null);
    viewChangeStyle = null;
    viewFilterCoupon.setOnClickListener(null);
    viewFilterCoupon = null;
    viewSortAll.setOnClickListener(null);
    viewSortAll = null;
    viewSortCommissionPerHigh.setOnClickListener(null);
    viewSortCommissionPerHigh = null;
    viewSortCommissionPerLow.setOnClickListener(null);
    viewSortCommissionPerLow = null;
    viewAllSort.setOnClickListener(null);
    viewAllSort = null;
    viewFilterZh.setOnClickListener(null);
    viewFilterZh = null;
  }
}
