/*
 * Shows a list of keyword strings, one a row, and passes the tapped row's string to a listener.
 * The adapter reads the caller's list directly rather than a copy of its own, so after changing
 * that list the caller must call a notify method. Each bind fetches the string at its position and
 * wires the row's click to that string.
 */
package com.velrozo.ui.homePage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrozo.R;

import java.util.List;

/**
 * 联想词: the keyword suggestions under a search box, one a row; a click hands the row's keyword
 * (empty for a padding row) to the listener.
 */
public class KeywordsAdapter extends RecyclerView.Adapter<KeywordsAdapter.KeywordHolder> {

    /**
     * Receives the exact string shown in the tapped row.
     */
    public interface SearchPopOnclickListener {
        void onKeywordClick(String keyword);
    }

    private final Context context;
    private final List<String> keywords;
    private final SearchPopOnclickListener listener;

    public KeywordsAdapter(Context context, List<String> keywords, SearchPopOnclickListener listener) {
        this.context = context;
        this.keywords = keywords;
        this.listener = listener;
    }

    @NonNull
    @Override
    public KeywordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new KeywordHolder(LayoutInflater.from(context).inflate(R.layout.item_search_keyword, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull KeywordHolder holder, int position) {
        // Final so the click handler below captures this row's keyword rather than reading the
        // position later, when the holder may have been rebound to another row.
        final String keyword = keywords.get(position);
        holder.tvKeyword.setText(keyword);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, rows do nothing when tapped instead of failing.
                if (listener != null) {
                    listener.onKeywordClick(keyword);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    static class KeywordHolder extends RecyclerView.ViewHolder {
        final TextView tvKeyword;

        KeywordHolder(View itemView) {
            super(itemView);
            tvKeyword = itemView.findViewById(R.id.tv_keyword);
        }
    }
}
