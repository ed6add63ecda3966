/*
 * Shows one round's goods in a list headed by a grid of ads, with a countdown that keeps reloading
 * the ads. A pull to refresh makes the list helper's requestData send two separate requests, one
 * for the round's goods and one for the ads, and each reply sets its own loaded flag.
 * renderIfReady draws the header only once both flags are set, then starts a 21-second countdown
 * whose finish reloads the ads. Tapping a goods item or an ad copies its fields into a
 * CommodityInfoBean and opens the details page. The fragment joins EventBus when its view is
 * created and leaves it when the view is destroyed, and a login or logout event reloads the goods.
 */
package com.velrozo.ui.homePage.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.BasePageFragment;
import com.commonlib.manager.recyclerview.RecyclerViewHelper;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.DateUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.refresh.ShipRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.home.AdListEntity;
import com.velrozo.entity.home.DDQEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.manager.StatisticsManager;
import com.velrozo.ui.homePage.adapter.HeadTimeLimitGridAdapter;
import com.velrozo.ui.homePage.adapter.TimeLimitBuyListAdapter;
import com.velrozo.util.PicSizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeLimitBuyFragment extends BasePageFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Owns the refresh layout, the list adapter and the header view; it is created in initView, so
     * it is null until then.
     */
    private RecyclerViewHelper<DDQEntity.GoodsListBean> listHelper;


    /**
     * Read from the arguments in onCreate and may be null; the goods request then sends an empty
     * time, and item clicks are never blocked.
     */
    private DDQEntity.RoundsListBean roundsBean;
    /**
     * Set true by both the success and error callbacks and never set back to false here, so after
     * the first pair of replies each later reply renders at once.
     */
    private boolean ddqLoaded,adLoaded;
    /**
     * The latest replies. An ad error leaves adList unchanged, so the header is drawn again from
     * the previous ads.
     */
    private DDQEntity ddqEntity;
    private AdListEntity adList;
    private HeadTimeLimitGridAdapter headAdapter;
    /**
     * Points at the ll_head view inside the header, not at the whole header; it is hidden when
     * there are no ads.
     */
    private View headLayout;
    private TextView tvTimeLater;
    private CountTimer countTimer;

    public TimeLimitBuyFragment() {
        // Required empty public constructor
    }

    /**
     * The round is stored under ARG_PARAM1, and onCreate reads it back from there.
     */
    public static TimeLimitBuyFragment newInstance(DDQEntity.RoundsListBean roundsBean) {
        TimeLimitBuyFragment fragment = new TimeLimitBuyFragment();
        Bundle args = new Bundle();

        args.putParcelable(ARG_PARAM1, roundsBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            roundsBean = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_time_limit_buy;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        refreshLayout.setRefreshHeader(new ShipRefreshHeader(mContext, Color.WHITE));
        // The anonymous subclass supplies the helper's header, adapter, click handling and data
        // loading.
        listHelper = new RecyclerViewHelper<DDQEntity.GoodsListBean>(refreshLayout) {
            @Override
            protected View getHeaderView() {
                // The local headLayout hides the field; initHeadView sets the field to the inner
                // ll_head view.
                View headLayout = inflateView(R.layout.head_time_limit);
                initHeadView(headLayout);
                return headLayout;
            }

            @Override
            protected void initRefreshLayout() {
                super.initRefreshLayout();
                // Load more is turned off because the goods request takes no page argument and
                // returns the whole list at once.
                mRefreshLayout.setEnableLoadMore(false);
            }

            @Override
            protected int getEmptyViewLayoutId() {
                return super.getEmptyViewLayoutId();
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                return new TimeLimitBuyListAdapter(new ArrayList<DDQEntity.GoodsListBean>(), roundsBean);
            }

            @Override
            protected void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onAdapterItemClick(adapter, view, position);
                // Items of a round whose status is 2 only show a toast and open nothing. With no
                // round, clicks always go through.
                if (roundsBean != null && roundsBean.getStatus() == 2) {
                    ToastUtils.show(TimeLimitBuyFragment.this.mContext, "抢购时间还未到哦");
                    return;
                }
                DDQEntity.GoodsListBean itemDTO = (DDQEntity.GoodsListBean) adapter.getItem(position);
                if (itemDTO == null) {
                    return;
                }

                // The coupon times are passed on as they arrived, while the ad grid formats them
                // with DateUtils.formatDate first.
                CommodityInfoBean temp = new CommodityInfoBean();
                temp.setWebType(itemDTO.getType());
                temp.setCommodityId(itemDTO.getOrigin_id());
                temp.setName(itemDTO.getTitle());
                temp.setSubTitle(itemDTO.getSub_title());
                temp.setPicUrl(PicSizeUtils.getPicSizeUrl(itemDTO.getImage()));
                temp.setBrokerage(itemDTO.getFan_price());
                temp.setIntroduce(itemDTO.getIntroduce());
                temp.setCoupon(itemDTO.getCoupon_price());
                temp.setOriginalPrice(itemDTO.getOrigin_price());
                temp.setRealPrice(itemDTO.getFinal_price());
                temp.setSalesNum(itemDTO.getSales_num());
                temp.setStoreName(itemDTO.getShop_title());
                temp.setStoreId(itemDTO.getShop_id());
                temp.setCouponUrl(itemDTO.getQuan_link());
                temp.setCouponStartTime(itemDTO.getCoupon_start_time());
                temp.setCouponEndTime(itemDTO.getCoupon_end_time());
                temp.setActivityId(itemDTO.getQuan_id());
                temp.setSearch_id(itemDTO.getSearch_id());
                // This call adds a final true argument; the ad grid uses the four-argument form.
                PageManager.startCommodityDetailsActivity(TimeLimitBuyFragment.this.mContext, temp.getCommodityId(), temp, false, true);
            }

            @Override
            protected void requestData() {
                // Both requests go out together, and the loaded flags make the order of their
                // replies irrelevant. The ads load here without a progress dialog.
                loadAdList(false);
                loadDdqData();
            }
        };
    }

    private void initHeadView(View headLayout) {
        this.headLayout = headLayout.findViewById(R.id.ll_head);
        tvTimeLater = headLayout.findViewById(R.id.tv_time_later);
        LinearLayout llRefresh = headLayout.findViewById(R.id.ll_refresh);
        ImageView iv_refresh = headLayout.findViewById(R.id.iv_refresh);
        RecyclerView recyclerViewHead = headLayout.findViewById(R.id.recycler_view_head);
        // The ad grid shows three columns. It starts empty and is filled by renderIfReady.
        recyclerViewHead.setLayoutManager(new GridLayoutManager(mContext, 3));
        headAdapter = new HeadTimeLimitGridAdapter(new ArrayList());
        recyclerViewHead.setAdapter(headAdapter);
        // The header's refresh button reloads the ads under a progress dialog, and that reply also
        // restarts the countdown.
        llRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAdList(true);
            }
        });
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdListEntity.ListBean itemDTO = (AdListEntity.ListBean) adapter.getItem(position);
                if(itemDTO==null){
                    return;
                }
                CommodityInfoBean temp=new CommodityInfoBean();
                temp.setCommodityId(itemDTO.getOrigin_id());
                temp.setName(itemDTO.getTitle());
                temp.setSubTitle(itemDTO.getSub_title());
                temp.setPicUrl(PicSizeUtils.getPicSizeUrl(itemDTO.getImage()));
                temp.setBrokerage(itemDTO.getFan_price());
                temp.setIntroduce(itemDTO.getIntroduce());

                temp.setCoupon(itemDTO.getCoupon_price());
                temp.setOriginalPrice(itemDTO.getOrigin_price());
                temp.setRealPrice(itemDTO.getFinal_price());

                temp.setSalesNum(itemDTO.getSales_num());
                temp.setWebType(itemDTO.getType());
                temp.setStoreName(itemDTO.getShop_title());
                temp.setStoreId(itemDTO.getShop_id());

                temp.setCouponStartTime(DateUtils.formatDate(itemDTO.getCoupon_start_time()));
                temp.setCouponEndTime(DateUtils.formatDate(itemDTO.getCoupon_end_time()));
                temp.setCouponUrl(itemDTO.getCoupon_link());
                temp.setActivityId(itemDTO.getCoupon_id());

                PageManager.startCommodityDetailsActivity(mContext, temp.getCommodityId(), temp, false);
            }
        });

    }

    private void loadDdqData() {
        // The round's time string is sent; it is empty when the round or its time is null.
        String time = roundsBean != null ? StringUtils.nullToEmpty(roundsBean.getDdqTime()) : "";
        RequestManager.ddq(time, new SimpleHttpCallback<DDQEntity>(mContext) {
            @Override
            public void success(DDQEntity ddq) {
                super.success(ddq);
                ddqEntity = ddq;
                ddqLoaded = true;
                // After the view's bindings are cleared, refreshLayout is null, so the reply is
                // stored but nothing is drawn.
                if (refreshLayout == null) {
                    return;
                }
                // The whole list is loaded in one step, and then a no-more footer is appended.
                listHelper.onDataLoaded(ddqEntity.getGoodsList());
                listHelper.addFootView(R.layout.foot_list_no_more_bottom_line);
                renderIfReady();
            }


            @Override
            public void error(int type, String message) {
                super.error(type, message);
                // An error still counts as loaded, so the header can render without the goods.
                ddqLoaded = true;
                if (refreshLayout == null) {
                    return;
                }
                listHelper.onDataError(type, message);
                refreshLayout.setEnableLoadMore(false);
                renderIfReady();
            }
        });
    }

    private void loadAdList(boolean isLoading) {
        // isLoading only decides whether a progress dialog is shown, and each callback dismisses
        // it under the same condition.
        if (isLoading) {
            showProgressDialog();
        }
        RequestManager.getAdList(3, 3, new SimpleHttpCallback<AdListEntity>(mContext) {
            @Override
            public void success(AdListEntity adListEntity) {
                super.success(adListEntity);
                if (isLoading) {
                    dismissProgressDialog();
                }
                // An error also marks the ads as loaded but keeps the previous adList.
                adLoaded = true;
                adList = adListEntity;
                renderIfReady();
            }


            @Override
            public void error(int type, String message) {
                super.error(type, message);
                if (isLoading) {
                    dismissProgressDialog();
                }
                adLoaded = true;
                renderIfReady();
            }
        });
    }

    /**
     * Each time it runs, any running countdown is stopped first, so at most one timer is ever
     * ticking; when there are no ads, none is restarted. A reply after the view is gone draws
     * nothing and starts no countdown.
     */
    private void renderIfReady() {
        // Nothing happens until both replies are in and the view still exists.
        if (adLoaded && ddqLoaded && refreshLayout != null) {
            cancelCountdown();
            // A null reply or an empty ad list hides the header and removes it from the list
            // adapter, so no countdown starts.
            if (adList == null) {
                headLayout.setVisibility(View.GONE);
                listHelper.getAdapter().removeAllHeaderView();
            } else {
                List<AdListEntity.ListBean> adListBeans = adList.getList();
                if (adListBeans == null || adListBeans.size() == 0) {
                    headLayout.setVisibility(View.GONE);
                    listHelper.getAdapter().removeAllHeaderView();
                } else {
                    headLayout.setVisibility(View.VISIBLE);
                    headAdapter.setNewData(adListBeans);
                    startCountdown();
                }
            }
            // Redraws the list so the header changes take effect.
            listHelper.getAdapter().notifyDataSetChanged();
        }
    }


    private void startCountdown() {
        cancelCountdown();
        // Runs for 21000 ms and ticks every 1000 ms; onTick divides by 1000, so 20999 ms left
        // shows as 20.
        countTimer = new CountTimer(21 * 1000, 1000);
        countTimer.start();
    }

    private void cancelCountdown() {
        if (countTimer != null) {
            countTimer.cancel();
        }
    }


    private class CountTimer extends CountDownTimer {
        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvTimeLater != null) {
                tvTimeLater.setText((millisUntilFinished / 1000) + "s后更新");
            }
        }

        @Override
        public void onFinish() {
            // This reload runs renderIfReady again, which starts a new countdown, so the ads keep
            // refreshing for as long as the view exists.
            loadAdList(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registration happens once per created view and is undone in onDestroyView, so a
        // recreated view registers again without a duplicate.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        if (event instanceof EventBusBean) {
            EventBusBean eventBean = (EventBusBean) event;
            switch (eventBean.getType()) {
                case "login":
                case "login_out": {
                    // listHelper is null before initView, so events that arrive earlier are
                    // ignored.
                    if (this.listHelper != null) {
                        // The page index goes back to 1 before the goods reload; the ads are not
                        // reloaded.
                        this.listHelper.setPageIndex(1);
                        loadDdqData();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // A new view loads again and so starts a new countdown.
        cancelCountdown();
        EventBus.getDefault().unregister(this);
        StatisticsManager.onFragmentDestroy(mContext, TAG);
    }

    @Override
    protected void lazyInitData() {

    }

    /**
     * The argument key shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String TAG = "TimeLimitBuyFragment";
}
