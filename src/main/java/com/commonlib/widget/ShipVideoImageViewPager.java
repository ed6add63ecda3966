/*
 * Wraps a ViewPager built in code. setData copies the picture addresses into the view's own list
 * and gives the pager a fresh adapter, so each call rebuilds every page. Each page is a
 * centre-cropped ImageView whose picture is fetched by ImageLoader.loadImage. Every page change
 * reports onImageSelected to the listener, if one is set.
 */
package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.entity.VideoInfoBean;
import com.commonlib.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods' picture pager, swiped one picture at a time. A goods video would come first, with its
 * cover picUrl; the callers hand none, so only the pictures show.
 */
public class ShipVideoImageViewPager extends FrameLayout {
    private final ViewPager pager;
    /**
     * An owned copy of the addresses that the adapter reads; it changes only in setData, right
     * before a new adapter is set.
     */
    private final List<String> images = new ArrayList<>();
    private VideoImageViewPagerListener listener;

    public interface VideoImageViewPagerListener {
        void onVideoSelected();

        void onImageSelected();

        void onVideoSave(String path);
    }

    public ShipVideoImageViewPager(Context context) {
        this(context, null);
    }

    public ShipVideoImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added once here, this listener keeps working across the adapters that setData swaps in.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onImageSelected();
                }
            }
        });
    }

    public void setData(List<String> images, String picUrl, int type, VideoInfoBean video) {
        this.images.clear();
        // A null list leaves no pages.
        if (images != null) {
            this.images.addAll(images);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ShipVideoImageViewPager.this.images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so a view matches only
                // its own object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadImage(getContext(), view, ShipVideoImageViewPager.this.images.get(position));
                // The pager keeps only pages near the current one; destroyItem removes the others,
                // and they are built again when the user returns to them.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setVideoImageViewPagerListener(VideoImageViewPagerListener listener) {
        this.listener = listener;
    }
}
