/*
 * Shows a refreshable list of recommended goods under a titled bar. initView styles the list and
 * builds a RecyclerViewHelper around the refresh layout. The helper supplies a
 * HomeHotRecommendAdapter and opens the detail page on any item tap. Each data request it makes
 * goes to loadMockData, which hands a mock list back through onDataLoaded one second later.
 * initData is empty, so all loading starts from the helper.
 */
package com.velrozo.ui.homePage.activity;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.manager.recyclerview.RecyclerViewHelper;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;
import com.velrozo.manager.PageManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.homePage.adapter.HomeHotRecommendAdapter;
import com.velrozo.util.MockDataUtils;

public class HotRecommendListActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    RecyclerViewHelper<Object> recyclerHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_recommend_list;
    }

    @Override
    protected void initView() {
        mytitlebar.setFinishActivity(this);
        mytitlebar.setTitle("爆款推荐");
        // Adds 10 dp of top padding, converted to pixels; with clipToPadding off, rows scroll
        // through that gap instead of being cut at it.
        recyclerView.setPadding(0, ScreenUtils.dpToPx(mContext, 10),0, 0);
        recyclerView.setBackgroundColor(ColorUtils.parseColor("#ffffff"));
        recyclerView.setClipToPadding(false);
        recyclerHelper = new RecyclerViewHelper<Object>(refreshLayout) {
            @Override
            protected BaseQuickAdapter createAdapter() {
                return new HomeHotRecommendAdapter(null);
            }

            @Override
            protected void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onAdapterItemClick(adapter, view, position);
                // Every row opens the same detail page; neither the position nor the item is
                // passed on.
                PageManager.openHotRecommendDetail(HotRecommendListActivity.this.mContext);
            }

            @Override
            protected void requestData() {
                loadMockData();
            }
        };
    }

    @Override
    protected void initData() {
    }

    private void loadMockData() {
        // A Handler built with no arguments uses the calling thread's looper, so the runnable runs
        // on that thread 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerHelper.onDataLoaded(MockDataUtils.getMockList());
            }
        }, 1000);
    }
}
