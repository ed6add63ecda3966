/*
 * Shows a paged goods list for one shop category or for a keyword search, with sort filters, a
 * grid/list toggle and live search suggestions. initView reads the intent extras, wires the views
 * and makes the first loadGoods(1) call. Later loads come from pull-to-refresh, load-more, sort
 * taps, searches, suggestion taps and a "login" EventBus event. Each load bumps loadCount and each
 * suggestion request replaces suggestionCall, so only the latest reply of each kind touches the
 * views. pageIndex is shared between loadGoods and its callbacks: page 1 replaces the list, later
 * pages append, and a non-empty page advances it.
 */
package com.velrozo.ui.customShop.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.entity.BaseEntity;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.model.net.OkBaseHttpImpl;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.CustomDropDownView;
import com.commonlib.widget.EditTextWithIcon;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.MyShopEntity;
import com.velrozo.entity.MyShopItemEntity;
import com.velrozo.entity.commodity.CommoditySearchKeywordBean;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.customShop.adapter.CustomShopTypeGoodsAdapter;
import com.velrozo.ui.homePage.adapter.KeywordsAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义店铺商品分类搜索页
 */
@Route(path = "/android/CustomShopGoodsTypePage")
public class CustomShopGoodsTypeActivity extends BaseActivity {


    /**
     * Set by a sort, a search, a cancel or a suggestion tap so that the next page-1 load shows the
     * skeleton again; loadGoods clears it. Pull-to-refresh and the login reload leave it false, so
     * the current list stays visible until the reply replaces it.
     */
    protected boolean reloadOnNextLoad = false;
    /**
     * Replaced on every initSkeleton call, so hideSkeleton only hides the most recent one.
     */
    private RecyclerViewSkeletonScreen skeletonScreen;
    private int themeColor;
    List<MyShopItemEntity> goodsList = new ArrayList<>();
    CustomShopTypeGoodsAdapter adapter;
    //passed by other pages
    String typeName;
    String typeId;
    boolean isGoodsSearch = false;
    String searchKey = "";
    //order
    private String sortOrder = "0";
    /**
     * applySortFilter sets all four together: the flag for the active field and direction is 1 and
     * the rest are 0.
     */
    int priceOrderAsc, priceOrderDesc, salesOrderAsc, salesOrderDesc;
    /**
     * The page the next load-more asks for; loadGoods overwrites it and a successful non-empty
     * reply advances it.
     */
    int pageIndex = 1;
    int loadCount;//goods loads asked so far; only the latest one's reply is shown
    Call suggestionCall;//the latest suggestion request; a reply to any other is dropped



    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_shop_goods_type;
    }

    @Override
    protected void initData() {
    }

    @BindView(R.id.mytitlebar)
    TitleBar titleBar;

    @BindView(R.id.ll_top)
    View ll_top;//top layout

    @BindView(R.id.search_et)
    EditTextWithIcon search_et;

    @BindView(R.id.keywords_recyclerView)
    RecyclerView keywords_recyclerView;

    @BindView(R.id.go_back_top)
    View go_back_top;//back to top button


    @BindView(R.id.pageLoading)
    EmptyView pageLoading;

    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;

    @BindView(R.id.lv_search_result)
    RecyclerView myRecyclerView;

    @BindView(R.id.filter_item_zonghe)
    TextView filter_item_zonghe;
    @BindView(R.id.filter_item_sales)
    TextView filter_item_sales;
    @BindView(R.id.filter_item_price)
    TextView filter_item_price;

    @BindView(R.id.checkbox_change_viewStyle)
    CheckBox checkbox_change_viewStyle;

    @BindView(R.id.cddv_item_sales)
    CustomDropDownView cddvItemSales;
    @BindView(R.id.cddv_item_price)
    CustomDropDownView cddvItemPrice;

    @Override
    protected void initView() {

        //跳转参数
        typeName = StringUtils.nullToEmpty(getIntent().getStringExtra("commodity_type_name"));
        // Missing extras become empty strings, so the title bar shows an empty title and the
        // request gets "" rather than null for the type.
        typeId = StringUtils.nullToEmpty(getIntent().getStringExtra("commodity_type_id"));
        isGoodsSearch = getIntent().getBooleanExtra("is_goods_search", false);
        searchKey = StringUtils.nullToEmpty(getIntent().getStringExtra("goods_search_key"));
        // The extra chooses the header: the search bar (ll_top) for a keyword search, the title
        // bar otherwise.
        if (isGoodsSearch) {
            ll_top.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.GONE);
        } else {
            ll_top.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
        }

        themeColor = AppConfigManager.getInstance().getThemeColor();
        filter_item_zonghe.setTextColor(themeColor);

        //设置标题栏
        titleBar.setFinishActivity(this);
        titleBar.setTitle(typeName);
        titleBar.setActionImgRes(R.mipmap.icon_search);
        // The title-bar icon opens the separate search page, not this page's search field.
        titleBar.setOnActionImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.openSearchPage(mContext);
            }
        });

        //下拉刷新相关
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载
                loadGoods(pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                pageIndex = 1;
                // reloadOnNextLoad is not set here, so no skeleton is shown during a pull refresh.
                loadGoods(pageIndex);
            }
        });

        // Checked means the two-column grid; initSkeleton reads this state to choose the grid
        // placeholder layout.
        checkbox_change_viewStyle.setChecked(true);//商品显示形式，默认为2列样式

        //设置初始样式
        adapter = new CustomShopTypeGoodsAdapter(mContext, goodsList);
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        myRecyclerView.setLayoutManager(layoutManager);
        adapter.applySpanSizeLookup(layoutManager);
        adapter.setLayoutMode(true);//默认视图
        myRecyclerView.setAdapter(adapter);
        myRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition > 1) {
                    //可见item大于1 ，说明开始滑动，显示回到顶部按钮
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }

            }
        });
        //商品搜索
        search_et.setText(searchKey);
        search_et.setSelection(searchKey.length());
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text equal to searchKey came from code, such as a suggestion tap, and fetches
                // nothing. Clearing searchKey afterwards means that typing the same word again
                // later does fetch.
                if (!s.toString().equals(searchKey)) {
                    fetchSearchSuggestions(s.toString());
                }
                searchKey = "";//if any key-press，searchKey should be abandoned
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions are consumed, because true is returned, without doing
                // anything.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    reloadOnNextLoad = true;
                    dismissSearchInput();
                    // The query is read from search_et when the request is built, so this picks up
                    // the typed text and resets the list to page 1.
                    loadGoods(1);
                    KeyboardUtils.hideSoftInput(mContext);
                }
                return true;
            }
        });

        initSkeleton();
        loadGoods(1);
    }

    /**
     * 实时联想词
     */
    private void fetchSearchSuggestions(final String key) {
        // Uri.encode turns spaces and non-ASCII characters in the key into percent escapes before
        // they go into the query string.
        String url = OkBaseHttpImpl.getInstance().getSuggestUrl() + "?code=utf-8&q=" + Uri.encode(key) + "&_ksTS=1537438744083_997&k=1&area=c2c&bucketid=7";
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = OkBaseHttpImpl.getInstance().getClient().newCall(request);
        // Stored before enqueue so that the staleness check in the reply recognises this call as
        // the latest.
        suggestionCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the HTTP callback thread; views are touched only inside
                // runOnUiThread.
                final String responseBody = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply to an older request, or one that a search or closing the page
                        // dropped, changes nothing.
                        if (call != suggestionCall || keywords_recyclerView == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        CommoditySearchKeywordBean commoditySearchKeywordBean = gson.fromJson(response.isSuccessful() ? responseBody : "", CommoditySearchKeywordBean.class);
                        List<String> suggestions = new ArrayList<>();
                        // An error status, an empty body or a reply without a result list gives no
                        // suggestions.
                        List<List<String>> tempResult = commoditySearchKeywordBean == null ? null : commoditySearchKeywordBean.getResult();
                        // Null and empty rows are skipped, and only the first entry of each row is
                        // kept as the suggestion text.
                        for (int i = 0; tempResult != null && i < tempResult.size(); i++) {
                            if (tempResult.get(i) != null && !tempResult.get(i).isEmpty())
                                suggestions.add(tempResult.get(i).get(0));
                        }
                        showSearchSuggestions(suggestions);
                    }
                });
            }
        });
    }


    /**
     * 显示联想词列表
     */
    private void showSearchSuggestions(List<String> result) {
        // An empty list hides the panel. Otherwise ten empty entries are appended after the real
        // ones, so 3 suggestions give 13 rows; tapping an empty row only closes the panel and
        // keyboard, because the isEmpty check skips the search.
        if (result.size() > 0) {
            for (int i = 0; i < 10; i++) {
                result.add("");
            }
            keywords_recyclerView.setVisibility(View.VISIBLE);

            // A new layout manager and adapter are built on each call, replacing the previous
            // list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            keywords_recyclerView.setLayoutManager(layoutManager);

            keywords_recyclerView.setAdapter(new KeywordsAdapter(mContext, result, new KeywordsAdapter.SearchPopOnclickListener() {
                @Override
                public void onKeywordClick(String result) {
                    dismissSearchInput();
                    keywords_recyclerView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(result)) {
                        // searchKey is set before setText so that afterTextChanged sees a match
                        // and does not fetch suggestions for the chosen word.
                        searchKey = result;
                        search_et.setText(result);
                        search_et.setSelection(result.length());
                        reloadOnNextLoad = true;
                        loadGoods(1);
                    }
                    KeyboardUtils.hideSoftInput(mContext);
                }
            }));
        } else {
            keywords_recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Moves focus to the top bar so the search field loses it and the suggestion panel closes; a
     * suggestion reply still on its way is dropped.
     */
    private void dismissSearchInput() {
        // Clearing the field makes the call check in any pending suggestion reply fail, so a late
        // reply cannot reopen the panel.
        suggestionCall = null;
        KeyboardUtils.hideSoftInput(search_et);
        search_et.clearFocus();
        // ll_top is made focusable so that the focus cleared from search_et has somewhere to go.
        ll_top.setFocusable(true);
        ll_top.setFocusableInTouchMode(true);
        keywords_recyclerView.setVisibility(View.GONE);
    }

    private void initSkeleton() {
        // The skeleton wraps the same adapter; when the list reloads the real rows come back, and
        // the placeholder layout follows the current grid or list choice.
        skeletonScreen = Skeleton.bind(myRecyclerView)
                .adapter(adapter)
                .color(R.color.skeleton_shimmer_color)
                .load(checkbox_change_viewStyle.isChecked() ? R.layout.skeleton_item_commondity_result_grid : R.layout.skeleton_item_commondity_result)
                .show();
    }

    private void hideSkeleton() {
        // Only page-1 loads can have shown a skeleton; load-more replies, with pageIndex above 1,
        // leave it alone.
        if (skeletonScreen != null && pageIndex == 1) {
            skeletonScreen.hide();//隐藏骨架屏、原控件显示
        }
    }

    @OnClick({R.id.search_back, R.id.go_back_top, R.id.tv_search_cancel, R.id.filter_item_zonghe, R.id.ll_filter_item_sales, R.id.ll_filter_item_price, R.id.iv_mine_buy, R.id.iv_mine_shop, R.id.filter_item_change_viewStyle})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the listeners that call this are attached in the
        // view binding.
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                //取消编辑
                reloadOnNextLoad = true;
                dismissSearchInput();
                loadGoods(1);
                break;
            //返回上一页
            case R.id.search_back:
                finish();
                break;
            case R.id.go_back_top:
                //回到顶部
                myRecyclerView.scrollToPosition(0);
                go_back_top.setVisibility(View.GONE);
                break;
            case R.id.filter_item_change_viewStyle:
                //更换列表显示样式
                toggleViewStyle();
                break;
            case R.id.filter_item_zonghe:
                // Overall sorting has a single state, so each tap resets to "0".
                sortOrder = "0";

                applySortFilter();

                filter_item_zonghe.setTextColor(themeColor);
                filter_item_sales.setTextColor(getResources().getColor(R.color.text_gray));
                filter_item_price.setTextColor(getResources().getColor(R.color.text_gray));
                break;
            case R.id.ll_filter_item_sales:
                // Repeated taps alternate the direction: "0" becomes "2" (ascending), then "2d",
                // then "2" again, because "2d" is not "2". Switching from price always starts at
                // ascending.
                if (sortOrder == "2") {
                    sortOrder = "2d";
                } else {
                    sortOrder = "2";
                }

                applySortFilter();

                filter_item_zonghe.setTextColor(getResources().getColor(R.color.text_gray));
                filter_item_sales.setTextColor(themeColor);
                filter_item_price.setTextColor(getResources().getColor(R.color.text_gray));
                break;
            case R.id.ll_filter_item_price:
                if (sortOrder == "3") {
                    sortOrder = "3d";
                } else {
                    sortOrder = "3";
                }

                applySortFilter();

                filter_item_zonghe.setTextColor(getResources().getColor(R.color.text_gray));
                filter_item_sales.setTextColor(getResources().getColor(R.color.text_gray));
                filter_item_price.setTextColor(themeColor);
                break;
            case R.id.iv_mine_shop:
                PageManager.openMineShopPage(mContext);
                break;
            case R.id.iv_mine_buy:
                PageManager.openMineBuyPage(mContext);
                break;

        }
    }

    private void toggleViewStyle() {
        // After the toggle, the adapter mode equals the new checked state, with true meaning the
        // grid, as set in initView.
        boolean beforeChange = checkbox_change_viewStyle.isChecked();
        checkbox_change_viewStyle.setChecked(!beforeChange);
        if (adapter != null) {
            adapter.setLayoutMode(!beforeChange);
        }
    }


    /**
     * 排序选择
     */
    private void applySortFilter() {
        // Besides setting the two sort indicators and the four flags, every branch falls through
        // to a page-1 reload with the skeleton.
        switch (sortOrder) {
            case "0"://综合排序
                cddvItemSales.reset();
                cddvItemPrice.reset();
                salesOrderAsc = 0;
                salesOrderDesc = 0;
                priceOrderAsc = 0;
                priceOrderDesc = 0;
                break;
            case "2"://销量升序
                cddvItemSales.setAscending();
                cddvItemPrice.reset();
                salesOrderAsc = 1;
                salesOrderDesc = 0;
                priceOrderAsc = 0;
                priceOrderDesc = 0;
                break;
            case "2d"://销量降序
                cddvItemSales.setDescending();
                cddvItemPrice.reset();
                salesOrderAsc = 0;
                salesOrderDesc = 1;
                priceOrderAsc = 0;
                priceOrderDesc = 0;
                break;
            case "3"://价格升序
                cddvItemSales.reset();
                cddvItemPrice.setAscending();
                salesOrderAsc = 0;
                salesOrderDesc = 0;
                priceOrderAsc = 1;
                priceOrderDesc = 0;
                break;
            case "3d"://价格降序
                cddvItemSales.reset();
                cddvItemPrice.setDescending();
                salesOrderAsc = 0;
                salesOrderDesc = 0;
                priceOrderAsc = 0;
                priceOrderDesc = 1;
                break;
        }


        reloadOnNextLoad = true;
        loadGoods(1);
    }

    /**
     * 请求网络数据
     */
    private void loadGoods(final int page) {
        // Set before the request so that the callbacks can tell a first page from a later one; a
        // later call overwrites it, which is why they check the load number first.
        pageIndex = page;
        // Example: a sort tap while page 2 is loading raises loadCount from 3 to 4, so the page-2
        // reply carrying load 3 is ignored.
        final int load = ++loadCount;
        if (pageIndex == 1 && reloadOnNextLoad) {
            initSkeleton();
            reloadOnNextLoad = false;
        }
        // Pages are 10 items; the query is the trimmed field text, so text that is only spaces is
        // sent as an empty query.
        RequestManager.customShopGoodsList(page, 10, search_et.getText().toString().trim(), StringUtils.nullToEmpty(typeId), sortOrder, new SimpleHttpCallback(mContext) {

            @Override
            public void success(BaseEntity entity) {
                // A reply to a load that a later one (a sort, a search, a refresh) replaced is dropped.
                if (load != loadCount) {
                    return;
                }
                MyShopEntity commodityListEntity = (MyShopEntity) entity;
                // super.success runs only for the current load, so a stale reply has no effect at
                // all.
                super.success(commodityListEntity);

                hideSkeleton();
                dismissProgressDialog();

                // These views become null once the bindings are cleared, so a reply that arrives
                // after that point updates only the adapter.
                if (refreshLayout != null && pageLoading != null) {
                    refreshLayout.closeHeaderOrFooter();
                    pageLoading.setVisibility(View.GONE);
                }
                List<MyShopItemEntity> goodsList_new = commodityListEntity.getData();
                if (goodsList_new == null) {
                    goodsList_new = new ArrayList<>();
                }
                // An empty or missing page goes through error with code 0, so the empty page is
                // handled in one place.
                if (goodsList_new.size() > 0) {
                    if (pageIndex == 1) {
                        adapter.setDataList(goodsList_new);
                    } else {
                        adapter.addData(goodsList_new);
                    }
                    // Advanced only when items arrived, so an empty page is asked for again on the
                    // next load-more.
                    pageIndex++;
                } else {
                    error(0, entity.getRsp_msg());
                }
            }

            @Override
            public void error(int code, String msg) {
                // Same staleness check as in success, so a replaced load cannot clear the list or
                // show an error.
                if (load != loadCount) {
                    return;
                }
                super.error(code, msg);
                hideSkeleton();
                dismissProgressDialog();

                if (refreshLayout == null || pageLoading == null) {
                    return;
                }

                // Code 0 is the empty-result path from success. Past page 1 it keeps existing items
                // and calls finishLoadMore(false) on the refresh layout; on page 1, as other codes do, it clears
                // the list and shows the empty page.
                if (code == 0) {
                    if (pageIndex == 1) {
                        adapter.clearData();
                        pageLoading.setErrorCode(EmptyView.CODE_EMPTY, msg);
                    }
                    refreshLayout.finishLoadMore(false);
                } else {

                    if (pageIndex == 1) {
                        adapter.clearData();
                        pageLoading.setErrorCode(code, msg);
                    }
                    refreshLayout.closeHeaderOrFooter();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered right after super.onCreate and unregistered in onDestroy, so events reach
        // only a live page.
        EventBus.getDefault().register(CustomShopGoodsTypeActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object bean) {
        if (bean instanceof EventBusBean) {
            switch (((EventBusBean) bean).getType()) {
                case "login":
                    loadGoods(1);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the bus would keep this activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(CustomShopGoodsTypeActivity.this);
    }
}
