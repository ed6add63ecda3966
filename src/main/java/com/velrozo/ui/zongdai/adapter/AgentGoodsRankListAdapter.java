/*
 * List adapter that inflates the agent goods rank item layout for each element. convert sets
 * nothing, so every row shows that layout as inflated.
 */
package com.velrozo.ui.zongdai.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrozo.R;

import java.util.List;

public class AgentGoodsRankListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    public AgentGoodsRankListAdapter(@Nullable List<Object> data) {
        super(R.layout.item_list_agent_goods_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder item, Object o) {

    }
}
