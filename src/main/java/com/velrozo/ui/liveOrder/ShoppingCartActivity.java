/*
 * Shows the live-order shopping cart as an expandable list of shop groups, lets the user pick
 * goods, and then either deletes them or submits them for checkout. loadCartList fetches the cart,
 * and handleCartList rebuilds the groups, adding a synthetic group for invalid goods at the end.
 * The adapter's checked listener then recomputes the footer total, the goods count and the
 * select-all state. checkedShops is shared state: it is the adapter's latest list, and
 * getCheckedGoodsIds reads it for both delete and submit. Submitting either jumps straight to
 * order confirmation or opens a two-row settlement panel, and needReload makes onResume refresh
 * the cart after returning.
 */
package com.velrozo.ui.liveOrder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.entity.BaseEntity;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.customShop.CartSubmitEntity;
import com.velrozo.entity.customShop.OrderGoodsInfoEntity;
import com.velrozo.entity.customShop.ShoppingCartEntity;
import com.velrozo.manager.EventBusManager;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.liveOrder.adapter.ShoppingCartAdapter;
import com.velrozo.util.String2SpannableStringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/android/CustomShopCart")//购物车
public class ShoppingCartActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    @BindView(R.id.recycler_commodity)
    ExpandableListView recycler_commodity;
    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;
    @BindView(R.id.shopping_cart_all_check)
    ImageView shopping_cart_all_check;
    @BindView(R.id.shopping_cart_all_check_tv)
    TextView shopping_cart_all_check_tv;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.shopping_cart_sure_pay)
    TextView shopping_cart_sure_pay;
    @BindView(R.id.shopping_cart_del)
    View shopping_cart_del;
    @BindView(R.id.layout_total_money_view)
    View layout_total_money_view;
    @BindView(R.id.layout_settlement)
    View layout_settlement;
    @BindView(R.id.close_settlement_layout)
    View close_settlement_layout;
    @BindView(R.id.settlement_layout_0)
    View settlement_layout_0;
    @BindView(R.id.tv_settlement_title_0)
    TextView tv_settlement_title_0;
    @BindView(R.id.tv_settlement_num_0)
    TextView tv_settlement_num_0;
    @BindView(R.id.tv_settlement_total_price_0)
    TextView tv_settlement_total_price_0;
    @BindView(R.id.goto_settlement_0)
    TextView goto_settlement_0;
    @BindView(R.id.settlement_layout_1)
    View settlement_layout_1;
    @BindView(R.id.tv_settlement_title_1)
    TextView tv_settlement_title_1;
    @BindView(R.id.tv_settlement_num_1)
    TextView tv_settlement_num_1;
    @BindView(R.id.tv_settlement_total_price_1)
    TextView tv_settlement_total_price_1;
    @BindView(R.id.goto_settlement_1)
    TextView goto_settlement_1;


    List<ShoppingCartEntity.ShopInfoBean> shopInfos = new ArrayList<>();

    ShoppingCartAdapter adapter;
    /**
     * Holds the shop list last handed over by the adapter or by a reload. It contains every group,
     * not only checked ones, so each goods' checked flag decides what counts as selected.
     */
    List<ShoppingCartEntity.ShopInfoBean> checkedShops;//选择商品
    /**
     * Mirrors the footer's select-all icon. Only setAllChecked writes it, and a footer click sends
     * its inverse to the adapter.
     */
    boolean allChecked = false;//是否全选
    /**
     * Set when leaving for order confirmation, so that the next onResume reloads the cart once and
     * then clears the flag.
     */
    boolean needReload = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initData() {

    }

    /**
     * Registers for events first, then wires the title bar, refresh layout, adapter and listeners,
     * and only then starts the first load, so the checked listener is in place before any data
     * arrives.
     */
    @Override
    protected void initView() {
        EventBusManager.getInstance().register(this);

        mytitlebar.setTitle("购物车");
        mytitlebar.setFinishActivity(this);
        // The action text itself serves as the mode flag: tapping while it reads 管理 enters manage
        // mode and switches the text to 完成, and tapping again leaves manage mode.
        mytitlebar.setAction("管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(mytitlebar.getActionText().getText().toString(), "管理")) {
                    mytitlebar.setActionText("完成");
                    setManageMode(true);
                } else {
                    mytitlebar.setActionText("管理");
                    setManageMode(false);
                }

            }
        });

        // Only pull-to-refresh is used, because the cart comes in one request; load-more stays off
        // and its callback is empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadCartList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });


        adapter = new ShoppingCartAdapter(mContext);
        recycler_commodity.setAdapter(adapter);

        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void onReload() {
                loadCartList();
            }
        });


        // Starts the footer unselected, with a zero total and count, before the first load.
        setAllChecked(false);

        // Invalid goods are removed with the same delete request as chosen goods, using the ids
        // string the adapter builds.
        adapter.setClearInvalidGoodsListener(new ShoppingCartAdapter.OnClearInvalidGoodsListener() {
            @Override
            public void onClear(String goodsIds) {
                deleteGoods(goodsIds);

            }
        });

        adapter.setCheckedListener(new ShoppingCartAdapter.OnCheckedListener() {
            @Override
            public void onChecked(List<ShoppingCartEntity.ShopInfoBean> shopList) {
                // Recomputes the footer from scratch on every change. It sums unit_price × buy_num
                // over every checked goods as a BigDecimal, counts checked goods, and counts
                // checked shops to decide select-all. unit_price must parse as a decimal string,
                // or the BigDecimal constructor throws.
                checkedShops = shopList;
                BigDecimal totalPrice = new BigDecimal(0);
                //已选店铺数，遇到失效商品组时计入并结束统计
                int checkedShopCount = 0;
                int checkedGoodsCount = 0;
                for (int i = 0; i < shopList.size(); i++) {
                    // Because of the break, goods in the invalid group are never totalled or
                    // counted. Example: two checked shops followed by the invalid group give
                    // checkedShopCount 3 against a size of 3, so select-all is shown.
                    if (shopList.get(i).isInvalid()) {
                        checkedShopCount++;
                        break;
                    } else if (shopList.get(i).isShopChecked()) {
                        checkedShopCount++;
                    }
                    List<OrderGoodsInfoEntity> goodsList = shopList.get(i).getGoods_list();
                    for (int j = 0; j < goodsList.size(); j++) {
                        OrderGoodsInfoEntity goods = goodsList.get(j);
                        // Example: unit_price "12.50" with buy_num 2 adds 25.00 to the total.
                        if (goods.isChecked()) {
                            checkedGoodsCount++;
                            String unit_price = goods.getUnit_price();
                            int buy_num = goods.getBuy_num();
                            BigDecimal price = new BigDecimal(unit_price);
                            totalPrice = totalPrice.add(new BigDecimal(buy_num).multiply(price));
                        }
                    }


                }
                // The count must reach the list size and also be positive, so an empty list never
                // shows select-all.
                if (checkedShopCount >= shopList.size() && checkedShopCount>0) {
                    setAllChecked(true);
                } else {
                    setAllChecked(false);
                }
                // Rounds half-up to two places, then drops trailing zeros for display: 25.00 shows
                // as "25", 3.10 as "3.1", and 19.995 rounds to 20.00 and shows as "20".
                // toPlainString keeps such values out of exponent form.
                String totalText = totalPrice.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
                // Forces a zero total to "0" whenever stripping still leaves "0.00".
                if (totalText.equals("0.00")){
                    totalText = "0";
                }
                tv_total_price.setText(String2SpannableStringUtil.toPriceSpannable(totalText));
                // The checkout button shows the number of checked goods, not the number of shops.
                shopping_cart_sure_pay.setText(String.format("结算(%s)", checkedGoodsCount));

            }

        });
        showLoading();
        loadCartList();
    }

    /**
     * Updates only the footer and allChecked, never the adapter's item states. Clearing also
     * writes a zero total and count, which is why onChecked calls it before writing its own
     * figures.
     */
    private void setAllChecked(boolean isChecked) {
        if (isChecked) {
            shopping_cart_all_check.setImageResource(R.drawable.icon_radio_selected);
            shopping_cart_all_check_tv.setText("全不选");
        } else {
            shopping_cart_all_check.setImageResource(R.drawable.icon_radio_unselected);
            shopping_cart_all_check_tv.setText("全选");

            tv_total_price.setText("￥0");
            shopping_cart_sure_pay.setText(String.format("结算(%s)", 0));

        }
        allChecked = isChecked;
    }

    /**
     * Both the icon and its label toggle select-all by sending the inverse of allChecked to the
     * adapter. Delete and checkout both act on the ids from getCheckedGoodsIds.
     */
    @OnClick({R.id.shopping_cart_all_check, R.id.shopping_cart_all_check_tv, R.id.shopping_cart_del, R.id.shopping_cart_sure_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopping_cart_all_check:
            case R.id.shopping_cart_all_check_tv:
                adapter.setAllChecked(!allChecked);
                break;
            case R.id.shopping_cart_del:
                deleteGoods(getCheckedGoodsIds());
                break;
            case R.id.shopping_cart_sure_pay:
                submitCart();
                break;
        }
    }

    /**
     * Manage mode hides the price and checkout and shows delete. Leaving it clears the choice and
     * so resets the footer figures.
     */
    private void setManageMode(boolean isManage) {
        if (isManage) {
            shopping_cart_sure_pay.setVisibility(View.GONE);
            layout_total_money_view.setVisibility(View.GONE);
            shopping_cart_del.setVisibility(View.VISIBLE);
        } else {
            shopping_cart_sure_pay.setVisibility(View.VISIBLE);
            layout_total_money_view.setVisibility(View.VISIBLE);
            shopping_cart_del.setVisibility(View.GONE);
            // Clearing the adapter here is what drops the choice made during manage mode. Entering
            // manage mode keeps the current choice, so delete acts on it.
            adapter.setAllChecked(false);
            tv_total_price.setText("￥0");
            shopping_cart_sure_pay.setText(String.format("结算(%s)", 0));
        }

    }

    /**
     * Called for the first load, pull-to-refresh, reload from the empty view, cart-change events,
     * after a deletion and on resume; every caller gets the same full rebuild.
     */
    private void loadCartList() {
        RequestManager.liveCartList(new SimpleHttpCallback<ShoppingCartEntity>(mContext) {
            @Override
            public void success(ShoppingCartEntity entity) {
                handleCartList(entity);
            }

            // Split out of success and invoked from it; it still calls super.success so the base
            // callback's own handling runs first.
            public void handleCartList(ShoppingCartEntity entity) {
                super.success(entity);
                // Views are already unbound if the response arrives after the screen is
                // destroyed, so nothing is updated.
                if (refreshLayout == null || pageLoading == null) {
                    return;
                }
                // Ends any pull-to-refresh animation and hides the loading view before the list is
                // rebuilt.
                refreshLayout.closeHeaderOrFooter();
                hidePageLoading();
                List<ShoppingCartEntity.ShopInfoBean> shopList = entity.getShopList();


                if (shopList == null) {
                    shopList = new ArrayList<>();
                }
                // The reloaded goods show as not chosen, and so are they for 结算 and 删除.
                checkedShops = shopList;
                // Invalid goods arrive separately and are wrapped in one synthetic group at the
                // end, whose title carries their count; for example, 3 items give 失效商品3件. Each of
                // these goods is also flagged invalid. Because this group sits in shopList, it
                // also lands in checkedShops.
                ShoppingCartEntity.ShopInfoBean invalidShop = new ShoppingCartEntity.ShopInfoBean();
                List<OrderGoodsInfoEntity> invalid_list = entity.getInvalid_list();
                if (invalid_list!=null && invalid_list.size()>0) {
                    invalidShop.setGroup_name("失效商品" + invalid_list.size() + "件");
                    invalidShop.setInvalid(true);
                    for (int i = 0; i < invalid_list.size(); i++) {
                        invalid_list.get(i).setInvalid(true);
                    }
                    invalidShop.setGoods_list(invalid_list);
                    shopList.add(invalidShop);
                }

                // Every group is expanded, and the group click listener returns true to consume
                // taps, so groups cannot be collapsed.
                if (shopList.size() > 0) {
                    adapter.setShopList(shopList);
                    for (int i = 0; i < shopList.size(); i++) {
                        recycler_commodity.expandGroup(i);
                    }
                    recycler_commodity.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return true;
                        }
                    });
                } else {
                    // With neither valid nor invalid goods, the empty view is given the empty
                    // code.
                    pageLoading.setErrorCode(EmptyView.CODE_EMPTY, "");

                }
                // Resets the footer to unselected after every successful reload.
                setAllChecked(false);


            }


            // On failure the refresh animation stops, and the error code and message go to the
            // empty view, whose reload listener calls loadCartList again.
            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout == null || pageLoading == null) {
                    return;
                }
                refreshLayout.closeHeaderOrFooter();

                pageLoading.setErrorCode(code, msg);
            }
        });
    }

    private void showLoading() {
        pageLoading.onLoading();
    }

    private void hidePageLoading() {
        pageLoading.setVisibility(View.GONE);
    }

    /**
     * Receives every posted event on the main thread. Only an EventBusBean of type
     * event_shopping_cart_change triggers a reload; other types fall through the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        if (event instanceof EventBusBean) {
            String type = ((EventBusBean) event).getType();
            switch (type) {
                case "event_shopping_cart_change":
                    loadCartList();
                    break;

            }
        }
    }


    /**
     * Unregisters to balance the register call in initView, so no more events reach this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Back first closes an open settlement panel, and only finishes the screen when the panel is
     * already hidden.
     */
    @Override
    public void onBackPressed() {
        if (layout_settlement.getVisibility() == View.VISIBLE) {
            layout_settlement.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * ids is a comma-separated list; an empty string shows a prompt and sends no request. A
     * progress dialog covers the request: success reloads the cart, while failure only dismisses
     * the dialog.
     */
    private void deleteGoods(String ids) {
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.show(mContext, "请先选择商品");
            return;
        }
        showProgressDialog();
        RequestManager.liveCartDel(ids, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                loadCartList();

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
            }
        });
    }


    /**
     * Sends the checked ids, and the response decides the next step. The progress dialog is
     * dismissed on both outcomes, and on error the server message is shown as a toast.
     */
    private void submitCart() {
        String goodsIds = getCheckedGoodsIds();
        if (TextUtils.isEmpty(goodsIds)) {
            ToastUtils.show(mContext, "请先选择商品");
            return;
        }
        showProgressDialog();
        RequestManager.liveCartSubmit(goodsIds, new SimpleHttpCallback<CartSubmitEntity>(mContext) {
            @Override
            public void success(CartSubmitEntity entity) {
                handleSubmitResult(entity);
            }

            public void handleSubmitResult(CartSubmitEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                // After destruction the bound views are null, so nothing is shown.
                if (layout_settlement == null) {
                    return;
                }
                if (entity.getSubmit_status() == 1) {//可以直接跳转结算
                    goToPay(entity.getCart_ids(), entity.getGoods_type());

                } else {//需要弹出结算窗口
                    // This path expects the response list to hold the two groups that
                    // showSettlement fills.
                    List<CartSubmitEntity.singleSubmitInfo> list = entity.getList();
                    showSettlement(list);
                }

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(ShoppingCartActivity.this.mContext, msg);
            }
        });
    }

    /**
     * Walks every group in checkedShops and joins the ids of checked goods with commas in list
     * order; for example, checked ids 11 and 15 give "11,15", and no checked goods give "". Null
     * goods lists and null goods are skipped, and a null checkedShops is replaced with an empty
     * list.
     */
    private String getCheckedGoodsIds() {
        String ids = "";
        if (checkedShops == null) {
            checkedShops = new ArrayList<>();
        }
        for (int i = 0; i < checkedShops.size(); i++) {
            List<OrderGoodsInfoEntity> goods_list = checkedShops.get(i).getGoods_list();
            if (goods_list == null) {
                goods_list = new ArrayList<>();
            }
            for (int j = 0; j < goods_list.size(); j++) {
                OrderGoodsInfoEntity goodsInfoEntity = goods_list.get(j);
                if (goodsInfoEntity != null && goodsInfoEntity.isChecked()) {
                    if (ids.isEmpty()) {
                        ids = goodsInfoEntity.getId();
                    } else {
                        ids = ids + "," + goodsInfoEntity.getId();
                    }
                }
            }
        }
        return ids;

    }

    /**
     * Fills the panel's two fixed rows from list entries 0 and 1, so the list must hold at least
     * two entries or get throws; any entries after the second are not shown. Each row's button
     * goes to payment with that entry's cart ids and goods type.
     */
    private void showSettlement(List<CartSubmitEntity.singleSubmitInfo> list) {

        CartSubmitEntity.singleSubmitInfo entity0 = list.get(0);
        final CartSubmitEntity.singleSubmitInfo entity1 = list.get(1);

        layout_settlement.setVisibility(View.VISIBLE);
        close_settlement_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_settlement.setVisibility(View.GONE);
            }
        });
        // The empty click listener makes the panel clickable, so taps on it are consumed instead
        // of reaching the views underneath.
        layout_settlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tv_settlement_title_0.setText(StringUtils.nullToEmpty(entity0.getGroup_name()));
        tv_settlement_num_0.setText(String.format("共%s件，合计：", entity0.getGoods_count()));
        tv_settlement_total_price_0.setText("￥" + StringUtils.nullToEmpty(entity0.getOrder_amount()));
        goto_settlement_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPay(entity0.getCart_ids(), entity0.getGoods_type());
            }
        });

        tv_settlement_title_1.setText(StringUtils.nullToEmpty(entity1.getGroup_name()));
        tv_settlement_num_1.setText(String.format("共%s件，合计：", entity1.getGoods_count()));
        tv_settlement_total_price_1.setText("￥" + StringUtils.nullToEmpty(entity1.getOrder_amount()));
        goto_settlement_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPay(entity1.getCart_ids(), entity1.getGoods_type());
            }
        });
    }

    /**
     * Hides the panel, marks the cart for reload on return, then opens order confirmation with the
     * comma-separated cart ids and the goods type.
     */
    private void goToPay(String ids,int type) {
        layout_settlement.setVisibility(View.GONE);
        needReload = true;
        PageManager.startCartOrderConfirm(mContext, ids,type);
    }


    /**
     * Reloads once after returning from order confirmation; the flag is then cleared so later
     * resumes do not refetch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needReload) {
            loadCartList();
            needReload = false;
        }
    }


}
