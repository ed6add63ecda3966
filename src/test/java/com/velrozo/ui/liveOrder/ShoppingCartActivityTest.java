/*
 * Drives the cart page under Robolectric against the TestServer rule, whose JSON in
 * api.server.data is the cart the server holds and answers from. Each test signs a user in, builds
 * the page and waits for its first list, then clicks rows, check boxes, the stepper and the bottom
 * bar. It reads back texts, toasts, drawables, started intents and the server's carts array. Rows
 * are found only among the RecyclerView's attached children, and clicks go through click or check,
 * which let the main looper run before the next assert.
 */
package com.velrozo.ui.liveOrder;

import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.held;
import static com.velrozo.TestServer.settle;
import static com.velrozo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.commonlib.widget.TitleBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.entity.EventBusBean;
import com.velrozo.manager.EventBusManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

/**
 * The 2000dp height lets the RecyclerView lay out every cart row at once; row() searches only
 * attached children, so on a shorter screen rows lower down could not be found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShoppingCartActivityTest {
    /**
     * JUnit builds a new test instance, and with it a new TestServer, for every test.
     */
    @Rule
    public TestServer api = new TestServer();

    private ShoppingCartActivity activity;

    @Before
    public void signIn() {
        // Set before buildActivity so the page sees a signed-in user from its first lifecycle
        // call; signOut clears it again after each test.
        UserManager.getInstance().setUserInfo(new UserEntity("1001", "t1001", "张三"));
        // visible() attaches the window so views are laid out and isShown() can be true; without
        // it the list has no children to search.
        activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().visible().get();
        // Every test starts only once the first cart list has arrived and its first goods row is
        // on screen.
        waitFor(() -> shows(list(), "不锈钢保温杯 500ml"));
    }

    @After
    public void signOut() {
        UserManager.getInstance().setUserInfo(null);
    }

    private ViewGroup list() {
        return activity.findViewById(R.id.recycler_commodity);
    }

    /** The shown row (a shop or a goods line) that shows text. */
    private View row(String text) {
        // Returns the first matching child, so the text should belong to one row only; a row
        // outside the laid-out area throws the AssertionError.
        for (int i = 0; i < list().getChildCount(); i++) {
            if (shows(list().getChildAt(i), text)) {
                return list().getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * As in click, waitFor(() -> true) lets the main looper run, so totals and check marks are
     * updated before the caller asserts.
     */
    private void check(String text, int checkBox) {
        row(text).findViewById(checkBox).performClick();
        waitFor(() -> true);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the main looper run: the page's buttons take one click a turn. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Taps the stepper's minus (0) or plus (2) on the goods line. */
    private void step(String goods, int button) {
        ((ViewGroup) row(goods).findViewById(R.id.num_add_view)).getChildAt(button).performClick();
    }

    /**
     * Looks the line up by id in the server's carts array; null means the server no longer holds
     * it, which the delete tests assert.
     */
    private JsonObject cartLine(String id) {
        for (JsonElement line : api.server.data.getAsJsonArray("carts")) {
            if (line.getAsJsonObject().get("id").getAsString().equals(id)) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Posts the cart-change event the page reacts to by fetching the list again; the last two
     * tests show a reload drops earlier check marks.
     */
    private void reload() {
        EventBusManager.getInstance().post(new EventBusBean("event_shopping_cart_change"));
    }

    @Test
    public void listsTheShopsTheirGoodsAndTheInvalidGoods() {
        // The shop header row shows its name, a goods row its price and spec, and the invalid
        // group's header the count of its two lines.
        assertTrue(shows(row("优选自营旗舰店"), "优选自营旗舰店"));
        assertTrue(shows(row("纯棉毛巾 三条装"), "￥19.9"));
        assertTrue(shows(row("加厚收纳箱"), "大号"));
        assertTrue(shows(list(), "源头好物工厂"));
        assertTrue(shows(list(), "失效商品2件"));
        // an invalid line shows no check box and no stepper
        assertEquals(View.GONE, row("护眼台灯").findViewById(R.id.goods_checkBox).getVisibility());
        assertFalse(row("护眼台灯").findViewById(R.id.num_add_view).isShown());
        // Nothing starts checked: the all toggle offers 全选 and the settle button counts 0.
        assertEquals("全选", text(R.id.shopping_cart_all_check_tv));
        assertEquals("结算(0)", text(R.id.shopping_cart_sure_pay));
    }

    @Test
    public void checkingGoodsShopsAndAllSumsTheCheckedGoods() {
        check("不锈钢保温杯 500ml", R.id.goods_checkBox);
        assertEquals("￥79.8", text(R.id.tv_total_price));
        assertEquals("结算(1)", text(R.id.shopping_cart_sure_pay));
        // one of the shop's two goods: the shop stays unchecked; the second checks it
        assertEquals(R.drawable.icon_radio_unselected, shadowOf(((ImageView) row("优选自营旗舰店").findViewById(R.id.goods_shop_checkBox)).getDrawable()).getCreatedFromResId());
        check("纯棉毛巾 三条装", R.id.goods_checkBox);
        assertEquals(R.drawable.icon_radio_selected, shadowOf(((ImageView) row("优选自营旗舰店").findViewById(R.id.goods_shop_checkBox)).getDrawable()).getCreatedFromResId());
        // unchecking the shop unchecks its goods
        check("优选自营旗舰店", R.id.goods_shop_checkBox);
        assertEquals("结算(0)", text(R.id.shopping_cart_sure_pay));
        // Only 加厚收纳箱 is checked now, so the total is its ￥25, and the label stays 全选 because two
        // valid lines are still unchecked.
        check("源头好物工厂", R.id.goods_shop_checkBox);
        assertEquals("￥25", text(R.id.tv_total_price));
        assertEquals("全选", text(R.id.shopping_cart_all_check_tv));
        // all: every valid line, none of the invalid ones
        click(R.id.shopping_cart_all_check);
        assertEquals("全不选", text(R.id.shopping_cart_all_check_tv));
        // 124.7 = 79.8 + 19.9 + 25, the three valid lines; the two invalid lines add nothing and
        // count nothing.
        assertEquals("￥124.7", text(R.id.tv_total_price));
        assertEquals("结算(3)", text(R.id.shopping_cart_sure_pay));
        // The label takes the click as well, and this second toggle clears every check.
        click(R.id.shopping_cart_all_check_tv);
        assertEquals("全选", text(R.id.shopping_cart_all_check_tv));
        assertEquals("结算(0)", text(R.id.shopping_cart_sure_pay));
    }

    @Test
    public void aQuantityChangeIsWhatTheCartOnTheServerHolds() {
        check("纯棉毛巾 三条装", R.id.goods_checkBox);
        // With only 纯棉毛巾 checked, plus makes its quantity 2 and the total 2 × 19.9 = ￥39.8 right
        // away; the server's buy_num is then polled until it reads 2.
        step("纯棉毛巾 三条装", 2);
        assertEquals("￥39.8", text(R.id.tv_total_price));
        waitFor(() -> cartLine("c2").get("buy_num").getAsInt() == 2);
        // below 1: nothing changes, nothing is sent
        step("加厚收纳箱", 0);
        // Child 1 of the stepper is its number text; minus at quantity 1 leaves it at 1.
        assertEquals("1", ((TextView) ((ViewGroup) row("加厚收纳箱").findViewById(R.id.num_add_view)).getChildAt(1)).getText().toString());
        // above the stock of 3: the server refuses and says why
        step("加厚收纳箱", 2);
        // Each plus is awaited on the server before the next one, so the requests reach it in
        // order: 1 to 2, 2 to 3, then a refused 3 to 4.
        waitFor(() -> cartLine("c3").get("buy_num").getAsInt() == 2);
        step("加厚收纳箱", 2);
        waitFor(() -> cartLine("c3").get("buy_num").getAsInt() == 3);
        step("加厚收纳箱", 2);
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, cartLine("c3").get("buy_num").getAsInt());
        // After a reload the stepper shows the server's 3, whatever the row showed after the
        // refused plus.
        reload();
        waitFor(() -> shows(((ViewGroup) row("加厚收纳箱").findViewById(R.id.num_add_view)).getChildAt(1), "3"));
    }

    @Test
    public void manageModeDeletesTheCheckedGoodsAndInvalidGoodsAreCleared() {
        // Manage mode is off at first; tapping the title bar action relabels it 完成 and swaps the
        // settle button for delete.
        assertFalse(activity.findViewById(R.id.shopping_cart_del).isShown());
        TitleBar titleBar = activity.findViewById(R.id.mytitlebar);
        titleBar.getActionText().performClick();
        assertEquals("完成", titleBar.getActionText().getText().toString());
        assertTrue(activity.findViewById(R.id.shopping_cart_del).isShown());
        assertFalse(activity.findViewById(R.id.shopping_cart_sure_pay).isShown());
        click(R.id.shopping_cart_del);
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        check("纯棉毛巾 三条装", R.id.goods_checkBox);
        // Deleting the checked c2 removes both its row and its server line, while the shop's other
        // goods stays listed.
        click(R.id.shopping_cart_del);
        waitFor(() -> !shows(list(), "纯棉毛巾 三条装"));
        assertNull(cartLine("c2"));
        // The invalid group's clear button removes both invalid lines, c4 and c5, and the group's
        // header with them.
        row("失效商品2件").findViewById(R.id.invalid_goods_clear).performClick();
        waitFor(() -> !shows(list(), "失效商品"));
        assertNull(cartLine("c4"));
        assertNull(cartLine("c5"));
        assertTrue(shows(list(), "不锈钢保温杯 500ml"));
    }

    @Test
    public void aChoiceMadeBeforeAReloadIsNotDeletedAfterIt() {
        check("纯棉毛巾 三条装", R.id.goods_checkBox);
        assertEquals("结算(1)", text(R.id.shopping_cart_sure_pay));
        // The reload clears the check made before it, so the count returns to 0 and delete in
        // manage mode finds nothing checked; c2 stays on the server.
        reload();
        waitFor(() -> "结算(0)".equals(text(R.id.shopping_cart_sure_pay)));
        ((TitleBar) activity.findViewById(R.id.mytitlebar)).getActionText().performClick();
        click(R.id.shopping_cart_del);
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        assertTrue(cartLine("c2") != null);
    }

    @Test
    public void checkedGoodsOfOneTypeSettleAndGoToConfirmTheOrder() {
        click(R.id.shopping_cart_sure_pay);
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        // Checking the shop checks both its goods, c1 and c2, which settle together: the intent
        // carries their cart ids joined by a comma and goods type 3, where getIntExtra's default 0
        // would mean no type was sent.
        check("优选自营旗舰店", R.id.goods_shop_checkBox);
        click(R.id.shopping_cart_sure_pay);
        // peek waits for the intent without consuming it; getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("c1,c2", confirm.getStringExtra(OrderConfirmActivity.CART_IDS));
        assertEquals(3, confirm.getIntExtra(OrderConfirmActivity.GOODS_TYPE, 0));
    }

    @Test
    public void goodsOfTwoTypesSettleApart() {
        // With all three valid lines checked, settling opens a panel that lists each goods type as
        // its own group with its own button instead of starting a page.
        click(R.id.shopping_cart_all_check);
        click(R.id.shopping_cart_sure_pay);
        View panel = activity.findViewById(R.id.layout_settlement);
        waitFor(panel::isShown);
        assertTrue(shows(panel, "自营商品"));
        assertTrue(shows(panel, "共3件，合计："));
        // This group holds c1 and c2: ￥99.7 = 79.8 + 19.9.
        assertTrue(shows(panel, "￥99.7"));
        assertTrue(shows(panel, "1688货源商品"));
        // goto_settlement_1 settles the other group alone, c3 with type 1, and closes the panel.
        click(R.id.goto_settlement_1);
        assertFalse(panel.isShown());
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals("c3", confirm.getStringExtra(OrderConfirmActivity.CART_IDS));
        assertEquals(1, confirm.getIntExtra(OrderConfirmActivity.GOODS_TYPE, 0));
        // back closes the panel before it leaves the page
        click(R.id.shopping_cart_sure_pay);
        waitFor(panel::isShown);
        activity.onBackPressed();
        assertFalse(panel.isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aListThatComesAfterThePageClosedChangesNothing() {
        // The latch is counted down only after the page was destroyed, so this list answer lands
        // on a closed page; settle lets it run, and the test passes if nothing throws.
        CountDownLatch left = held(api.server, "liveCartList", "{\"rsp_code\":1,\"shopList\":[{\"group_name\":\"优选自营旗舰店\",\"goods_list\":[]}]}");
        Robolectric.buildActivity(ShoppingCartActivity.class).setup().pause().stop().destroy();
        left.countDown();
        settle();
    }

    @Test
    public void anInvalidLineIsRefusedAtSettlementAndAnEmptyCartShowsTheEmptyView() {
        // goods that went off sale after it was checked
        check("不锈钢保温杯 500ml", R.id.goods_checkBox);
        // Only the server's catalog changes and the list isn't reloaded, so the refusal comes from
        // the settle request.
        api.server.data.getAsJsonArray("cart_catalog").get(0).getAsJsonObject().addProperty("on_sale", false);
        click(R.id.shopping_cart_sure_pay);
        waitFor(() -> "商品已失效，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        // Gson's add replaces carts with an empty array; after the reload the page's loading view
        // shows its empty text.
        api.server.data.add("carts", new com.google.gson.JsonArray());
        reload();
        waitFor(() -> shows(activity.findViewById(R.id.pageLoading), "暂无数据"));
    }
}
