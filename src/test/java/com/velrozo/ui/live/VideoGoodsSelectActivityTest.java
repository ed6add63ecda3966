/*
 * Robolectric tests of the screen that lists goods to attach to a video, with one pager page per
 * goods type, each page holding a paged list with pull to refresh and load more. Tests reach each
 * page's view through the pager's fragment tags, count the rows of its adapter, and drive loading
 * through the page's SmartRefreshLayout. Meanwhile the TestServer fake API answers from its data,
 * has one endpoint replaced by a test, or is stopped.
 */
package com.velrozo.ui.live;

import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.ui.live.fragment.VideoGoodsSelectFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class VideoGoodsSelectActivityTest {
    @Rule
    public TestServer api = new TestServer();

    private VideoGoodsSelectActivity activity;

    /**
     * Setting the current item first makes the pager create that page's fragment, which is then
     * found by the tag FragmentPagerAdapter gives its position.
     */
    private View page(int index) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index);
        return fragment.getView();
    }

    private int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.recycler_commodity)).getAdapter().getItemCount();
    }

    private void loadMore(View page) {
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoLoadMore();
    }

    private void start() {
        activity = Robolectric.buildActivity(VideoGoodsSelectActivity.class, new Intent()).setup().visible().get();
    }

    @Test
    public void listsTheGoodsOfEachTypeAndPagesThem() {
        start();
        View official = page(0);
        // The first page of official goods holds 10 rows, and load more adds the remaining 2 from
        // the server data; the custom page lists 3 goods and none of the official ones.
        waitFor(() -> rows(official) == 10);
        assertTrue(shows(official, "官方 保温杯 500ml"));
        assertTrue(shows(official, "￥39.9"));
        loadMore(official);
        waitFor(() -> rows(official) == 12);

        View custom = page(1);
        waitFor(() -> rows(custom) == 3);
        assertTrue(shows(custom, "自营 手工皂"));
        assertFalse(shows(custom, "官方"));
    }

    @Test
    public void aLoadMoreThatFindsNothingAsksForTheSamePageAgain() {
        start();
        View official = page(0);
        waitFor(() -> rows(official) == 10);
        loadMore(official);
        waitFor(() -> rows(official) == 12);
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        // Replaces the server's official goods endpoint with one that records the page each
        // request asks for and answers with an empty list.
        api.server.register("liveOfficialGoodsList", request -> {
            asked.add(request.param("page"));
            JsonObject answer = new JsonObject();
            answer.add("list", new JsonArray());
            return ApiServer.ok(answer);
        });
        // load more starts again only once the last one has ended
        waitFor(() -> {
            if (asked.size() >= 2) {
                return true;
            }
            loadMore(official);
            return false;
        });
        assertEquals(Arrays.asList("3", "3"), asked);
        assertEquals(12, rows(official));
    }

    @Test
    public void anEmptyFirstPageOrAFailedOneShowsTheEmptyView() {
        JsonArray goods = api.server.data.getAsJsonArray("live_goods");
        // Walks backwards so that removing an entry doesn't shift the ones still to be checked;
        // this removes every type-3 goods and leaves the custom page's first load empty.
        for (int i = goods.size() - 1; i >= 0; i--) {
            if (goods.get(i).getAsJsonObject().get("live_goods_type").getAsInt() == 3) {
                goods.remove(i);
            }
        }
        start();
        View custom = page(1);
        waitFor(() -> shows(custom.findViewById(R.id.pageLoading), "暂无数据"));
        assertEquals(0, rows(custom));

        View official = page(0);
        waitFor(() -> rows(official) == 10);
        // Once the server is stopped, the refresh fails and the page's loading view shows the
        // network-failure text together with a reload label.
        api.server.stop();
        ((SmartRefreshLayout) official.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> shows(official.findViewById(R.id.pageLoading), "网络连接失败"));
        assertTrue(shows(official.findViewById(R.id.pageLoading), "重新加载"));
    }

    @Test
    public void anotherGoodsTypeNeverLoads() {
        start();
        // A fragment for goods type 2, added straight to the content view, still shows its loading
        // text with no rows after the official page has loaded.
        VideoGoodsSelectFragment other = new VideoGoodsSelectFragment(2);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, other).commitNow();
        View official = page(0);
        waitFor(() -> rows(official) == 10);
        assertTrue(shows(other.getView().findViewById(R.id.pageLoading), "加载中"));
        assertEquals(0, rows(other.getView()));
    }
}
