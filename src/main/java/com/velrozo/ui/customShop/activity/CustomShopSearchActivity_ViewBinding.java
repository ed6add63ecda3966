/*
 * Looks up the search screen's views in a root view, stores them in the activity's fields, and
 * routes clicks on the back button and the history-clear icon to the activity's onViewClicked.
 * unbind reverses this once: it nulls the fields and detaches both listeners, and a second call
 * throws.
 */
package com.velrozo.ui.customShop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EditTextWithIcon;
import com.velrozo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索页面绑定
 */
public class CustomShopSearchActivity_ViewBinding implements Unbinder {
    private CustomShopSearchActivity target;

    /**
     * Kept only so unbind can detach the click listener; iv_record_clean has no field on the
     * activity, so this is its only reference here.
     */
    private View recordCleanView;
    private View searchBackView;

    @UiThread
    public CustomShopSearchActivity_ViewBinding(final CustomShopSearchActivity target, View source) {
        this.target = target;

        target.keywords_recyclerView = Utils.findRequiredViewAsType(source, R.id.keywords_recyclerView, "field 'keywords_recyclerView'", RecyclerView.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditTextWithIcon.class);
        // The history and hot tag layouts come from the generic ids flowLayout1 and flowLayout2 in
        // that order; swapping these ids swaps the two lists on screen.
        target.historyFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout1, "field 'historyFlowLayout'", TagFlowLayout.class);
        target.hotFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout2, "field 'hotFlowLayout'", TagFlowLayout.class);
        View view;
        // search_back is both a field and a click target, so it is looked up untyped first and
        // then cast, which fails if the layout's view is not a TextView.
        view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
        target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", TextView.class);
        searchBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_record_clean, "method 'onViewClicked'");
        recordCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomShopSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind hits the check above instead of
        // working on already-nulled state.
        this.target = null;

        target.keywords_recyclerView = null;
        target.search_et = null;
        target.historyFlowLayout = null;
        target.hotFlowLayout = null;
        target.searchBack = null;

        searchBackView.setOnClickListener(null);
        searchBackView = null;
        recordCleanView.setOnClickListener(null);
        recordCleanView = null;
    }
}
