/*
 * Binds a shopping-cart child row holder to the views of its inflated layout, and later releases
 * them. The constructor looks up each view by resource id in source and stores it in the holder's
 * matching field. unbind drops the holder reference and nulls those same fields, so a holder can
 * be bound once and unbound once.
 */
package com.velrozo.ui.liveOrder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrozo.R;
import com.velrozo.widget.NumAddViw;

public class ShoppingCartAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private ShoppingCartAdapter.ChildViewHolder target;

  @UiThread
  public ShoppingCartAdapter$ChildViewHolder_ViewBinding(ShoppingCartAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source. The
    // typed variants also cast, so the layout view must be an ImageView, TextView or NumAddViw as
    // given. The field name need not match the id: for example, goods_checkBox fills checkBox.
    target.cart_goods_layout = Utils.findRequiredView(source, R.id.cart_goods_layout, "field 'cart_goods_layout'");
    target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
    target.goods_title = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goods_title'", TextView.class);
    target.goods_spec = Utils.findRequiredViewAsType(source, R.id.goods_spec, "field 'goods_spec'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.goods_checkBox, "field 'checkBox'", ImageView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.num_add_view, "field 'addView'", NumAddViw.class);
    target.cart_goods_root_layout = Utils.findRequiredView(source, R.id.cart_goods_root_layout, "field 'cart_goods_root_layout'");
    target.cart_invalid_goods_layout = Utils.findRequiredView(source, R.id.cart_invalid_goods_layout, "field 'cart_invalid_goods_layout'");
    target.invalid_goods_pic = Utils.findRequiredViewAsType(source, R.id.invalid_goods_pic, "field 'invalid_goods_pic'", ImageView.class);
    target.invalid_goods_title = Utils.findRequiredViewAsType(source, R.id.invalid_goods_title, "field 'invalid_goods_title'", TextView.class);
    target.invalid_goods_des = Utils.findRequiredViewAsType(source, R.id.invalid_goods_des, "field 'invalid_goods_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.ChildViewHolder target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cart_goods_layout = null;
    target.goods_pic = null;
    target.goods_title = null;
    target.goods_spec = null;
    target.goods_price = null;
    target.checkBox = null;
    target.addView = null;
    target.cart_goods_root_layout = null;
    target.cart_invalid_goods_layout = null;
    target.invalid_goods_pic = null;
    target.invalid_goods_title = null;
    target.invalid_goods_des = null;
  }
}
