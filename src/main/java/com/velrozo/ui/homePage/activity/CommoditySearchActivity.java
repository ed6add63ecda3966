/*
 * Builds one CommoditySearchResultFragment per platform code with the intent's keyword, pages them
 * under tabs titled by PLATFORM_NAMES, and shows the keyword as the title. Submitting the search
 * box retitles the page and calls requestSearch with 1 and the new key on every fragment.
 */
package com.velrozo.ui.homePage.activity;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.base.BaseFragmentPagerAdapter;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.velrozo.R;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.homePage.CommoditySearchResultFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The search results page, in its plainest form: the keyword it is handed as its title, a search
 * box for another, and the results of each platform that CommoditySearchResultFragment searches,
 * under tabs.
 */
@Route(path = "/android/SearchPage")
public class CommoditySearchActivity extends BaseActivity {
    public static final String KEYWORD = "keyword";

    /**
     * Parallel to PLATFORM_NAMES: index i of one names index i of the other, so both arrays must
     * keep the same length and order.
     */
    private static final int[] PLATFORMS = {1, 3, 4, 9, 12};
    private static final String[] PLATFORM_NAMES = {"淘宝", "京东", "拼多多", "唯品会", "苏宁"};

    /**
     * Filled in initView; the same instances are handed to the pager adapter, so the editor
     * listener reaches the pages that are shown.
     */
    private final List<CommoditySearchResultFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_search;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        String keyword = getIntent().getStringExtra(KEYWORD);
        final TitleBar titleBar = findViewById(R.id.mytitlebar);
        // A missing keyword shows an empty title, but the fragments still receive the raw extra,
        // which may be null.
        titleBar.setTitle(StringUtils.nullToEmpty(keyword));
        titleBar.setFinishActivity(this);
        for (int platform : PLATFORMS) {
            fragments.add(CommoditySearchResultFragment.newInstance(platform, keyword));
        }
        ((EditText) findViewById(R.id.search_et)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Trimmed before use; an empty key is still passed to every fragment.
                String key = v.getText().toString().trim();
                titleBar.setTitle(key);
                for (CommoditySearchResultFragment fragment : fragments) {
                    fragment.requestSearch(1, key);
                }
                KeyboardUtils.hideSoftInput(v);
                // Returning true consumes the editor action.
                return true;
            }
        });
        ViewPager viewPager = findViewById(R.id.view_pager);
        // every platform's page stays, with its list, while another is shown
        viewPager.setOffscreenPageLimit(PLATFORMS.length - 1);
        // Tab titles come from PLATFORM_NAMES by position, matching the order in which the
        // fragments were added.
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), new ArrayList<Fragment>(fragments), PLATFORM_NAMES));
        ((SlidingTabLayout) findViewById(R.id.tab_layout)).setViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }
}
