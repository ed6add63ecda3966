/*
 * ButterKnife binding for the fragment: it looks up recyclerView by id when constructed and clears
 * it on unbind. Unbind may run only once.
 */
package com.velrozo.ui.zongdai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrozo.R;

public class AgentGoodsRankListFragment_ViewBinding implements Unbinder {
    private AgentGoodsRankListFragment target;

    @UiThread
    public AgentGoodsRankListFragment_ViewBinding(AgentGoodsRankListFragment target, View source) {
        this.target = target;

        // Fails if the layout has no view with this id or if that view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentGoodsRankListFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
