/*
 * Checks CustomShopMineActivity, opened with the Intent that PageManager.openMineBuyPage starts,
 * for a signed-in user. The page shows the nickname, sends the order entries to
 * LiveOrderListActivity with order_type and order_tab extras, opens the shopping cart, and for an
 * agent shows a store entrance that opens a web page. Sign-in is set through UserManager before
 * start and cleared after each test, and one test destroys the page before a held server reply is
 * released.
 */
package com.velrozo.ui.customShop;

import static com.velrozo.TestServer.held;
import static com.velrozo.TestServer.settle;
import static com.velrozo.TestServer.waitFor;
import static com.velrozo.ui.customShop.CustomShopSupport.click;
import static com.velrozo.ui.customShop.CustomShopSupport.opened;
import static com.velrozo.ui.customShop.CustomShopSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.commonlib.manager.UserManager;
import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.manager.PageManager;
import com.velrozo.ui.customShop.activity.CustomShopMineActivity;
import com.velrozo.ui.liveOrder.LiveOrderListActivity;
import com.velrozo.ui.webview.ApiLinkH5Activity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CustomShopMineActivityTest {
    @Rule
    public TestServer api = new TestServer();

    private CustomShopMineActivity activity;

    /**
     * Clears the user after each test so the shared UserManager instance carries no sign-in into
     * the next one.
     */
    @After
    public void signOut() {
        UserManager.getInstance().setUserInfo(null);
    }

    private void start() {
        // opened captures the Intent PageManager starts, so the page is built with the same extras
        // the app route gives it.
        activity = Robolectric.buildActivity(CustomShopMineActivity.class, opened(PageManager::openMineBuyPage)).setup().visible().get();
    }

    /**
     * click idles the main looper after the click, so an Intent started from posted work is
     * already recorded when getNextStartedActivity takes it.
     */
    private Intent clickOpens(int id) {
        click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheUserAndOpensTheOrdersAndTheCart() {
        // agent_level 0: an ordinary user, nickname 小王.
        signIn(0);
        start();
        assertEquals("小王", ((TextView) activity.findViewById(R.id.user_nickname)).getText().toString());
        // The not-yet-sent entry opens order_type 0 at tab 2; the mall's own order button opens
        // order_type 1 at tab 0.
        Intent orders = clickOpens(R.id.ll_my_order_no_send);
        assertEquals(LiveOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(0, orders.getIntExtra("order_type", -1));
        assertEquals(2, orders.getIntExtra("order_tab", -1));
        Intent shopOrders = clickOpens(R.id.ib_custom_shop_order);
        assertEquals(1, shopOrders.getIntExtra("order_type", -1));
        assertEquals(0, shopOrders.getIntExtra("order_tab", -1));
        assertEquals("com.velrozo.ui.liveOrder.ShoppingCartActivity", clickOpens(R.id.ib_custom_shop_shopping_cart).getComponent().getClassName());
    }

    @Test
    public void anAgentsStoreEntranceOpensItsWebPage() {
        // With agent_level 1 the store entrance is shown only after the page has heard from the
        // server, hence the wait.
        signIn(1);
        start();
        waitFor(() -> activity.findViewById(R.id.ib_custom_shop_store).getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.ib_custom_shop_store));
        // The web page is started only after a further reply, so the test waits until an Intent is
        // queued before taking it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApiLinkH5Activity.class.getName(), web.getComponent().getClassName());
        // The url carries the signed-in user's id u1 as xid.
        assertEquals("http://localhost:8360/h5/myshop/index.html?xid=u1#/store/personal/?from=native", web.getStringExtra("url"));
        assertEquals("我的小店", web.getStringExtra("title"));
    }

    @Test
    public void aReplyAfterThePageIsLeftChangesNothing() {
        signIn(1);
        // The latch gates the customStoreCfg reply: the page is created and destroyed first, the
        // reply is released after, and the test passes as long as handling the late reply throws
        // nothing.
        CountDownLatch left = held(api.server, "customStoreCfg", "{\"rsp_code\":1,\"boutique_status\":2}");
        Robolectric.buildActivity(CustomShopMineActivity.class, opened(PageManager::openMineBuyPage)).setup().pause().stop().destroy();
        left.countDown();
        settle();
    }
}
