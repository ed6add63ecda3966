/*
 * Connects the fields of ShoppingCartAdapter0.ChildViewHolder to the views inside one cart goods
 * row, and releases them again. The constructor runs when ButterKnife.bind is called on the
 * holder. It looks up each view id in the source view and assigns it to the matching field. unbind
 * reverses this by clearing the same fields.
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

public class ShoppingCartAdapter0$ChildViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind runs; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private ShoppingCartAdapter0.ChildViewHolder target;

    /**
     * Every id must exist in the inflated row. Utils.findRequiredView throws, naming the field,
     * when one is missing, so a layout change that drops an id fails at bind time rather than
     * later.
     */
    @UiThread
    public ShoppingCartAdapter0$ChildViewHolder_ViewBinding(ShoppingCartAdapter0.ChildViewHolder target, View source) {
        this.target = target;

        target.cart_goods_layout = Utils.findRequiredView(source, R.id.cart_goods_layout, "field 'cart_goods_layout'");
        // The AsType variants also cast the found view, so an id placed on a view of the wrong
        // class fails here as well.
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
        // The target is cleared before its fields, so a second call throws IllegalStateException
        // instead of running again on the same holder.
        ShoppingCartAdapter0.ChildViewHolder target = this.target;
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
