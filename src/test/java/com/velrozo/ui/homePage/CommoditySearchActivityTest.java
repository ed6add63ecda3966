/*
 * Robolectric tests of the commodity search results screen, run against the TestServer rule's seed
 * data. Each test opens results through search(), or through the home entry and the search box. It
 * then taps a platform tab with tab(), which waits until the pager's current fragment has a view.
 * shown() turns the titles the list shows into a letter string of MODELS, and showsInOrder() polls
 * until that string matches, because answers arrive asynchronously. settle() is used instead where
 * a test must assert after every request has finished and been handled.
 */
package com.velrozo.ui.homePage;

import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.texts;
import static com.velrozo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.commonlib.model.net.OkBaseHttpImpl;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.HomeActivity;
import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.manager.PageManager;
import com.velrozo.ui.homePage.activity.CommodityDetailsActivity;
import com.velrozo.ui.homePage.activity.CommoditySearchActivity;
import com.velrozo.ui.homePage.adapter.SearchResultCommodityAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;


@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CommoditySearchActivityTest {
    /** The seed's goods of each platform, by the end of their titles: A to E hold the keyword 保温杯, E has no coupon. */
    private static final String[] MODELS = {"经典款", "大容量款", "迷你款", "钛杯款", "无券款", "电热水壶 1.5L"};
    /**
     * Indexed like the tabs, so the first good on tab i is titled BRANDS[i] followed by "保温杯 经典款".
     */
    private static final String[] BRANDS = {"膳魔师", "象印", "富光", "虎牌", "苏泊尔"};

    /**
     * A fresh server for each test; tests edit api.server.data before the screen asks for it, and
     * call api.server.stop() to make later requests fail.
     */
    @Rule
    public TestServer api = new TestServer();

    /**
     * Set by search() or by the home entry test; the helpers below read it, so a test must open
     * the screen before calling them.
     */
    private CommoditySearchActivity activity;

    /** Opens the results of keyword as a search does, through PageManager. */
    private void search(String keyword) {
        // This activity serves only as the one openSearchResultPage starts from; the intent it
        // starts is then used to build the search activity, so the screen gets the same extras a
        // real search passes.
        CommodityDetailsActivity from = Robolectric.buildActivity(CommodityDetailsActivity.class).setup().get();
        PageManager.openSearchResultPage(from, "", "", false, keyword);
        // visible() attaches the window, so views are laid out, clicks reach them and row
        // positions such as getTop() are meaningful.
        activity = Robolectric.buildActivity(CommoditySearchActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
    }

    /** Taps the platform tab at index and answers its page. */
    private View tab(int index) {
        // The tab layout's first child holds one view per tab, so index matches the BRANDS order
        // and the rows of the sort table below.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(index).performClick();
        // The fragment of the tapped page is not there at once, so this polls until page() finds
        // it with a created view.
        waitFor(() -> page() != null);
        return page();
    }

    private View page() {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // A FragmentPagerAdapter tags each fragment "android:switcher:<pager id>:<position>", so
        // this finds the fragment of the current item; it is null until added, and its view is
        // null until created.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + pager.getCurrentItem());
        return page == null ? null : page.getView();
    }

    private RecyclerView list() {
        // Each platform page has its own list with this id, so the lookup goes through page(); it
        // is only valid after tab() has returned.
        return page().findViewById(R.id.lv_search_result);
    }

    /** The goods the list shows, as letters of MODELS, in order; "" while placeholder rows show. */
    private String shown() {
        StringBuilder order = new StringBuilder();
        // Until the search adapter is set, placeholder rows show, and the result stays "".
        if (list().getAdapter() instanceof SearchResultCommodityAdapter) {
            for (String text : texts(list())) {
                for (int i = 0; i < MODELS.length; i++) {
                    // For example, a title "…保温杯 大容量款" ends with MODELS[1] and appends 'B'; a
                    // listed "电热水壶 1.5L" would append 'F', which shows that a non-matching good
                    // slipped in.
                    if (text.endsWith(MODELS[i])) {
                        order.append("ABCDEF".charAt(i));
                    }
                }
            }
        }
        return order.toString();
    }

    private void showsInOrder(String order) {
        // Passes only on an exact match, so a missing, extra or misplaced good keeps it waiting.
        waitFor(() -> shown().equals(order));
    }

    /** Waits until no request is on its way and its answer has been handled. */
    private static void settle() {
        // A count of zero means OkHttp has no call executing; idling the main looper then runs the
        // callbacks those calls posted, so the next assertion sees handled answers.
        waitFor(() -> OkBaseHttpImpl.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSearchShowsEachPlatformsMatchingGoodsUnderItsTab() {
        // The fourth tab (index 3) also lists E, as the comment below explains; every other tab
        // lists only A to D.
        search("保温杯");
        assertTrue(shows(activity.findViewById(R.id.mytitlebar), "保温杯"));
        for (int i = 0; i < BRANDS.length; i++) {
            View page = tab(i);
            // goods with a coupon only, as the app config starts it; 唯品会 has no coupon filter
            showsInOrder(i == 3 ? "ABCDE" : "ABCD");
            assertTrue(shows(page, BRANDS[i] + "保温杯 经典款"));
        }
    }

    @Test
    public void theHomeEntrysSearchBoxSearchesEachPlatformAndATabSeenAgainStillShowsItsGoods() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home entry tagged "/android/SearchPage" starts the search screen, and its started
        // intent is used the same way search() uses it.
        home.findViewById(R.id.ll_home_entries).findViewWithTag("/android/SearchPage").performClick();
        activity = Robolectric.buildActivity(CommoditySearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        EditText box = activity.findViewById(R.id.search_et);
        box.setText("保温杯");
        // Acts as the keyboard's search key, which starts the search from the box text.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Tabs 1 and 0 come again after 4, so their pages are checked a second time after other
        // tabs have been shown.
        for (int i : new int[]{0, 1, 2, 3, 4, 1, 0}) {
            View page = tab(i);
            showsInOrder(i == 3 ? "ABCDE" : "ABCD");
            assertTrue(shows(page, BRANDS[i] + "保温杯 经典款"));
        }
    }

    @Test
    public void eachSortChoiceOrdersTheGoodsAsItsPlatformsCodeSays() {
        // Each index here matches a column of orders; sales and price are tapped twice, because
        // the second tap reverses the direction, as the column comment says.
        int[] choices = {R.id.ll_filter_item_sales, R.id.ll_filter_item_sales, R.id.ll_filter_item_price, R.id.ll_filter_item_price,
                R.id.tv_sort_commission_per_high, R.id.tv_sort_commission_per_low, R.id.tv_sort_all};
        // sales high-low, low-high; price high-low, low-high; commission ratio high-low, low-high; default
        String[][] orders = {
                {"BADC", "CDAB", "DBAC", "CABD", "CADB", null, "ABCD"},
                {"BADC", "CDAB", "DBAC", "CABD", "CADB", "BDAC", "ABCD"},
                {"BADC", "CDAB", "DBAC", "CABD", "CADB", "BDAC", "ABCD"},
                {"BADEC", "CEDAB", "DBAEC", "CEABD", "CADBE", null, "ABCDE"},
                // 苏宁 sorts sales high to low only
                {"BADC", "BADC", "DBAC", "CABD", "CADB", "BDAC", "ABCD"}};
        search("保温杯");
        // Rows are tab indices. Column 6, the default order, is awaited first. A null cell means
        // that choice is GONE on this tab and is skipped; for example, row 0 column 5 makes the
        // low-to-high commission choice hidden on the first tab.
        for (int platform = 0; platform < orders.length; platform++) {
            View page = tab(platform);
            showsInOrder(orders[platform][6]);
            for (int i = 0; i < choices.length; i++) {
                View choice = page.findViewById(choices[i]);
                if (orders[platform][i] == null) {
                    assertEquals(View.GONE, choice.getVisibility());
                    continue;
                }
                choice.performClick();
                showsInOrder(orders[platform][i]);
            }
        }
    }

    @Test
    public void twoQuickSortTapsShowOnlyTheLastSortsGoods() throws Exception {
        search("保温杯");
        View page = tab(0);
        showsInOrder("ABCD");
        // Starts a sales-sorted request, whose answer has not arrived when the next tap comes.
        page.findViewById(R.id.ll_filter_item_sales).performClick();
        // the second tap comes before the first search's answer, as ButterKnife lets it
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // The field is static, hence the null target; setting it to true lets the price tap
        // through, instead of being dropped as a repeat within the debounce window.
        clicks.setBoolean(null, true);
        page.findViewById(R.id.ll_filter_item_price).performClick();
        // Both answers arrive and are handled before the check.
        settle();
        // "DBAC" is the price high-to-low order of the first row of the sort table, so the earlier
        // sales answer must not have replaced it.
        assertEquals("DBAC", shown());
    }

    @Test
    public void theCouponFilterLetsGoodsWithoutACouponIn() {
        search("保温杯");
        // Tab 3 is left out because it has no coupon filter, which the last line checks.
        for (int platform : new int[]{0, 1, 2, 4}) {
            View page = tab(platform);
            showsInOrder("ABCD");
            // The first tap lets E, the good without a coupon, in; the second tap removes it
            // again.
            page.findViewById(R.id.ll_filter_coupon).performClick();
            showsInOrder("ABCDE");
            page.findViewById(R.id.ll_filter_coupon).performClick();
            showsInOrder("ABCD");
        }
        assertEquals(View.GONE, tab(3).findViewById(R.id.ll_filter_coupon).getVisibility());
    }

    @Test
    public void loadMoreAsksForTheSamePageAgainAfterAnEmptyOne() {
        // The goods array that the second tab (index 1) reads from the seed; copies added here are
        // served to this test only.
        JsonArray jd = api.server.data.getAsJsonObject("search_goods").getAsJsonArray("jd");
        JsonObject first = jd.get(0).getAsJsonObject();
        // The four seed goods with a coupon plus six copies of the first make ten, which fills
        // page 1 and leaves page 2 empty.
        for (int i = 0; i < 6; i++) {
            jd.add(first.deepCopy());
        }
        // ten goods with a coupon fill page 1; page 2 is empty
        search("保温杯");
        View page = tab(1);
        waitFor(() -> list().getAdapter() instanceof SearchResultCommodityAdapter && list().getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        // Page 2 comes back empty, so the count stays at 10.
        refresh.autoLoadMore();
        settle();
        assertEquals(10, list().getAdapter().getItemCount());
        JsonObject newer = first.deepCopy();
        newer.addProperty("title", "象印保温杯 新品款");
        // A copy of the first good, so it has a coupon and passes the default filter; it is the
        // only good on page 2.
        jd.add(newer);
        // The new good shows up only if this load asks for page 2 again rather than page 3; it
        // then lands at index 10.
        refresh.autoLoadMore();
        SearchResultCommodityAdapter adapter = (SearchResultCommodityAdapter) list().getAdapter();
        waitFor(() -> adapter.getItemCount() == 11);
        assertEquals("象印保温杯 新品款", adapter.getData().get(10).getName());
    }

    @Test
    public void aKeywordWithNoMatchShowsTheEmptyView() {
        // No seed good matches this keyword, so the answer is empty.
        search("电饭煲");
        View page = tab(0);
        waitFor(() -> shows(page.findViewById(R.id.pageLoading), "暂无数据"));
    }

    @Test
    public void aBlankKeywordAsksNothingAndSaysSo() {
        // A blank keyword sends no request, so the toast and the empty view are checked at once,
        // without waiting.
        search("");
        View page = tab(0);
        assertEquals("搜索内容不能为空哦", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(page.findViewById(R.id.pageLoading), "暂无数据"));
    }

    @Test
    public void aFailedLoadKeepsTheListAsItWas() {
        search("保温杯");
        View page = tab(1);
        showsInOrder("ABCD");
        // Every later request fails, so the refresh below gets no answer.
        api.server.stop();
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoRefresh();
        settle();
        assertEquals("ABCD", shown());
        // After the failure, the loading view is hidden and the list is not replaced.
        assertEquals(View.GONE, page.findViewById(R.id.pageLoading).getVisibility());
    }

    @Test
    public void aGoodsClickOpensItsDetailsInListAndGridStyle() {
        search("保温杯");
        View page = tab(2);
        showsInOrder("ABCD");
        // Switches to grid style, which the checkbox mirrors.
        page.findViewById(R.id.filter_item_change_viewStyle).performClick();
        assertTrue(((CheckBox) page.findViewById(R.id.checkbox_change_viewStyle)).isChecked());
        // two goods a row in the grid
        waitFor(() -> list().getChildCount() == 4 && list().getChildAt(0).getTop() == list().getChildAt(1).getTop());
        // Position 1 is B; the details intent must carry its seed id, title and price.
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), opened.getComponent().getClassName());
        CommodityInfoBean info = (CommodityInfoBean) opened.getSerializableExtra(CommodityDetailsActivity.COMMODITY_INFO);
        assertEquals("pdd02", info.getCommodityId());
        assertEquals("富光保温杯 大容量款", info.getName());
        assertEquals("89", info.getRealPrice());
    }
}
