package com.velrozo;

import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrozo.entity.commodity.CommodityInfoBean;
import com.velrozo.entity.home.DDQEntity;
import com.velrozo.ui.homePage.activity.CommodityDetailsActivity;
import com.velrozo.ui.homePage.activity.HotRecommendListActivity;
import com.velrozo.ui.homePage.activity.TimeLimitBuyActivity;
import com.velrozo.ui.live.LiveVideoDetailsActivity;
import com.velrozo.ui.live.VideoGoodsSelectActivity;
import com.velrozo.ui.zongdai.RankingListActivity;
import com.velrozo.util.MockDataUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeActivityTest {
    @Rule
    public TestServer api = new TestServer();

    private HomeActivity home;

    @Before
    public void start() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    private View row(int id, int position) {
        return list(id).findViewHolderForAdapterPosition(position).itemView;
    }

    private String opened() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    private CommodityInfoBean openedGoods() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return (CommodityInfoBean) intent.getSerializableExtra(CommodityDetailsActivity.COMMODITY_INFO);
    }

    /** Taps the home page's entry at index and starts the page it opens, which must be page. */
    private <T extends Activity> T openEntry(int index, Class<T> page) {
        ((ViewGroup) home.findViewById(R.id.ll_home_entries)).getChildAt(index).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().visible().get();
    }

    @Test
    public void theRankingListVideoAndGoodsPickerEntriesOpenTheirPagesWithTheirContent() {
        RecyclerView ranks = openEntry(6, RankingListActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> ranks.getChildCount() == MockDataUtils.MOCK_SIZE);
        View video = openEntry(7, LiveVideoDetailsActivity.class).getWindow().getDecorView();
        waitFor(() -> shows(video, "小鹿主播"));
        View picker = openEntry(8, VideoGoodsSelectActivity.class).getWindow().getDecorView();
        waitFor(() -> shows(picker, "官方 保温杯 500ml"));
    }

    @Test
    public void showsTheRoundsTheirGoodsTheHotPushAndTheAdGoods() {
        waitFor(() -> list(R.id.rv_limit_time_tab).getAdapter().getItemCount() == 4 && shows(home.findViewById(R.id.rv_ad_goods), "好物 颈椎按摩枕"));
        View root = home.getWindow().getDecorView();
        assertTrue(shows(list(R.id.rv_limit_time_tab), "10:00"));
        assertTrue(shows(list(R.id.rv_limit_time_tab), "抢购中"));
        assertEquals(10, list(R.id.rv_hot_recommend).getAdapter().getItemCount());
        assertEquals(3, list(R.id.rv_ad_goods).getAdapter().getItemCount());
        waitFor(() -> shows(home.findViewById(R.id.ads_cycle_view), "轮播 空气炸锅"));
        assertTrue(shows(root, "已售2.3万"));
    }

    @Test
    public void aTabSelectsItsRoundAndMoreOpensTheTimeLimitedBuyPageOnIt() {
        waitFor(() -> list(R.id.rv_limit_time_tab).getAdapter().getItemCount() == 4);
        row(R.id.rv_limit_time_tab, 1).performClick();
        waitFor(() -> shows(list(R.id.rv_limit_time_goods), "10点场 蓝牙耳机"));
        row(R.id.rv_limit_time_tab, 3).performClick();
        waitFor(() -> list(R.id.rv_limit_time_goods).getAdapter().getItemCount() == 0);
        row(R.id.rv_limit_time_tab, 2).performClick();
        waitFor(() -> shows(list(R.id.rv_limit_time_goods), "15点场 坚果礼盒"));

        home.findViewById(R.id.tv_limit_time_more).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TimeLimitBuyActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<DDQEntity.RoundsListBean> rounds = intent.getParcelableArrayListExtra("TAB_LIST");
        assertEquals(4, rounds.size());
        DDQEntity.RoundsListBean selected = intent.getParcelableExtra("TAB_INDEX");
        assertTrue(selected.getDdqTime().endsWith("15:00:00"));
    }

    @Test
    public void goodsHotPushAndAdsOpenTheirPages() {
        waitFor(() -> list(R.id.rv_limit_time_tab).getAdapter().getItemCount() == 4 && list(R.id.rv_ad_goods).getAdapter().getItemCount() == 3);
        row(R.id.rv_limit_time_tab, 1).performClick();
        waitFor(() -> shows(list(R.id.rv_limit_time_goods), "10点场 蓝牙耳机"));
        row(R.id.rv_limit_time_goods, 0).performClick();
        assertEquals("g201", openedGoods().getCommodityId());

        row(R.id.rv_hot_recommend, 0).performClick();
        assertEquals(HotRecommendListActivity.class.getName(), opened());

        row(R.id.rv_ad_goods, 1).performClick();
        CommodityInfoBean ad = openedGoods();
        assertEquals("a202", ad.getCommodityId());
        assertEquals("29.9", ad.getRealPrice());

        // the carousel's pages beside the shown one hold the other ad
        waitFor(() -> shows(home.findViewById(R.id.ads_cycle_view), "轮播 加湿器"));
        ViewGroup pager = home.findViewById(R.id.adv_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (shows(pager.getChildAt(i), "轮播 加湿器")) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals("a102", openedGoods().getCommodityId());
    }

    @Test
    public void theFanPriceShowsOnlyWhenAboveZero() {
        waitFor(() -> list(R.id.rv_ad_goods).getAdapter().getItemCount() == 3);
        assertTrue(shows(row(R.id.rv_ad_goods, 0), "预估收益￥1.50"));
        assertFalse(shows(row(R.id.rv_ad_goods, 1), "预估收益"));
        assertEquals(View.GONE, row(R.id.rv_ad_goods, 1).findViewById(R.id.tv_commodity_brokerage).getVisibility());
    }
}
