/*
 * Drives the custom-shop order details page under Robolectric against the TestServer rule's
 * in-memory JSON. It checks what each order state shows and what each button changes in the
 * server's stored orders. Every test signs a user in before and out after, opens the page through
 * PageManager's own intent via open(), then reads the server back with order() and status() to
 * confirm the page's requests landed. click() and waitFor() give asynchronous replies a chance to
 * settle before assertions. The last test calls ShoppingCartUtils directly, with the page as host,
 * to reach the Ali-order paths.
 */
package com.velrozo.ui.liveOrder;

import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.manager.PageManager;
import com.velrozo.ui.liveOrder.Utils.ShoppingCartUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * A fixed 400dp by 2000dp window, so every test lays the page out at the same size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class OrderDetailsCustomActivityTest {
    /**
     * A new TestServer for each test, since JUnit builds a fresh test instance per method; the
     * helpers below read its server.data and the tests change it.
     */
    @Rule
    public TestServer api = new TestServer();

    /**
     * Set by open() and replaced when a test opens a second order, so the helpers always act on
     * the most recent page.
     */
    private OrderDetailsCustomActivity activity;

    /**
     * UserManager is a process-wide singleton, so the user set here stays until signOut clears it.
     */
    @Before
    public void signIn() {
        UserManager.getInstance().setUserInfo(new UserEntity("1001", "t1001", "张三"));
    }

    /**
     * Clears the singleton's user so the signed-in state does not carry over into other tests run
     * in the same process.
     */
    @After
    public void signOut() {
        UserManager.getInstance().setUserInfo(null);
    }

    /** Opens the order's details as PageManager opens them, and waits for its state. */
    private View open(String orderId, String state) {
        // A blank Activity serves only as the caller PageManager starts the page from; its shadow
        // records the started intent instead of launching it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageManager.openOrderDetail(from, orderId);
        // Reusing PageManager's intent ties the test to the extras the real caller sends, rather
        // than a hand-built intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup() runs the page through create, start and resume, and visible() attaches its
        // window, which isShown() needs before it can return true.
        activity = Robolectric.buildActivity(OrderDetailsCustomActivity.class, intent).setup().visible().get();
        View page = activity.getWindow().getDecorView();
        // Returns only once the state line shows the expected text, so callers see the page after
        // the details reply has been applied.
        waitFor(() -> shows(activity.findViewById(R.id.order_state_des), state));
        return page;
    }

    /**
     * True only when the view and all its ancestors are visible and attached; an id absent from
     * the layout throws NullPointerException here.
     */
    private boolean shown(int id) {
        return activity.findViewById(id).isShown();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * Clicks a button of the most recently shown AlertDialog, for example BUTTON_POSITIVE to
     * confirm; it fails with NullPointerException if no dialog has been shown.
     */
    private void answerDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
    }

    /**
     * Linear search by order_id in the server array under key (custom_orders or ali_orders). It
     * returns the live JsonObject, so edits through it change server data. It returns null when
     * the order is absent, which is how deletion is checked.
     */
    private JsonObject order(String key, String id) {
        for (JsonElement order : api.server.data.getAsJsonArray(key)) {
            if (order.getAsJsonObject().get("order_id").getAsString().equals(id)) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Throws NullPointerException if the order has been removed from the array.
     */
    private int status(String key, String id) {
        return order(key, id).get("order_status").getAsInt();
    }

    @Test
    public void anUnpaidOrderShowsItsStateGoodsAddressAmountsAndTimeToPay() {
        View page = open("o1001", "等待买家付款");
        waitFor(() -> shows(page, "不锈钢保温杯 500ml"));
        assertTrue(shows(page, "X2"));
        assertTrue(shows(page, "浙江省杭州市西湖区文三路100号"));
        assertTrue(shows(page, "优选自营旗舰店"));
        assertTrue(shows(page, "需付款"));
        assertTrue(shows(activity.findViewById(R.id.order_need_pay_money), "￥79.8"));
        assertTrue(shows(page, "请尽快发货"));
        // Only a prefix and a fixed word are checked, because the remaining-time text changes as
        // the countdown runs.
        assertTrue(shows(activity.findViewById(R.id.order_state_tip), "剩余00:"));
        assertTrue(shows(activity.findViewById(R.id.order_state_tip), "自动关闭"));
        // An unpaid order offers cancel and pay but not receipt, and has neither a pay time nor a
        // logistics section yet.
        assertTrue(shown(R.id.order_cancle_order));
        assertTrue(shown(R.id.order_goto_pay));
        assertFalse(shown(R.id.order_sure_receiving));
        assertFalse(shown(R.id.layout_order_pay_time));
        assertFalse(shown(R.id.order_logistics_layout));
    }

    @Test
    public void cancelClosesTheOrderOnTheServerAndOnThePage() {
        open("o1001", "等待买家付款");
        click(R.id.order_cancle_order);
        // Dismissing with the negative button must leave order_status at 0; only the second tap,
        // confirmed, cancels.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, status("custom_orders", "o1001"));
        click(R.id.order_cancle_order);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shows(activity.findViewById(R.id.order_state_des), "订单已关闭"));
        // After the confirm, the server holds -1 and the page swaps pay and the countdown tip for
        // delete.
        assertEquals(-1, status("custom_orders", "o1001"));
        assertTrue(shown(R.id.order_del_order));
        assertFalse(shown(R.id.order_goto_pay));
        assertFalse(shown(R.id.order_state_tip));
    }

    @Test
    public void confirmReceiptReceivesAShippedOrder() {
        View page = open("o1003", "卖家已发货");
        waitFor(() -> shows(page, "快件已到达杭州转运中心"));
        assertTrue(shows(activity.findViewById(R.id.order_state_tip), "自动确认收货"));
        assertTrue(shown(R.id.layout_order_shipments_time));
        click(R.id.order_sure_receiving);
        // The exact text separates this custom-order prompt from the shorter Ali prompt asserted
        // in aliOrdersGoThroughTheirOwnCalls.
        assertEquals("确定要确认收货吗？收货后将不能进行退货退款操作！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shows(activity.findViewById(R.id.order_state_des), "已收货"));
        assertEquals(3, status("custom_orders", "o1003"));
        assertTrue(shown(R.id.order_del_order));
        assertFalse(shown(R.id.order_sure_receiving));
        // The logistics page receives only the order id, as the order_id extra.
        click(R.id.order_look_logistics);
        Intent logistics = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.velrozo.ui.liveOrder.LogisticsInfoCustomActivity", logistics.getComponent().getClassName());
        assertEquals("o1003", logistics.getStringExtra("order_id"));
    }

    @Test
    public void payWithTheStandInEndsUnpaidAndTheOrderStaysUnpaid() {
        open("o1001", "等待买家付款");
        // Taps pay twice, choosing item 0 and then item 1 of the method list. Neither choice
        // completes a payment here, so the order stays at status 0 with an empty out_trade_no.
        for (int item = 0; item < 2; item++) {
            click(R.id.order_goto_pay);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            waitFor(() -> true);
        }
        waitFor(() -> shows(activity.findViewById(R.id.order_state_des), "等待买家付款"));
        assertEquals(0, status("custom_orders", "o1001"));
        assertTrue(shown(R.id.order_goto_pay));
        assertEquals("", order("custom_orders", "o1001").get("out_trade_no").getAsString());
    }

    @Test
    public void deleteRemovesADoneOrderAndLeavesThePage() {
        View page = open("o1004", "交易完成");
        // A completed order offers buy-again and logistics but no refund.
        assertTrue(shown(R.id.order_buy_again));
        assertTrue(shown(R.id.order_look_logistics));
        assertFalse(shown(R.id.order_goto_refund));
        click(R.id.order_buy_again);
        assertEquals(OrderConfirmActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.order_store_name);
        // Tapping the store name starts a page with store_id "s1" taken from the order's data.
        assertEquals("s1", shadowOf(activity).getNextStartedActivity().getStringExtra("store_id"));
        click(R.id.order_del_order);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // Deleting finishes the activity; once it is finishing, the order must be gone from
        // custom_orders.
        waitFor(() -> activity.isFinishing());
        assertNull(order("custom_orders", "o1004"));
    }

    @Test
    public void aPaidOrderOffersARefundAndAFailedRefundThePlatform() {
        open("o1002", "待发货");
        assertTrue(shown(R.id.order_goto_refund));
        assertFalse(shown(R.id.order_cancle_order));
        assertFalse(shown(R.id.order_goto_pay));
        assertTrue(shown(R.id.layout_order_pay_time));
        assertEquals("实付款", ((android.widget.TextView) activity.findViewById(R.id.order_need_pay_money_title)).getText().toString());
        // not shipped: straight to a refund only, with the order's amount and goods
        click(R.id.order_goto_refund);
        Intent refund = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.velrozo.ui.liveOrder.ApplyRefundCustomActivity", refund.getComponent().getClassName());
        assertTrue(refund.getBooleanExtra("order_only_refund", false));
        // The refund page receives the order as a Serializable OrderInfoBean carrying its paid
        // amount "19.9".
        assertEquals("19.9", ((com.velrozo.entity.customShop.OrderInfoBean) refund.getSerializableExtra("order_info")).getPayMoney());

        // open() replaces activity with a second page for o1005, whose refund is already in the
        // failed state.
        open("o1005", "待发货");
        assertTrue(shows(activity.findViewById(R.id.order_refund_state), "退款失败"));
        click(R.id.order_third_in);
        // Asking the platform in sets third_in to 1 on the server and relabels the button; a
        // second tap only shows a toast.
        waitFor(() -> shows(activity.findViewById(R.id.order_third_in), "平台已介入"));
        assertEquals(1, order("custom_orders", "o1005").get("third_in").getAsInt());
        click(R.id.order_third_in);
        assertEquals("平台已介入，请耐心等待~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aliOrdersGoThroughTheirOwnCalls() {
        open("o1001", "等待买家付款");
        // A one-element array, so the lambdas, which may only capture effectively final locals,
        // can flip the flag.
        boolean[] done = {false};
        // Confirms receipt of Ali order a2002 with the details page as host; afterwards only
        // ali_orders changes, while the page's own custom order keeps status 0.
        ShoppingCartUtils.confirmReceipt(activity, "a2002", 1, () -> done[0] = true);
        assertEquals("确定要确认收货吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> done[0]);
        assertEquals(3, status("ali_orders", "a2002"));
        assertEquals(0, status("custom_orders", "o1001"));
        // the pay page for an Ali order, then Alipay, which the stand-in leaves unpaid
        ShoppingCartUtils.payOrder(activity, 5, "a2001", 1, null);
        // PayActivity is started only after a server reply, so the test polls with peek, which
        // leaves the intent queued for getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra(PayActivity.PAY_URL).contains("A2026120001"));
        done[0] = false;
        // With method 2 the callback fires, yet a2001 keeps status 0.
        ShoppingCartUtils.payOrder(activity, 2, "a2001", 1, () -> done[0] = true);
        waitFor(() -> done[0]);
        assertEquals(0, status("ali_orders", "a2001"));
        // No callback is passed, so the test polls the server until a2001's status reaches -1.
        ShoppingCartUtils.cancelOrder(activity, "a2001", 1, null);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> status("ali_orders", "a2001") == -1);
    }
}
