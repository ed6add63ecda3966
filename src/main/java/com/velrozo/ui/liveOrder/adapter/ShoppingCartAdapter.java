/*
 * Feeds an expandable list with cart groups as parent rows and their goods as child rows, and
 * keeps per-group and per-item selection in the entity objects themselves. Rows reuse views
 * through holders kept in the view tag, and every bind re-attaches click listeners that capture
 * the current row. Selection and quantity changes mutate shopList in place, call
 * notifyDataSetChanged to redraw, and hand the whole list to checkedListener. Quantity changes are
 * also sent to the server through adjustNum, and the invalid group's clear button hands its item
 * ids to clearInvalidGoodsListener.
 */
package com.velrozo.ui.liveOrder.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonlib.entity.BaseEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.velrozo.R;
import com.velrozo.entity.customShop.OrderGoodsInfoEntity;
import com.velrozo.entity.customShop.ShoppingCartEntity;
import com.velrozo.entity.live.LiveGoodsTypeListEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.util.String2SpannableStringUtil;
import com.velrozo.widget.NumAddViw;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingCartAdapter extends BaseExpandableListAdapter {

    /**
     * Groups shown as parent rows. setShopList replaces this list and the click handlers mutate it
     * in place. It starts empty so the counts work before any data arrives.
     */
    private List<ShoppingCartEntity.ShopInfoBean> shopList;
    private Context context;

    public ShoppingCartAdapter(Context context) {
        this.context = context;
        shopList = new ArrayList<>();
    }

    public void setShopList(List<ShoppingCartEntity.ShopInfoBean> shopList) {
        // The caller's list is kept, not copied, so selection and buy_num changes made here are
        // visible to whoever passed it in.
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return shopList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null goods list reports zero children, so the list does not ask for its
        // rows.
        return shopList.get(groupPosition).getGoods_list() == null ? 0 : shopList.get(groupPosition).getGoods_list().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return shopList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return shopList.get(groupPosition).getGoods_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds returns false, so ids shift whenever the list is
        // replaced.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A fresh view is inflated only when nothing is recycled; otherwise the holder saved in
        // the tag is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_cart, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        final ShoppingCartEntity.ShopInfoBean shopInfo = shopList.get(groupPosition);
        // Invalid groups show the clear-invalid header instead of the store name and check icon.
        // Each branch sets both visibilities because a recycled view may come from the other kind
        // of group.
        if (shopInfo.isInvalid()) {
            holder.invalid_store_layout.setVisibility(View.VISIBLE);
            holder.store_layout.setVisibility(View.GONE);
            holder.invalid_goods_des.setText(StringUtils.nullToEmpty(shopInfo.getGroup_name()));
            holder.invalid_goods_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clearInvalidGoodsListener != null) {
                        // The ids come from the last group in shopList rather than the clicked
                        // one. If that last group is not invalid, nothing is passed on.
                        ShoppingCartEntity.ShopInfoBean invalidShopInfo = shopList.get(shopList.size() - 1);
                        if (invalidShopInfo.isInvalid()) {
                            List<OrderGoodsInfoEntity> invalidGoodsList = invalidShopInfo.getGoods_list();
                            // Ids are joined with commas, as liveCartDel takes them. For example,
                            // ids "12" and "34" become "12,34,", and an empty invalid group yields "".
                            String ids = "";
                            for (int i = 0; i < invalidGoodsList.size(); i++) {
                                ids += invalidGoodsList.get(i).getId() + ",";
                            }
                            clearInvalidGoodsListener.onClear(ids);
                        }
                    }
                }
            });
        } else {
            holder.invalid_store_layout.setVisibility(View.GONE);
            holder.store_layout.setVisibility(View.VISIBLE);
            holder.goods_shop_name.setText(StringUtils.nullToEmpty(shopInfo.getGroup_name()));
            setCheckBoxState(holder.checkBox, shopInfo.isShopChecked());
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling a store applies the new state to every item in that group, then
                    // redraws so each child's icon matches. For example, a checked store with
                    // three items becomes unchecked along with all three.
                    boolean checked = !shopInfo.isShopChecked();
                    //选中或取消组下面对应商品选中状态
                    shopInfo.setShopChecked(checked);
                    List<OrderGoodsInfoEntity> goods_list = shopList.get(groupPosition).getGoods_list();
                    for (int i = 0; i < goods_list.size(); i++) {
                        goods_list.get(i).setChecked(checked);
                    }
                    notifyDataSetChanged();
                    if (checkedListener != null) {
                        checkedListener.onChecked(shopList);
                    }
                }
            });
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_cart_goods, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final List<OrderGoodsInfoEntity> goods_list = shopList.get(groupPosition).getGoods_list();
        final OrderGoodsInfoEntity goods = goods_list.get(childPosition);
        // Invalid items hide the checkbox and normal content and show a dimmed picture on a gray
        // background. This branch attaches no click listeners.
        if (goods.isInvalid()) {
            holder.cart_goods_layout.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
            holder.cart_invalid_goods_layout.setVisibility(View.VISIBLE);
            holder.cart_goods_root_layout.setBackgroundColor(context.getResources().getColor(R.color.background_gray));
            ImageLoader.loadRoundImage(context, holder.invalid_goods_pic, goods.getGoods_img(),
                    5, R.drawable.ic_pic_default);
            holder.invalid_goods_pic.setAlpha(0.7f);//透明度开启
            holder.invalid_goods_title.setText(StringUtils.nullToEmpty(goods.getGoods_name()));
        } else {
            holder.cart_goods_layout.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.cart_invalid_goods_layout.setVisibility(View.GONE);
            holder.cart_goods_root_layout.setBackgroundColor(context.getResources().getColor(R.color.background_white));
            ImageLoader.loadRoundImage(context, holder.goods_pic, goods.getGoods_img(),
                    5, R.drawable.ic_pic_default);
            holder.goods_title.setText(StringUtils.nullToEmpty(goods.getGoods_name()));
            holder.goods_spec.setText(StringUtils.nullToEmpty(goods.getSku_name()));
            holder.goods_price.setText(String2SpannableStringUtil.toPriceSpannable(goods.getUnit_price()));
            // A new value listener is attached on each bind, so a recycled view reports the row it
            // now shows rather than the one it was first built for.
            holder.addView.setNumberValue(goods.getBuy_num());//商品购买数量
            //商品数量变化
            holder.addView.setOnValueListener(new NumAddViw.OnValueListener() {
                @Override
                public void onValueChanged(int toValue) {
                    // The model is updated first so checkedListener sees the new quantity, and
                    // only then is the server told.
                    shopList.get(groupPosition).getGoods_list().get(childPosition).setBuy_num(toValue);
                    if (checkedListener != null) {
                        checkedListener.onChecked(shopList);
                    }
                    adjustNum(goods.getId(),toValue);
                }
            });
            //商品选择
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goods.setChecked(!goods.isChecked());
                    // After the toggle, the store is checked exactly when every item in the group
                    // is checked. For example, with 3 items of which 2 were checked, checking the
                    // third gives checkedNum 3, and 3 >= 3 marks the store checked. Unchecking any
                    // one gives 2 and clears it.
                    int checkedNum = 0;
                    for (int i = 0; i < goods_list.size(); i++) {
                        if (goods_list.get(i).isChecked()) {
                            checkedNum++;
                        }
                    }
                    if (checkedNum >= goods_list.size()) {
                        shopList.get(groupPosition).setShopChecked(true);
                    } else {
                        shopList.get(groupPosition).setShopChecked(false);
                    }
                    notifyDataSetChanged();
                    if (checkedListener != null) {
                        checkedListener.onChecked(shopList);
                    }
                }
            });

            holder.cart_goods_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details page gets a goods info object that carries only the live goods
                    // type; the ids, source and type are passed separately.
                    LiveGoodsTypeListEntity.GoodsInfoBean goodsInfo = new LiveGoodsTypeListEntity.GoodsInfoBean();
                    goodsInfo.setLive_goods_type(goods.getGoods_type());
                    PageManager.openLiveGoodsDetails(context, goods.getAnchor_id(), goods.getGoods_id(),goods.getSource(), goods.getGoods_type(),goodsInfo);
                }
            });
            // The icon is drawn from the item's current state. Clicks only change that state and
            // rely on notifyDataSetChanged to redraw.
            setCheckBoxState(holder.checkBox, goods.isChecked());
        }

        return convertView;
    }

    /**
     * Shows selection by swapping two drawables on an ImageView rather than using a checkbox
     * widget, so the state lives only in the entities.
     */
    private void setCheckBoxState(ImageView checkBox, boolean checked) {
        if (checked) {
            checkBox.setImageResource(R.drawable.icon_radio_selected);
        } else {
            checkBox.setImageResource(R.drawable.icon_radio_unselected);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as list items; interaction goes through the listeners on the
        // checkbox, the quantity view and the content area.
        return false;
    }

    /**
     * Selects or clears every valid store and all of its items, while groups flagged invalid keep
     * their state. The listener is told before the redraw, and both happen after the model is
     * updated.
     */
    public void setAllChecked(boolean checked) {
        //失效分组不参与全选
        for (int i = 0; i < shopList.size(); i++) {
            if (!shopList.get(i).isInvalid()) {
                shopList.get(i).setShopChecked(checked);
                for (int j = 0; j < shopList.get(i).getGoods_list().size(); j++) {
                    shopList.get(i).getGoods_list().get(j).setChecked(checked);
                }
            }
        }
        if (checkedListener != null) {
            checkedListener.onChecked(shopList);
        }
        notifyDataSetChanged();
    }

    /**
     * Called with the whole shopList after any selection or quantity change, so the caller sees
     * the updated model. May be null, in which case nothing is notified.
     */
    OnCheckedListener checkedListener;

    public interface OnCheckedListener {
        void onChecked(List<ShoppingCartEntity.ShopInfoBean> shopList);
    }

    public void setCheckedListener(OnCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    /**
     * Receives the invalid group's item ids from the clear button. If it is null, the click does
     * nothing.
     */
    OnClearInvalidGoodsListener clearInvalidGoodsListener;

    public interface OnClearInvalidGoodsListener {
        void onClear(String goodsIds);
    }

    public void setClearInvalidGoodsListener(OnClearInvalidGoodsListener clearInvalidGoodsListener) {
        this.clearInvalidGoodsListener = clearInvalidGoodsListener;
    }

    /**
     * 调整购物车商品数量
     */
    private void adjustNum(String id,int value) {

        // Sends the new quantity for one cart line as a string. Success only runs the base
        // callback, and an error shows the server's message as a toast.
        RequestManager.liveCartAdjustNum(id, value + "", new SimpleHttpCallback<BaseEntity>(context) {
            @Override
            public void success(BaseEntity baseEntity) {
                super.success(baseEntity);

            }

            @Override
            public void error(int type, String msg) {
                super.error(type, msg);
                ToastUtils.show(context, msg);
            }
        });
    }

    /**
     * Holds the header views. ButterKnife fills the annotated fields from the given row view at
     * construction, and the holder lives in that view's tag.
     */
    static class GroupViewHolder {
        @BindView(R.id.goods_shop_name)
        TextView goods_shop_name;
        @BindView(R.id.goods_shop_checkBox)
        ImageView checkBox;
        @BindView(R.id.store_layout)
        View store_layout;
        @BindView(R.id.invalid_store_layout)
        View invalid_store_layout;
        @BindView(R.id.invalid_goods_clear)
        View invalid_goods_clear;
        @BindView(R.id.invalid_goods_des)
        TextView invalid_goods_des;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds both the normal and the invalid layout of an item row; getChildView toggles which one
     * is visible.
     */
    static class ChildViewHolder {
        @BindView(R.id.cart_goods_layout)
        View cart_goods_layout;
        @BindView(R.id.goods_pic)
        ImageView goods_pic;
        @BindView(R.id.goods_title)
        TextView goods_title;
        @BindView(R.id.goods_spec)
        TextView goods_spec;
        @BindView(R.id.goods_price)
        TextView goods_price;
        @BindView(R.id.goods_checkBox)
        ImageView checkBox;
        @BindView(R.id.num_add_view)
        NumAddViw addView;

        @BindView(R.id.cart_goods_root_layout)
        View cart_goods_root_layout;
        @BindView(R.id.cart_invalid_goods_layout)
        View cart_invalid_goods_layout;
        @BindView(R.id.invalid_goods_pic)
        ImageView invalid_goods_pic;
        @BindView(R.id.invalid_goods_title)
        TextView invalid_goods_title;
        @BindView(R.id.invalid_goods_des)
        TextView invalid_goods_des;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
