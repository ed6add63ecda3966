/*
 * Shows one page of a ranking: the list for one rank type and one category id, loaded ten items
 * per page through RecyclerViewHelper. For the "全部" category (id "0") it adds a header of ad
 * products. The helper calls requestData for each page; page one of "全部" also fetches the ads, and
 * that reply shows or hides the header. Tapping a list row or a header cell copies the item into a
 * CommodityInfoBean and opens the product details screen. Login and logout events reload the first
 * page, and the fragment is registered with EventBus only while its view exists.
 */
package com.velrozo.ui.homePage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.BasePageFragment;
import com.commonlib.manager.recyclerview.RecyclerViewHelper;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.home.AdListEntity;
import com.velrozo.entity.home.CrazyBuyEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.manager.StatisticsManager;
import com.velrozo.ui.homePage.adapter.CrazyBuyHeadAdapter;
import com.velrozo.ui.homePage.adapter.CrazyBuyListAdapter;
import com.velrozo.util.PicSizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CrazyBuySubListFragment extends BasePageFragment {

    /**
     * Argument keys: newInstance writes them and onCreate reads them back.
     */
    private static final String ARG_PARAM_TYPE = "RANK_TYPE";
    private static final String ARG_PARAM_CATE_ID = "CATE_ID";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int rankType;// 榜单type,实时榜1,全天榜2,热推榜3
    /**
     * Category id sent with each ranking request; "0" also turns on the ad header. It stays null
     * when no arguments were set.
     */
    private String cateId;
    /**
     * Drives paging and refresh for the list. It is created in initView, so it is null before
     * then, which onEventChange checks for.
     */
    private RecyclerViewHelper<CrazyBuyEntity.ListBean> listHelper;
    private CrazyBuyHeadAdapter headAdapter;
    /**
     * Outer container of the header. Set by initHeader, and made visible only when the ad request
     * returns items.
     */
    private View headLayout;
    private static final String TAG = "CrazyBuySubListFragment";

    public CrazyBuySubListFragment() {
        // Required empty public constructor
    }

    /**
     * rankType is 1 to 3; cateId "0" means all categories.
     */
    public static CrazyBuySubListFragment newInstance(int rankType, String cateId) {
        CrazyBuySubListFragment crazyBuySubListFragment = new CrazyBuySubListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PARAM_TYPE, rankType);
        bundle.putString(ARG_PARAM_CATE_ID, cateId);
        crazyBuySubListFragment.setArguments(bundle);
        return crazyBuySubListFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_crazy_buy_sub_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            rankType = getArguments().getInt(ARG_PARAM_TYPE);
            cateId = getArguments().getString(ARG_PARAM_CATE_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView keeps one registration per view,
        // since EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        StatisticsManager.onFragmentCreate(mContext, TAG);
        // The helper builds the adapter, the header and the item clicks from these overrides, and
        // calls requestData whenever it needs a page.
        listHelper = new RecyclerViewHelper<CrazyBuyEntity.ListBean>(refreshLayout) {
            @Override
            protected BaseQuickAdapter createAdapter() {
                return new CrazyBuyListAdapter(null, rankType);
            }

            @Override
            protected View getHeaderView() {
                // The header is inflated here and wired up in initHeader, which also sets
                // headLayout and headAdapter for loadAdList to use later.
                View headView = inflateView(R.layout.head_crazy_buy);
                initHeader(headView);
                return headView;
            }

            @Override
            protected void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onAdapterItemClick(adapter, view, position);
                // A null item means the position holds no row, so nothing opens.
                CrazyBuyEntity.ListBean bean = (CrazyBuyEntity.ListBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // Copies the row into the bean the details screen takes. The picture URL goes
                // through PicSizeUtils, the coupon times through DateUtils.formatDate, and the
                // store id comes from seller_id.
                CommodityInfoBean commodityInfoBean = new CommodityInfoBean();
                commodityInfoBean.setCommodityId(bean.getOrigin_id());
                commodityInfoBean.setName(bean.getTitle());
                commodityInfoBean.setSubTitle(bean.getSub_title());
                commodityInfoBean.setPicUrl(PicSizeUtils.getPicSizeUrl(bean.getImage()));
                commodityInfoBean.setBrokerage(bean.getFan_price());
                commodityInfoBean.setIntroduce(bean.getIntroduce());
                commodityInfoBean.setCoupon(bean.getCoupon_price());
                commodityInfoBean.setOriginalPrice(bean.getOrigin_price());
                commodityInfoBean.setRealPrice(bean.getFinal_price());
                commodityInfoBean.setSalesNum(bean.getSales_num());
                commodityInfoBean.setWebType(bean.getType());
                commodityInfoBean.setStoreName(bean.getShop_title());
                commodityInfoBean.setStoreId(bean.getSeller_id());
                commodityInfoBean.setCouponStartTime(DateUtils.formatDate(bean.getCoupon_start_time()));
                commodityInfoBean.setCouponEndTime(DateUtils.formatDate(bean.getCoupon_end_time()));
                commodityInfoBean.setCouponUrl(bean.getCoupon_link());
                commodityInfoBean.setActivityId(bean.getCoupon_id());
                commodityInfoBean.setSearch_id(bean.getSearch_id());
                PageManager.startCommodityDetailsActivity(CrazyBuySubListFragment.this.mContext, commodityInfoBean.getCommodityId(), commodityInfoBean, false);
            }

            @Override
            protected void requestData() {
                // Ads load only with the first page of the "全部" category. For example, page 2 of
                // "0" or page 1 of category "5" requests only the ranking.
                if (getPageIndex() == 1 && TextUtils.equals(cateId, "0")) {
                    loadAdList();
                }
                loadRanking(getPageIndex());
            }
        };
    }

    private void initHeader(View headView) {
        headLayout = headView.findViewById(R.id.ll_head);
        RecyclerView headRecyclerView = headView.findViewById(R.id.recycler_head_view);
        // Ads are laid out in a three-column grid. It starts with an empty list until loadAdList
        // fills it.
        headRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        headRecyclerView.setAdapter(headAdapter = new CrazyBuyHeadAdapter(new ArrayList<AdListEntity.ListBean>()));
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdListEntity.ListBean listBean = headAdapter.getItem(position);
                if (listBean == null) {
                    return;
                }
                CommodityInfoBean commodityInfoBean = new CommodityInfoBean();
                commodityInfoBean.setCommodityId(listBean.getOrigin_id());
                commodityInfoBean.setName(listBean.getTitle());
                commodityInfoBean.setSubTitle(listBean.getSub_title());
                commodityInfoBean.setPicUrl(PicSizeUtils.getPicSizeUrl(listBean.getImage()));
                commodityInfoBean.setBrokerage(listBean.getFan_price());
                commodityInfoBean.setIntroduce(listBean.getIntroduce());
                commodityInfoBean.setCoupon(listBean.getCoupon_price());
                commodityInfoBean.setOriginalPrice(listBean.getOrigin_price());
                commodityInfoBean.setRealPrice(listBean.getFinal_price());
                commodityInfoBean.setSalesNum(listBean.getSales_num());
                commodityInfoBean.setWebType(listBean.getType());
                commodityInfoBean.setStoreName(listBean.getShop_title());
                // Unlike list rows, header cells take the store id from shop_id and set no search
                // id.
                commodityInfoBean.setStoreId(listBean.getShop_id());
                commodityInfoBean.setCouponStartTime(DateUtils.formatDate(listBean.getCoupon_start_time()));
                commodityInfoBean.setCouponEndTime(DateUtils.formatDate(listBean.getCoupon_end_time()));
                commodityInfoBean.setCouponUrl(listBean.getCoupon_link());
                commodityInfoBean.setActivityId(listBean.getCoupon_id());
                PageManager.startCommodityDetailsActivity(mContext, commodityInfoBean.getCommodityId(), commodityInfoBean, false);
            }
        });
    }

    private void loadRanking(int page) {
        // Asks for the given page, ten items per page, for this fragment's rank type and category.
        // Both success and failure go to the helper, which owns the paging state.
        RequestManager.getLocalRanking(rankType, cateId, page, 10, new SimpleHttpCallback<CrazyBuyEntity>(mContext) {
            @Override
            public void success(CrazyBuyEntity crazyBuyEntity) {
                super.success(crazyBuyEntity);
                listHelper.onDataLoaded(crazyBuyEntity.getList());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                listHelper.onDataError(code, msg);
            }
        });
    }


    /**
     * The header shows only when the reply has at least one item. A null or empty list, or a
     * failed request, hides it.
     */
    private void loadAdList() {
        RequestManager.getAdList(4, 3, new SimpleHttpCallback<AdListEntity>(mContext) {
            @Override
            public void success(AdListEntity adListEntity) {
                super.success(adListEntity);
                List<AdListEntity.ListBean> list = adListEntity.getList();
                if (list != null && list.size() != 0) {
                    headLayout.setVisibility(View.VISIBLE);
                    headAdapter.setNewData(adListEntity.getList());
                } else {
                    headLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                headLayout.setVisibility(View.GONE);

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object bean) {
        if (bean instanceof EventBusBean) {
            switch (((EventBusBean) bean).getType()) {
                case "login"://登录或退出登录后刷新列表
                case "login_out":
                    // An event that arrives before initView finds listHelper null and is ignored.
                    if (listHelper != null) {
                        // Resets the helper's page counter to match the first-page request sent
                        // below.
                        listHelper.setPageIndex(1);
                        // As in requestData, ads are reloaded only for the "全部" category, and
                        // headLayout is then shown or hidden by the reply.
                        if (TextUtils.equals(cateId, "0")) {
                            loadAdList();
                        }
                        loadRanking(1);
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Statistics are reported under TAG at creation, resume, pause and view destruction.
        StatisticsManager.onFragmentResume(mContext, TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.onFragmentPause(mContext, TAG);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        StatisticsManager.onFragmentDestroy(mContext, TAG);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }
}
