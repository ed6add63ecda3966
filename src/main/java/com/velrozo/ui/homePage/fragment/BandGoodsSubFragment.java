/*
 * Shows the brands of one category as a pull-to-refresh, paged list, topped by a horizontal strip
 * of brands. initView creates a RecyclerViewHelper whose overrides build the header, create the
 * list adapter, route clicks and load data. The helper calls requestData, which on page 1 also
 * reloads the header through loadBrandInfo, and loadGoods passes each page back to the helper.
 * Login and logout events from EventBus repeat the page-1 load, and the fragment stays registered
 * with EventBus from onCreateView to onDestroyView.
 */
package com.velrozo.ui.homePage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.BasePageFragment;
import com.commonlib.manager.recyclerview.RecyclerViewHelper;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.DateUtils;
import com.commonlib.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.home.BandGoodsEntity;
import com.velrozo.entity.home.BandInfoEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.homePage.adapter.BandGoodsHeadAdapter;
import com.velrozo.ui.homePage.adapter.BandGoodsSubListAdapter;
import com.velrozo.util.PicSizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BandGoodsSubFragment extends BasePageFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Whole category list from the arguments; it is not sent with requests, only passed on when
     * the header's last cell opens the brand list.
     */
    private ArrayList<BandGoodsEntity.CateListBean> cateList;
    /**
     * Category id sent with both the header request and the goods request.
     */
    private String cateId;
    /**
     * Created in setupHeadRecycler when the helper asks for its header. loadBrandInfo writes into
     * it, so the header must exist before a brand info reply arrives.
     */
    private BandGoodsHeadAdapter headAdapter;
    private BandGoodsSubListAdapter listAdapter;

    /**
     * Public and empty, as restoring a recreated page needs; callers use newInstance, with the
     * category list and id in the arguments.
     */
    public BandGoodsSubFragment() {
    }

    public static BandGoodsSubFragment newInstance(ArrayList<BandGoodsEntity.CateListBean> cateList, String cateId) {
        BandGoodsSubFragment fragment = new BandGoodsSubFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("param1", cateList);
        args.putString("param2", cateId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cateList = getArguments().getParcelableArrayList("param1");
            cateId = getArguments().getString("param2");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_band_goods_sub;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        listHelper = new RecyclerViewHelper<BandGoodsEntity.ListBean>(refreshLayout) {

            @Override
            protected View getHeaderView() {
                // Builds the horizontal header strip inside the inflated layout before returning
                // it.
                View headView = inflateView(R.layout.head_layout_band_goods);
                setupHeadRecycler(headView);
                return headView;
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                // listAdapter is set as a side effect. afterInit uses it, so createAdapter must
                // run before afterInit.
                return listAdapter = new BandGoodsSubListAdapter(dataList);
            }


            @Override
            protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // A null item at the position stops the handler.
                BandGoodsEntity.ListBean listBean = (BandGoodsEntity.ListBean) adapter.getItem(position);
                if (listBean == null) {
                    return;
                }

                // Copies five fields into a BandInfoEntity.ListBean, the type
                // startBrandInfoActivity takes here. Only the tv_more child opens it; other child
                // ids do nothing.
                BandInfoEntity.ListBean temp = new BandInfoEntity.ListBean();
                temp.setBrand_logo(listBean.getBrand_logo());
                temp.setBrandcat(listBean.getBrandcat());
                temp.setFq_brand_name(listBean.getFq_brand_name());
                temp.setId(listBean.getId());
                temp.setIntroduce(listBean.getIntroduce());

                switch (view.getId()) {
                    case R.id.tv_more:
                        PageManager.startBrandInfoActivity(mContext, temp);
                        break;
                }
            }

            @Override
            protected void afterInit() {
                super.afterInit();

                // Goods taps inside a brand row arrive through the adapter's own listener, not
                // through the helper's click hooks.
                listAdapter.setOnGoodsClickListener(new BandGoodsSubListAdapter.OnGoodsClickListener() {
                    @Override
                    public void onItemClick(BandGoodsEntity.ListBean.ItemBean itemBean) {

                        if (itemBean == null) {
                            return;
                        }
                        // webType is 2 only when shoptype equals "B" exactly. "C", any other value
                        // or null keeps 1, since TextUtils.equals accepts null.
                        int webType = 1;
                        if (TextUtils.equals(itemBean.getShoptype(), "B")) {
                            webType = 2;
                        }

                        CommodityInfoBean commodityInfoBean = new CommodityInfoBean();
                        commodityInfoBean.setWebType(webType);
                        commodityInfoBean.setCommodityId(itemBean.getItemid());
                        commodityInfoBean.setName(itemBean.getItemtitle());
                        commodityInfoBean.setSubTitle(itemBean.getItemshorttitle());
                        commodityInfoBean.setPicUrl(PicSizeUtils.getPicSizeUrl(itemBean.getItempic()));
                        commodityInfoBean.setBrokerage(itemBean.getFan_price());
                        commodityInfoBean.setIntroduce(itemBean.getItemdesc());
                        commodityInfoBean.setCoupon(itemBean.getCouponmoney());
                        // The original price becomes a string by concatenation with an empty
                        // string.
                        commodityInfoBean.setOriginalPrice(itemBean.getItemprice() + "");
                        commodityInfoBean.setRealPrice(itemBean.getItemendprice());
                        commodityInfoBean.setSalesNum(itemBean.getItemsale());
                        commodityInfoBean.setStoreName(itemBean.getShopname());
                        commodityInfoBean.setStoreId(itemBean.getShopid());
                        commodityInfoBean.setCouponUrl(itemBean.getCouponurl());
                        // Coupon start and end times go through DateUtils.formatDate before being
                        // stored.
                        commodityInfoBean.setCouponStartTime(DateUtils.formatDate(itemBean.getCouponstarttime()));
                        commodityInfoBean.setCouponEndTime(DateUtils.formatDate(itemBean.getCouponendtime()));
                        commodityInfoBean.setActivityId(itemBean.getActivity_id());

                        // The commodity id is passed both on its own and inside the bean.
                        PageManager.startCommodityDetailsActivity(mContext, commodityInfoBean.getCommodityId(), commodityInfoBean, false, true);
                    }
                });
            }

            @Override
            protected void requestData() {

                if (getPageIndex() == 1) {//在第一页的时候，才刷新头部品牌数据
                    loadBrandInfo();
                }
                // Goods load for every page. For page 2, only loadGoods(2) runs and the header is
                // left as it is.
                loadGoods(getPageIndex());
            }

        };
    }

    @Override
    protected void lazyInitData() {

    }

    private void setupHeadRecycler(View headView) {
        RecyclerView headRecycler = headView.findViewById(R.id.recycler_view);
        // The header scrolls sideways and starts empty until loadBrandInfo fills it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        headRecycler.setLayoutManager(linearLayoutManager);
        headAdapter = new BandGoodsHeadAdapter(new ArrayList<>());
        headRecycler.setAdapter(headAdapter);

        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The last cell is the empty bean that loadBrandInfo appends, so it opens the full
                // brand list. With 5 brands there are 6 cells: position 5 opens the list, and
                // positions 0 to 4 each open a brand.
                if (position == adapter.getItemCount() - 1) {//查看全部
                    PageManager.startBrandListActivity(mContext, cateList);
                } else {
                    BandInfoEntity.ListBean listBean = (BandInfoEntity.ListBean) adapter.getItem(position);
                    PageManager.startBrandInfoActivity(mContext, listBean);
                }
            }
        });
    }

    private void loadGoods(int pageIndex) {

        // A null cateId is sent through StringUtils.nullToEmpty; the page number comes from
        // listHelper.
        RequestManager.superLargeBrand(pageIndex, StringUtils.nullToEmpty(cateId), new SimpleHttpCallback<BandGoodsEntity>(mContext) {
            @Override
            public void success(BandGoodsEntity entity) {
                // Hands the page's list to the helper. Failures go to onDataError with the code
                // and the message.
                listHelper.onDataLoaded(entity.getList());
            }

            @Override
            public void error(int code, String msg) {
                listHelper.onDataError(code, msg);
            }
        });
    }

    private void loadBrandInfo() {
        // Always asks for page 1 of brand info in this category, so the header is not paged.
        RequestManager.superBrandInfo(1, StringUtils.nullToEmpty(cateId), new SimpleHttpCallback<BandInfoEntity>(mContext) {
            @Override
            public void success(BandInfoEntity entity) {
                super.success(entity);

                List<BandInfoEntity.ListBean> itemList = entity.getList();
                if (itemList != null) {
                    // Appends an empty bean as the trailing view-all cell. A null list is passed
                    // on as is, so the header gets no such trailing entry.
                    itemList.add(new BandInfoEntity.ListBean());
                }
                headAdapter.setNewData(itemList);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Null until initView runs, which is why onEventChange checks it.
     */
    private RecyclerViewHelper<BandGoodsEntity.ListBean> listHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroyView, so events are received only while a
        // view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object eventBean) {
        if (!(eventBean instanceof EventBusBean)) {
            return;
        }

        String type = ((EventBusBean) eventBean).getType();
        // Only the "login" and "login_out" types act; other types fall through the switch.
        switch (type) {
            case "login":
            case "login_out":
                if (listHelper != null) {
                    // A login or logout resets paging to 1. It then reloads the header and the
                    // first page directly rather than through requestData.
                    listHelper.setPageIndex(1);

                    loadBrandInfo();
                    loadGoods(1);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
