/*
 * Shows a three-column, pull-to-refresh grid of brands for one brand id, paged through a
 * RecyclerViewHelper. The helper calls requestData for each page, and loadBrands fetches that page
 * and reports the list or the error back to the helper. Tapping a cell opens that brand's info
 * screen.
 */
package com.velrozo.ui.homePage.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.BasePageFragment;
import com.commonlib.manager.recyclerview.RecyclerViewHelper;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;
import com.velrozo.entity.home.BandInfoEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.homePage.adapter.BrandSubListAdapter;

public class BrandSubListFragment extends BasePageFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String brandName;
    /**
     * Sent with every page request as the filter.
     */
    private String brandId;

    /**
     * Stores both values under "param1" and "param2", which onCreate reads back into brandName and
     * brandId.
     */
    public static BrandSubListFragment newInstance(String brandName, String brandId) {
        BrandSubListFragment fragment = new BrandSubListFragment();

        Bundle args = new Bundle();
        args.putString("param1", brandName);
        args.putString("param2", brandId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            brandName = getArguments().getString("param1");
            brandId = getArguments().getString("param2");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_brand_sub_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Created in initView, so listHelper stays null until the view is built. loadBrands uses
        // it in both callbacks.
        listHelper = new RecyclerViewHelper<BandInfoEntity.ListBean>(refreshLayout) {

            @Override
            protected BaseQuickAdapter createAdapter() {
                return new BrandSubListAdapter(dataList);
            }

            @Override
            protected RecyclerView.LayoutManager getLayoutManager() {
                // Three brands per row, so 7 results fill two full rows and one cell of a third.
                return new GridLayoutManager(mContext, 3);
            }

            @Override
            protected void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onAdapterItemClick(adapter, view, position);
                // A null item at the tapped position is ignored; otherwise the whole bean goes to
                // the brand info screen.
                BandInfoEntity.ListBean listBean = (BandInfoEntity.ListBean) adapter.getItem(position);
                if(listBean==null){
                    return;
                }

                PageManager.startBrandInfoActivity(mContext,listBean);
            }

            @Override
            protected void requestData() {
                // Every page, including the first, only triggers loadBrands with the helper's
                // current index.
                loadBrands(getPageIndex());
            }

        };
    }

    @Override
    protected void lazyInitData() {

    }

    RecyclerViewHelper<BandInfoEntity.ListBean> listHelper;

    private void loadBrands(int pageIndex) {
        // A null brandId is sent through StringUtils.nullToEmpty; the page index comes from
        // listHelper.
        RequestManager.superBrandInfo(pageIndex, StringUtils.nullToEmpty(brandId), new SimpleHttpCallback<BandInfoEntity>(mContext) {
            @Override
            public void success(BandInfoEntity entity) {
                // Success hands the list to onDataLoaded, and failure passes the code and the
                // message to onDataError.
                listHelper.onDataLoaded(entity.getList());
            }

            @Override
            public void error(int code, String msg) {
                listHelper.onDataError(code, msg);
            }
        });
    }
}
