/*
 * Drives HomeActivity under Robolectric against the TestServer rule's seeded API. waitFor pumps
 * the main looper until the lists or texts under test have arrived, because each section loads on
 * its own. Clicks are checked through the intents they start, which the helpers pop off the
 * activity's shadow one at a time. The tests cover the rounds, hot, ad and carousel sections, the
 * entry row, tab switching, the carousel's restart and stop, and when the fan price is shown.
 */
package com.velrozo;

import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.home.DDQEntity;
import com.velrozo.ui.homePage.activity.CommodityDetailsActivity;
import com.velrozo.ui.homePage.activity.HotRecommendListActivity;
import com.velrozo.ui.homePage.activity.TimeLimitBuyActivity;

import org.junit.Before;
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
public class HomeActivityTest {
    @Rule
    public TestServer api = new TestServer();

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void start() {
        // visible() attaches the window so that the lists lay out their rows.
        controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        home = controller.get();
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    private View row(int id, int position) {
        return list(id).findViewHolderForAdapterPosition(position).itemView;
    }

    private String opened() {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next start. If nothing was started it returns null and this line throws.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    private CommodityInfoBean openedGoods() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return (CommodityInfoBean) intent.getSerializableExtra(CommodityDetailsActivity.COMMODITY_INFO);
    }

    @Test
    public void showsTheRoundsHotPushAndAdGoodsAndEachEntryAndGoodsOpensItsPage() {
        // Waits until the round goods and exactly three ad goods have both arrived; the carousel
        // text is waited for separately because it may come later.
        waitFor(() -> list(R.id.rv_limit_time_goods).getAdapter().getItemCount() > 0 && list(R.id.rv_ad_goods).getAdapter().getItemCount() == 3);
        assertTrue(shows(list(R.id.rv_limit_time_tab), "抢购中"));
        assertEquals(10, list(R.id.rv_hot_recommend).getAdapter().getItemCount());
        assertTrue(shows(list(R.id.rv_ad_goods), "好物 颈椎按摩枕"));
        waitFor(() -> shows(home.findViewById(R.id.ads_cycle_view), "轮播 空气炸锅"));

        ViewGroup entries = home.findViewById(R.id.ll_home_entries);
        // Class names under com.velrozo.ui, in the same order as the children of ll_home_entries.
        String[] pages = {"homePage.activity.BandGoodsActivity", "homePage.activity.CrazyBuyListActivity", "homePage.activity.TimeLimitBuyActivity",
                "customShop.activity.CustomShopMineActivity", "customShop.activity.CustomShopSearchActivity", "liveOrder.ShoppingCartActivity",
                "zongdai.RankingListActivity", "live.LiveVideoDetailsActivity", "live.VideoGoodsSelectActivity", "homePage.activity.CommoditySearchActivity"};
        // Matching the count keeps an extra, unchecked entry from slipping through.
        assertEquals(pages.length, entries.getChildCount());
        for (int i = 0; i < pages.length; i++) {
            // Each intent is popped before the next click, so an entry that starts nothing fails
            // on null instead of reporting the previous page.
            entries.getChildAt(i).performClick();
            assertEquals("com.velrozo.ui." + pages[i], opened());
        }

        row(R.id.rv_limit_time_goods, 0).performClick();
        assertEquals(CommodityDetailsActivity.class.getName(), opened());
        row(R.id.rv_hot_recommend, 0).performClick();
        assertEquals(HotRecommendListActivity.class.getName(), opened());
        // The ad row at position 1 hands the details page its own goods, id a202 at price 29.9.
        row(R.id.rv_ad_goods, 1).performClick();
        CommodityInfoBean ad = openedGoods();
        assertEquals("a202", ad.getCommodityId());
        assertEquals("29.9", ad.getRealPrice());
    }

    @Test
    public void aTabSelectsItsRoundAndMoreOpensTheTimeLimitedBuyPageOnIt() {
        waitFor(() -> list(R.id.rv_limit_time_tab).getAdapter().getItemCount() == 4);
        row(R.id.rv_limit_time_tab, 1).performClick();
        waitFor(() -> shows(list(R.id.rv_limit_time_goods), "10点场 蓝牙耳机"));
        row(R.id.rv_limit_time_tab, 3).performClick();
        // The round at tab 3 has no goods, so the list empties instead of keeping the previous
        // round's goods.
        waitFor(() -> list(R.id.rv_limit_time_goods).getAdapter().getItemCount() == 0);
        row(R.id.rv_limit_time_tab, 2).performClick();
        waitFor(() -> shows(list(R.id.rv_limit_time_goods), "15点场 坚果礼盒"));

        home.findViewById(R.id.tv_limit_time_more).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TimeLimitBuyActivity.class.getName(), intent.getComponent().getClassName());
        // TAB_INDEX carries the selected round itself, not a number; tab 2 was clicked last, which
        // is the round ending 15:00:00.
        ArrayList<DDQEntity.RoundsListBean> rounds = intent.getParcelableArrayListExtra("TAB_LIST");
        assertEquals(4, rounds.size());
        DDQEntity.RoundsListBean selected = intent.getParcelableExtra("TAB_INDEX");
        assertTrue(selected.getDdqTime().endsWith("15:00:00"));
    }

    @Test
    public void theCarouselTurnsAgainAfterAGestureTheScrollingPageTookAndStopsWhenThePageCloses() throws Exception {
        ViewPager pager = home.findViewById(R.id.adv_pager);
        waitFor(() -> pager.getAdapter() != null);
        // The pager's own touch listener is called directly. A DOWN followed by CANCEL is the
        // gesture a scrolling parent takes over, and the carousel must turn again afterwards.
        View.OnTouchListener touch = shadowOf(pager).getOnTouchListener();
        touch.onTouch(pager, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        touch.onTouch(pager, MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        int first = pager.getCurrentItem();
        waitFor(() -> pager.getCurrentItem() == first + 1);
        // The page is destroyed one turn past the start, so any turn still scheduled would move
        // the pager past first + 1.
        controller.pause().stop().destroy();
        // longer than the five seconds between turns
        for (long end = System.currentTimeMillis() + 7000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            // Each pass runs whatever has been posted to the main looper while the loop slept.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(first + 1, pager.getCurrentItem());
    }

    @Test
    public void theFanPriceShowsOnlyWhenAboveZero() {
        waitFor(() -> list(R.id.rv_ad_goods).getAdapter().getItemCount() == 3);
        assertTrue(shows(row(R.id.rv_ad_goods, 0), "预估收益￥1.50"));
        assertFalse(shows(row(R.id.rv_ad_goods, 1), "预估收益"));
        // Row 1 leaves out the label text and also hides the view as GONE, rather than showing it
        // empty.
        assertEquals(View.GONE, row(R.id.rv_ad_goods, 1).findViewById(R.id.tv_commodity_brokerage).getVisibility());
    }
}
