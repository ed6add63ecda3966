package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for ethanhua's Skeleton (not served): shows placeholder rows in a list while its data
 * loads. bind / a start a builder for a RecyclerView.
 */
public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }

    public static RecyclerViewSkeletonScreen.Builder a(RecyclerView recyclerView) {
        return bind(recyclerView);
    }
}
