/*
 * Robolectric tests of the time-limited buy screen, run against the TestServer rule's fake API, so
 * each test reads goods from the server's JSON data and can change that data or stop the server
 * partway through. A test builds the activity through start and, unless it passes its own rounds,
 * waits until the pager holds one page per round of the day. It then picks a round by clicking the
 * tab that shows its hour and polls that round's page until a text appears. The page helpers reach
 * each round's fragment through the activity's first fragment and that fragment's child fragment
 * manager, so they depend on that fragment hosting the pager.
 */
package com.velrozo.ui.homePage;

import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.home.DDQEntity;
import com.velrozo.ui.homePage.activity.CommodityDetailsActivity;
import com.velrozo.ui.homePage.activity.TimeLimitBuyActivity;
import com.velrozo.ui.homePage.fragment.TimeLimitBuyListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * A 2000dp-high screen gives the lists room to lay out many rows, so their texts are bound and
 * visible to shows without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class TimeLimitBuyActivityTest {
    @Rule
    public TestServer api = new TestServer();

    /**
     * Kept so that a test can recreate or destroy the activity later; after a recreate the
     * activity field has to be reassigned, because every helper reads it.
     */
    private ActivityController<TimeLimitBuyActivity> controller;
    private TimeLimitBuyActivity activity;

    /**
     * setup runs create, start and resume, and visible attaches the window so views are measured
     * and clickable; the activity is stored in the field as well as returned.
     */
    private TimeLimitBuyActivity start(Intent intent) {
        controller = Robolectric.buildActivity(TimeLimitBuyActivity.class, intent).setup().visible();
        activity = controller.get();
        return activity;
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.view_pager);
    }

    /** The page view of the pager's current round. */
    private View currentPage() {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // tag finds the page at the current item; null means the page is not created yet, which
        // lets waitFor keep polling.
        Fragment host = activity.getSupportFragmentManager().getFragments().get(0);
        Fragment page = host.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + pager().getCurrentItem());
        return page == null ? null : page.getView();
    }

    private int tabOf(String hour) {
        // The tab layout's first child is the strip with one view per tab; the index is found by
        // the hour text a tab shows, such as "10:00", so tests don't depend on tab order, and an
        // AssertionError is thrown when no tab shows it.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.two_tab_layout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (shows(tabs.getChildAt(i), hour)) {
                return i;
            }
        }
        throw new AssertionError("no tab " + hour);
    }

    private void selectRound(String hour) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.two_tab_layout)).getChildAt(0);
        // Clicking the tab view moves the pager as a user's tap would.
        tabs.getChildAt(tabOf(hour)).performClick();
    }

    private void showsInRound(String text) {
        // The null check comes first because just after a tab switch the new page may not exist
        // yet.
        waitFor(() -> currentPage() != null && shows(currentPage(), text));
    }

    @Test
    public void showsTheDaysRoundsAndTheSelectedRoundsGoods() {
        start(new Intent());
        // Four pages means the rounds request has been answered and the adapter has built one page
        // per round.
        waitFor(() -> pager().getAdapter() != null && pager().getAdapter().getCount() == 4);
        selectRound("10:00");
        showsInRound("10点场 蓝牙耳机");
        showsInRound("10点场 充电宝");
        // the head grid: at most three ad goods of the time-limited buy place
        RecyclerView head = currentPage().findViewById(R.id.recycler_view_head);
        waitFor(() -> head.getAdapter().getItemCount() == 3);
        selectRound("15:00");
        showsInRound("15点场 坚果礼盒");
    }

    @Test
    public void aRecreatedPageShowsItsOneList() {
        start(new Intent());
        waitFor(() -> pager().getAdapter() != null && pager().getAdapter().getCount() == 4);
        // recreate destroys the activity and builds a new one from the saved state, so the old
        // activity reference is stale and has to be replaced.
        activity = controller.recreate().get();
        waitFor(() -> pager().getAdapter() != null && pager().getAdapter().getCount() == 4);
        selectRound("10:00");
        showsInRound("10点场 蓝牙耳机");
        // Counts list fragments at the activity's top level; a count of two would mean a restored
        // fragment and a newly added one both exist.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TimeLimitBuyListFragment).count());
    }

    @Test
    public void theAdCountdownStopsWhenThePageCloses() {
        start(new Intent());
        waitFor(() -> pager().getAdapter() != null && pager().getAdapter().getCount() == 4);
        selectRound("10:00");
        // Waits until the head area's countdown text is showing, so the countdown is running
        // before the page is torn down.
        waitFor(() -> currentPage() != null && shows(currentPage(), "s后更新"));
        TextView later = currentPage().findViewById(R.id.tv_time_later);
        // The text is cleared after destroy so that any countdown tick still scheduled would write
        // into it again and be detected.
        controller.pause().stop().destroy();
        later.setText("");
        // idleFor runs 30 seconds of main-looper time, including delayed posts; a countdown still
        // scheduled would refill the text and fail the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("", later.getText().toString());
    }

    @Test
    public void theRoundThatIsOnIsSelectedFirst() {
        start(new Intent());
        waitFor(() -> pager().getAdapter() != null && pager().getAdapter().getCount() == 4);
        // The running round is worked out from the device clock as the latest start hour among 0,
        // 10, 15 and 20 that is not after the current hour; at 16 o'clock, for example, it is
        // "15:00".
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        String on = hour >= 20 ? "20:00" : hour >= 15 ? "15:00" : hour >= 10 ? "10:00" : "00:00";
        assertEquals(tabOf(on), pager().getCurrentItem());
        // The tab of the running round must also show the label that marks a round as on sale.
        assertTrue(shows(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.two_tab_layout)).getChildAt(0)).getChildAt(tabOf(on)), "抢购中"));
    }

    @Test
    public void aRoundWithNoGoodsShowsTheEmptyView() {
        start(new Intent());
        waitFor(() -> pager().getAdapter() != null && pager().getAdapter().getCount() == 4);
        // The 20:00 round has no goods in the server data, so its page shows the empty view's
        // text.
        selectRound("20:00");
        showsInRound("暂无数据");
    }

    @Test
    public void pullToRefreshLoadsTheRoundAgain() {
        start(new Intent());
        waitFor(() -> pager().getAdapter() != null && pager().getAdapter().getCount() == 4);
        selectRound("10:00");
        showsInRound("10点场 蓝牙耳机");
        // The round at index 1 holds the goods the 10:00 tab lists; a copy of its first goods with
        // a new title is appended to the live server data, so that title only appears if the
        // refresh requests the round again.
        JsonArray goods = api.server.data.getAsJsonArray("ddq_rounds").get(1).getAsJsonObject().getAsJsonArray("goods");
        JsonObject added = goods.get(0).getAsJsonObject().deepCopy();
        added.addProperty("title", "10点场 新上架台灯");
        goods.add(added);
        SmartRefreshLayout refresh = currentPage().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        showsInRound("10点场 新上架台灯");
    }

    @Test
    public void aServerErrorShowsItsMessage() {
        // A round passed through the TAB_LIST extra takes the place of fetched rounds; its date is
        // one the server doesn't know, so the first load shows the server's own error message.
        DDQEntity.RoundsListBean unknown = new DDQEntity.RoundsListBean();
        unknown.setDdqTime("2000-01-01 10:00:00");
        unknown.setStatus(1);
        ArrayList<DDQEntity.RoundsListBean> rounds = new ArrayList<>();
        rounds.add(unknown);
        // No wait for four pages here, because the pager is built from the one round in the
        // intent.
        start(new Intent().putParcelableArrayListExtra("TAB_LIST", rounds));
        showsInRound("该场次不存在");
        // With the server stopped, the refresh fails at the connection and the page shows the
        // network-failure text instead of the server's message.
        api.server.stop();
        ((SmartRefreshLayout) currentPage().findViewById(R.id.refreshLayout)).autoRefresh();
        showsInRound("网络连接失败");
    }

    @Test
    public void aGoodsClickOpensItsDetailsButNotBeforeItsRoundStarts() {
        // Builds today's 10:00 round with status 1 and 15:00 round with status 2, dated today so
        // the server finds their goods; TAB_INDEX makes the first one the selected tab.
        ArrayList<DDQEntity.RoundsListBean> rounds = new ArrayList<>();
        for (int status = 1; status <= 2; status++) {
            DDQEntity.RoundsListBean round = new DDQEntity.RoundsListBean();
            round.setDdqTime(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + (status == 1 ? " 10:00:00" : " 15:00:00"));
            round.setStatus(status);
            rounds.add(round);
        }
        start(new Intent().putParcelableArrayListExtra("TAB_LIST", rounds).putExtra("TAB_INDEX", rounds.get(0)));
        showsInRound("10点场 蓝牙耳机");
        RecyclerView list = currentPage().findViewById(R.id.recyclerView);
        // the head row comes first; the first goods row after it
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity returns and removes the last started intent; its
        // CommodityInfoBean carries the id g201 and the price 99 from the server's goods data.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), opened.getComponent().getClassName());
        CommodityInfoBean info = (CommodityInfoBean) opened.getSerializableExtra(CommodityDetailsActivity.COMMODITY_INFO);
        assertEquals("g201", info.getCommodityId());
        assertEquals("99", info.getRealPrice());

        selectRound("15:00");
        showsInRound("15点场 坚果礼盒");
        // The status-2 round shows its start-time label instead of a buy action, and a click on
        // its goods starts no activity and only shows a toast.
        assertTrue(shows(currentPage(), "15点开抢"));
        RecyclerView later = currentPage().findViewById(R.id.recyclerView);
        later.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("抢购时间还未到哦", ShadowToast.getTextOfLatestToast());
    }
}
