/*
 * Binds the cart screen's views into its fields: each field is looked up by id in the source view
 * and cast to its declared type. Four of the views also get click listeners that forward to
 * onViewClicked. The binding keeps the target and those four views, so that unbind can null every
 * field and detach the listeners. After network callbacks, the activity's null checks on its views
 * test exactly the fields that unbind clears here.
 */
package com.velrozo.ui.liveOrder;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;

/**
 * 购物车
 */

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private ShoppingCartActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set in the constructor.
   */
  private View allCheckView;
  private View allCheckTvView;
  private View surePayView;
  private View delView;

  /**
   * findRequiredView and findRequiredViewAsType fail with an error naming the field if the id is
   * missing from the layout or the view has another type. The quoted description is used only in
   * that error message.
   */
  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'",
            TitleBar.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'",
            EmptyView.class);
    target.recycler_commodity = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'recycler_commodity'",
            ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'",
            ShipRefreshLayout.class);
    View view;
    // For each click target, the view is found first, cast to the field type, saved for unbind,
    // and given a debouncing listener. That listener ignores a repeat click arriving in quick
    // succession before handing the view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.shopping_cart_all_check, "field 'shopping_cart_all_check' and method 'onViewClicked'");
    target.shopping_cart_all_check = Utils.castView(view,
            R.id.shopping_cart_all_check, "field 'shopping_cart_all_check'", ImageView.class);
    allCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_cart_all_check_tv, "field 'shopping_cart_all_check_tv' and method 'onViewClicked'");
    target.shopping_cart_all_check_tv = Utils.castView(view,
            R.id.shopping_cart_all_check_tv, "field 'shopping_cart_all_check_tv'", TextView.class);
    allCheckTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'",
            TextView.class);
    view = Utils.findRequiredView(source, R.id.shopping_cart_sure_pay, "field 'shopping_cart_sure_pay' and method 'onViewClicked'");
    target.shopping_cart_sure_pay = Utils.castView(view,
            R.id.shopping_cart_sure_pay, "field 'shopping_cart_sure_pay'", TextView.class);
    surePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_cart_del, "field 'shopping_cart_del' and method 'onViewClicked'");
    // shopping_cart_del is declared as a plain View, so no cast is needed.
    target.shopping_cart_del = view;
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are bound without listeners; the settlement panel's listeners are set
    // at runtime by showSettlement.
    target.layout_total_money_view = Utils.findRequiredView(source, R.id.layout_total_money_view, "field 'layout_total_money_view'");
    target.layout_settlement = Utils.findRequiredView(source, R.id.layout_settlement, "field 'layout_settlement'");
    target.close_settlement_layout = Utils.findRequiredView(source, R.id.close_settlement_layout, "field 'close_settlement_layout'");
    target.settlement_layout_0 = Utils.findRequiredView(source, R.id.settlement_layout_0, "field 'settlement_layout_0'");
    target.tv_settlement_title_0 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_title_0, "field 'tv_settlement_title_0'", TextView.class);
    target.tv_settlement_num_0 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_num_0, "field 'tv_settlement_num_0'", TextView.class);
    target.tv_settlement_total_price_0 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_total_price_0, "field 'tv_settlement_total_price_0'", TextView.class);
    target.goto_settlement_0 = Utils.findRequiredViewAsType(source, R.id.goto_settlement_0, "field 'goto_settlement_0'", TextView.class);
    target.settlement_layout_1 = Utils.findRequiredView(source, R.id.settlement_layout_1, "field 'settlement_layout_1'");
    target.tv_settlement_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_title_1, "field 'tv_settlement_title_1'", TextView.class);
    target.tv_settlement_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_num_1, "field 'tv_settlement_num_1'", TextView.class);
    target.tv_settlement_total_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_total_price_1, "field 'tv_settlement_total_price_1'", TextView.class);
    target.goto_settlement_1 = Utils.findRequiredViewAsType(source, R.id.goto_settlement_1, "field 'goto_settlement_1'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException. Clearing target, nulling every field and removing
   * the four listeners means the views can no longer call back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.pageLoading = null;
    target.recycler_commodity = null;
    target.refreshLayout = null;
    target.shopping_cart_all_check = null;
    target.shopping_cart_all_check_tv = null;
    target.tv_total_price = null;
    target.shopping_cart_sure_pay = null;
    target.shopping_cart_del = null;
    target.layout_total_money_view = null;
    target.layout_settlement = null;
    target.close_settlement_layout = null;
    target.settlement_layout_0 = null;
    target.tv_settlement_title_0 = null;
    target.tv_settlement_num_0 = null;
    target.tv_settlement_total_price_0 = null;
    target.goto_settlement_0 = null;
    target.settlement_layout_1 = null;
    target.tv_settlement_title_1 = null;
    target.tv_settlement_num_1 = null;
    target.tv_settlement_total_price_1 = null;
    target.goto_settlement_1 = null;

    allCheckView.setOnClickListener(null);
    allCheckView = null;
    allCheckTvView.setOnClickListener(null);
    allCheckTvView = null;
    surePayView.setOnClickListener(null);
    surePayView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
