/*
 * Connects the fields of ShoppingCartAdapter0.GroupViewHolder to the views in a shop header row
 * and releases them again. The constructor assigns each field from a required id in the source
 * view. unbind clears those fields once.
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

public class ShoppingCartAdapter0$GroupViewHolder_ViewBinding implements Unbinder {
    private ShoppingCartAdapter0.GroupViewHolder target;

    @UiThread
    public ShoppingCartAdapter0$GroupViewHolder_ViewBinding(ShoppingCartAdapter0.GroupViewHolder target, View source) {
        this.target = target;

        target.goods_shop_name = Utils.findRequiredViewAsType(source, R.id.goods_shop_name, "field 'goods_shop_name'", TextView.class);
        // The shop checkbox uses the goods_shop_checkBox id and is cast to ImageView, because the
        // adapter swaps its drawable rather than using a checkable widget.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.goods_shop_checkBox, "field 'checkBox'", ImageView.class);
        target.store_layout = Utils.findRequiredView(source, R.id.store_layout, "field 'store_layout'");
        target.invalid_store_layout = Utils.findRequiredView(source, R.id.invalid_store_layout, "field 'invalid_store_layout'");
        target.invalid_goods_clear = Utils.findRequiredView(source, R.id.invalid_goods_clear, "field 'invalid_goods_clear'");
        target.invalid_goods_des = Utils.findRequiredViewAsType(source, R.id.invalid_goods_des, "field 'invalid_goods_des'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartAdapter0.GroupViewHolder target = this.target;
        // A second unbind finds the target already null and throws.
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
