package com.velrozo.ui.homePage.adapter;

import android.content.Context;

import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.velrozo.R;

import java.util.List;

/**
 * Suggested keywords under a search box; a click hands the keyword on.
 */
public class KeywordsAdapter extends RecyclerViewBaseAdapter<String> {
    private final SearchPopOnclickListener listener;

    public interface SearchPopOnclickListener {
        void onKeywordClick(String keyword);
    }

    public KeywordsAdapter(Context context, List<String> keywords, SearchPopOnclickListener listener) {
        super(context, R.layout.item_search_keyword, keywords);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final String keyword) {
        holder.setText(R.id.tv_keyword, keyword);
        holder.setOnClickListener(v -> listener.onKeywordClick(keyword));
    }
}
