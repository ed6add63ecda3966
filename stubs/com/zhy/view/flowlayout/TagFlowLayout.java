package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.velrozo.R;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for hongyang's flowlayout (not served): a flow of tags from a TagAdapter. A click
 * selects a tag, or unselects it when it is selected; with max_select 1 selecting another tag
 * first unselects the selected one, and with max_select -1 (the default) any number may be
 * selected.
 */
public class TagFlowLayout extends FlowLayout {
    private final int maxSelect;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private TagAdapter adapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A max_select above 1 sets no cap in this stub, while the library refuses a selection
        // past that many tags.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelect = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> toggle(position, tag));
            addView(tag);
        }
    }

    private void toggle(int position, View tag) {
        if (selected.remove(position)) {
            tag.setSelected(false);
            adapter.unSelected(position, tag);
            return;
        }
        if (maxSelect == 1 && !selected.isEmpty()) {
            int old = selected.iterator().next();
            selected.clear();
            getChildAt(old).setSelected(false);
            adapter.unSelected(old, getChildAt(old));
        }
        selected.add(position);
        tag.setSelected(true);
        adapter.onSelected(position, tag);
    }

    /** The selected tags' positions, in the order they were selected. */
    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selected);
    }
}
