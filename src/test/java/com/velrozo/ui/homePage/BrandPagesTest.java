/*
 * Covers the home section's brand pages: BandGoodsActivity with its category tabs,
 * BrandListActivity, BrandInfoActivity and the web page a brand's shop link opens. Tabs are read
 * from the first child of slide_tab_layout, and the current tab's content is found through its
 * pager fragment's tag, so page and pageShows always look at the tab in view. Tests start a page,
 * wait on what it shows, click rows found by adapter position and check the Intent taken by
 * nextStarted, often starting the next page from it. The server's brands and brand_cates data is
 * edited to add brands, an empty category, a second page and failures.
 */
package com.velrozo.ui.homePage;

import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.home.BandGoodsEntity;
import com.velrozo.entity.home.BandInfoEntity;
import com.velrozo.ui.homePage.activity.BandGoodsActivity;
import com.velrozo.ui.homePage.activity.BrandInfoActivity;
import com.velrozo.ui.homePage.activity.BrandListActivity;
import com.velrozo.ui.homePage.activity.CommodityDetailsActivity;
import com.velrozo.ui.homePage.fragment.BandGoodsFragment;
import com.velrozo.ui.webview.ApiLinkH5Activity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class BrandPagesTest {
    @Rule
    public TestServer api = new TestServer();

    /**
     * Typed as FragmentActivity so start can hold whichever page is current; page, tabs and
     * nextStarted all read it.
     */
    private FragmentActivity activity;

    private <T extends FragmentActivity> T start(Class<T> page, Intent intent) {
        T started = Robolectric.buildActivity(page, intent).setup().visible().get();
        activity = started;
        return started;
    }

    /** The view of the pager's current tab. */
    private View page() {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // BandGoodsActivity puts its tab fragments inside its first top-level fragment, so they
        // are found in that fragment's child manager; the other pages add them to the activity's
        // own manager.
        FragmentManager fm = activity instanceof BandGoodsActivity
                ? activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                : activity.getSupportFragmentManager();
        // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives its
        // fragments, so the current tab is found without the adapter; it is null until that
        // fragment is added, and page then returns null.
        Fragment page = fm.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + pager.getCurrentItem());
        return page == null ? null : page.getView();
    }

    private void pageShows(String text) {
        waitFor(() -> page() != null && shows(page(), text));
    }

    private ViewGroup tabs() {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.slide_tab_layout)).getChildAt(0);
    }

    /**
     * Clicks the first tab whose view shows title, and fails the test at once when no tab does.
     */
    private void selectTab(String title) {
        for (int i = 0; i < tabs().getChildCount(); i++) {
            if (shows(tabs().getChildAt(i), title)) {
                tabs().getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static View row(View list, int position) {
        // findViewHolderForAdapterPosition returns null for a position not laid out, and this line
        // then throws a NullPointerException, so callers wait for the row first where it may be
        // late.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes the most recently started Intent and fails unless it targets page.
     */
    private Intent nextStarted(Class<? extends Activity> page) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds the brand passed as the Parcelable BRAND_INFO extra; only id, name and intro are set.
     */
    private static BandInfoEntity.ListBean brand(String id, String name, String introduce) {
        BandInfoEntity.ListBean brand = new BandInfoEntity.ListBean();
        brand.setId(id);
        brand.setFq_brand_name(name);
        brand.setIntroduce(introduce);
        return brand;
    }

    private void addBrands(String cateId, int count) {
        for (int i = 1; i <= count; i++) {
            // Each new brand copies the first brand so its other fields stay valid, then gets id
            // n<cateId><i>: for cateId 2 and count 12 the ids run n21 to n212 and the names 新品牌1
            // to 新品牌12.
            JsonObject brand = api.server.data.getAsJsonArray("brands").get(0).getAsJsonObject().deepCopy();
            brand.addProperty("id", "n" + cateId + i);
            brand.addProperty("cate_id", cateId);
            brand.addProperty("fq_brand_name", "新品牌" + i);
            api.server.data.getAsJsonArray("brands").add(brand);
        }
    }

    @Test
    public void brandGoodsShowsTheCategoriesWithTheirBrandsAndGoods() {
        start(BandGoodsActivity.class, new Intent());
        // Three categories give three tabs, 美妆个护 first.
        waitFor(() -> tabs().getChildCount() == 3);
        assertTrue(shows(tabs().getChildAt(0), "美妆个护"));
        pageShows("清屿");
        pageShows("¥39.9");
        RecyclerView head = page().findViewById(R.id.recycler_view);
        // The head list of the first tab holds 3 items, one of them 更多.
        waitFor(() -> head.getAdapter().getItemCount() == 3 && shows(head, "更多"));

        RecyclerView list = page().findViewById(R.id.recyclerView);
        // Rows 1 and 2 of the outer list each hold an inner goods list; their first goods differ
        // in web type, i3011 giving 2 and i3021 giving 1.
        row(row(list, 1).findViewById(R.id.recycler_view), 0).performClick();
        CommodityInfoBean info = (CommodityInfoBean) nextStarted(CommodityDetailsActivity.class).getSerializableExtra(CommodityDetailsActivity.COMMODITY_INFO);
        assertEquals("i3011", info.getCommodityId());
        assertEquals(2, info.getWebType());
        row(row(list, 2).findViewById(R.id.recycler_view), 0).performClick();
        info = (CommodityInfoBean) nextStarted(CommodityDetailsActivity.class).getSerializableExtra(CommodityDetailsActivity.COMMODITY_INFO);
        assertEquals("i3021", info.getCommodityId());
        assertEquals(1, info.getWebType());

        // The 服饰鞋包 tab shows its own brand 北纬 and price, and not the first tab's 花漾.
        selectTab("服饰鞋包");
        pageShows("北纬");
        pageShows("¥399");
        assertFalse(shows(page(), "花漾"));
    }

    @Test
    public void aRecreatedBrandGoodsPageShowsItsOneListAgain() {
        // The controller is kept so the same page can be recreated.
        ActivityController<BandGoodsActivity> page = Robolectric.buildActivity(BandGoodsActivity.class, new Intent()).setup().visible();
        activity = page.get();
        pageShows("清屿");
        activity = page.recreate().get();
        waitFor(() -> tabs().getChildCount() == 3);
        pageShows("清屿");
        // A count of 1 shows the recreated page holds a single BandGoodsFragment, not a second one
        // beside the restored one.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BandGoodsFragment).count());
    }

    @Test
    public void brandGoodsOpensABrandAndTheWholeBrandList() {
        start(BandGoodsActivity.class, new Intent());
        pageShows("花漾");
        RecyclerView head = page().findViewById(R.id.recycler_view);
        waitFor(() -> shows(head, "更多"));
        // Head row 1 is brand b302.
        row(head, 1).performClick();
        assertEquals("b302", ((BandInfoEntity.ListBean) nextStarted(BrandInfoActivity.class).getParcelableExtra("BRAND_INFO")).getId());
        RecyclerView list = page().findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // tv_more on outer row 1 opens that row's brand, 花漾.
        row(list, 1).findViewById(R.id.tv_more).performClick();
        BandInfoEntity.ListBean brand = nextStarted(BrandInfoActivity.class).getParcelableExtra("BRAND_INFO");
        assertEquals("花漾", brand.getFq_brand_name());
        // The head's row 2, 更多, opens BrandListActivity with all three categories; index 2 is
        // category 3.
        row(head, 2).performClick();
        ArrayList<BandGoodsEntity.CateListBean> cates = nextStarted(BrandListActivity.class).getParcelableArrayListExtra("KEY_LIST");
        assertEquals(3, cates.size());
        assertEquals("3", cates.get(2).getCate_id());
    }

    @Test
    public void brandListShowsACategorysBrands() {
        start(BandGoodsActivity.class, new Intent());
        pageShows("花漾");
        RecyclerView head = page().findViewById(R.id.recycler_view);
        waitFor(() -> shows(head, "更多"));
        // The head's last item opens the brand list, which is then started from the very Intent it
        // produced.
        row(head, head.getAdapter().getItemCount() - 1).performClick();
        start(BrandListActivity.class, nextStarted(BrandListActivity.class));
        waitFor(() -> tabs().getChildCount() == 3);
        pageShows("清屿");
        // 数码家电 shows 声臻 and not the first category's 清屿; its row 0 opens brand b305.
        selectTab("数码家电");
        pageShows("声臻");
        assertFalse(shows(page(), "清屿"));
        row(page().findViewById(R.id.recyclerView), 0).performClick();
        assertEquals("b305", ((BandInfoEntity.ListBean) nextStarted(BrandInfoActivity.class).getParcelableExtra("BRAND_INFO")).getId());
    }

    @Test
    public void brandInfoShowsTheBrandAndItsGoodsWhichOpenTheirDetailsAndShop() {
        // The intro is taken from the server's data so its length matches what the brand page
        // receives.
        String intro = api.server.data.getAsJsonArray("brands").get(0).getAsJsonObject().get("introduce").getAsString();
        start(BrandInfoActivity.class, new Intent().putExtra("BRAND_INFO", brand("b301", "花漾", intro)));
        View page = activity.findViewById(R.id.refreshLayout);
        waitFor(() -> shows(page, "花漾 玻尿酸补水面膜") && shows(page, "￥89"));
        assertEquals("花漾", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Row 2 is goods i3012, and its original price 89 is the one shown as ￥89.
        row(activity.findViewById(R.id.recyclerView), 2).performClick();
        CommodityInfoBean info = (CommodityInfoBean) nextStarted(CommodityDetailsActivity.class).getSerializableExtra(CommodityDetailsActivity.COMMODITY_INFO);
        assertEquals("i3012", info.getCommodityId());
        assertEquals("89", info.getOriginalPrice());

        // the shop link works once the goods' shop has loaded
        waitFor(() -> activity.findViewById(R.id.tv_go_shop).performClick() && shadowOf(activity).peekNextStartedActivity() != null);
        Intent shop = nextStarted(ApiLinkH5Activity.class);
        assertEquals("https://shop.example.com/s301", shop.getStringExtra(ApiLinkH5Activity.URL));
        assertEquals("花漾官方旗舰店", shop.getStringExtra(ApiLinkH5Activity.TITLE));
        // The web page is built from the link's own Intent; its title bar shows the shop title and
        // the WebView's last loaded url is the shop url.
        start(ApiLinkH5Activity.class, shop);
        waitFor(() -> shows(activity.findViewById(R.id.mytitlebar), "花漾官方旗舰店"));
        assertEquals("https://shop.example.com/s301", shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void onlyALongIntroCanBeExpanded() {
        String intro = api.server.data.getAsJsonArray("brands").get(0).getAsJsonObject().get("introduce").getAsString();
        start(BrandInfoActivity.class, new Intent().putExtra("BRAND_INFO", brand("b301", "花漾", intro)));
        TextView more = activity.findViewById(R.id.tv_more);
        TextView des = activity.findViewById(R.id.tv_des);
        // The full intro shows tv_more; one click expands to 100 lines with 点击收缩, a second
        // collapses to 2 lines with 展开全部.
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals("点击收缩", more.getText().toString());
        assertEquals(100, des.getMaxLines());
        more.performClick();
        assertEquals("展开全部", more.getText().toString());
        assertEquals(2, des.getMaxLines());

        // A 50-character prefix of the same intro leaves tv_more GONE.
        start(BrandInfoActivity.class, new Intent().putExtra("BRAND_INFO", brand("b302", "清屿", intro.substring(0, 50))));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_more).getVisibility());
    }

    @Test
    public void theBrandListLoadsTheNextPageOnLoadMore() {
        // Twelve added brands give category 2 more than the 10 rows of its first page.
        addBrands("2", 12);
        ArrayList<BandGoodsEntity.CateListBean> cates = new ArrayList<>();
        cates.add(new com.google.gson.Gson().fromJson("{cate_id:'2',cate_name:'服饰鞋包'}", BandGoodsEntity.CateListBean.class));
        start(BrandListActivity.class, new Intent().putParcelableArrayListExtra("KEY_LIST", cates));
        pageShows("北纬");
        RecyclerView list = page().findViewById(R.id.recyclerView);
        // The first page holds 10 rows; after load-more the count reaches 14 with 新品牌12 among
        // them, so the next page was appended.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) page().findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        pageShows("新品牌12");
    }

    @Test
    public void aLoginReloadsTheBrandGoodsFromTheFirstPage() {
        start(BandGoodsActivity.class, new Intent());
        pageShows("清屿");
        // A brand is added to category 1 after the first load; the login event makes the page
        // reload, so the new brand shows and the head grows from 3 to 4 items.
        addBrands("1", 1);
        EventBus.getDefault().post(new EventBusBean("login"));
        pageShows("新品牌1");
        RecyclerView head = page().findViewById(R.id.recycler_view);
        waitFor(() -> head.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aCategoryOrBrandWithNothingShowsTheEmptyView() {
        // Category 9, 图书, has no brands, so its tab shows 暂无数据.
        JsonObject books = new JsonObject();
        books.addProperty("cate_id", "9");
        books.addProperty("cate_name", "图书");
        api.server.data.getAsJsonArray("brand_cates").add(books);
        start(BandGoodsActivity.class, new Intent());
        waitFor(() -> tabs().getChildCount() == 4);
        selectTab("图书");
        pageShows("暂无数据");

        // Brand b305 has no goods here: the list shows 暂无数据 and tv_go_shop starts nothing.
        start(BrandInfoActivity.class, new Intent().putExtra("BRAND_INFO", brand("b305", "声臻", "")));
        waitFor(() -> shows(activity.findViewById(R.id.refreshLayout), "暂无数据"));
        activity.findViewById(R.id.tv_go_shop).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedLoadsShowTheirMessage() {
        // Unknown brand x1 gets 品牌不存在; after the server stops, a refresh shows 网络连接失败.
        start(BrandInfoActivity.class, new Intent().putExtra("BRAND_INFO", brand("x1", "", "")));
        View page = activity.findViewById(R.id.refreshLayout);
        waitFor(() -> shows(page, "品牌不存在"));
        api.server.stop();
        ((SmartRefreshLayout) page).autoRefresh();
        waitFor(() -> shows(page, "网络连接失败"));
    }
}
