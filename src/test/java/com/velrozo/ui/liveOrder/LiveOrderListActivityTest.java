/*
 * Robolectric tests of the live order list, opened the way a user reaches it: PageManager opens
 * the my-shop page, and a tap on one of its entries starts the order list with that entry's
 * intent. Every activity built through page is kept and destroyed after the test. The tests check
 * which orders user 1001 sees in each tab and that tapping an order opens its details.
 */
package com.velrozo.ui.liveOrder;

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

import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.manager.PageManager;
import com.velrozo.ui.customShop.activity.CustomShopMineActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LiveOrderListActivityTest {
    @Rule
    public TestServer api = new TestServer();

    private LiveOrderListActivity activity;
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void signIn() {
        UserManager.getInstance().setUserInfo(new UserEntity("1001", "t1001", "张三"));
    }

    @After
    public void signOut() {
        UserManager.getInstance().setUserInfo(null);
        // closes the pages, so none stays on the event bus for later tests
        pages.forEach(ActivityController::destroy);
    }

    /**
     * Builds and shows the activity, recording its controller so signOut can destroy it.
     */
    private <T extends Activity> T page(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        pages.add(controller);
        return controller.get();
    }

    /** Opens my shop as PageManager does, taps its entry and opens the order list it starts. */
    private View openFromMyShop(int entry, String shows) {
        // A plain Activity serves only as the launcher; the intent it next starts is the one
        // PageManager built.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageManager.openMineBuyPage(from);
        Activity mine = page(CustomShopMineActivity.class, shadowOf(from).getNextStartedActivity());
        mine.findViewById(entry).performClick();
        activity = page(LiveOrderListActivity.class, shadowOf(mine).getNextStartedActivity());
        View list = activity.findViewById(R.id.order_list);
        // Waits for an order number, which shows that the first load of the list has arrived.
        waitFor(() -> shows(list, shows));
        return list;
    }

    private void tab(int position) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(position).performClick();
    }

    @Test
    public void toPayListsTheUsersUnpaidOrdersAndATapOpensItsDetails() {
        View list = openFromMyShop(R.id.ll_my_order_no_pay, "20261201001");
        assertTrue(shows(list, "待付款"));
        assertTrue(shows(list, "不锈钢保温杯 500ml"));
        assertFalse(shows(list, "20261201002"));
        ((RecyclerView) ((ViewGroup) ((RecyclerView) list).getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsCustomActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("o1001", details.getStringExtra("order_id"));
        Activity page = page(OrderDetailsCustomActivity.class, details);
        // The details page loads order o1001 from the server and shows its unpaid state text.
        waitFor(() -> shows(page.findViewById(R.id.order_state_des), "等待买家付款"));
        // after-sale: the order with a refund
        tab(4);
        waitFor(() -> shows(list, "20261201005") && !shows(list, "20261201001"));
    }

    @Test
    public void theShopsOrdersShowTheBrokerageAndAnEmptyTabTheEmptyView() {
        View list = openFromMyShop(R.id.ib_custom_shop_order, "20261202001");
        assertTrue(shows(list, "20261202002"));
        // The shop's orders show each one's estimated brokerage, and the user's own orders are not
        // listed.
        assertTrue(shows(list, "预估佣金￥3.98"));
        assertFalse(shows(list, "20261201001"));
        tab(3);
        // Tab 3 has no shop orders, so the loading view shows the empty text.
        waitFor(() -> shows(activity.findViewById(R.id.pageLoading), "暂无数据"));
    }
}
