/*
 * Checks CustomShopStoreActivity opened through PageManager.goToCustomStore with a store id. Store
 * cs1 shows its name, slogan and four goods, and a goods row opens CustomShopGoodsDetailsActivity;
 * cs2 hides the online service view, and the unknown cs9 shows 店铺不存在 in the loading view. One test
 * destroys the page before a held reply is released.
 */
package com.velrozo.ui.customShop;

import static com.velrozo.TestServer.held;
import static com.velrozo.TestServer.settle;
import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.waitFor;
import static com.velrozo.ui.customShop.CustomShopSupport.opened;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.manager.PageManager;
import com.velrozo.ui.customShop.activity.CustomShopGoodsDetailsActivity;
import com.velrozo.ui.customShop.activity.CustomShopStoreActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CustomShopStoreActivityTest {
    @Rule
    public TestServer api = new TestServer();

    private CustomShopStoreActivity activity;

    private void start(String shopId) {
        // opened captures the Intent goToCustomStore starts, so the store id reaches the page
        // under the same extra the app uses.
        Intent intent = opened(context -> PageManager.goToCustomStore(context, shopId));
        activity = Robolectric.buildActivity(CustomShopStoreActivity.class, intent).setup().visible().get();
    }

    @Test
    public void showsTheStoreAndItsGoodsOnSale() {
        start("cs1");
        RecyclerView goods = activity.findViewById(R.id.goods_recyclerView);
        // Waiting on the adapter's count rather than on children checks the data itself: four
        // goods on sale for cs1.
        waitFor(() -> goods.getAdapter().getItemCount() == 4);
        View page = activity.getWindow().getDecorView();
        waitFor(() -> shows(page, "优选自营旗舰店") && shows(page, "品质好物，自营直发") && shows(goods, "自营 蓝牙耳机"));
        // The first row is goods cg1, whose id travels as goods_id.
        goods.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomShopGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("cg1", details.getStringExtra("goods_id"));
    }

    @Test
    public void aReplyAfterThePageIsLeftChangesNothing() {
        // The customShopStoreInfo reply is held until the latch counts down after the page is
        // destroyed; the test passes if handling it then throws nothing.
        CountDownLatch left = held(api.server, "customShopStoreInfo", "{\"rsp_code\":1,\"list\":[{\"goods_id\":\"cg1\"}]}");
        Intent intent = opened(context -> PageManager.goToCustomStore(context, "cs1"));
        Robolectric.buildActivity(CustomShopStoreActivity.class, intent).setup().pause().stop().destroy();
        left.countDown();
        settle();
    }

    @Test
    public void aStoreWithoutServiceHidesItAndAnUnknownStoreSaysSo() {
        start("cs2");
        waitFor(() -> shows(activity.getWindow().getDecorView(), "坚果生活馆"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_online_service).getVisibility());
        // start builds a new page for cs9 and replaces activity; the cs2 page is not finished.
        start("cs9");
        waitFor(() -> shows(activity.findViewById(R.id.pageLoading), "店铺不存在"));
    }
}
