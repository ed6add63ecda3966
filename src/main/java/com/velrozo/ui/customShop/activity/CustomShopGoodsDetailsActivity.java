/*
 * Shows one product's detail page and lets a logged-in user pick a spec and quantity, then add the
 * item to the cart or go to checkout, claim coupons, share it, or put it on or take it off their
 * store. Startup binds any preview item from the intent, then fires loadGoodsDetails and
 * loadStoreConfig. The details reply fills the views and sets shopId, which loadStoreGoods and
 * loadCoupons then send. It also parses SKUs into attrNames, attrValueSets and skuMap for
 * buildSpecViews, whose tag taps feed selectedAttrs and refreshSpecSelection. isBoutique from the
 * config and isBoutiqueShown from the details decide which store buttons show, and login or logout
 * events rerun both requests.
 */
package com.velrozo.ui.customShop.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.CustomCouponListEntity;
import com.commonlib.entity.VideoInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.DialogManager;
import com.commonlib.manager.ShareMedia;
import com.commonlib.manager.UserManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.ShipVideoImageViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.MyShopItemEntity;
import com.velrozo.entity.customShop.CustomShopStoreInfoEntity;
import com.velrozo.entity.customShop.CustomStoreCfgEntity;
import com.velrozo.entity.liveOrder.AddressListEntity;
import com.velrozo.entity.liveOrder.AliGoodsDetailsEntity;
import com.velrozo.entity.liveOrder.CommGoodsInfoBean;
import com.velrozo.manager.EventBusManager;
import com.velrozo.manager.MeiqiaManager;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.customShop.adapter.CustomDetailsGoodsListAdapter;
import com.velrozo.ui.customShop.utils.CustomGoodsShareUtils;
import com.velrozo.ui.homePage.adapter.CommodityDetailsPicAdapter;
import com.velrozo.ui.liveOrder.Utils.ShoppingCartUtils;
import com.velrozo.util.LoginCheckUtil;
import com.velrozo.util.ShareVideoUtils;
import com.velrozo.util.String2SpannableStringUtil;
import com.velrozo.widget.NumAddViw;
import com.velrozo.widget.ShopScoreTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through the ARouter path below. The intent may carry a serialized goods_info preview plus
 * from_type, anchor_id and goods_id, and every product request sends goods_id.
 */
@Route(path = "/android/CustomShopGoodsDetailsPage")
public class CustomShopGoodsDetailsActivity extends BaseActivity {
    @BindView(R.id.bt_goods_model_sure)
    View bt_goods_model_sure;
    @BindView(R.id.layout_store_view)
    LinearLayout layout_store_view;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.store_type)
    TextView store_type;
    @BindView(R.id.commodity_details_goto_store)
    TextView commodity_details_goto_store;
    @BindView(R.id.commodity_details_name)
    TextView commodityDetailsName;
    @BindView(R.id.commodity_details_original_price)
    TextView commodityDetailsOriginalPrice;
    @BindView(R.id.commodity_details_quanhou_price)
    TextView commodityDetailsQuanhouPrice;
    @BindView(R.id.commodity_details_sell_num)
    TextView commodityDetailsSellNum;
    @BindView(R.id.commodity_details_price_des)
    TextView commodity_details_price_des;
    @BindView(R.id.commodity_details_price_des2)
    TextView commodity_details_price_des2;
    @BindView(R.id.commodity_grade_discounts)
    TextView commodity_grade_discounts;
    @BindView(R.id.ll_introduce_layout)
    LinearLayout ll_introduce_layout;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_coupon_num)
    TextView tv_coupon_num;
    @BindView(R.id.layout_goods_coupon_1)
    View layout_goods_coupon_1;
    @BindView(R.id.layout_goods_coupon_2)
    View layout_goods_coupon_2;
    @BindView(R.id.layout_goods_coupon_3)
    View layout_goods_coupon_3;
    @BindView(R.id.goods_coupon_1)
    TextView goods_coupon_1;
    @BindView(R.id.goods_coupon_2)
    TextView goods_coupon_2;
    @BindView(R.id.goods_coupon_3)
    TextView goods_coupon_3;
    @BindView(R.id.tv_buy_brokerage)
    TextView tv_buy_brokerage;
    @BindView(R.id.tv_share_des)
    TextView tv_share_des;
    @BindView(R.id.tv_buy_des)
    TextView tv_buy_des;
    @BindView(R.id.custom_store_goods_recyclerView)
    RecyclerView custom_store_goods_recyclerView;
    @BindView(R.id.tv_share_brokerage)
    TextView tv_share_brokerage;
    @BindView(R.id.goods_model_has_choose_des)
    TextView goods_model_has_choose_des;
    @BindView(R.id.shop_evaluate_des1)
    TextView shop_evaluate_des1;
    @BindView(R.id.shop_evaluate_des2)
    TextView shop_evaluate_des2;
    @BindView(R.id.shop_evaluate_des3)
    TextView shop_evaluate_des3;
    @BindView(R.id.shop_evaluate_1)
    ShopScoreTextView shop_evaluate_1;
    @BindView(R.id.shop_evaluate_2)
    ShopScoreTextView shop_evaluate_2;
    @BindView(R.id.shop_evaluate_3)
    ShopScoreTextView shop_evaluate_3;
    @BindView(R.id.tv_shop_evaluate_1)
    ShopScoreTextView tv_shop_evaluate_1;
    @BindView(R.id.tv_shop_evaluate_2)
    ShopScoreTextView tv_shop_evaluate_2;
    @BindView(R.id.tv_shop_evaluate_3)
    ShopScoreTextView tv_shop_evaluate_3;
    @BindView(R.id.layout_goods_get_coupon)
    View layout_goods_get_coupon;
    @BindView(R.id.store_photo)
    ImageView store_photo;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.goods_stock)
    TextView goods_stock;
    @BindView(R.id.goods_select_address)
    TextView goods_select_address;
    @BindView(R.id.goods_pic)
    ImageView goods_pic;
    @BindView(R.id.ll_commodity_details_pics_view)
    LinearLayout ll_commodity_details_pics_view;
    @BindView(R.id.pics_recyclerView)
    RecyclerView pics_recyclerView;
    @BindView(R.id.myAdsVp)
    ShipVideoImageViewPager myAdsVp;
    @BindView(R.id.llController)
    LinearLayout llController;
    @BindView(R.id.tvControllerPic)
    TextView tvControllerPic;
    @BindView(R.id.tvControllerVideo)
    TextView tvControllerVideo;
    @BindView(R.id.layout_goods_model_part)
    View layout_goods_model_part;
    @BindView(R.id.goods_select_spec)
    TextView goods_select_spec;
    @BindView(R.id.layout_goods_select_spec)
    View layout_goods_select_spec;
    @BindView(R.id.ll_shop_evaluate)
    LinearLayout ll_shop_evaluate;
    @BindView(R.id.num_add_view)
    NumAddViw num_add_view;
    @BindView(R.id.layout_empty_spec)
    LinearLayout layout_empty_spec;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;
    @BindView(R.id.go_back_top)
    View go_back_top;
    @BindView(R.id.layout_goods_details_bottom)
    View layout_goods_details_bottom;
    @BindView(R.id.live_goods_has_out)
    View live_goods_has_out;
    @BindView(R.id.flTopPic)
    FrameLayout flTopPic;
    @BindView(R.id.toolbar_open)
    View toolbar_open;
    @BindView(R.id.toolbar_close)
    View toolbar_close;
    @BindView(R.id.layout_goods_details_bottom_sold_out)
    View layout_goods_details_bottom_sold_out;
    @BindView(R.id.goto_goods_putaway)
    View goto_goods_putaway;
    @BindView(R.id.goto_goods_soldOut)
    View goto_goods_soldOut;
    /**
     * Set only by bindStoreInfo from the details reply. The store link, the coupon request and the
     * store-goods request all send it, so any of them running before that reply sends null.
     */
    private String shopId;
    /**
     * Unit suffix printed after the sold and stock counts, replaced on each bindGoodsInfo call.
     */
    private String goodsUnit;

    /**
     * Read from the intent with 0 as default and passed unchanged to both add-to-cart and
     * checkout.
     */
    int fromType;
    private String anchorId;
    private String goodsId;
    /**
     * Filled only by an address_choose_success event. Checkout receives it as is, which is null if
     * no address was picked.
     */
    String addressId;
    /**
     * Remembers which button opened the spec panel, so the panel's confirm button either adds to
     * the cart (true) or opens checkout (false).
     */
    boolean isAddToCart;
    /**
     * Title, sale price, commission and image are captured from the details reply and handed to
     * the putaway dialog. commission also backs the buy amount shown after taking the product off
     * the store.
     */
    private String goodsTitle;
    private String salePrice;
    private String commission;
    private String goodsImage;
    CommodityDetailsPicAdapter picAdapter;
    VideoInfoBean videoInfo;
    /**
     * Only buildSpecViews sets this, making it true when no attribute names were parsed. While
     * true, confirm proceeds even though getSpecId returns an empty id.
     */
    private boolean hasNoSpec = false;//默认有规格
    /**
     * Updated by the number picker listener and reset to 1 only by the panel's close button, so
     * tapping the backdrop keeps the chosen count.
     */
    private int quantity = 1;
    MyShopItemEntity shopItem;
    /**
     * Whether the product is shown in the user's store. Each details reply sets it from
     * boutique_is_show == 1, and each successful adjustPrice sets it to the requested state.
     */
    boolean isBoutiqueShown = false;
    /**
     * Price ceiling handed to the putaway dialog; 30 is used until the store config reply replaces
     * it.
     */
    int maxPrice = 30;
    /**
     * True only when the config reports boutique status 2 and the user's agent level is nonzero.
     * While false, refreshActionButtons hides both the putaway and sold-out buttons.
     */
    boolean isBoutique = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_shop_goods_details;
    }

    /**
     * Checkout payload. The details reply fills title and picture, and the confirm button fills
     * anchor, goods, address, quantity and spec just before checkout.
     */
    CommGoodsInfoBean goodsInfo;
    @Override
    protected void initView() {
        setStatusBar(3);
        setInterceptQuickClick(false);
        // The intent extras are read first because the requests below send goodsId. A preview item
        // fills title, prices, sales, one banner image and both earn amounts while the request
        // runs.
        shopItem = (MyShopItemEntity) getIntent().getSerializableExtra("goods_info");
        fromType = getIntent().getIntExtra("from_type", 0);
        anchorId = getIntent().getStringExtra("anchor_id");
        goodsId = getIntent().getStringExtra("goods_id");
        EventBusManager.getInstance().register(this);
        if (shopItem != null) {
            // The preview has no introduction, tags or unit. The empty introduction hides its
            // block, null tags hide both tag views, and the unit becomes an empty string.
            bindGoodsInfo(shopItem.getGoods_name(), shopItem.getOriginal_price(), shopItem.getRebate_price(), shopItem.getSales() + "", "", null, "");
            ArrayList<String> banners = new ArrayList();
            banners.add(shopItem.getImage());
            bindBanner(banners);
            // The preview commission is used for both the share and buy amounts until the details
            // reply replaces them.
            bindBrokerage(shopItem.getCommission(), shopItem.getCommission());
        }
        goodsInfo = new CommGoodsInfoBean();
        // true shows the progress dialog. Reloads after events or after adjustPrice pass false and
        // run silently.
        loadGoodsDetails(true);
        loadStoreConfig();
        //动态设置顶部图片区域大小
        int topPicHeight = ScreenUtils.getScreenWidth(mContext);
        // Makes the top image area square, since its height equals the screen width: a 1080 px
        // wide screen gives a 1080 px tall banner.
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topPicHeight);
        flTopPic.setLayoutParams(params);
        //监听appbar滚动
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset：偏移量
                if (Math.abs(verticalOffset) <= appBarLayout.getTotalScrollRange() /2){
                    toolbar_open.setVisibility(View.VISIBLE);
                    toolbar_close.setVisibility(View.GONE);
                    go_back_top.setVisibility(View.GONE);
                } else {
                    toolbar_open.setVisibility(View.GONE);
                    toolbar_close.setVisibility(View.VISIBLE);
                    go_back_top.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Resets CustomGoodsShareUtils' cache each time the page starts, before any share dialog
        // can open from here.
        CustomGoodsShareUtils.clearCache();
    }

    @OnClick({
            R.id.layout_goods_get_coupon,
            R.id.goto_goods_putaway,
            R.id.goto_goods_soldOut,
            R.id.layout_share_brokerage,
            R.id.layout_buy_brokerage,
            R.id.commodity_details_goto_store,
            R.id.toolbar_close_back,
            R.id.toolbar_open_back,
            R.id.iv_mine_buy,
            R.id.iv_mine_shop,
            R.id.bt_goods_model_sure,
            R.id.goods_select_address,
            R.id.go_back_top,
            R.id.goto_kefu_service,
            R.id.bt_model_part_close,
            R.id.layout_goods_model_part,
            R.id.goto_goods_add_to_cart,
            R.id.goods_select_spec})
    public void onViewClicked(View view) {
        // The coupon, buy, cart, share, putaway, sold-out, address and spec actions run only
        // inside a LoginCheckUtil logged-in callback. Back, back-to-top, chat and the two mine
        // pages run directly.
        switch (view.getId()) {
            case R.id.go_back_top:
                //回到顶部
                app_bar_layout.setExpanded(true);
                // The app bar and the nested content scroll separately, so both are reset to reach
                // the top.
                nested_scroll_view.smoothScrollTo(0, 0);
                go_back_top.setVisibility(View.GONE);
                break;
            case R.id.goto_kefu_service:
                //客服
                MeiqiaManager.getInstance(mContext).openChat();
                break;
            case R.id.toolbar_open_back:
            case R.id.toolbar_close_back:
                finish();
                break;
            case R.id.commodity_details_goto_store:
                //跳转店铺
                PageManager.goToCustomStore(mContext, shopId);
                break;
            // Tapping the panel backdrop only hides it; quantity and tag choices stay for the next
            // opening.
            case R.id.layout_goods_model_part:
                layout_goods_model_part.setVisibility(View.GONE);
                break;
            case R.id.bt_model_part_close:
                // The close button discards the chosen count, both in the field and in the picker.
                quantity = 1;
                num_add_view.setNumberValue(quantity);
                layout_goods_model_part.setVisibility(View.GONE);
                break;
            case R.id.layout_goods_get_coupon:
                //优惠券
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        // true makes the coupon reply open the claim dialog, even when the list is
                        // empty.
                        loadCoupons(true);
                    }
                });
                break;
            case R.id.layout_buy_brokerage:
                //购买赚
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        // Buying and choosing a spec both open the panel in checkout mode; only
                        // the cart button passes true.
                        showGoodsModelPart(false);
                    }
                });
                break;
            case R.id.goto_goods_add_to_cart:
                //加入购物车
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        showGoodsModelPart(true);
                    }
                });
                break;
            case R.id.iv_mine_buy:
                PageManager.openMineBuyPage(mContext);
                break;
            case R.id.iv_mine_shop:
                //我的店铺
                PageManager.openMineShopPage(mContext);
                break;
            case R.id.layout_share_brokerage:
                //分享赚
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        // If the product is already shown in the store, sharing starts at once.
                        // Otherwise the putaway dialog opens with isShare set, so a successful
                        // putaway then opens the share dialog.
                        if (isBoutiqueShown) {
                            shareGoods();
                        } else {
                            //展示上架款式的dialog
                            showPutawayDialog(true);
                        }
                    }
                });
                break;
            case R.id.goto_goods_putaway:
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        //上架
                        showPutawayDialog(false);
                    }
                });
                break;
            case R.id.goto_goods_soldOut:
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        //下架
                        DialogManager.getInstance(mContext).showConfirmDialog("确定下架该商品吗？",
                                "下架后顾客将无法查看和购买该商品",
                                "取消",
                                "确认",
                                new DialogManager.OnClickListener() {
                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onConfirm() {
                                        // Taking the product off sends empty price fields with
                                        // status 0.
                                        adjustPrice(false, "", "", "", false);
                                    }
                                });
                    }
                });
                break;
            case R.id.goods_select_address:
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        //跳转地址本
                        PageManager.openAddressListPage(mContext, true);
                    }
                });
                break;
            case R.id.bt_goods_model_sure:
                // Besides returning the id, getSpecId updates the price and stock labels for a
                // matched SKU.
                String specId = getSpecId();
                // Without a full match getSpecId returns empty, which blocks confirm unless the
                // product has no specs at all.
                if (TextUtils.isEmpty(specId) && !hasNoSpec) {
                    ToastUtils.show(mContext, "请选择商品属性");
                    return;
                }
                layout_goods_model_part.setVisibility(View.GONE);
                goodsInfo.setAnchor_id(anchorId);
                goodsInfo.setGoods_id(goodsId);
                goodsInfo.setAddress_id(addressId);
                goodsInfo.setQuantity(quantity);
                goodsInfo.setSpecId(specId);
                // Both branches send the same anchor, goods, quantity, from-type and spec values.
                // Only checkout also carries the address and the goodsInfo title and picture.
                if (isAddToCart) {
                    //加入购物车
                    ShoppingCartUtils.addToCart(mContext, 3, anchorId, goodsId, quantity, fromType, specId);
                } else {
                    //跳转结算页面
                    PageManager.goToCheckout(mContext, goodsInfo, fromType);
                }
                break;
            case R.id.goods_select_spec:
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        //选择规格
                        showGoodsModelPart(false);
                    }
                });
                break;
        }
    }

    private void loadStoreConfig() {
        // Fetches the store config, then sets maxPrice and isBoutique and redraws the store
        // buttons. It runs at startup and again on login or logout, since eligibility depends on
        // the current user's agent level.
        RequestManager.customStoreCfg(new SimpleHttpCallback<CustomStoreCfgEntity>(mContext) {

            @Override
            public void success(CustomStoreCfgEntity storeCfg) {
                super.success(storeCfg);
                // A reply after the page is gone (its views unbound) changes nothing.
                if (goto_goods_soldOut == null) {
                    return;
                }

                maxPrice = storeCfg.getBoutique_goodsprice_max();

                int boutiqueStatus = storeCfg.getBoutique_status();
                int agentLevel = UserManager.getInstance().getUserInfo().getAgent_level();
                if (boutiqueStatus == 2 && agentLevel != 0) {
                    //满足条件时才能操作上下架
                    isBoutique = true;
                } else {
                    isBoutique = false;
                }
                refreshActionButtons();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    //上下架商品
    private void adjustPrice(boolean type, String priceStr, String originalPriceStr, String rebatePriceStr, boolean isShare) {
        showProgressDialog();
        RequestManager.customAdjustPrice(goodsId, priceStr, originalPriceStr, "", type ? 1 : 0, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity baseEntity) {
                super.success(baseEntity);
                dismissProgressDialog();
                // A reply after the page is gone (its views unbound) changes nothing.
                if (goto_goods_soldOut == null) {
                    return;
                }
                isBoutiqueShown = type;
                refreshActionButtons();
                if (isBoutiqueShown) {
                    ToastUtils.show(mContext, "上架成功");
                    if (isShare) {
                        shareGoods();
                    }
                } else {
                    ToastUtils.show(mContext, "下架成功");
                    // On the sold-out path rebatePriceStr is empty, so the share amount is hidden
                    // and the buy amount shows commission.
                    bindBrokerage(rebatePriceStr, commission);
                }
                loadGoodsDetails(false);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }

    private void showPutawayDialog(boolean isShare) {
        // The dialog returns description, price and back price in that order, and they become
        // adjustPrice's three strings. maxPrice is passed as its ceiling.
        DialogManager.getInstance(mContext).showGoodsPutawayDialog(goodsImage, goodsTitle, salePrice, commission, maxPrice, new DialogManager.OnGoodsPutawayListener() {
            @Override
            public void onPutaway(String des, String price, String backPrice) {
                adjustPrice(true, des, price, backPrice, isShare);
            }
        });
    }

    private void shareGoods() {
        // Shares by goodsId alone and passes this activity as the host page.
        CustomGoodsShareUtils.showShareDialog(mContext, goodsId, this);
    }

    /**
     * Three outcomes: if the user is not eligible, both buttons are hidden. If eligible and the
     * product is shown, only sold-out appears; if eligible and not shown, only putaway appears.
     * Network callers check that the views are still bound before calling.
     */
    private void refreshActionButtons() {
        if (!isBoutique) {
            goto_goods_soldOut.setVisibility(View.GONE);
            goto_goods_putaway.setVisibility(View.GONE);
        } else {
            if (isBoutiqueShown) {
                goto_goods_soldOut.setVisibility(View.VISIBLE);
                goto_goods_putaway.setVisibility(View.GONE);
            } else {
                goto_goods_soldOut.setVisibility(View.GONE);
                goto_goods_putaway.setVisibility(View.VISIBLE);
            }
        }
    }

    //显示规格弹窗
    private void showGoodsModelPart(boolean isAddToCart) {
        // Sets the mode before showing the panel. The value listener is replaced on each opening,
        // and the quantity keeps its last value unless the close button reset it.
        this.isAddToCart = isAddToCart;
        layout_goods_model_part.setVisibility(View.VISIBLE);
        num_add_view.setOnValueListener(new NumAddViw.OnValueListener() {
            @Override
            public void onValueChanged(int value) {
                quantity = value;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object object) {
        if (object instanceof EventBusBean) {
            EventBusBean eventBusBean = (EventBusBean) object;
            switch (eventBusBean.getType()) {
                case "address_choose_success":
                    AddressListEntity.AddressInfoBean addressInfoBean = (AddressListEntity.AddressInfoBean) eventBusBean.getBean();
                    if (addressInfoBean != null) {
                        // Province and city are joined without a separator, and a null bean leaves
                        // both label and addressId unchanged.
                        goods_select_address.setText(addressInfoBean.getProvince() + addressInfoBean.getCity());
                        addressId = addressInfoBean.getId();
                    }
                    break;
                case "login":
                case "login_out":
                    // Login state changes the earn labels, the discount line and the store-button
                    // eligibility, so both requests rerun without the loading dialog.
                    loadGoodsDetails(false);
                    //重新加载店铺配置
                    loadStoreConfig();
                    break;
            }
        }
    }

    /**
     * Fetches the full details for goodsId, and on success redraws pictures, info, discount line,
     * store block, earn amounts, banner, stock state and store buttons. It then fetches coupons
     * and rebuilds the spec tables and tag rows. A failure only dismisses the dialog and toasts
     * the server message.
     */
    private void loadGoodsDetails(boolean isShowLoading) {
        if (isShowLoading) {
            showProgressDialog();
        }
        RequestManager.customShopGoodsDetails(goodsId, new SimpleHttpCallback<AliGoodsDetailsEntity>(mContext) {
            @Override
            public void success(AliGoodsDetailsEntity detailInfo) {
                super.success(detailInfo);
                dismissProgressDialog();
                // A reply after the page is gone (its views unbound) changes nothing.
                if (ll_commodity_details_pics_view == null) {
                    return;
                }
                bindPics(detailInfo.getDescriptionArray());
                goodsTitle = StringUtils.nullToEmpty(detailInfo.getSubject());
                salePrice = StringUtils.nullToEmpty(detailInfo.getSalePrice());
                //商品基本信息，销量、原价等
                bindGoodsInfo(goodsTitle, detailInfo.getReferencePrice(), salePrice, detailInfo.getSoldOut(), detailInfo.getIntroduction(), detailInfo.getOfferTags(), detailInfo.getUnit());
                // The discount line shows only for a logged-in user and a rebate that is neither
                // empty nor "10".
                if (!TextUtils.isEmpty(detailInfo.getGoods_rebate()) && !detailInfo.getGoods_rebate().equals("10")) {
                    if (UserManager.getInstance().isLogin()) {
                        commodity_grade_discounts.setText(String.format("您当前等级享有%s折优惠", detailInfo.getGoods_rebate()));
                        commodity_grade_discounts.setVisibility(View.VISIBLE);
                    } else {
                        commodity_grade_discounts.setVisibility(View.GONE);
                    }
                } else {
                    commodity_grade_discounts.setVisibility(View.GONE);
                }
                //店铺信息
                bindStoreInfo(detailInfo);
                //分销赚
                commission = StringUtils.nullToEmpty(detailInfo.getCommission());
                bindBrokerage(detailInfo.getEarn(), commission);
                //设置Banner
                goodsImage = detailInfo.getGoods_img();
                ArrayList<String> banners = (ArrayList) detailInfo.getImages();
                // A missing or empty image list keeps whatever banner is already shown, such as
                // the preview image.
                if (banners != null && banners.size() > 0) {
                    bindBanner(banners);
                }
                updateStockState(detailInfo.getStatus(), detailInfo.getShelf());
                ImageLoader.loadImage(mContext, goods_pic, goodsImage);
                goods_price.setText(String2SpannableStringUtil.formatPrice(detailInfo.getSalePrice()));
                goods_stock.setText(String.format("库存%s%s", detailInfo.getAmountOnSale(), goodsUnit));
                //精品店信息
                isBoutiqueShown = detailInfo.getBoutique_is_show() == 1;
                refreshActionButtons();
                //拉优惠券
                loadCoupons(false);
                // The three tables are reassigned on every reply, so SKUs from an earlier load do
                // not remain.
                attrNames = new ArrayList();
                attrValueSets = new ArrayList();
                skuMap = new TreeMap();
                List<AliGoodsDetailsEntity.SkuInfosBean> skuList = detailInfo.getSkuInfos();
                if (skuList == null) {
                    skuList = new ArrayList();
                }
                //多规格属性处理
                for (int i = 0; i < skuList.size(); i++) {
                    AliGoodsDetailsEntity.SkuInfosBean skuInfosBean = skuList.get(i);
                    List<AliGoodsDetailsEntity.SkuInfosBean.AttributesBean> attributesBeans = skuInfosBean.getAttributes();
                    //第一次进入，拿到规格名称，比如："颜色、尺寸"
                    if (i == 0 && attributesBeans.size() > 0) {
                        for (int j = 0; j < attributesBeans.size(); j++) {
                            attrNames.add(attributesBeans.get(j).getAttributeName());
                            attrValueSets.add(new TreeSet());
                        }
                    }
                    //遍历sku，拼接sku商品属性值，比如："白色闪光、150、250"
                    StringBuilder skuBuf = new StringBuilder();
                    for (int j = 0; j < attributesBeans.size(); j++) {
                        AliGoodsDetailsEntity.SkuInfosBean.AttributesBean attributesBean = attributesBeans.get(j);
                        String attrName = attributesBean.getAttributeName();
                        skuBuf.append(attributesBean.getAttributeValue());
                        for (int k = 0; k < attrNames.size(); k++) {
                            //拆分规格名称，比如："尺码":["150","250"]
                            if (TextUtils.equals(attrName, attrNames.get(k))) {
                                // A value joins the set of the name it matches. A value whose name
                                // is not among the first SKU's names only becomes part of the key
                                // and gets no tag.
                                attrValueSets.get(k).add(attributesBean);
                            }
                        }
                    }
                    skuMap.put(skuBuf.toString(), skuInfosBean);
                }

                // Title and picture ride along to checkout through goodsInfo.
                goodsInfo.setGoode_pic(goodsImage);
                goodsInfo.setGoods_title(goodsTitle);
                //构建多规格view
                buildSpecViews();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }

    /**
     * The product counts as on sale only when status and shelf both equal 1. Anything else shows
     * the sold-out marker and bottom bar and makes the spec and address rows unclickable.
     */
    private void updateStockState(int status, int shelf) {
        if (status == 1 && shelf == 1) {
            //在售
            live_goods_has_out.setVisibility(View.GONE);
            layout_goods_details_bottom.setVisibility(View.VISIBLE);
            layout_goods_details_bottom_sold_out.setVisibility(View.GONE);
            goods_select_spec.setClickable(true);
            goods_select_address.setClickable(true);
        } else {
            live_goods_has_out.setVisibility(View.VISIBLE);
            layout_goods_details_bottom.setVisibility(View.GONE);
            layout_goods_details_bottom_sold_out.setVisibility(View.VISIBLE);
            goods_select_spec.setClickable(false);
            goods_select_address.setClickable(false);
        }
    }

    /**
     * The score labels and values are fixed text, not taken from the reply, and the store link
     * hides when shopId is empty. loadStoreGoods is called only after shopId is assigned because
     * it sends that id.
     */
    private void bindStoreInfo(AliGoodsDetailsEntity detailInfo) {
        //店铺信息及评分
        layout_store_view.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(mContext, store_photo, detailInfo.getShop_logo(), R.drawable.ic_pic_default);
        store_name.setText(StringUtils.nullToEmpty(detailInfo.getShop_name()));
        shopId = detailInfo.getShop_id();
        commodity_details_goto_store.setVisibility(TextUtils.isEmpty(shopId) ? View.GONE : View.VISIBLE);
        loadStoreGoods();
        ll_shop_evaluate.setVisibility(View.VISIBLE);
        shop_evaluate_des1.setText("宝贝描述");
        shop_evaluate_des2.setText("卖家服务");
        shop_evaluate_des3.setText("物流服务");
        shop_evaluate_1.setText("5.0");
        shop_evaluate_2.setText("5.0");
        shop_evaluate_3.setText("5.0");
        tv_shop_evaluate_1.setVisibility(View.GONE);
        tv_shop_evaluate_2.setVisibility(View.GONE);
        tv_shop_evaluate_3.setVisibility(View.GONE);
    }

    private void bindBanner(ArrayList<String> banners) {

        String picUrl = null;

        // With exactly one image that URL is also passed as picUrl; with none or several, null is
        // passed.
        if (banners != null && banners.size() == 1)
            picUrl = banners.get(0);

        myAdsVp.setData(banners, picUrl, 1, videoInfo);

        // The listener is replaced on each call. Selecting a video shows the pic/video switch and
        // marks video; selecting an image marks pic but leaves the switch's visibility as it was.
        myAdsVp.setVideoImageViewPagerListener(new ShipVideoImageViewPager.VideoImageViewPagerListener() {
            @Override
            public void onVideoSelected() {
                llController.setVisibility(View.VISIBLE);
                tvControllerVideo.setSelected(true);
                tvControllerPic.setSelected(false);
            }

            @Override
            public void onImageSelected() {
                tvControllerVideo.setSelected(false);
                tvControllerPic.setSelected(true);
            }

            @Override
            public void onVideoSave(String path) {
                // Saving a video goes through the share utility with the SAVE_LOCAL target and
                // this activity.
                ShareVideoUtils.getInstance().share(ShareMedia.SAVE_LOCAL, CustomShopGoodsDetailsActivity.this, path);
            }
        });
    }

    /**
     * Shows each amount only when its parsed value is above 0; the first argument drives the share
     * amount and the second the buy amount. The labels resize crosswise: commission "0" with
     * rebate "1.5" hides the share amount and sets the buy label to 14sp, then shows the buy
     * amount and sets the share label to 12sp.
     */
    private void bindBrokerage(String commissionStr, String rebatePrice) {
        if (UserManager.getInstance().isLogin()) {
            tv_share_des.setText("分享赚");
        } else {
            tv_share_des.setText("分享");
        }
        //分享赚
        if (!TextUtils.isEmpty(commissionStr) && StringUtils.parseFloat(commissionStr, 0) > 0) {
            tv_share_brokerage.setVisibility(View.VISIBLE);
            tv_buy_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv_share_brokerage.setText(String2SpannableStringUtil.formatPrice(commissionStr));
        } else {
            tv_share_brokerage.setVisibility(View.GONE);
            tv_buy_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        //购买赚
        if (!TextUtils.isEmpty(rebatePrice) && StringUtils.parseFloat(rebatePrice, 0) > 0) {
            tv_buy_brokerage.setVisibility(View.VISIBLE);
            tv_share_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv_buy_brokerage.setText(String2SpannableStringUtil.formatPrice(rebatePrice));
        } else {
            tv_buy_brokerage.setVisibility(View.GONE);
            tv_share_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    /**
     * Runs first with preview data and again with details, storing the unit before the sold label
     * uses it. Up to two offer tags show; null hides both, while an empty list leaves them as they
     * were.
     */
    private void bindGoodsInfo(String title, String originalPrice, String salePrice, String soldNum, String introduction, List<String> offerTags, String goodsUnit) {
        this.goodsUnit = StringUtils.nullToEmpty(goodsUnit);
        commodityDetailsName.setText(StringUtils.nullToEmpty(title));
        commodityDetailsQuanhouPrice.setText(String2SpannableStringUtil.formatPrice(salePrice));
        if (offerTags != null) {
            if (offerTags.size() == 1) {
                commodity_details_price_des.setVisibility(View.VISIBLE);
                commodity_details_price_des2.setVisibility(View.GONE);
                commodity_details_price_des.setText(offerTags.get(0));
            } else if (offerTags.size() > 1) {
                commodity_details_price_des.setVisibility(View.VISIBLE);
                commodity_details_price_des2.setVisibility(View.VISIBLE);
                commodity_details_price_des.setText(offerTags.get(0));
                commodity_details_price_des2.setText(offerTags.get(1));
            }
        } else {
            commodity_details_price_des.setVisibility(View.GONE);
            commodity_details_price_des2.setVisibility(View.GONE);
        }
        commodityDetailsOriginalPrice.setText(String2SpannableStringUtil.formatPrice(originalPrice));
        // Strike-through is added to the paint's other flags, such as anti-aliasing.
        commodityDetailsOriginalPrice.getPaint().setFlags(commodityDetailsOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        commodityDetailsSellNum.setText(StringUtils.nullToEmpty(String.format("已售%s%s", soldNum, this.goodsUnit)));
        // A long press on the title copies it. A new listener is set on each call, so it copies
        // the latest title.
        commodityDetailsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyToClipboard(StringUtils.nullToEmpty(title));
                return true;
            }
        });
        // Tapping the introduction copies it; an empty or null introduction hides the whole block.
        if (!TextUtils.isEmpty(introduction)) {
            ll_introduce_layout.setVisibility(View.VISIBLE);
            String txt = StringUtils.nullToEmpty(introduction);
            tvIntroduce.setText(txt);
            tvIntroduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyToClipboard(txt);
                }
            });
        } else {
            ll_introduce_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Null becomes an empty list, which hides the section. Otherwise the vertical list gets a new
     * adapter built from the URLs and a separate copy of them for sharing.
     */
    private void bindPics(List<String> picUrls) {
        if (picUrls == null) {
            picUrls = new ArrayList<>();
        }
        if (picUrls.size() > 0) {
            ll_commodity_details_pics_view.setVisibility(View.VISIBLE);
            List<String> shareImages = new ArrayList<>();
            if (picUrls.size() > 0) {
                shareImages.addAll(picUrls);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            pics_recyclerView.setLayoutManager(layoutManager);
            picAdapter = new CommodityDetailsPicAdapter(mContext, picUrls, shareImages);
            pics_recyclerView.setAdapter(picAdapter);
        } else {
            ll_commodity_details_pics_view.setVisibility(View.GONE);
        }
    }

    /**
     * One tag row per attribute name, in attrNames order; getSpecId reads selections from these
     * rows by the same index.
     */
    List<TagFlowLayout> specFlowLayouts;
    /**
     * Attribute names in the first SKU's order. This order fixes both the row order and the order
     * in which chosen values are joined into lookup keys.
     */
    List<String> attrNames;
    /**
     * Value sets index-aligned with attrNames. Each row's adapter and getSpecId both copy a set
     * into a list in iteration order, so a tag position means the same value in both.
     */
    List<Set<AliGoodsDetailsEntity.SkuInfosBean.AttributesBean>> attrValueSets;
    /**
     * Chosen value per attribute name; an empty string marks a row whose tag was deselected.
     */
    Map<String, String> selectedAttrs;
    /**
     * SKU by its joined attribute values, as built in loadGoodsDetails.
     */
    Map<String, AliGoodsDetailsEntity.SkuInfosBean> skuMap;


    /**
     * Builds a key from the first selected tag of each row in row order and looks it up in skuMap.
     * A match updates the price and on-sale stock labels and returns its spec id; otherwise the
     * result is empty. A row with no selection adds nothing, so a partial choice matches only if
     * some key equals the shorter string.
     */
    private String getSpecId() {
        // Before the details arrive there are no spec rows, so nothing is chosen.
        if (specFlowLayouts == null) {
            return "";
        }
        String selectedAttrsKey = "";
        for (int i = 0; i < specFlowLayouts.size(); i++) {
            Set<Integer> selSet = specFlowLayouts.get(i).getSelectedList();
            Iterator<Integer> it = selSet.iterator();
            if (it.hasNext()) {
                int index = it.next();
                List<AliGoodsDetailsEntity.SkuInfosBean.AttributesBean> attrList = new ArrayList<>(attrValueSets.get(i));
                selectedAttrsKey += attrList.get(index).getAttributeValue();
            }
        }
        AliGoodsDetailsEntity.SkuInfosBean sku = skuMap.get(selectedAttrsKey);

        if (sku != null) {
            if (!TextUtils.isEmpty(sku.getSalePrice())) {
                goods_price.setText(String2SpannableStringUtil.formatPrice(sku.getSalePrice()));
            }
            goods_stock.setText(String.format("库存%s%s", sku.getAmountOnSale(), goodsUnit));
            return sku.getSpecId();
        }
        return "";
    }

    /**
     * Walks attrNames in order, joining chosen values into selectedKey and unchosen names into
     * unSelectedKey. With names Color and Size and only Color=Red chosen, both labels ask for
     * "Size" and selectedKey is "Red". Only when every name is chosen do the labels show the
     * joined values.
     */
    private void refreshSpecSelection() {
        String selectedKey = "";
        String unSelectedKey = "";
        for (int i = 0; i < attrNames.size(); i++) {
            String key = attrNames.get(i);
            if (selectedAttrs.containsKey(key) && !TextUtils.isEmpty(selectedAttrs.get(key))) {
                selectedKey += selectedAttrs.get(key);
            } else {
                unSelectedKey += key;
            }
        }
        if (TextUtils.isEmpty(unSelectedKey)) {
            //已选择
            goods_model_has_choose_des.setText("已选择：" + selectedKey);
            goods_select_spec.setText("已选择：" + selectedKey);
        } else {
            goods_model_has_choose_des.setText("请选择：" + unSelectedKey);
            goods_select_spec.setText("请选择：" + unSelectedKey);
        }

        // The lookup also runs on partial choices. A match updates the price and the stock from
        // getStock, and a stock of exactly 0 shows the no-stock toast.
        AliGoodsDetailsEntity.SkuInfosBean sku = skuMap.get(selectedKey);
        if (sku != null) {
            if (!TextUtils.isEmpty(sku.getSalePrice())) {
                goods_price.setText(String2SpannableStringUtil.formatPrice(sku.getSalePrice()));
            }
            goods_stock.setText(String.format("库存%s%s", sku.getStock(), goodsUnit));
            if (sku.getStock() == 0){
                ToastUtils.show(mContext, "这个规格没有库存哦");
            }
        }
    }

    /**
     * Clears the old rows and selections, then inflates one titled tag row per attribute name.
     * With no names it sets hasNoSpec and hides the spec row. The closing refresh sets both labels
     * before any tap.
     */
    private void buildSpecViews() {
        layout_empty_spec.removeAllViews();
        specFlowLayouts = new ArrayList<>();
        if (attrNames == null) {
            attrNames = new ArrayList<>();
        }
        if (attrValueSets == null) {
            attrValueSets = new ArrayList<>();
        }
        selectedAttrs = new TreeMap<>();
        if (attrNames.size() == 0) {
            hasNoSpec = true;
            layout_goods_select_spec.setVisibility(View.GONE);
        }
        for (int i = 0; i < attrNames.size(); i++) {
            final String key = StringUtils.nullToEmpty(attrNames.get(i));
            final List<AliGoodsDetailsEntity.SkuInfosBean.AttributesBean> attrList = new ArrayList<>(attrValueSets.get(i));
            View specLayout = View.inflate(mContext, R.layout.layout_goods_model_spec_part, null);
            TextView titleView = specLayout.findViewById(R.id.spec_title);
            TagFlowLayout flowLayout = specLayout.findViewById(R.id.spec_flowLayout);
            titleView.setText(key);
            // Selecting a tag colors it red, switches the panel image to that value's SKU image if
            // one exists, records the value under the row's name and refreshes the labels.
            // Deselecting restores the colors and records an empty string.
            TagAdapter adapter = new TagAdapter<AliGoodsDetailsEntity.SkuInfosBean.AttributesBean>(attrList) {
                @Override
                public View getView(FlowLayout parent, int position, AliGoodsDetailsEntity.SkuInfosBean.AttributesBean model) {
                    View layout = getLayoutInflater().inflate(R.layout.flowlayout_goods_model, flowLayout, false);
                    TextView tv = layout.findViewById(R.id.fl_item_tv);
                    tv.setText(model.getAttributeValue());
                    return layout;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    TextView tv = view.findViewById(R.id.fl_item_tv);
                    View bg = view.findViewById(R.id.fl_item_bg);
                    tv.setTextColor(getResources().getColor(R.color.text_red));
                    bg.setBackgroundResource(R.drawable.round_shape_goods_model_bg_selected);
                    String skuImageUrl = attrList.get(position).getSkuImageUrl();
                    if (!TextUtils.isEmpty(skuImageUrl)) {
                        ImageLoader.loadImage(mContext, goods_pic, skuImageUrl);
                    }
                    selectedAttrs.put(key, attrList.get(position).getAttributeValue());
                    refreshSpecSelection();
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    TextView tv = view.findViewById(R.id.fl_item_tv);
                    View bg = view.findViewById(R.id.fl_item_bg);
                    tv.setTextColor(getResources().getColor(R.color.text_black));
                    bg.setBackgroundResource(R.drawable.round_shape_goods_model_bg);
                    selectedAttrs.put(key, "");
                    refreshSpecSelection();
                }
            };
            flowLayout.setAdapter(adapter);
            layout_empty_spec.addView(specLayout);
            specFlowLayouts.add(flowLayout);
        }
        refreshSpecSelection();
    }

    /**
     * Back first closes an open spec panel and keeps its choices; only a back press with the panel
     * hidden finishes the page.
     */
    @Override
    public void onBackPressed() {
        if (layout_goods_model_part.getVisibility() == View.VISIBLE) {
            layout_goods_model_part.setVisibility(View.GONE);
            return;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView, so events stop reaching this page once it is
        // destroyed.
        EventBusManager.getInstance().unregister(this);
    }

    private void copyToClipboard(String str) {
        // Copies the text and always confirms with a toast.
        ClipBoardUtil.copy(mContext, str);
        ToastUtils.show(mContext, "复制成功");
    }

    //拉优惠券
    private void loadCoupons(boolean showCouponListDialog) {
        RequestManager.customCouponList(shopId, goodsId, new SimpleHttpCallback<CustomCouponListEntity>(mContext) {

            @Override
            public void success(CustomCouponListEntity entity) {
                super.success(entity);
                // A reply after the page is gone (its views unbound) changes nothing.
                if (layout_goods_get_coupon == null) {
                    return;
                }
                List<CustomCouponListEntity.CouponInfoBean> couponList = entity.getList();
                if (couponList == null) {
                    couponList = new ArrayList<>();
                }
                int couponNum = couponList.size();
                if (couponNum > 0) {
                    layout_goods_get_coupon.setVisibility(View.VISIBLE);
                    tv_coupon_num.setText(String.format("共%s张", couponNum));
                    if (couponNum > 0) {
                        layout_goods_coupon_1.setVisibility(View.VISIBLE);
                        goods_coupon_1.setText(StringUtils.nullToEmpty(couponList.get(0).getMoney()));
                    }
                    if (couponNum > 1) {
                        layout_goods_coupon_2.setVisibility(View.VISIBLE);
                        goods_coupon_2.setText(StringUtils.nullToEmpty(couponList.get(1).getMoney()));
                    }
                    if (couponNum > 2) {
                        layout_goods_coupon_3.setVisibility(View.VISIBLE);
                        goods_coupon_3.setText(StringUtils.nullToEmpty(couponList.get(2).getMoney()));
                    }
                } else {
                    layout_goods_get_coupon.setVisibility(View.GONE);
                }
                //领取优惠券
                if (showCouponListDialog) {
                    DialogManager.getInstance(mContext).showCouponListDialog(couponList, new DialogManager.OnCouponDialogListener() {
                        @Override
                        public void onCouponClick(CustomCouponListEntity.CouponInfoBean couponInfoBean) {
                            receiveCoupon(StringUtils.nullToEmpty(couponInfoBean.getId()));
                        }
                    });
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // On failure the coupon row is hidden, if the views are still bound.
                if (layout_goods_get_coupon != null) {
                    layout_goods_get_coupon.setVisibility(View.GONE);
                }
            }
        });
    }

    //领取优惠券
    private void receiveCoupon(String couponId) {
        RequestManager.customGetCoupon(couponId, new SimpleHttpCallback<BaseEntity>(mContext) {

            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                ToastUtils.show(mContext, "已领取");
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(mContext, msg);
            }
        });
    }

    /**
     * Requests page 1 of this store's goods, with an empty string as the second argument. It shows
     * at most the first three in a three-column grid, one row, and a new adapter replaces the old
     * one on each call.
     */
    private void loadStoreGoods() {
        RequestManager.customShopStoreInfo(shopId, "", 1, new SimpleHttpCallback<CustomShopStoreInfoEntity>(mContext) {


            @Override
            public void success(CustomShopStoreInfoEntity entity) {
                super.success(entity);
                // A reply after the page is gone (its views unbound) changes nothing.
                if (custom_store_goods_recyclerView == null) {
                    return;
                }

                List<MyShopItemEntity> list = entity.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (list.size() > 3) {
                    // subList gives a view of the reply's own list, limited to its first three
                    // items.
                    list = list.subList(0, 3);
                }
                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                custom_store_goods_recyclerView.setLayoutManager(manager);
                CustomDetailsGoodsListAdapter recyclerViewAdapter = new CustomDetailsGoodsListAdapter(mContext, list);
                custom_store_goods_recyclerView.setAdapter(recyclerViewAdapter);

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }
}
