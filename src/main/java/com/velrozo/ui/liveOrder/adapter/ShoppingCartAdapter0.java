/*
 * Shows a shopping cart as an expandable list, with one group per shop and the shop's goods as its
 * children. Each row view keeps its holder in the view tag, and every bind attaches fresh click
 * listeners that capture the current positions. Check state lives in the model: the shop's
 * shopChecked and authChange flags and each goods item's checked flag. Group and child clicks keep
 * these in step, call notifyDataSetChanged, and hand the whole list to OnCheckedListener. Quantity
 * changes update the model, report it the same way, and send the new number to the server. An
 * invalid shop's clear button passes the goods ids to OnClearInvalidGoodsListener.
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
import com.velrozo.R;
import com.velrozo.entity.customShop.OrderGoodsInfoEntity;
import com.velrozo.entity.customShop.ShoppingCartEntity;
import com.velrozo.entity.live.LiveGoodsTypeListEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.util.String2SpannableStringUtil;
import com.velrozo.widget.NumAddViw;

import java.util.List;

public class ShoppingCartAdapter0 extends BaseExpandableListAdapter {

    /**
     * context is used for inflating rows, colors, image loading, page navigation and the HTTP
     * callback. shopInfoList is the shared model that every click handler below changes in place.
     */
    private Context context;
    private List<ShoppingCartEntity.ShopInfoBean> shopInfoList;
    /**
     * Either listener may stay null; each call site checks for null before calling it.
     */
    OnCheckedListener checkedListener;
    OnClearInvalidGoodsListener clearInvalidListener;

    public ShoppingCartAdapter0() {
    }

    @Override
    public int getGroupCount() {
        return shopInfoList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A shop whose goods list is null reports zero children, so only its header row is shown.
        if (shopInfoList.get(groupPosition).getGoods_list() == null) {
            return 0;
        }

        return shopInfoList.get(groupPosition).getGoods_list().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return shopInfoList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return shopInfoList.get(groupPosition).getGoods_list().get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds is false, so the list does not rely on ids to track
     * rows across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        // The holder is created once per inflated view and stored as its tag. A recycled view
        // reuses it, and the listeners below are set again on every bind, replacing those from the
        // row's previous position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_cart, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        final ShoppingCartEntity.ShopInfoBean shopInfo = shopInfoList.get(groupPosition);

        // An invalid shop shows the invalid header, with the group name as its text, and hides the
        // normal store header and checkbox.
        if (shopInfo.isInvalid()) {
            holder.invalid_store_layout.setVisibility(View.VISIBLE);
            holder.store_layout.setVisibility(View.GONE);

            holder.invalid_goods_des.setText(StringUtils.nullToEmpty(shopInfo.getGroup_name()));
            holder.invalid_goods_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clearInvalidListener != null) {
                        // The click reads the last entry of shopInfoList, not groupPosition, and
                        // does nothing unless that entry is marked invalid. With no goods the loop
                        // adds nothing to ids.
                        ShoppingCartEntity.ShopInfoBean shopInfoBean = shopInfoList.get(shopInfoList.size() - 1);
                        if (shopInfoBean.isInvalid()) {
                            List<OrderGoodsInfoEntity> goods_list = shopInfoBean.getGoods_list();
                            String ids = "";
                            for (int i = 0; i < goods_list.size(); i++) {
                                OrderGoodsInfoEntity orderGoodsInfoEntity = goods_list.get(i);
                                // Ids are joined with commas, as liveCartDel takes them, e.g. ids
                                // "12" and "34" give "12,34,".
                                ids += orderGoodsInfoEntity.getId() + ",";
                            }
                            clearInvalidListener.onInvalidGoodsClear(ids);
                        }
                    }
                }
            });

        } else {
            holder.invalid_store_layout.setVisibility(View.GONE);
            holder.store_layout.setVisibility(View.VISIBLE);

            holder.goods_shop_name.setText(StringUtils.nullToEmpty(shopInfo.getGroup_name()));
            setCheckIcon(holder.checkBox, shopInfo.isShopChecked());

            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is taken from the model, not from the icon, so repeated clicks
                    // alternate reliably.
                    boolean checked = !shopInfo.isShopChecked();
                    shopInfo.setShopChecked(checked);

                    //子项非全选时，重置标记，新状态仍推给全部子项
                    if (shopInfoList.get(groupPosition).isAuthChange()) {
                        shopInfoList.get(groupPosition).setAuthChange(false);
                        notifyDataSetChanged();
                        if (checkedListener != null) {
                            checkedListener.onCheckedChanged(shopInfoList);
                        }
                    }

                    //修改全部子项的状态
                    List<OrderGoodsInfoEntity> goods_list = shopInfoList.get(groupPosition).getGoods_list();
                    // Every goods item in the group, invalid ones included, gets the new state.
                    // For example, with 3 goods of which 2 are checked, the shop is unchecked and
                    // authChange is true; a click sets checked to true, clears the flag, and marks
                    // all 3 as checked.
                    for (int i = 0; i < goods_list.size(); i++) {
                        goods_list.get(i).setChecked(checked);
                    }
                    // Redrawing rebuilds both the shop icon and the goods icons from the changed
                    // model.
                    notifyDataSetChanged();
                    if (checkedListener != null) {
                        checkedListener.onCheckedChanged(shopInfoList);
                    }
                }
            });
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shopping_cart_goods, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // goods_list and goods are the same objects held in shopInfoList, so the listeners below
        // change the shared model directly.
        final List<OrderGoodsInfoEntity> goods_list = shopInfoList.get(groupPosition).getGoods_list();
        final OrderGoodsInfoEntity goods = goods_list.get(childPosition);
        //是否失效状态
        if (goods.isInvalid()) {
            // An invalid item hides the checkbox and the normal layout and uses a gray background.
            // No listeners are attached in this branch.
            holder.cart_goods_layout.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
            holder.cart_invalid_goods_layout.setVisibility(View.VISIBLE);
            holder.cart_goods_root_layout.setBackgroundColor(context.getResources().getColor(R.color.background_gray));

            ImageLoader.loadRoundImage(context, holder.invalid_goods_pic, goods.getGoods_img(), 5, R.drawable.ic_pic_default);
            holder.invalid_goods_title.setText(StringUtils.nullToEmpty(goods.getGoods_name()));
        } else {
            holder.cart_goods_layout.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.cart_invalid_goods_layout.setVisibility(View.GONE);

            // The background is reset to white because a recycled row may have been gray from an
            // invalid item.
            holder.cart_goods_root_layout.setBackgroundColor(context.getResources().getColor(R.color.background_white));

            ImageLoader.loadRoundImage(context, holder.goods_pic, goods.getGoods_img(), 5, R.drawable.ic_pic_default);
            holder.goods_title.setText(String2SpannableStringUtil.getTitleWithTypeTag(context, StringUtils.nullToEmpty(goods.getGoods_name()), goods.getGoods_type()));
            holder.goods_spec.setText(StringUtils.nullToEmpty(goods.getSku_name()));
            holder.goods_price.setText(String2SpannableStringUtil.toPriceSpannable(goods.getUnit_price()));
            holder.addView.setNumberValue(goods.getBuy_num());
            holder.addView.setOnValueListener(new NumAddViw.OnValueListener() {
                @Override
                public void onValueChanged(int value) {
                    //修改list对应的商品数量
                    shopInfoList.get(groupPosition).getGoods_list().get(childPosition).setBuy_num(value);
                    // The model is updated and reported before adjustGoodsNum sends the same value
                    // to the server.
                    if (checkedListener != null) {
                        checkedListener.onCheckedChanged(shopInfoList);
                    }
                    //调用接口修改后台
                    adjustGoodsNum(goods.getId(), value);

                }
            });
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goods.setChecked(!goods.isChecked());
                    // The count covers the whole group, invalid items included. For example, with
                    // 3 goods where clicking the third makes 3 checked, 3 >= 3 marks the shop
                    // checked and clears authChange. Unchecking one leaves 2, which unchecks the
                    // shop and sets authChange; the shop checkbox handler reads that flag.
                    int checkedNum = 0;
                    for (int i = 0; i < goods_list.size(); i++) {
                        if (goods_list.get(i).isChecked()) {
                            checkedNum += 1;
                        }
                    }

                    //子项全选状态，父项为选中状态
                    if (checkedNum >= goods_list.size()) {
                        shopInfoList.get(groupPosition).setShopChecked(true);
                        shopInfoList.get(groupPosition).setAuthChange(false);
                    } else {//子项非全选状态，父项为非选中状态
                        shopInfoList.get(groupPosition).setShopChecked(false);
                        shopInfoList.get(groupPosition).setAuthChange(true);
                    }
                    notifyDataSetChanged();
                    if (checkedListener != null) {
                        checkedListener.onCheckedChanged(shopInfoList);
                    }
                }
            });

            //跳转到商品页
            holder.cart_goods_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new GoodsInfoBean carries only the goods type; the item itself is
                    // identified by the anchor, goods id and source passed alongside it.
                    LiveGoodsTypeListEntity.GoodsInfoBean goodsInfo = new LiveGoodsTypeListEntity.GoodsInfoBean();
                    goodsInfo.setLive_goods_type(goods.getGoods_type());
                    PageManager.openLiveGoodsDetails(context, goods.getAnchor_id(), goods.getGoods_id(), goods.getSource(), goods.getGoods_type(), goodsInfo);
                }
            });

            // The icon is drawn from the model after the listeners are attached, so a recycled
            // checkbox never keeps the previous item's state.
            setCheckIcon(holder.checkBox, goods.isChecked());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so clicks on a goods row reach only the listeners set
        // inside getChildView.
        return false;
    }

    private void setCheckIcon(ImageView imageView, boolean checked) {
        if (checked) {
            imageView.setImageResource(R.drawable.icon_radio_selected);
        } else {
            imageView.setImageResource(R.drawable.icon_radio_unselected);
        }
    }

    public void setCheckedListener(OnCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setClearInvalidGoodsListener(OnClearInvalidGoodsListener clearInvalidListener) {
        this.clearInvalidListener = clearInvalidListener;
    }

    public interface OnClearInvalidGoodsListener {
        /**
         * goods_ids is the comma-joined id string built when the clear button is clicked.
         */
        void onInvalidGoodsClear(String goods_ids);
    }

    public interface OnCheckedListener {
        void onCheckedChanged(List<ShoppingCartEntity.ShopInfoBean> shopInfoList);
    }

    /**
     * The fields are package-private so that the matching _ViewBinding class can assign them when
     * ButterKnife.bind runs in the constructor; the ids come from item_shopping_cart.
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
     * Holds both the normal and the invalid sub-layout of an item_shopping_cart_goods row.
     * getChildView switches between them by visibility instead of inflating a different layout.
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

    /**
     * The quantity is sent as a string. success and error only pass through to SimpleHttpCallback,
     * so the result is never written back into shopInfoList.
     */
    private void adjustGoodsNum(String goods_id, int buyNum) {
        RequestManager.liveCartAdjustNum(goods_id, buyNum + "", new SimpleHttpCallback<BaseEntity>(context) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }
}
