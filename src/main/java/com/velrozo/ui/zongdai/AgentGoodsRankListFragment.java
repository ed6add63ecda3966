/*
 * Fragment page that shows an agent goods ranking as a vertical list. The list is filled from mock
 * data, and an optional "param1" string is read from the arguments when the fragment is created.
 */
package com.velrozo.ui.zongdai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.commonlib.base.BasePageFragment;
import com.velrozo.R;
import com.velrozo.ui.zongdai.adapter.AgentGoodsRankListAdapter;
import com.velrozo.util.MockDataUtils;

/**
 * 代理排行榜_商品
 */
public class AgentGoodsRankListFragment extends BasePageFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String param1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them param1 stays null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
        }
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows come from MockDataUtils.getMockList(), not from a request.
        recyclerView.setAdapter(new AgentGoodsRankListAdapter(MockDataUtils.getMockList()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_agent_goods_rank_list;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void lazyInitData() {

    }
}
