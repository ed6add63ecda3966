/*
 * Callback with no arguments that the goods-row adapters fire when a row is tapped.
 */
package com.velrozo.ui.liveOrder.Utils;

public interface OnOrderGoodsItemClickListener {
    void onGoodsItemClick();
}
