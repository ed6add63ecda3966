package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for a sliding tab strip whose tabs have two lines (not in the served FlycoTabLayout):
 * one tab per page of a ViewPager; a click selects its page and the page's tab shows selected.
 */
public class TwoLineSlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private boolean textSelectBold;
    private float selectTextSize = 16;
    private float unselectTextSize = 14;

    public TwoLineSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer);
    }

    public void setViewPager(ViewPager pager, TwoLineEntity[] tabs) {
        viewPager = pager;
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(30, 8, 30, 8);
            TextView title = new TextView(getContext());
            title.setText(tabs[i].title);
            TextView subTitle = new TextView(getContext());
            subTitle.setText(tabs[i].subTitle);
            subTitle.setTextSize(11);
            tab.addView(title);
            tab.addView(subTitle);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            tabsContainer.addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
            }
        });
        updateTabStyles();
    }

    public void setmTextSelectBold(boolean bold) {
        textSelectBold = bold;
        updateTabStyles();
    }

    public void setTextSizes(float selectSize, float unselectSize) {
        selectTextSize = selectSize;
        unselectTextSize = unselectSize;
        updateTabStyles();
    }

    public void setCurrentTab(int position) {
        viewPager.setCurrentItem(position);
        updateTabStyles();
    }

    private void updateTabStyles() {
        int current = viewPager == null ? -1 : viewPager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabsContainer.getChildAt(i);
            boolean selected = i == current;
            for (int j = 0; j < tab.getChildCount(); j++) {
                ((TextView) tab.getChildAt(j)).setTextColor(selected ? Color.WHITE : Color.parseColor("#FFD6D0"));
            }
            TextView title = (TextView) tab.getChildAt(0);
            title.setTextSize(selected ? selectTextSize : unselectTextSize);
            title.setTypeface(null, selected && textSelectBold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
