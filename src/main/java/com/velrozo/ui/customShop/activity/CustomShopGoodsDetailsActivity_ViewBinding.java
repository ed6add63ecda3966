/*
 * Wires CustomShopGoodsDetailsActivity's views with ButterKnife: the constructor looks up each
 * view by id in source, stores it in the matching field of the activity, and for clickable ones
 * attaches a listener that forwards to target.onViewClicked, so that one method must tell the
 * views apart by id. Each clickable view is also kept in a private field here, nine of them with
 * no activity field at all, so unbind can remove its listener. unbind may run once: it nulls the
 * activity's fields, then detaches every listener; a second call throws.
 */
package com.velrozo.ui.customShop.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipVideoImageViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.velrozo.R;
import com.velrozo.widget.NumAddViw;
import com.velrozo.widget.ShopScoreTextView;

/**
 * Binds the goods details page's views and sends each of its clicks to onViewClicked.
 */
public class CustomShopGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private CustomShopGoodsDetailsActivity target;

  /**
   * Each field from here down holds one clickable view, so unbind can clear its listener even
   * after the activity's own field for that view has been nulled.
   */
  private View viewBtGoodsModelSure;

  private View viewCommodityDetailsGotoStore;

  private View viewLayoutGoodsGetCoupon;

  private View viewGoodsSelectAddress;

  private View viewLayoutGoodsModelPart;

  private View viewGoodsSelectSpec;

  private View viewGoBackTop;

  private View viewGotoGoodsPutaway;

  private View viewGotoGoodsSoldOut;

  private View viewLayoutShareBrokerage;

  private View viewLayoutBuyBrokerage;

  private View viewToolbarCloseBack;

  private View viewToolbarOpenBack;

  private View viewIvMineBuy;

  private View viewIvMineShop;

  private View viewGotoKefuService;

  private View viewBtModelPartClose;

  private View viewGotoGoodsAddToCart;

  /**
   * Runs on the main thread because it touches views and sets listeners. Any id missing from
   * source makes Utils.findRequiredView throw IllegalStateException with the quoted description,
   * so the layout must hold every id used here; for example, without R.id.go_back_top the
   * constructor stops there and the views after it stay unbound.
   */
  @UiThread
  public CustomShopGoodsDetailsActivity_ViewBinding(final CustomShopGoodsDetailsActivity target,
      View source) {
    this.target = target;

    // A scratch local reused for each clickable lookup and reassigned before every use.
    View view;
    // Held as a plain View with no type check; the description names both the field and the
    // method, so a failure message tells which binding needed the view.
    view = Utils.findRequiredView(source, R.id.bt_goods_model_sure, "field 'bt_goods_model_sure' and method 'onViewClicked'");
    target.bt_goods_model_sure = view;
    viewBtGoodsModelSure = view;
    // ButterKnife's DebouncingOnClickListener shares one gate across all such listeners: a tap
    // closes it and posts its reopening to the view, so a second tap on any bound view before that
    // post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter, not this.target, so it is never null inside the
        // listener; unbind removes the listener rather than relying on the field.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step; a view of another class throws
    // IllegalStateException naming the field.
    target.layout_store_view = Utils.findRequiredViewAsType(source, R.id.layout_store_view, "field 'layout_store_view'", LinearLayout.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.store_type = Utils.findRequiredViewAsType(source, R.id.store_type, "field 'store_type'", TextView.class);
    // A view that is both typed and clickable is first found as a plain View for the listener;
    // castView then checks that it is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.commodity_details_goto_store, "field 'commodity_details_goto_store' and method 'onViewClicked'");
    target.commodity_details_goto_store = Utils.castView(view, R.id.commodity_details_goto_store, "field 'commodity_details_goto_store'", TextView.class);
    viewCommodityDetailsGotoStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only fields from here on: each is required and type-checked, but gets no listener.
    target.commodityDetailsName = Utils.findRequiredViewAsType(source, R.id.commodity_details_name, "field 'commodityDetailsName'", TextView.class);
    target.commodityDetailsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.commodity_details_original_price, "field 'commodityDetailsOriginalPrice'", TextView.class);
    target.commodityDetailsQuanhouPrice = Utils.findRequiredViewAsType(source, R.id.commodity_details_quanhou_price, "field 'commodityDetailsQuanhouPrice'", TextView.class);
    target.commodityDetailsSellNum = Utils.findRequiredViewAsType(source, R.id.commodity_details_sell_num, "field 'commodityDetailsSellNum'", TextView.class);
    target.commodity_details_price_des = Utils.findRequiredViewAsType(source, R.id.commodity_details_price_des, "field 'commodity_details_price_des'", TextView.class);
    target.commodity_details_price_des2 = Utils.findRequiredViewAsType(source, R.id.commodity_details_price_des2, "field 'commodity_details_price_des2'", TextView.class);
    target.commodity_grade_discounts = Utils.findRequiredViewAsType(source, R.id.commodity_grade_discounts, "field 'commodity_grade_discounts'", TextView.class);
    target.ll_introduce_layout = Utils.findRequiredViewAsType(source, R.id.ll_introduce_layout, "field 'll_introduce_layout'", LinearLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
    // The three coupon rows are kept as plain View, so any view class in the layout is accepted.
    target.layout_goods_coupon_1 = Utils.findRequiredView(source, R.id.layout_goods_coupon_1, "field 'layout_goods_coupon_1'");
    target.layout_goods_coupon_2 = Utils.findRequiredView(source, R.id.layout_goods_coupon_2, "field 'layout_goods_coupon_2'");
    target.layout_goods_coupon_3 = Utils.findRequiredView(source, R.id.layout_goods_coupon_3, "field 'layout_goods_coupon_3'");
    target.goods_coupon_1 = Utils.findRequiredViewAsType(source, R.id.goods_coupon_1, "field 'goods_coupon_1'", TextView.class);
    target.goods_coupon_2 = Utils.findRequiredViewAsType(source, R.id.goods_coupon_2, "field 'goods_coupon_2'", TextView.class);
    target.goods_coupon_3 = Utils.findRequiredViewAsType(source, R.id.goods_coupon_3, "field 'goods_coupon_3'", TextView.class);
    target.tv_buy_brokerage = Utils.findRequiredViewAsType(source, R.id.tv_buy_brokerage, "field 'tv_buy_brokerage'", TextView.class);
    target.tv_share_des = Utils.findRequiredViewAsType(source, R.id.tv_share_des, "field 'tv_share_des'", TextView.class);
    target.tv_buy_des = Utils.findRequiredViewAsType(source, R.id.tv_buy_des, "field 'tv_buy_des'", TextView.class);
    target.custom_store_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_store_goods_recyclerView, "field 'custom_store_goods_recyclerView'", RecyclerView.class);
    target.tv_share_brokerage = Utils.findRequiredViewAsType(source, R.id.tv_share_brokerage, "field 'tv_share_brokerage'", TextView.class);
    target.goods_model_has_choose_des = Utils.findRequiredViewAsType(source, R.id.goods_model_has_choose_des, "field 'goods_model_has_choose_des'", TextView.class);
    target.shop_evaluate_des1 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_des1, "field 'shop_evaluate_des1'", TextView.class);
    target.shop_evaluate_des2 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_des2, "field 'shop_evaluate_des2'", TextView.class);
    target.shop_evaluate_des3 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_des3, "field 'shop_evaluate_des3'", TextView.class);
    // Both shop_evaluate_1..3 and tv_shop_evaluate_1..3 must be ShopScoreTextView, while the
    // des1..3 fields only need TextView; swapping them in the layout throws.
    target.shop_evaluate_1 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_1, "field 'shop_evaluate_1'", ShopScoreTextView.class);
    target.shop_evaluate_2 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_2, "field 'shop_evaluate_2'", ShopScoreTextView.class);
    target.shop_evaluate_3 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_3, "field 'shop_evaluate_3'", ShopScoreTextView.class);
    target.tv_shop_evaluate_1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_evaluate_1, "field 'tv_shop_evaluate_1'", ShopScoreTextView.class);
    target.tv_shop_evaluate_2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_evaluate_2, "field 'tv_shop_evaluate_2'", ShopScoreTextView.class);
    target.tv_shop_evaluate_3 = Utils.findRequiredViewAsType(source, R.id.tv_shop_evaluate_3, "field 'tv_shop_evaluate_3'", ShopScoreTextView.class);
    // The whole coupon row is clickable and kept as a plain View.
    view = Utils.findRequiredView(source, R.id.layout_goods_get_coupon, "field 'layout_goods_get_coupon' and method 'onViewClicked'");
    target.layout_goods_get_coupon = view;
    viewLayoutGoodsGetCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.store_photo = Utils.findRequiredViewAsType(source, R.id.store_photo, "field 'store_photo'", ImageView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.goods_stock = Utils.findRequiredViewAsType(source, R.id.goods_stock, "field 'goods_stock'", TextView.class);
    // Found as a plain View for the listener, then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.goods_select_address, "field 'goods_select_address' and method 'onViewClicked'");
    target.goods_select_address = Utils.castView(view, R.id.goods_select_address, "field 'goods_select_address'", TextView.class);
    viewGoodsSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
    target.ll_commodity_details_pics_view = Utils.findRequiredViewAsType(source, R.id.ll_commodity_details_pics_view, "field 'll_commodity_details_pics_view'", LinearLayout.class);
    target.pics_recyclerView = Utils.findRequiredViewAsType(source, R.id.pics_recyclerView, "field 'pics_recyclerView'", RecyclerView.class);
    // Must be a ShipVideoImageViewPager; the controller row below it and its two labels are plain
    // display fields.
    target.myAdsVp = Utils.findRequiredViewAsType(source, R.id.myAdsVp, "field 'myAdsVp'", ShipVideoImageViewPager.class);
    target.llController = Utils.findRequiredViewAsType(source, R.id.llController, "field 'llController'", LinearLayout.class);
    target.tvControllerPic = Utils.findRequiredViewAsType(source, R.id.tvControllerPic, "field 'tvControllerPic'", TextView.class);
    target.tvControllerVideo = Utils.findRequiredViewAsType(source, R.id.tvControllerVideo, "field 'tvControllerVideo'", TextView.class);
    // The model panel itself is clickable and kept as a plain View.
    view = Utils.findRequiredView(source, R.id.layout_goods_model_part, "field 'layout_goods_model_part' and method 'onViewClicked'");
    target.layout_goods_model_part = view;
    viewLayoutGoodsModelPart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // goods_select_spec is clickable and typed, whereas layout_goods_select_spec just after it is
    // a separate id with no listener.
    view = Utils.findRequiredView(source, R.id.goods_select_spec, "field 'goods_select_spec' and method 'onViewClicked'");
    target.goods_select_spec = Utils.castView(view, R.id.goods_select_spec, "field 'goods_select_spec'", TextView.class);
    viewGoodsSelectSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout_goods_select_spec = Utils.findRequiredView(source, R.id.layout_goods_select_spec, "field 'layout_goods_select_spec'");
    target.ll_shop_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_shop_evaluate, "field 'll_shop_evaluate'", LinearLayout.class);
    // The layout's view must be of the NumAddViw class exactly as named.
    target.num_add_view = Utils.findRequiredViewAsType(source, R.id.num_add_view, "field 'num_add_view'", NumAddViw.class);
    target.layout_empty_spec = Utils.findRequiredViewAsType(source, R.id.layout_empty_spec, "field 'layout_empty_spec'", LinearLayout.class);
    // These must be the AndroidX and Material classes imported above, not just any view.
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    // Clickable and stored as a plain View.
    view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
    target.go_back_top = view;
    viewGoBackTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Six plain views with no listener; the lookup still fails if any of them is missing.
    target.layout_goods_details_bottom = Utils.findRequiredView(source, R.id.layout_goods_details_bottom, "field 'layout_goods_details_bottom'");
    target.live_goods_has_out = Utils.findRequiredView(source, R.id.live_goods_has_out, "field 'live_goods_has_out'");
    target.flTopPic = Utils.findRequiredViewAsType(source, R.id.flTopPic, "field 'flTopPic'", FrameLayout.class);
    target.toolbar_open = Utils.findRequiredView(source, R.id.toolbar_open, "field 'toolbar_open'");
    target.toolbar_close = Utils.findRequiredView(source, R.id.toolbar_close, "field 'toolbar_close'");
    target.layout_goods_details_bottom_sold_out = Utils.findRequiredView(source, R.id.layout_goods_details_bottom_sold_out, "field 'layout_goods_details_bottom_sold_out'");
    // Both goto_goods_putaway and goto_goods_soldOut are clickable and also stored on the activity
    // as plain View.
    view = Utils.findRequiredView(source, R.id.goto_goods_putaway, "field 'goto_goods_putaway' and method 'onViewClicked'");
    target.goto_goods_putaway = view;
    viewGotoGoodsPutaway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_goods_soldOut, "field 'goto_goods_soldOut' and method 'onViewClicked'");
    target.goto_goods_soldOut = view;
    viewGotoGoodsSoldOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on each view is click-only: the description names only the method, the activity
    // gets no field, and the field here is the sole reference through which unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_share_brokerage, "method 'onViewClicked'");
    viewLayoutShareBrokerage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_buy_brokerage, "method 'onViewClicked'");
    viewLayoutBuyBrokerage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two toolbar back views forward to onViewClicked too; closing the page is up to that
    // method.
    view = Utils.findRequiredView(source, R.id.toolbar_close_back, "method 'onViewClicked'");
    viewToolbarCloseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_open_back, "method 'onViewClicked'");
    viewToolbarOpenBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_buy, "method 'onViewClicked'");
    viewIvMineBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_shop, "method 'onViewClicked'");
    viewIvMineShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_kefu_service, "method 'onViewClicked'");
    viewGotoKefuService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_model_part_close, "method 'onViewClicked'");
    viewBtModelPartClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last lookup; if an earlier one throws, the listeners already attached stay on their
    // views and the constructor does not complete.
    view = Utils.findRequiredView(source, R.id.goto_goods_add_to_cart, "method 'onViewClicked'");
    viewGotoGoodsAddToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one. It takes the target into a local, checks
   * it, clears the field, and then releases the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomShopGoodsDetailsActivity target = this.target;
    // A second call finds the field already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the activity, even before the views are
    // released.
    this.target = null;

    // Every activity field the constructor set is nulled, so code in the activity that runs after
    // unbind must not read these fields.
    target.bt_goods_model_sure = null;
    target.layout_store_view = null;
    target.store_name = null;
    target.store_type = null;
    target.commodity_details_goto_store = null;
    target.commodityDetailsName = null;
    target.commodityDetailsOriginalPrice = null;
    target.commodityDetailsQuanhouPrice = null;
    target.commodityDetailsSellNum = null;
    target.commodity_details_price_des = null;
    target.commodity_details_price_des2 = null;
    target.commodity_grade_discounts = null;
    target.ll_introduce_layout = null;
    target.tvIntroduce = null;
    target.tv_coupon_num = null;
    target.layout_goods_coupon_1 = null;
    target.layout_goods_coupon_2 = null;
    target.layout_goods_coupon_3 = null;
    target.goods_coupon_1 = null;
    target.goods_coupon_2 = null;
    target.goods_coupon_3 = null;
    target.tv_buy_brokerage = null;
    target.tv_share_des = null;
    target.tv_buy_des = null;
    target.custom_store_goods_recyclerView = null;
    target.tv_share_brokerage = null;
    target.goods_model_has_choose_des = null;
    target.shop_evaluate_des1 = null;
    target.shop_evaluate_des2 = null;
    target.shop_evaluate_des3 = null;
    target.shop_evaluate_1 = null;
    target.shop_evaluate_2 = null;
    target.shop_evaluate_3 = null;
    target.tv_shop_evaluate_1 = null;
    target.tv_shop_evaluate_2 = null;
    target.tv_shop_evaluate_3 = null;
    target.layout_goods_get_coupon = null;
    target.store_photo = null;
    target.goods_price = null;
    target.goods_stock = null;
    target.goods_select_address = null;
    target.goods_pic = null;
    target.ll_commodity_details_pics_view = null;
    target.pics_recyclerView = null;
    target.myAdsVp = null;
    target.llController = null;
    target.tvControllerPic = null;
    target.tvControllerVideo = null;
    target.layout_goods_model_part = null;
    target.goods_select_spec = null;
    target.layout_goods_select_spec = null;
    target.ll_shop_evaluate = null;
    target.num_add_view = null;
    target.layout_empty_spec = null;
    target.app_bar_layout = null;
    target.nested_scroll_view = null;
    target.go_back_top = null;
    target.layout_goods_details_bottom = null;
    target.live_goods_has_out = null;
    target.flTopPic = null;
    target.toolbar_open = null;
    target.toolbar_close = null;
    target.layout_goods_details_bottom_sold_out = null;
    target.goto_goods_putaway = null;
    // The last activity field; the nine click-only views never had one to clear.
    target.goto_goods_soldOut = null;

    // Listeners are removed through this class's own references, because the activity's fields are
    // already null and nine of the views never had one.
    viewBtGoodsModelSure.setOnClickListener(null);
    viewBtGoodsModelSure = null;
    viewCommodityDetailsGotoStore.setOnClickListener(null);
    viewCommodityDetailsGotoStore = null;
    viewLayoutGoodsGetCoupon.setOnClickListener(null);
    viewLayoutGoodsGetCoupon = null;
    viewGoodsSelectAddress.setOnClickListener(null);
    viewGoodsSelectAddress = null;
    viewLayoutGoodsModelPart.setOnClickListener(null);
    viewLayoutGoodsModelPart = null;
    viewGoodsSelectSpec.setOnClickListener(null);
    viewGoodsSelectSpec = null;
    viewGoBackTop.setOnClickListener(null);
    viewGoBackTop = null;
    viewGotoGoodsPutaway.setOnClickListener(null);
    viewGotoGoodsPutaway = null;
    viewGotoGoodsSoldOut.setOnClickListener(null);
    viewGotoGoodsSoldOut = null;
    viewLayoutShareBrokerage.setOnClickListener(null);
    viewLayoutShareBrokerage = null;
    viewLayoutBuyBrokerage.setOnClickListener(null);
    viewLayoutBuyBrokerage = null;
    viewToolbarCloseBack.setOnClickListener(null);
    viewToolbarCloseBack = null;
    viewToolbarOpenBack.setOnClickListener(null);
    viewToolbarOpenBack = null;
    viewIvMineBuy.setOnClickListener(null);
    viewIvMineBuy = null;
    viewIvMineShop.setOnClickListener(null);
    viewIvMineShop = null;
    viewGotoKefuService.setOnClickListener(null);
    viewGotoKefuService = null;
    viewBtModelPartClose.setOnClickListener(null);
    viewBtModelPartClose = null;
    // After this line no reference held by this binding remains.
    viewGotoGoodsAddToCart.setOnClickListener(null);
    viewGotoGoodsAddToCart = null;
  }
}
