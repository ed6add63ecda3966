/*
 * Binds a shopping-cart group header holder to the views of its layout and releases them again.
 * The constructor fills six holder fields by resource id from source, and unbind nulls the same
 * six after clearing its own reference.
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

public class ShoppingCartAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.GroupViewHolder target;

  @UiThread
  public ShoppingCartAdapter$GroupViewHolder_ViewBinding(ShoppingCartAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.goods_shop_name = Utils.findRequiredViewAsType(source, R.id.goods_shop_name, "field 'goods_shop_name'", TextView.class);
    // The ImageView with id goods_shop_checkBox goes into checkBox. A missing id or a wrong view
    // type throws, with the quoted field in the message.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.goods_shop_checkBox, "field 'checkBox'", ImageView.class);
    target.store_layout = Utils.findRequiredView(source, R.id.store_layout, "field 'store_layout'");
    target.invalid_store_layout = Utils.findRequiredView(source, R.id.invalid_store_layout, "field 'invalid_store_layout'");
    target.invalid_goods_clear = Utils.findRequiredView(source, R.id.invalid_goods_clear, "field 'invalid_goods_clear'");
    target.invalid_goods_des = Utils.findRequiredViewAsType(source, R.id.invalid_goods_des, "field 'invalid_goods_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.GroupViewHolder target = this.target;
    // Guards against a double unbind: target is null once the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_shop_name = null;
    target.checkBox = null;
    target.store_layout = null;
    target.invalid_store_layout = null;
    target.invalid_goods_clear = null;
    target.invalid_goods_des = null;
  }
}
