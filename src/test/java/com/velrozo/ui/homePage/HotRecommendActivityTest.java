/*
 * Robolectric tests of the hot recommend list and of its detail screen, against the TestServer
 * seed. The detail screen adds posts and bullet-screen messages on timed main-looper posts. The
 * tests therefore advance the looper clock with idleSeconds() and count adapter items after each
 * step. The last test holds back the bullet-screen answer until the screen is destroyed, and
 * checks that no loop runs afterwards.
 */
package com.velrozo.ui.homePage;

import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.commonlib.model.net.OkBaseHttpImpl;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.ui.homePage.activity.HotRecommendDetailActivity;
import com.velrozo.ui.homePage.activity.HotRecommendListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HotRecommendActivityTest {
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

    private static void idleSeconds(int seconds) {
        // Advances the main looper's clock by that many seconds and runs every task that falls
        // due, so timed posts run in a set order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void theListOpensTheDetailAndLoadsMore() {
        HotRecommendListActivity list = Robolectric.buildActivity(HotRecommendListActivity.class).setup().visible().get();
        assertTrue(shows(list.findViewById(R.id.mytitlebar), "爆款推荐"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // One second of looper time lets the first page of ten rows be handled.
        idleSeconds(1);
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Any row opens the detail screen; row 3 is used here.
        assertEquals(HotRecommendDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        idleSeconds(1);
        // Load more appends the second page: 10 rows become 20.
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    @Test
    public void theDetailShowsItsPostsOneByOneAndTheBulletScreen() {
        HotRecommendDetailActivity detail = Robolectric.buildActivity(HotRecommendDetailActivity.class).setup().visible().get();
        RecyclerView posts = detail.findViewById(R.id.recycler_view);
        RecyclerView barrage = detail.findViewById(R.id.rv_barrage);
        // The first bullet message arrives with the screen's data, before any clock is advanced.
        waitFor(() -> barrage.getAdapter().getItemCount() == 1);
        // a purchase: the message on the tag, the buyer after it
        assertEquals("刚刚购买了这件商品", ((TextView) barrage.getChildAt(0).findViewById(R.id.tv_item_live_tag)).getText().toString());
        assertTrue(shows(barrage, "小***鱼"));
        idleSeconds(1);
        // Posts appear one at a time; after one second, only the first is shown.
        assertEquals(1, posts.getAdapter().getItemCount());
        assertTrue(shows(posts, "234"));
        // the video post opens the video, whose back closes it
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_top_video).getVisibility());
        detail.findViewById(R.id.iv_back2).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.rl_top_video).getVisibility());
        // Two more seconds bring the second message.
        idleSeconds(2);
        // a message with "喜欢" is a like: the buyer on the tag
        assertEquals(2, barrage.getAdapter().getItemCount());
        assertEquals("阿***光", ((TextView) barrage.getChildAt(1).findViewById(R.id.tv_item_live_tag)).getText().toString());
        // After thirty more seconds, seven posts show, while the barrage never holds more than
        // four items.
        idleSeconds(30);
        assertEquals(7, posts.getAdapter().getItemCount());
        // at most four messages at once
        assertEquals(4, barrage.getAdapter().getItemCount());
        // The top back button finishes the screen.
        detail.findViewById(R.id.iv_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aDetailLeftBeforeItsBulletScreenCameStartsNoLoops() {
        CompletableFuture<Void> left = new CompletableFuture<>();
        // Replaces the bullet-screen handler so its answer waits on left; the answer is then the
        // seed's bullet_screens under "data".
        api.server.register("commodityBulletScreen", request -> {
            left.join();
            JsonObject answer = new JsonObject();
            answer.add("data", api.server.data.getAsJsonArray("bullet_screens"));
            return ApiServer.ok(answer);
        });
        ActivityController<HotRecommendDetailActivity> detail = Robolectric.buildActivity(HotRecommendDetailActivity.class).setup().visible();
        RecyclerView posts = detail.get().findViewById(R.id.recycler_view);
        RecyclerView barrage = detail.get().findViewById(R.id.rv_barrage);
        // The screen is destroyed while its bullet-screen request is still waiting.
        detail.pause().stop().destroy();
        left.complete(null);
        // Waits until the held call has finished, so its answer reaches the destroyed screen
        // before the clock runs.
        waitFor(() -> OkBaseHttpImpl.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        // Thirty seconds would add posts and messages if any loop had started; both lists staying
        // empty shows that none did.
        idleSeconds(30);
        assertEquals(0, posts.getAdapter().getItemCount());
        assertEquals(0, barrage.getAdapter().getItemCount());
    }
}
