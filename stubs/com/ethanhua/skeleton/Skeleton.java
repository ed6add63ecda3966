package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the Skeleton library (com.ethanhua:skeleton, not served): shows placeholder rows in
 * a list while its data loads. The short name a is the call its callers make: a binds a list.
 */
public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder a(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
