/*
 * Builds and shows pop-up windows anchored under a view. One is a four-column grid of categories
 * that reports which tag was picked and when the window closes. The other is a small menu with a
 * single report action. Each getInstance call makes a new manager around the given context, which
 * is used to inflate each window's layout.
 */
package com.velrozo.manager;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrozo.R;
import com.velrozo.entity.classify.CommodityClassifyEntity;
import com.velrozo.ui.homePage.adapter.CrazyTagListAdapter;

import java.util.List;

/**
 * The app's pop-up windows, shown over the pages of the context it is got for.
 */
public class PopWindowManager {
    private final Context context;

    private PopWindowManager(Context context) {
        this.context = context;
    }

    public static PopWindowManager getInstance(Context context) {
        // A new instance on every call; nothing is cached or shared between calls.
        return new PopWindowManager(context);
    }

    public interface ClassicPopWindowOnClickListener {
        void onDismiss();

        void onItemClick(int realPosition, CommodityClassifyEntity.BigCommodityInfo entity);
    }

    /**
     * The categories as a grid of tags under the anchor, the one at position selected; a tag's
     * click picks it and closes the window.
     */
    public PopupWindow showClassicPopWindow(View anchor, final List<CommodityClassifyEntity.BigCommodityInfo> list, int position, final ClassicPopWindowOnClickListener listener) {
        View content = LayoutInflater.from(context).inflate(R.layout.pop_classic, null);
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent background, so only the inflated layout shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        RecyclerView recyclerView = content.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        CrazyTagListAdapter adapter = new CrazyTagListAdapter(list);
        // The tag at this index is drawn as selected when the grid opens.
        adapter.setSelectedPosition(position);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener must not be null, since it is called on every pick and every
                // dismissal. Clicking the third tag passes 2 and list.get(2).
                listener.onItemClick(position, list.get(position));
                // Dismissing fires the dismiss listener set below, so a pick produces onItemClick
                // and then onDismiss.
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismiss();
            }
        });
        popupWindow.showAsDropDown(anchor);
        // Returned so the caller can close the window itself, which also triggers onDismiss.
        return popupWindow;
    }

    public interface ChatPopOnClickListener {
        void onReport();
    }

    /**
     * The more menu under its button: report.
     */
    public void showMorePop(View anchor, final ChatPopOnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_live_more, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before onReport runs; with a null listener the tap only closes
                // it.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onReport();
                }
            }
        });
        popupWindow.showAsDropDown(anchor);
    }
}
