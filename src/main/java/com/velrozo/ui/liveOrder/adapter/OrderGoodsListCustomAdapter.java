/*
 * Lists each shop of a custom order with a remark field, its goods in a nested list, a goods
 * count, the shop total and a shipping label. Remarks typed into the rows are kept in a map keyed
 * by shop id. This map outlives row recycling, and getRemarksJson turns it into the JSON sent with
 * the order. Each bind removes the previous watcher, restores the shop's saved remark and then
 * adds a new watcher, so text typed in a reused row is saved under the right shop.
 */
package com.velrozo.ui.liveOrder.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.velrozo.R;
import com.velrozo.entity.customShop.CustomOrderInfoEntity;
import com.velrozo.util.String2SpannableStringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderGoodsListCustomAdapter extends RecyclerViewBaseAdapter<CustomOrderInfoEntity.storeOrderInfo> {

    /**
     * Passed unchanged to every nested goods adapter this class creates.
     */
    private int goodsViewType = 3;

    /**
     * The single source of a shop's remark. Row views are reused, so the text in an EditText
     * cannot be relied on to keep it.
     */
    Map<String, String> remarkMap = new HashMap<>();

    public OrderGoodsListCustomAdapter(Context context, List<CustomOrderInfoEntity.storeOrderInfo> data) {
        super(context, R.layout.item_order_store_goods_info_custom, data);

    }

    /**
     * A second call for the same shop replaces its earlier remark.
     */
    public void putRemark(String shopId, String remark){
        remarkMap.put(shopId, remark);
    }

    public String getRemarksJson(){
        // An empty map gives an empty string, not "{}". For example, shop "s1" with remark "leave
        // at door" gives {"s1":"leave at door"}.
        if(remarkMap.size() == 0){
            return "";
        }
        return JSONObject.toJSONString(remarkMap);
    }

    @Override
    public void convert(ViewHolder holder, CustomOrderInfoEntity.storeOrderInfo shop) {
        holder.setText(R.id.order_store_name, StringUtils.nullToEmpty(shop.getShop_name()));

        EditText remarkEdit = holder.getView(R.id.order_remark);
        // A recycled row drops the watcher of the shop it showed before and shows this shop's
        // remark, so typing goes to this shop alone.
        if (remarkEdit.getTag() instanceof TextWatcher) {
            remarkEdit.removeTextChangedListener((TextWatcher) remarkEdit.getTag());
        }
        // The text is set while no watcher is attached. Restoring a saved remark therefore does
        // not write back into the map or fire the watcher of another shop.
        remarkEdit.setText(StringUtils.nullToEmpty(remarkMap.get(shop.getShop_id())));
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptied text drops the shop's remark, so a cleared remark is neither shown
                // again nor sent.
                if(TextUtils.isEmpty(editable.toString())){
                    remarkMap.remove(shop.getShop_id());
                    return;
                }
                putRemark(shop.getShop_id(), editable.toString());
            }
        };
        remarkEdit.addTextChangedListener(remarkWatcher);
        // The tag keeps this watcher so the next bind of this view can remove it.
        remarkEdit.setTag(remarkWatcher);


        // A new layout manager and nested adapter are made on every bind, so the nested list
        // always shows the current shop's goods.
        RecyclerView recyclerView = holder.getView(R.id.order_goods_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        List<CustomOrderInfoEntity.storeOrderInfo.GoodsListBean> store_goods_info = shop.getGoods_list();
        recyclerView.setAdapter(new OrderGoodsListStoreListAdapter(context, store_goods_info, goodsViewType));

        // This counts goods lines, not the sum of their quantities. For example, two lines of 3
        // items each show "共2件商品".
        holder.setText(R.id.order_goods_quantity, String.format("共%s件商品", store_goods_info.size()));
        TextView totalMoneyText = holder.getView(R.id.order_goods_total_money);
        totalMoneyText.setText(String2SpannableStringUtil.toPriceSpannable(shop.getShop_order_money()));
        TextView expressDesTv = holder.getView(R.id.oder_express_des);
        String shippingMoney = shop.getShippin_money();

        // Only a shipping value that StringUtils.toInt reads as above 0 shows the fee, so "10"
        // shows "含运费：10元". A value it reads as 0 or less, or one it falls back to the default 0
        // for, shows the plain express label.
        if(StringUtils.toInt(shippingMoney, 0) > 0){
            expressDesTv.setText(String.format("含运费：%s元", shippingMoney));
        }else{
            expressDesTv.setText("普通快递");
        }

    }

}
