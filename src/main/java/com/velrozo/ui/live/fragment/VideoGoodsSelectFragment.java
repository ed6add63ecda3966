/*
 * Lists goods that can be picked for a video, from one of two server sources chosen by goodsType,
 * in pages of 10 with pull-to-refresh and automatic load-more. The page field holds the next page
 * to ask for. loadGoods stores the requested page; a non-empty reply replaces the list on page 1
 * or is appended otherwise, and then page moves up by one. An empty reply is sent to the
 * callback's error path with type 0, which marks the end of the data, while other error types are
 * failures. Loading starts from initView, and the full-page loading view stays until the first
 * response.
 */
package com.velrozo.ui.live.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.commonlib.base.BasePageFragment;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrozo.R;
import com.velrozo.entity.live.LiveGoodsTypeListEntity;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.live.adapter.VideoGoodsSelectTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's check for a fragment without a no-arg constructor is suppressed, since the only
 * constructor takes goodsType.
 */
@SuppressLint("ValidFragment")
public class VideoGoodsSelectFragment extends BasePageFragment {
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    @BindView(R.id.go_back_top)
    View go_back_top;
    @BindView(R.id.recycler_commodity)
    RecyclerView recycler_commodity;
    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;

    /**
     * Next page to request. It starts at 1 and goes up by one after each non-empty page, so it
     * becomes 2 once the first page of goods arrives.
     */
    private int page = 1;
    List<LiveGoodsTypeListEntity.GoodsInfoBean> goodsList = new ArrayList<>();
    VideoGoodsSelectTypeAdapter goodsAdapter;
    /**
     * Chooses the request in loadGoods. Values 1 and 3 each have a source; any other value sends
     * no request, so the loading view shown in initView stays.
     */
    int goodsType;

    public VideoGoodsSelectFragment(int goodsType) {
        this.goodsType = goodsType;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video_goods_select;
    }


    /**
     * Both data hooks are empty because the first load is started from initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }


    @Override
    protected void initView(View view) {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the stored next page rather than page + 1, because the
                // previous success has already advanced it.
                loadGoods(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and a non-empty reply replaces the whole list.
                loadGoods(1);
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        goodsAdapter = new VideoGoodsSelectTypeAdapter(mContext, goodsList);
        recycler_commodity.setLayoutManager(layoutManager);
        recycler_commodity.setAdapter(goodsAdapter);
        recycler_commodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // The back-to-top button shows once the first visible row has index 2 or more,
                // that is, after two rows have scrolled past.
                if (firstVisibleItemPosition > 1) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });
        // Retry from the empty or error view restarts at page 1.
        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void onReload() {
                loadGoods(1);
            }
        });
        // The loading view is shown before the first request, and hidePageLoading removes it in
        // the success callback.
        showPageLoading();
        recycler_commodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        loadGoods(1);
    }


    /**
     * The parameter shadows the field, so this.page is assigned first, and the callbacks read and
     * advance the field through VideoGoodsSelectFragment.this.page.
     */
    private void loadGoods(int page) {
        this.page = page;
        if (goodsType == 1) {//1:官方
            RequestManager.liveOfficialGoodsList("", 1, 0, this.page, 10, new SimpleHttpCallback<LiveGoodsTypeListEntity>(mContext) {
                @Override
                public void success(LiveGoodsTypeListEntity goodsTypeListEntity) {
                    super.success(goodsTypeListEntity);
                    // The bound views are nulled when the binding is cleared, so a response that
                    // arrives after the view is gone skips these view updates.
                    if (refreshLayout != null && pageLoading != null) {
                        refreshLayout.closeHeaderOrFooter();
                        hidePageLoading();
                    }
                    // A null list is treated as empty and routed to error(0, ...), so the server's
                    // message becomes the empty-page text on page 1.
                    List<LiveGoodsTypeListEntity.GoodsInfoBean> list = goodsTypeListEntity.getList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    if (list.size() > 0) {
                        if (VideoGoodsSelectFragment.this.page == 1) {
                            goodsAdapter.setDataList(list);
                        } else {
                            goodsAdapter.addData(list);
                        }
                        // Page advances only on non-empty replies, so after an empty or failed
                        // page the next load-more asks for the same page number.
                        VideoGoodsSelectFragment.this.page++;
                    } else {
                        error(0, goodsTypeListEntity.getRsp_msg());
                    }
                }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                if (refreshLayout == null || pageLoading == null) {
                    return;
                }
                // Type 0 means no more data. On page 1 the empty view shows CODE_EMPTY, and
                // load-more is marked finished. Any other type is a request failure, which only
                // stops the refresh.
                if (type == 0) {
                    // On pages after the first, the list keeps its items and only the footer is
                    // finished; the empty view changes only for page 1.
                    if (VideoGoodsSelectFragment.this.page == 1) {
                        pageLoading.setErrorCode(EmptyView.CODE_EMPTY, message);
                    }
                    refreshLayout.finishLoadMore(false);//最后一页
                } else {
                    if (VideoGoodsSelectFragment.this.page == 1) {
                        pageLoading.setErrorCode(type, message);
                    }
                    refreshLayout.closeHeaderOrFooter();//失败
                }
            }
        });
        } else if (goodsType == 3) {//3:自定义
            // The custom shop source takes fewer arguments than the official one, but its callback
            // handles results and errors the same way as the type 1 branch.
            RequestManager.liveCustomShopGoodsList("", this.page, 10, new SimpleHttpCallback<LiveGoodsTypeListEntity>(mContext) {
                @Override
                public void success(LiveGoodsTypeListEntity goodsTypeListEntity) {
                    super.success(goodsTypeListEntity);
                    if (refreshLayout != null && pageLoading != null) {
                        refreshLayout.closeHeaderOrFooter();
                        hidePageLoading();
                    }
                    List<LiveGoodsTypeListEntity.GoodsInfoBean> list = goodsTypeListEntity.getList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    if (list.size() > 0) {
                        if (VideoGoodsSelectFragment.this.page == 1) {
                            goodsAdapter.setDataList(list);
                        } else {
                            goodsAdapter.addData(list);
                        }
                        VideoGoodsSelectFragment.this.page++;
                    } else {
                        error(0, goodsTypeListEntity.getRsp_msg());
                    }
                }

                @Override
                public void error(int type, String message) {
                    super.error(type, message);
                    if (refreshLayout == null || pageLoading == null) {
                        return;
                    }
                    if (type == 0) {
                        if (VideoGoodsSelectFragment.this.page == 1) {
                            pageLoading.setErrorCode(EmptyView.CODE_EMPTY, message);
                        }
                        refreshLayout.finishLoadMore(false);//最后一页
                    } else {
                        if (VideoGoodsSelectFragment.this.page == 1) {
                            pageLoading.setErrorCode(type, message);
                        }
                        refreshLayout.closeHeaderOrFooter();//失败
                    }
                }
            });
        }
    }


    /**
     * Puts the empty view into its loading state; hidePageLoading later removes it from the layout
     * with GONE.
     */
    private void showPageLoading() {
        pageLoading.onLoading();
    }

    private void hidePageLoading() {
        pageLoading.setVisibility(View.GONE);
    }
}
