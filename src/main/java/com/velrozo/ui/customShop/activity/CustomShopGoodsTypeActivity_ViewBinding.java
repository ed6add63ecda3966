/*
 * Connects the activity's view fields and click handlers to a layout, and releases them again. The
 * constructor looks up each view by id in source, stores it in the matching activity field and
 * gives each clickable view a debounced listener that forwards to onViewClicked, where the id
 * picks the action. unbind nulls each of these activity fields and detaches each listener. The
 * resulting nulls in refreshLayout, pageLoading and keywords_recyclerView are what the activity's
 * network callbacks check for. The constructor has to run before the activity uses its fields, and
 * unbind can run only once.
 */
package com.velrozo.ui.customShop.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.CustomDropDownView;
import com.commonlib.widget.EditTextWithIcon;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;

public class CustomShopGoodsTypeActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear its fields; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private CustomShopGoodsTypeActivity target;

  /**
   * Each view field below keeps a clickable view so that unbind can detach its listener. This
   * includes the views that have no activity field, such as the sales and price filter containers.
   */
  private View viewGoBackTop;

  private View viewFilterItemZonghe;

  private View viewFilterItemSales;

  private View viewFilterItemPrice;

  private View viewSearchCancel;

  private View viewChangeViewStyle;

  private View viewMineBuy;

  private View viewMineShop;

  private View viewSearchBack;

  @UiThread
  public CustomShopGoodsTypeActivity_ViewBinding(final CustomShopGoodsTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout, and the quoted description
    // names the field or method in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.ll_top = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditTextWithIcon.class);
    target.keywords_recyclerView = Utils.findRequiredViewAsType(source, R.id.keywords_recyclerView, "field 'keywords_recyclerView'", RecyclerView.class);
    // The back-to-top view is both a field and a click source, so the same view goes into the
    // activity field and into viewGoBackTop.
    view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
    target.go_back_top = view;
    viewGoBackTop = view;
    // The debounced listener collapses rapid repeated clicks into one doClick call before
    // forwarding the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'myRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_item_zonghe, "field 'filter_item_zonghe' and method 'onViewClicked'");
    // The cast checks that the found view is a TextView and fails with the description otherwise.
    target.filter_item_zonghe = Utils.castView(view, R.id.filter_item_zonghe, "field 'filter_item_zonghe'", TextView.class);
    viewFilterItemZonghe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.filter_item_sales = Utils.findRequiredViewAsType(source, R.id.filter_item_sales, "field 'filter_item_sales'", TextView.class);
    target.filter_item_price = Utils.findRequiredViewAsType(source, R.id.filter_item_price, "field 'filter_item_price'", TextView.class);
    target.checkbox_change_viewStyle = Utils.findRequiredViewAsType(source, R.id.checkbox_change_viewStyle, "field 'checkbox_change_viewStyle'", CheckBox.class);
    target.cddvItemSales = Utils.findRequiredViewAsType(source, R.id.cddv_item_sales, "field 'cddvItemSales'", CustomDropDownView.class);
    target.cddvItemPrice = Utils.findRequiredViewAsType(source, R.id.cddv_item_price, "field 'cddvItemPrice'", CustomDropDownView.class);
    // The sales container has only a click handler; the activity's filter_item_sales field is the
    // separate text view bound above.
    view = Utils.findRequiredView(source, R.id.ll_filter_item_sales, "method 'onViewClicked'");
    viewFilterItemSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_item_price, "method 'onViewClicked'");
    viewFilterItemPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
    viewSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_item_change_viewStyle, "method 'onViewClicked'");
    viewChangeViewStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_buy, "method 'onViewClicked'");
    viewMineBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_shop, "method 'onViewClicked'");
    viewMineShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "method 'onViewClicked'");
    viewSearchBack = view;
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
    CustomShopGoodsTypeActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, then each stored view drops its listener.
    target.titleBar = null;
    target.ll_top = null;
    target.search_et = null;
    target.keywords_recyclerView = null;
    target.go_back_top = null;
    target.pageLoading = null;
    target.refreshLayout = null;
    target.myRecyclerView = null;
    target.filter_item_zonghe = null;
    target.filter_item_sales = null;
    target.filter_item_price = null;
    target.checkbox_change_viewStyle = null;
    target.cddvItemSales = null;
    target.cddvItemPrice = null;

    // Removing the listener drops each view's reference to the activity, which every forwarding
    // listener held through target.
    viewGoBackTop.setOnClickListener(null);
    viewGoBackTop = null;
    viewFilterItemZonghe.setOnClickListener(null);
    viewFilterItemZonghe = null;
    viewFilterItemSales.setOnClickListener(null);
    viewFilterItemSales = null;
    viewFilterItemPrice.setOnClickListener(null);
    viewFilterItemPrice = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewChangeViewStyle.setOnClickListener(null);
    viewChangeViewStyle = null;
    viewMineBuy.setOnClickListener(null);
    viewMineBuy = null;
    viewMineShop.setOnClickListener(null);
    viewMineShop = null;
    viewSearchBack.setOnClickListener(null);
    viewSearchBack = null;
  }
}
