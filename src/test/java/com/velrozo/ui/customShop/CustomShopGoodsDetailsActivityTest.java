/*
 * Tests the custom-shop goods details page against TestServer's seeded API. It covers what the
 * page shows, spec choice, the cart, buy now with an address, coupons, the signed-out redirect,
 * the sold-out bar, and an agent's put-away, sold-out and share flows. Results the page sends are
 * checked by reading api.server.data, the server's in-memory JSON. The dialog() and toast()
 * helpers wait for what is shown and then reset the Robolectric shadow, so each later wait only
 * matches something new. signIn(1) is used where the page acts for an agent, and the user is
 * cleared after every test.
 */
package com.velrozo.ui.customShop;

import static com.velrozo.TestServer.held;
import static com.velrozo.TestServer.settle;
import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.waitFor;
import static com.velrozo.ui.customShop.CustomShopSupport.click;
import static com.velrozo.ui.customShop.CustomShopSupport.opened;
import static com.velrozo.ui.customShop.CustomShopSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.manager.UserManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.manager.PageManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velrozo.entity.liveOrder.CommGoodsInfoBean;
import com.velrozo.ui.customShop.activity.CustomShopGoodsDetailsActivity;
import com.velrozo.ui.customShop.activity.CustomShopStoreActivity;
import com.velrozo.ui.liveOrder.AddressListActivity;
import com.velrozo.ui.liveOrder.OrderConfirmActivity;
import com.velrozo.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CustomShopGoodsDetailsActivityTest {
    @Rule
    public TestServer api = new TestServer();

    private CustomShopGoodsDetailsActivity activity;

    @After
    public void signOut() {
        // UserManager is a shared singleton, so a sign-in would otherwise carry over into later
        // tests.
        UserManager.getInstance().setUserInfo(null);
    }

    private void start(String goodsId) {
        // The intent is built by PageManager.openCustomGoodsDetails, the same call the app uses.
        Intent intent = opened(context -> PageManager.openCustomGoodsDetails(context, goodsId, "", 0));
        activity = Robolectric.buildActivity(CustomShopGoodsDetailsActivity.class, intent).setup().visible().get();
        // The stock label starting with 库存 marks that the details have arrived, so start returns
        // only after the page is filled.
        waitFor(() -> text(R.id.goods_stock).startsWith("库存"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGoodsItsStoreAndCoupons() {
        start("cg1");
        // These values come from the seed data for goods cg1.
        assertEquals("自营 保温杯", text(R.id.commodity_details_name));
        assertEquals("￥39.9", text(R.id.commodity_details_quanhou_price));
        assertEquals("已售1532件", text(R.id.commodity_details_sell_num));
        assertEquals("库存25件", text(R.id.goods_stock));
        // With nothing chosen, the prompt lists both attribute names.
        assertEquals("请选择：颜色容量", text(R.id.goods_select_spec));
        // Coupons load separately from the details, so they are waited for on their own.
        waitFor(() -> shows(activity.getWindow().getDecorView(), "共2张"));
        assertEquals("优选自营旗舰店", text(R.id.store_name));
        RecyclerView storeGoods = activity.findViewById(R.id.custom_store_goods_recyclerView);
        // The store's goods also load separately; the adapter may still be null until they do.
        waitFor(() -> storeGoods.getAdapter() != null && storeGoods.getAdapter().getItemCount() == 3);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.pics_recyclerView)).getAdapter().getItemCount());
        click(activity.findViewById(R.id.commodity_details_goto_store));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomShopStoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("cs1", store.getStringExtra("store_id"));
    }

    /** The spec panel's tag of value index in attribute row. */
    private View tag(int row, int index) {
        ViewGroup rows = activity.findViewById(R.id.layout_empty_spec);
        // Each attribute row's second child holds its value tags, and index picks one of them.
        return ((ViewGroup) ((ViewGroup) rows.getChildAt(row)).getChildAt(1)).getChildAt(index);
    }

    private AlertDialog dialog() {
        // Resetting after taking the dialog makes the next call wait for a new dialog, not return
        // this one again.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog.reset();
        return dialog;
    }

    private void toast(String text) {
        // Waits for this exact text as the latest toast, then resets, so the next toast() cannot
        // match an old toast.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** The put-away dialog's amount field. */
    private static EditText amount(AlertDialog putaway) {
        // Relies on the amount field being the third child of the dialog's view.
        return (EditText) ((ViewGroup) shadowOf(putaway).getView()).getChildAt(2);
    }

    private JsonObject serverData(String key) {
        // Reads the record kept for user u1 under the given key.
        return api.server.data.getAsJsonObject(key).getAsJsonObject("u1");
    }

    @Test
    public void aChosenSpecShowsItsPriceAndStock() {
        signIn(0);
        start("cg1");
        click(activity.findViewById(R.id.goods_select_spec));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_goods_model_part).getVisibility());
        // Choosing the second colour leaves only the second attribute in the prompt.
        click(tag(0, 1));
        assertEquals("请选择：容量", text(R.id.goods_select_spec));
        click(tag(1, 1));
        assertEquals("已选择：蓝色500ml", text(R.id.goods_model_has_choose_des));
        // Blue 500ml has its own price of 45.9 and no stock, and choosing it shows the no-stock
        // toast straight away.
        assertEquals("￥45.9", text(R.id.goods_price));
        assertEquals("库存0件", text(R.id.goods_stock));
        assertEquals("这个规格没有库存哦", ShadowToast.getTextOfLatestToast());
        // one value a row: choosing 350ml drops 500ml
        click(tag(1, 0));
        assertEquals("已选择：蓝色350ml", text(R.id.goods_select_spec));
        assertEquals("￥39.9", text(R.id.goods_price));
        assertEquals("库存5件", text(R.id.goods_stock));
    }

    @Test
    public void addToCartPutsTheChosenSkuInTheServersCart() {
        signIn(0);
        start("cg1");
        click(activity.findViewById(R.id.goto_goods_add_to_cart));
        click(activity.findViewById(R.id.bt_goods_model_sure));
        // Confirming with no spec chosen only toasts; nothing is sent.
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        click(tag(0, 0));
        click(tag(1, 0));
        // The quantity view's third child raises the count from 1 to 2, as buy_num shows below.
        click(((ViewGroup) activity.findViewById(R.id.num_add_view)).getChildAt(2));
        click(activity.findViewById(R.id.bt_goods_model_sure));
        toast("已加入购物车");
        JsonArray cart = new JsonArray();
        // The server's cart holds lines for all users, so only u1's lines are kept.
        for (com.google.gson.JsonElement line : api.server.data.getAsJsonArray("carts")) {
            if (line.getAsJsonObject().get("user").getAsString().equals("u1")) {
                cart.add(line);
            }
        }
        JsonObject row = cart.get(0).getAsJsonObject();
        assertEquals("cg1", row.get("goods_id").getAsString());
        // The sku id follows from the first value in each row, the 350ml one.
        assertEquals("cg1-r350", row.get("sku_id").getAsString());
        assertEquals(2, row.get("buy_num").getAsInt());
        assertEquals("3", row.get("source").getAsString());
        // a spec with no stock is refused
        int lines = api.server.data.getAsJsonArray("carts").size();
        click(activity.findViewById(R.id.goto_goods_add_to_cart));
        click(tag(0, 1));
        click(tag(1, 1));
        click(activity.findViewById(R.id.bt_goods_model_sure));
        toast("库存不足");
        assertEquals(lines, api.server.data.getAsJsonArray("carts").size());
    }

    @Test
    public void aSpecConfirmedBeforeTheDetailsArriveIsAskedForAndRepliesAfterLeavingChangeNothing() {
        signIn(0);
        // The server holds its details answer until the latch is released, so the spec panel can
        // be confirmed while no details have arrived.
        CountDownLatch details = held(api.server, "customShopGoodsDetails", "{\"rsp_code\":1}");
        ActivityController<CustomShopGoodsDetailsActivity> page = Robolectric.buildActivity(CustomShopGoodsDetailsActivity.class,
                opened(context -> PageManager.openCustomGoodsDetails(context, "cg1", "", 0))).setup().visible();
        click(page.get().findViewById(R.id.goods_select_spec));
        click(page.get().findViewById(R.id.bt_goods_model_sure));
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        // The page is destroyed before the held answer is released, so the reply reaches a closed
        // page; settle then runs it, and the test passes when nothing throws.
        page.pause().stop().destroy();
        details.countDown();
        settle();
    }

    @Test
    public void buyNowOpensTheOrderToConfirmAndSpecFreeGoodsNeedNoSpec() {
        signIn(0);
        start("cg3");
        // cg3 has no spec, so the spec row is GONE and confirm goes straight to the order.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_goods_select_spec).getVisibility());
        click(activity.findViewById(R.id.layout_buy_brokerage));
        click(activity.findViewById(R.id.bt_goods_model_sure));
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        CommGoodsInfoBean goods = (CommGoodsInfoBean) confirm.getSerializableExtra("goods_info");
        assertEquals("cg3", goods.getGoods_id());
        // A spec-free goods is handed on with an empty spec id and quantity 1.
        assertEquals("", goods.getSpecId());
        assertEquals(1, goods.getQuantity());
        assertEquals("自营 蓝牙耳机", goods.getGoods_title());
        // the confirmation shows what it is handed: no price, which buy now doesn't hand it
        OrderConfirmActivity page = Robolectric.buildActivity(OrderConfirmActivity.class, confirm).setup().get();
        // The price view shows the quantity mark x1.
        assertEquals("x1", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void theChosenDeliveryAddressShowsAndGoesWithBuyNow() {
        signIn(0);
        start("cg3");
        click(activity.findViewById(R.id.goods_select_address));
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), choose.getComponent().getClassName());
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, choose).setup().visible().get();
        RecyclerView addresses = list.findViewById(R.id.address_list);
        // Three seeded addresses; the one at position 1 is chosen.
        waitFor(() -> addresses.getAdapter().getItemCount() == 3);
        assertTrue(shows(addresses, "江苏省南京市鼓楼区中山北路 8 号"));
        addresses.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Choosing an address closes the list, and the details show its region part.
        assertTrue(list.isFinishing());
        assertEquals("江苏省南京市", text(R.id.goods_select_address));
        click(activity.findViewById(R.id.layout_buy_brokerage));
        click(activity.findViewById(R.id.bt_goods_model_sure));
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        // The chosen address's id ad2 goes into the goods handed to the order.
        assertEquals("ad2", ((CommGoodsInfoBean) confirm.getSerializableExtra("goods_info")).getAddress_id());
    }

    @Test
    public void aCouponClaimedOnceIsClaimed() {
        signIn(0);
        start("cg1");
        waitFor(() -> shows(activity.getWindow().getDecorView(), "共2张"));
        click(activity.findViewById(R.id.layout_goods_get_coupon));
        // Dialog item 1 is the second coupon, cp2, which the server then records as claimed.
        shadowOf(dialog()).clickOnItem(1);
        toast("已领取");
        assertTrue(serverData("custom_coupon_claims").has("cp2"));
    }

    @Test
    public void aSignedOutUserIsSentToLogin() {
        // No signIn here, so the page runs signed out and shows the plain share label instead of
        // the agent's label 分享赚.
        start("cg1");
        assertEquals("分享", text(R.id.tv_share_des));
        click(activity.findViewById(R.id.goto_goods_add_to_cart));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The login page is started from the application context, and the spec panel stays closed.
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_goods_model_part).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.goto_goods_putaway).getVisibility());
    }

    @Test
    public void goodsOffSaleShowsTheSoldOutBar() {
        // cg5 is off sale in the seed data, so the bottom bar is swapped for the sold-out bar.
        start("cg5");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_goods_details_bottom_sold_out).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_goods_details_bottom).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.live_goods_has_out).getVisibility());
    }

    @Test
    public void anAgentPutsTheGoodsOnTheShelfWithinTheCapAndTakesItDown() {
        signIn(1);
        start("cg1");
        // The put-away button appears only after the agent's shelf state has loaded.
        waitFor(() -> activity.findViewById(R.id.goto_goods_putaway).getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.goto_goods_putaway));
        AlertDialog putaway = dialog();
        amount(putaway).setText("31");
        putaway.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 31 is over the 30 cap and is refused by toast.
        toast("加价不能超过30元");
        click(activity.findViewById(R.id.goto_goods_putaway));
        putaway = dialog();
        amount(putaway).setText("5");
        putaway.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("上架成功");
        // The shelf price is the base price plus the markup: 39.9 + 5 = 44.9.
        assertEquals("44.9", serverData("custom_shelves").getAsJsonObject("cg1").get("price").getAsString());
        // Once the goods are on the shelf, sold-out replaces put-away; taking the goods down
        // empties u1's shelf and brings put-away back.
        waitFor(() -> activity.findViewById(R.id.goto_goods_soldOut).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.goto_goods_putaway).getVisibility());
        click(activity.findViewById(R.id.goto_goods_soldOut));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("下架成功");
        assertTrue(serverData("custom_shelves").entrySet().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.goto_goods_putaway).getVisibility());
    }

    @Test
    public void shareFirstPutsTheGoodsOnTheShelfThenSendsTheCardOrThePoster() {
        signIn(1);
        start("cg1");
        waitFor(() -> activity.findViewById(R.id.goto_goods_putaway).getVisibility() == View.VISIBLE);
        assertEquals("分享赚", text(R.id.tv_share_des));
        click(activity.findViewById(R.id.layout_share_brokerage));
        // Sharing first asks to put the goods on the shelf; after that, dialog item 2 sends a
        // mini-program card to WEIXIN whose path names the store b1 and the goods.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("上架成功");
        shadowOf(dialog()).clickOnItem(2);
        waitFor(() -> ShareAction.getLast() != null);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLast().getPlatform());
        assertEquals("pages/shop/index?boutique_id=b1&goods_id=cg1", ShareAction.getLast().getMin().getPath());
        assertEquals("gh_velrozo_mall", ShareAction.getLast().getMin().getUserName());
        // another goods opened from here shares its own card, and back here this one's again
        CustomShopGoodsDetailsActivity first = activity;
        // start replaces the activity field with a second page, which shares its own cg3 card.
        start("cg3");
        click(activity.findViewById(R.id.layout_share_brokerage));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("上架成功");
        shadowOf(dialog()).clickOnItem(2);
        waitFor(() -> ShareAction.getLast().getMin().getPath().endsWith("goods_id=cg3"));
        // Switching back to the first page must give cg1's card again, not the last goods opened.
        activity = first;
        click(activity.findViewById(R.id.layout_share_brokerage));
        shadowOf(dialog()).clickOnItem(2);
        waitFor(() -> ShareAction.getLast().getMin().getPath().endsWith("goods_id=cg1"));
        // the moments take the poster, which this goods has not yet
        click(activity.findViewById(R.id.layout_share_brokerage));
        // Item 1 shares the poster, which cg1 lacks in the seed data, so a toast is shown instead.
        shadowOf(dialog()).clickOnItem(1);
        toast("海报不存在");
        // The poster is added to the server's data without reopening the page, and the next share
        // picks it up.
        api.server.data.getAsJsonArray("custom_goods").get(0).getAsJsonObject().addProperty("poster", "http://127.0.0.1/poster/cg1.png");
        click(activity.findViewById(R.id.layout_share_brokerage));
        shadowOf(dialog()).clickOnItem(1);
        waitFor(() -> ShareAction.getLast().getPlatform() == SHARE_MEDIA.WEIXIN_CIRCLE);
        assertEquals("http://127.0.0.1/poster/cg1.png", ShareAction.getLast().getImages().get(0).getUrl());
    }
}
