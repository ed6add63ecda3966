/*
 * Robolectric tests of the ranking list screen against the TestServer seed. Categories fill the
 * sliding tab layout, and a segment tab picks the rank type. The pager shows one
 * CrazyBuyListFragment page per category, and in the first category a head row with ad goods sits
 * at position 0. start() builds the visible activity and waits for the category tabs. The other
 * helpers read the pager's current page, its list and its rows. Tests cover the lists, recreation,
 * a login event, rank types, the category cache and popup, paging, and the empty and failed
 * states.
 */
package com.velrozo.ui.homePage;

import static com.velrozo.TestServer.settle;
import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.BaseApplication;
import com.commonlib.util.DataCacheUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.classify.CommodityClassifyEntity;
import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.home.CrazyBuyEntity;
import com.velrozo.ui.homePage.activity.CommodityDetailsActivity;
import com.velrozo.ui.homePage.activity.CrazyBuyListActivity;
import com.velrozo.ui.homePage.fragment.CrazyBuyListFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The tall screen lets a list lay out many rows at once, so findViewHolderForAdapterPosition finds
 * rows as far down as position 6.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CrazyBuyListActivityTest {
    @Rule
    public TestServer api = new TestServer();

    /** ButterKnife's debounced clicks stay off until a main looper post that an earlier test may have left unrun. */
    @Before
    public void enableClicks() throws Exception {
        // The field is static, so the target is null; it is forced on before each test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Kept so aRecreatedPageShowsItsOneList can call recreate() on the same activity.
     */
    private ActivityController<CrazyBuyListActivity> controller;
    private CrazyBuyListActivity activity;

    private void start() {
        controller = Robolectric.buildActivity(CrazyBuyListActivity.class).setup().visible();
        activity = controller.get();
        // Tabs appear only after the categories arrive, so start() returns once at least one is
        // there.
        waitFor(() -> tabs().getTabCount() > 0);
    }

    private SlidingTabLayout tabs() {
        return activity.findViewById(R.id.slide_tab_layout);
    }

    /** The view of the pager's current page. */
    private View page() {
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.view_pager);
        // Takes the fragment the adapter's getItem gives for the current position; its view can
        // still be null, so callers check page() before use.
        return pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private void showsInPage(String text) {
        waitFor(() -> page() != null && shows(page(), text));
    }

    private RecyclerView list() {
        return page().findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        // Position 0 is the head row, so goods start at position 1; a row that is not laid out has
        // no view holder here.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a tab of a flyco tab layout (its tabs are its first child's children). */
    private void clickTab(int layoutId, int position) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(layoutId)).getChildAt(0)).getChildAt(position).performClick();
    }

    @Test
    public void listsTheCategoriesAndEachCategorysGoods() {
        start();
        // The five seed categories, from "全部" at index 0 to "家居" at index 4.
        assertEquals(5, tabs().getTabCount());
        assertEquals("全部", tabs().getTitleView(0).getText().toString());
        assertEquals("家居", tabs().getTitleView(4).getText().toString());
        // all categories, by the last two hours' sales; a subtitle stands for the title
        showsInPage("每日坚果 30袋装");
        assertTrue(shows(row(1), "近两小时疯抢980件"));
        // The first good's rank tag is hidden, while position 4 shows its position "4" as text.
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.tv_rank_tag).getVisibility());
        assertEquals("4", ((TextView) row(4).findViewById(R.id.tv_rank_tag)).getText().toString());
        // the fan price only above zero
        assertTrue(shows(row(6), "预估收益￥2.50"));
        // Position 4's good has no fan price above zero, so its commission view is GONE, while
        // position 6 shows its estimate.
        assertEquals(View.GONE, row(4).findViewById(R.id.tv_commission).getVisibility());
        // the ad head of "全部": three ad goods of its place
        waitFor(() -> {
            // The head is row 0 and is found only while laid out, so every poll scrolls back to
            // the top first.
            list().scrollToPosition(0);
            return page().findViewById(R.id.ll_head) != null && page().findViewById(R.id.ll_head).getVisibility() == View.VISIBLE;
        });
        assertEquals(3, ((RecyclerView) page().findViewById(R.id.recycler_head_view)).getAdapter().getItemCount());

        clickTab(R.id.slide_tab_layout, 3);
        showsInPage("蓝牙耳机 降噪款");
        // One less than the item count, for the head row: four goods in this category.
        assertEquals(4, list().getAdapter().getItemCount() - 1);
        assertFalse(shows(page(), "每日坚果"));
        assertEquals(View.GONE, page().findViewById(R.id.ll_head).getVisibility());
        // Position 2 is this category's second good, whose id the details intent must carry.
        row(2).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c304", ((CommodityInfoBean) opened.getSerializableExtra(CommodityDetailsActivity.COMMODITY_INFO)).getCommodityId());
    }

    @Test
    public void aRecreatedPageShowsItsOneList() {
        start();
        showsInPage("每日坚果 30袋装");
        // Destroys and rebuilds the activity; the field must be swapped for the new instance.
        activity = controller.recreate().get();
        waitFor(() -> tabs().getTabCount() == 5);
        showsInPage("每日坚果 30袋装");
        // The rebuilt activity must hold one list fragment, so restored fragments are not added
        // twice.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CrazyBuyListFragment).count());
    }

    @Test
    public void aLoginReloadsACategoryWithoutTheAdHead() {
        start();
        clickTab(R.id.slide_tab_layout, 3);
        showsInPage("蓝牙耳机 降噪款");
        // The login event makes the page load again; settle() waits for that request and its
        // handling.
        EventBus.getDefault().post(new EventBusBean("login"));
        settle();
        showsInPage("蓝牙耳机 降噪款");
        assertEquals(View.GONE, page().findViewById(R.id.ll_head).getVisibility());
    }

    @Test
    public void aRankTypeReordersTheRankingAndHotPushHasNoCategories() {
        start();
        showsInPage("每日坚果 30袋装");
        // Rank type 1 shows all-day sales, which puts the earbuds first.
        clickTab(R.id.segment_tab_layout, 1);
        waitFor(() -> page() != null && shows(page(), "全天疯抢9100件"));
        assertTrue(shows(row(1), "蓝牙耳机 降噪款"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tab_content).getVisibility());
        // Rank type 2 hides the category bar and leaves a single tab.
        clickTab(R.id.segment_tab_layout, 2);
        waitFor(() -> page() != null && shows(page(), "热推指数99"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_tab_content).getVisibility());
        assertEquals(1, tabs().getTabCount());
    }

    @Test
    public void theCategoriesAreCachedAndTheCacheWins() {
        start();
        // start() has saved the categories to the cache; the second entry of the first saved
        // item's list is "美食".
        List<CommodityClassifyEntity> cached = DataCacheUtils.readCacheList(BaseApplication.getAppContext(), CommodityClassifyEntity.class);
        assertEquals("美食", cached.get(0).getList().get(1).getTitle());
        JsonObject added = new JsonObject();
        added.addProperty("id", "5");
        added.addProperty("parent_id", "");
        added.addProperty("title", "母婴");
        // A sixth category on the server; after a restart, the tab count stays at 5, the count of
        // the cached list.
        api.server.data.getAsJsonArray("classify").add(added);
        activity.finish();
        start();
        assertEquals(5, tabs().getTabCount());
    }

    @Test
    public void theCategoryPopupPicksATab() {
        start();
        activity.findViewById(R.id.fl_classic).performClick();
        // The category button shows a popup, found through the application's shadow.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView tags = popup.getContentView().findViewById(R.id.recyclerView);
        waitFor(() -> tags.getChildCount() == 5);
        // The tag of the current tab (0) and the tag of another category differ in text color;
        // these are exact ARGB values.
        assertEquals(0xFFF15252, ((TextView) tags.getChildAt(0).findViewById(R.id.tv_title)).getCurrentTextColor());
        assertEquals(0xFF666666, ((TextView) tags.getChildAt(2).findViewById(R.id.tv_title)).getCurrentTextColor());
        // Picking the third tag closes the popup and moves the tabs and the pager to index 2.
        tags.getChildAt(2).performClick();
        assertFalse(popup.isShowing());
        assertEquals(2, tabs().getCurrentTab());
        showsInPage("有机大米 10斤");
    }

    @Test
    public void loadMoreAddsTheNextPage() {
        start();
        showsInPage("每日坚果 30袋装");
        // the head row and ten goods
        assertEquals(11, list().getAdapter().getItemCount());
        ((SmartRefreshLayout) page().findViewById(R.id.refreshLayout)).autoLoadMore();
        // Page two adds two goods, taking 11 items (head plus ten goods) to 13.
        waitFor(() -> list().getAdapter().getItemCount() == 13);
        // the second page: the two goods that sold least
        assertEquals("手撕面包 2斤", ((CrazyBuyEntity.ListBean) ((BaseQuickAdapter) list().getAdapter()).getData().get(11)).getTitle());
    }

    @Test
    public void anEmptyCategoryAndAFailedLoadShowTheEmptyView() {
        start();
        // The last category has no goods; refreshing it after the server stops shows the failure
        // text instead.
        clickTab(R.id.slide_tab_layout, 4);
        showsInPage("暂无数据");
        api.server.stop();
        ((SmartRefreshLayout) page().findViewById(R.id.refreshLayout)).autoRefresh();
        showsInPage("网络连接失败");
    }
}
