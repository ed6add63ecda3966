/*
 * Shows one brand's page: a header with logo, name, an expandable intro and a shop link, above a
 * list of the brand's goods. initView reads the brand from the "BRAND_INFO" extra and builds a
 * RecyclerViewHelper whose requestData calls loadBrandDetail. While shopUrl is still empty, that
 * result's first goods item also starts loadShopInfo, which fills shopUrl and shopTitle for the
 * header link. Tapping a goods row copies it into a CommodityInfoBean and opens the commodity
 * detail page.
 */
package com.velrozo.ui.homePage.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.recyclerview.RecyclerViewHelper;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.DateUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;
import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.commodity.TaobaoCommodityImagesEntity;
import com.velrozo.entity.home.BandInfoEntity;
import com.velrozo.entity.home.BrandDetailEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.homePage.adapter.BrandInfoListAdapter;
import com.velrozo.util.PicSizeUtils;

import java.util.List;

public class BrandInfoActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Brand passed in by the opening page. It may be null; then the header is left unfilled and
     * brandId stays null, so the request is sent with an empty id.
     */
    private BandInfoEntity.ListBean brandInfo;
    private String brandId;
    /**
     * shopUrl and shopTitle come only from loadShopInfo, and shopType comes from the first goods
     * item. Until shopUrl is set, the header's shop link does nothing; shopType "B" opens the shop
     * with type 2, any other value with 1.
     */
    private String shopUrl, shopTitle, shopType;
    /**
     * Goods list controller bound to refreshLayout; the request callbacks report results to it
     * through onDataLoaded and onDataError.
     */
    private RecyclerViewHelper<BrandDetailEntity.ListBean.ItemsBean> goodsHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_info;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        brandInfo = getIntent().getParcelableExtra("BRAND_INFO");
        if (brandInfo != null) {
            brandId = brandInfo.getId();
        }
        mytitlebar.setFinishActivity(this);
        mytitlebar.setTitleWhiteTextStyle(true);
        mytitlebar.setTitle("品牌专区");
        // The helper builds the header, adapter and data load through these overrides. Header
        // fields such as moreText exist only after getHeaderView has run.
        goodsHelper = new RecyclerViewHelper<BrandDetailEntity.ListBean.ItemsBean>(refreshLayout) {

            @Override
            protected View getHeaderView() {
                View view = inflateView(R.layout.item_head_brand_info);
                bindHeaderView(view);
                return view;
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                return new BrandInfoListAdapter(null);
            }

            @Override
            protected void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose getItem returns null are ignored. webType is 2 for shop type "B" and
                // 1 for anything else, null included, the same rule the shop link uses.
                super.onAdapterItemClick(adapter, view, position);
                BrandDetailEntity.ListBean.ItemsBean itemBean = (BrandDetailEntity.ListBean.ItemsBean) adapter.getItem(position);
                if (itemBean == null) {
                    return;
                }
                int webType = TextUtils.equals(itemBean.getShoptype(), "B") ? 2 : 1;
                CommodityInfoBean itemEntityBean=new CommodityInfoBean();
                itemEntityBean.setWebType(webType);
                itemEntityBean.setCommodityId(itemBean.getItemid());
                itemEntityBean.setName(itemBean.getItemtitle());
                itemEntityBean.setSubTitle(itemBean.getItemshorttitle());
                // The picture URL is first passed through PicSizeUtils.getPicSizeUrl rather than
                // copied as it is.
                itemEntityBean.setPicUrl(PicSizeUtils.getPicSizeUrl(itemBean.getItempic()));
                itemEntityBean.setBrokerage(itemBean.getFan_price());
                itemEntityBean.setIntroduce(itemBean.getItemdesc());
                itemEntityBean.setCoupon(itemBean.getCouponmoney());
                // The item price is turned into a String by concatenating it with an empty string.
                itemEntityBean.setOriginalPrice(itemBean.getItemprice() + "");
                itemEntityBean.setRealPrice(itemBean.getItemendprice());
                itemEntityBean.setSalesNum(itemBean.getItemsale());
                itemEntityBean.setStoreName(itemBean.getShopname());
                itemEntityBean.setStoreId(itemBean.getShopid());
                itemEntityBean.setCouponUrl(itemBean.getCouponurl());
                // Coupon start and end times are converted with DateUtils.formatDate before they
                // reach the bean.
                itemEntityBean.setCouponStartTime(DateUtils.formatDate(itemBean.getCouponstarttime()));
                itemEntityBean.setCouponEndTime(DateUtils.formatDate(itemBean.getCouponendtime()));
                itemEntityBean.setActivityId(itemBean.getActivity_id());
                // Opens the detail page with the commodity id and the filled bean, using the
                // activity's mContext.
                PageManager.startCommodityDetailsActivity(BrandInfoActivity.this.mContext, itemEntityBean.getCommodityId(), itemEntityBean, false, true);
            }

            @Override
            protected void requestData() {
                loadBrandDetail();
            }
        };
    }

    private ImageView logoImage;
    private TextView titleText, introText, moreText;
    /**
     * Intro toggle state. Each tap on moreText flips it; true allows up to 100 intro lines, false
     * limits the intro to 2.
     */
    boolean expanded = false;

    /**
     * Runs from the helper's getHeaderView, so logoImage, titleText, introText and moreText stay
     * null until then. The "more" control shows only for intros over 50 characters: 51 characters
     * show it, 50 hide it. With no brand, moreText keeps its layout visibility, but both click
     * listeners are still set.
     */
    private void bindHeaderView(View view) {
        moreText = view.findViewById(R.id.tv_more);
        logoImage = view.findViewById(R.id.iv_logo);
        titleText = view.findViewById(R.id.tv_title);
        introText = view.findViewById(R.id.tv_des);
        TextView linkText = view.findViewById(R.id.tv_go_shop);
        if (brandInfo != null) {
            ImageLoader.loadRoundImage(mContext, logoImage, brandInfo.getBrand_logo(), 2, 0);
            titleText.setText(StringUtils.nullToEmpty(brandInfo.getFq_brand_name()));
            String intro = StringUtils.nullToEmpty(brandInfo.getIntroduce());
            introText.setText(intro);
            if (intro.length() > 50) {
                moreText.setVisibility(View.VISIBLE);
            } else {
                moreText.setVisibility(View.GONE);
            }
        }
        linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop page opens only once loadShopInfo has returned a non-empty URL; earlier
                // taps are ignored.
                if (!TextUtils.isEmpty(shopUrl)) {
                    PageManager.openShopPage(mContext, StringUtils.nullToEmpty(shopUrl),
                            StringUtils.nullToEmpty(shopTitle), TextUtils.equals(shopType, "B") ? 2 : 1);
                }
            }
        });
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                if (expanded) {
                    introText.setMaxLines(100);
                    moreText.setText("点击收缩");
                } else {
                    introText.setMaxLines(2);
                    moreText.setText("展开全部");
                }
            }
        });
    }

    /**
     * Sends brandId, or an empty string when null, and delivers the result to goodsHelper. The
     * shop lookup starts only while shopUrl is empty and at least one item came back. After a
     * successful lookup, later refreshes skip it; after a failed one, the next load tries again.
     */
    private void loadBrandDetail() {
        RequestManager.superBrandDetail(StringUtils.nullToEmpty(brandId), new SimpleHttpCallback<BrandDetailEntity>(mContext) {

            @Override
            public void success(BrandDetailEntity entity) {
                super.success(entity);
                if (entity.getList() != null) {
                    List<BrandDetailEntity.ListBean.ItemsBean> itemEntities = entity.getList().getItems();
                    if (TextUtils.isEmpty(shopUrl) && itemEntities.size() > 0) {
                        shopType = itemEntities.get(0).getShoptype();
                        loadShopInfo(itemEntities.get(0).getItemid());
                    }
                    goodsHelper.onDataLoaded(itemEntities);
                    // Load-more is switched off after every response with a list and after every
                    // error, so the list holds a single page.
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                goodsHelper.onDataError(type, message);
                refreshLayout.setEnableLoadMore(false);
            }
        });
    }

    /**
     * Looks up the shop behind the given item and stores its URL and title for the header link.
     * Errors are dropped, which leaves shopUrl empty.
     */
    private void loadShopInfo(String itemId) {
        RequestManager.getTaobaoGoodsImages(itemId, new SimpleHttpCallback<TaobaoCommodityImagesEntity>(mContext) {

            @Override
            public void success(TaobaoCommodityImagesEntity imagesEntity) {
                super.success(imagesEntity);
                shopUrl = imagesEntity.getShop_url();
                shopTitle = imagesEntity.getShop_title();
            }

            @Override
            public void error(int type, String message) {

            }
        });
    }

    @Override
    protected void initData() {

    }
}
