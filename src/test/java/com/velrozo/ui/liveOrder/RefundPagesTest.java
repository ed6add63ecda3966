/*
 * Walks the custom-shop refund flow through its pages against TestServer's in-memory JSON: order
 * details, choice of service, the refund application, refund details and progress, return
 * logistics and logistics info. The tests assert both what each page shows and what lands in
 * custom_orders and custom_refunds. A page is opened either from a blank caller through
 * PageManager with open(), or from the intent the previous page started with launch(). Each
 * controller is recorded so signOut() can tear every page down. page always points at the latest
 * page, and click, type, pick and shown act on it. Tests shape server records directly, for
 * example with refundOfO1005 or answer_deadline, before opening a page. Picture uploads are
 * exercised by running the photo picker and playing the crop app's part.
 */
package com.velrozo.ui.liveOrder;

import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.commonlib.widget.ShipRefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.me.iwf.photopicker.PhotoPicker;
import com.me.iwf.photopicker.PhotoPickerActivity;
import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.entity.customShop.OrderInfoBean;
import com.velrozo.manager.PageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class RefundPagesTest {
    /**
     * Per-test TestServer; its server.data is the live JSON that the lookups below return and the
     * tests edit in place.
     */
    @Rule
    public TestServer api = new TestServer();

    /**
     * Every controller built by launch(), kept so that signOut() can destroy each of them.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();
    /**
     * Blank activity that acts as the caller for open(); its shadow queues the intents PageManager
     * starts from it.
     */
    private Activity from;
    /**
     * The most recently launched page. All view helpers act on it, so earlier pages stay open but
     * are no longer reached by them.
     */
    private Activity page;

    @Before
    public void signIn() throws Exception {
        // UserManager is a singleton, so this user stays signed in until signOut clears it.
        UserManager.getInstance().setUserInfo(new UserEntity("1001", "t1001", "张三"));
        from = Robolectric.buildActivity(Activity.class).setup().get();
        // FileProvider keeps its folders in a static cache, and each test has folders of its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private, hence setAccessible; get(null) reads it as a static field.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void signOut() {
        // pages left open would still take the bus's order changes in later tests
        for (ActivityController<?> controller : pages) {
            // Runs each page back down through pause, stop and destroy, the reverse of
            // setup().visible().
            controller.pause().stop().destroy();
        }
        UserManager.getInstance().setUserInfo(null);
        // Resets PhotoPicker's static gallery so a picture set by one test is not offered to the
        // next.
        PhotoPicker.setGallery(Collections.emptyList());
    }

    /** Opens the page that opener starts from a plain page, as PageManager starts it. */
    private <T extends Activity> T open(Class<T> pageClass, Consumer<Activity> opener) {
        // The opener calls a PageManager method with from, and the intent that call started is
        // then launched for real.
        opener.accept(from);
        return launch(pageClass, shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T launch(Class<T> pageClass, Intent intent) {
        // Fails fast when the intent targets a different page than expected, before any page is
        // built.
        assertEquals(pageClass.getName(), intent.getComponent().getClassName());
        // Brings the page to resumed with its window attached, so isShown() and text lookups work
        // on it.
        ActivityController<T> controller = Robolectric.buildActivity(pageClass, intent).setup().visible();
        pages.add(controller);
        page = controller.get();
        // The unchecked cast holds because the controller was built for pageClass.
        return (T) page;
    }

    private boolean shown(int id) {
        return page.findViewById(id).isShown();
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * Accepts either an EditText id or a container id whose second child (index 1) is the
     * EditText; any other layout throws ClassCastException.
     */
    private void type(int id, String text) {
        View view = page.findViewById(id);
        (view instanceof EditText ? (EditText) view : (EditText) ((ViewGroup) view).getChildAt(1)).setText(text);
    }

    /**
     * Waits until the latest toast has exactly this text, then resets toasts. Without the reset,
     * two submits in a row that answer with the same text would pass on the stale first toast.
     */
    private void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /**
     * Depth-first search returning the first TextView, or subclass such as Button, whose whole
     * text equals text. Partial matches do not count, and null means none was found.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the choice of the reason dialog that shows it. */
    private void pick(String choice) {
        // Polls until a dialog is both showing and holding the choice, so the click never lands
        // before the choice is on screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), choice).performClick();
        // Picking a choice must also close the dialog.
        assertFalse(dialog.isShowing());
    }

    /**
     * Returns the live order record, so edits change server data; null when no order has this id.
     */
    private JsonObject order(String id) {
        for (JsonElement order : api.server.data.getAsJsonArray("custom_orders")) {
            if (order.getAsJsonObject().get("order_id").getAsString().equals(id)) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * First refund record for the order; null if none, which refundOfO1005 and lastStep would turn
     * into a NullPointerException.
     */
    private JsonObject refund(String orderId) {
        for (JsonElement refund : api.server.data.getAsJsonArray("custom_refunds")) {
            if (refund.getAsJsonObject().get("order_id").getAsString().equals(orderId)) {
                return refund.getAsJsonObject();
            }
        }
        return null;
    }

    private int refundStatus(String orderId) {
        return order(orderId).get("refund_status").getAsInt();
    }

    /**
     * Log entry 0 is the newest step; aSellerWhoDoesNotAnswerInTimeAgrees finds the later pass's
     * text at index 0 and the earlier one's at index 1.
     */
    private String lastStep(String orderId) {
        return refund(orderId).getAsJsonArray("log").get(0).getAsJsonObject().get("status_text").getAsString();
    }

    /** The refund of o1005 (refused in the seed) put in the given state. */
    private void refundOfO1005(int type, int status) {
        refund("o1005").addProperty("type", type);
        order("o1005").addProperty("refund_status", status);
    }

    /** Runs the picture picker stand-in the page started and hands its answer back to the page. */
    private void answerPicker() {
        // The picker was started for a result. Building PhotoPickerActivity with that intent and
        // reading its result right after create() hands the page whatever the picker answered from
        // PhotoPicker's gallery.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).create().get();
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Plays the crop app the page started: it writes through the output uri it was granted. */
    private void crop() throws Exception {
        // The crop result carries an empty intent, so the page must read the cropped picture back
        // from the content uri it passed out. That is why the test writes bytes through the page's
        // own resolver before returning RESULT_OK.
        Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(output, crop.getClipData().getItemAt(0).getUri());
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        try (OutputStream out = page.getContentResolver().openOutputStream(output)) {
            out.write("cropped picture".getBytes());
        }
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void aShippedOrdersReturnIsAppliedWithAReasonAmountAndPictureAndShowsInTheDetailsAndProgress() throws Exception {
        View details = open(OrderDetailsCustomActivity.class, a -> PageManager.openOrderDetail(a, "o1003")).getWindow().getDecorView();
        waitFor(() -> shows(details, "卖家已发货"));
        // From a shipped order, refund goes through the choice of service page before the
        // application.
        click(R.id.order_goto_refund);
        launch(OrderChooseServiceCustomActivity.class, shadowOf(page).getNextStartedActivity());
        click(R.id.goto_refund_with_goods);
        // launch returns the typed page, so the test can read its voucherUrl field once the upload
        // finishes.
        ApplyRefundCustomActivity applyPage = launch(ApplyRefundCustomActivity.class, shadowOf(page).getNextStartedActivity());
        click(R.id.order_goods_status_select);
        pick("售中已收货");
        click(R.id.order_refund_reason_select);
        pick("商品破损");
        type(R.id.et_refund_remark, "杯子摔坏了");
        type(R.id.order_refund_money, "50");

        // the gallery's picture, once the permission is granted, is cropped and uploaded
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/IMG_1.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), "picture".getBytes());
        PhotoPicker.setGallery(Collections.singletonList(picture.getPath()));
        click(R.id.order_upload_voucher_pic);
        // Discards the start-for-result recorded by the first tap, so answerPicker takes the one
        // that follows the permission grant.
        shadowOf(page).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The page's permission callback is invoked by hand with the request code the page itself
        // used, after the shadow has granted the permission.
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        answerPicker();
        crop();
        // The upload is asynchronous, so submit only after voucherUrl is set; the server's refund
        // must then list that same URL as its first voucher.
        waitFor(() -> applyPage.voucherUrl != null);
        click(R.id.goto_submit);
        toast("申请退款成功");
        assertEquals(applyPage.voucherUrl, refund("o1003").getAsJsonArray("vouchers").get(0).getAsString());

        // Refund details and progress both read back what was submitted: the reason, the amount
        // "￥50" and the opening log step.
        open(RefundDetailsCustomActivity.class, a -> PageManager.openRefundDetail(a, "o1003", 3));
        View refundPage = page.getWindow().getDecorView();
        waitFor(() -> shows(refundPage, "退款中，等待卖家同意") && shows(refundPage, "商品破损") && shows(refundPage, "￥50"));
        click(R.id.goto_look_refund_progess);
        launch(RefundProgessCustomActivity.class, shadowOf(page).getNextStartedActivity());
        View progress = page.getWindow().getDecorView();
        waitFor(() -> shows(progress, "买家发起退款申请，等待卖家处理"));
    }

    @Test
    public void theApplicationRefusesEachMissingField() {
        OrderInfoBean info = new OrderInfoBean();
        info.setOrderId("o1002");
        info.setPayMoney("19.9");
        open(ApplyRefundCustomActivity.class, a -> PageManager.openApplyRefund(a, info, true));
        // With true passed to openApplyRefund, the page hides the refund-type choice.
        assertFalse(shown(R.id.order_refund_type));
        click(R.id.goto_submit);
        // Each submit with a field missing answers with its own toast, in the order goods status,
        // reason, amount and remark. refund_status stays 0 until all of them pass.
        toast("请选择货物状态");
        click(R.id.order_goods_status_select);
        pick("售中等待买家收货");
        click(R.id.order_refund_reason_select);
        pick("快递一直未送达");
        // another goods state drops the reason chosen for the first and offers its own
        click(R.id.order_goods_status_select);
        pick("售中等待卖家发货");
        click(R.id.goto_submit);
        toast("请选择退款原因");
        click(R.id.order_refund_reason_select);
        pick("不想要了");
        type(R.id.order_refund_money, "");
        click(R.id.goto_submit);
        toast("请输入退款金额");
        type(R.id.order_refund_money, "19.9");
        // One character padded with spaces is refused by the 2–150 rule, so the length is counted
        // after trimming.
        type(R.id.et_refund_remark, " 不 ");
        click(R.id.goto_submit);
        toast("请填写退款说明（2-150字）");
        assertEquals(0, refundStatus("o1002"));
        type(R.id.et_refund_remark, "不想要了");
        click(R.id.goto_submit);
        toast("申请退款成功");
        assertEquals(1, refundStatus("o1002"));
        // The chosen reason is stored by its id, "r11" for the one picked here.
        assertEquals("r11", refund("o1002").get("reason_id").getAsString());
    }

    @Test
    public void aRefusedRefundIsAppliedAgainAndAModifiedOneReplaced() {
        open(RefundProgessCustomActivity.class, a -> PageManager.openRefundProgress(a, "o1005"));
        waitFor(() -> shows(page.findViewById(R.id.order_refund_state), "退款失败"));
        assertTrue(shows(page.findViewById(R.id.order_reject_reason), "商品已打包出库"));
        assertTrue(shows(page.findViewById(R.id.order_third_in), "平台介入"));
        assertFalse(shown(R.id.order_cancle_refund));
        // Applying again finishes the progress page and starts the application in edit mode, with
        // the earlier answers filled in and the seller's refusal reason still shown.
        click(R.id.order_again_refund);
        assertTrue(page.isFinishing());
        launch(ApplyRefundCustomActivity.class, shadowOf(page).getNextStartedActivity());
        View edit = page.getWindow().getDecorView();
        waitFor(() -> shows(edit, "不想要了，申请退款"));
        assertTrue(shows(edit, "修改退款申请"));
        assertTrue(shows(edit, "售中等待卖家发货"));
        assertTrue(shows(page.findViewById(R.id.order_reject_reason), "商品已打包出库"));
        // In edit mode the choice of service is hidden.
        assertFalse(shown(R.id.order_choose_service));
        type(R.id.order_refund_money, "60");
        click(R.id.goto_submit);
        toast("申请退款成功");
        assertEquals(1, refundStatus("o1005"));
        assertEquals("60", refund("o1005").get("refund_money").getAsString());

        // With refund_status set to 2, openModifyRefund pre-fills the last amount. Submitting it
        // unchanged still appends a new newest log step.
        order("o1005").addProperty("refund_status", 2);
        open(ApplyRefundCustomActivity.class, a -> PageManager.openModifyRefund(a, "o1005", true));
        waitFor(() -> shows(page.getWindow().getDecorView(), "60"));
        click(R.id.goto_submit);
        toast("申请退款成功");
        assertEquals("买家修改退款申请，等待卖家处理", lastStep("o1005"));
    }

    @Test
    public void eachRefundStateOffersItsActions() {
        // Parallel arrays, one column per refund status: the state text and the expected buttons,
        // one letter each. C is cancel, F fill logistics, P progress, R request the platform, A
        // apply again, and T the platform button on the progress page. For example, status 3 shows
        // "CFP" on details and only "C" on progress.
        int[] states = {1, 2, 3, 4, 5, -1};
        String[] texts = {"等待卖家同意", "等待买家修改", "等待买家退货", "等待卖家确认收货", "退款成功", "退款失败"};
        String[] detailActions = {"CP", "CP", "CFP", "P", "P", "RA"};
        String[] progressActions = {"C", "C", "C", "C", "", "AT"};
        for (int i = 0; i < states.length; i++) {
            refundOfO1005(2, states[i]);
            String text = texts[i];
            // Each pass opens fresh detail and progress pages; the earlier ones stay in pages
            // until signOut destroys them.
            open(RefundDetailsCustomActivity.class, a -> PageManager.openRefundDetail(a, "o1005", 3));
            waitFor(() -> shows(page.findViewById(R.id.order_state_des), text));
            String actions = (shown(R.id.goto_cancel_refund) ? "C" : "") + (shown(R.id.goto_fill_logistics) ? "F" : "")
                    + (shown(R.id.goto_look_refund_progess) ? "P" : "") + (shown(R.id.goto_request_service) ? "R" : "")
                    + (shown(R.id.goto_submit_apply_again) ? "A" : "");
            // The state text is the assertion message, so a failure names the state it happened
            // in.
            assertEquals(text, detailActions[i], actions);
            open(RefundProgessCustomActivity.class, a -> PageManager.openRefundProgress(a, "o1005"));
            waitFor(() -> shows(page.findViewById(R.id.order_refund_state), text));
            actions = (shown(R.id.order_cancle_refund) ? "C" : "") + (shown(R.id.order_again_refund) ? "A" : "")
                    + (shown(R.id.order_third_in) ? "T" : "");
            assertEquals(text, progressActions[i], actions);
        }
        // refused: apply again from the choice of service, or ask the platform in
        open(RefundDetailsCustomActivity.class, a -> PageManager.openRefundDetail(a, "o1005", 3));
        waitFor(() -> shown(R.id.goto_submit_apply_again));
        click(R.id.goto_submit_apply_again);
        Intent again = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderChooseServiceCustomActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("o1005", ((OrderInfoBean) again.getSerializableExtra("order_info")).getOrderId());
        click(R.id.goto_request_service);
        waitFor(() -> shows(page.findViewById(R.id.goto_request_service), "平台已介入"));
        assertEquals(1, order("o1005").get("third_in").getAsInt());
    }

    @Test
    public void aPullToRefreshShowsTheNewStateAndEndsWithoutTheOldCountdown() {
        refundOfO1005(2, 1);
        // A deadline an hour ahead gives the details page a countdown tip to show.
        refund("o1005").addProperty("answer_deadline", System.currentTimeMillis() + 3600000);
        open(RefundDetailsCustomActivity.class, a -> PageManager.openRefundDetail(a, "o1005", 3));
        waitFor(() -> shows(page.findViewById(R.id.order_state_tip), "自动确认"));
        // the seller asks for a change; the header is the refresh layout's first child
        refundOfO1005(2, 2);
        ViewGroup refresh = page.findViewById(R.id.refresh_layout);
        ((ShipRefreshLayout) refresh).autoRefresh();
        // The header shows while refreshing and hides once the new state arrives. The tip must go
        // too, as state 2 shows no countdown.
        assertTrue(refresh.getChildAt(0).isShown());
        waitFor(() -> shows(page.findViewById(R.id.order_state_des), "等待买家修改"));
        assertFalse(refresh.getChildAt(0).isShown());
        assertFalse(shown(R.id.order_state_tip));
    }

    @Test
    public void cancellingWithdrawsTheRefundUntilTheGoodsAreOnTheirWayBack() {
        refundOfO1005(1, 1);
        open(RefundDetailsCustomActivity.class, a -> PageManager.openRefundDetail(a, "o1005", 3));
        waitFor(() -> shown(R.id.goto_cancel_refund));
        click(R.id.goto_cancel_refund);
        // At status 1, cancelling closes the page, sets refund_status back to 0 and logs the
        // withdrawal.
        toast("申请已取消");
        assertTrue(page.isFinishing());
        assertEquals(0, refundStatus("o1005"));
        assertEquals("买家撤销退款申请", lastStep("o1005"));

        refundOfO1005(2, 4);
        open(RefundProgessCustomActivity.class, a -> PageManager.openRefundProgress(a, "o1005"));
        waitFor(() -> shown(R.id.order_cancle_refund));
        click(R.id.order_cancle_refund);
        // At status 4 the server refuses the cancel with a toast and the status stays at 4.
        toast("当前退款不能撤销");
        assertEquals(4, refundStatus("o1005"));
    }

    @Test
    public void aReturnsLogisticsReachTheServer() throws Exception {
        refundOfO1005(2, 3);
        open(RefundDetailsCustomActivity.class, a -> PageManager.openRefundDetail(a, "o1005", 3));
        waitFor(() -> shown(R.id.goto_fill_logistics));
        click(R.id.goto_fill_logistics);
        // launch returns the typed page so voucherUrl can be read after the upload.
        FillRefundLogisticsInfoCustomActivity fill = launch(FillRefundLogisticsInfoCustomActivity.class, shadowOf(page).getNextStartedActivity());
        assertTrue(shows(page.getWindow().getDecorView(), "不锈钢保温杯 500ml"));
        // a picture of the gallery, cropped and uploaded; previewed, it stays
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/IMG_2.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), "picture".getBytes());
        PhotoPicker.setGallery(Collections.singletonList(picture.getPath()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.order_upload_voucher_pic);
        answerPicker();
        crop();
        waitFor(() -> fill.voucherUrl != null);
        // Kept so the test can show that a second pick, answered without a crop, leaves the
        // uploaded URL unchanged.
        String uploaded = fill.voucherUrl;
        click(R.id.order_upload_voucher_pic);
        answerPicker();
        assertEquals(uploaded, fill.voucherUrl);
        click(R.id.goto_submit);
        // Required fields are checked in order, tracking number before company, each answering
        // with a toast.
        toast("请填写物流单号");
        type(R.id.refund_logistics_Mo, "SF998877");
        click(R.id.goto_submit);
        toast("请选择物流公司");
        click(R.id.refund_logistics_company);
        pick("顺丰速运");
        type(R.id.refund_logistics_sender_phone, "13800000000");
        click(R.id.goto_submit);
        // A successful submit moves the refund to status 4 and stores the company by id ("SF" for
        // the one picked), the number, the phone and the voucher URL.
        toast("物流信息已提交");
        assertTrue(page.isFinishing());
        assertEquals(4, refundStatus("o1005"));
        JsonObject logistics = refund("o1005").getAsJsonObject("return_logistics");
        assertEquals("SF", logistics.get("company_id").getAsString());
        assertEquals("SF998877", logistics.get("logistics_no").getAsString());
        assertEquals("13800000000", logistics.get("phone").getAsString());
        assertEquals(fill.voucherUrl, logistics.get("voucher").getAsString());
        assertEquals("买家已退货（顺丰速运 SF998877），等待卖家确认收货", lastStep("o1005"));

        // The refund is now at status 4, so a second filing through openReturnGoods is refused by
        // the server.
        open(FillRefundLogisticsInfoCustomActivity.class, a -> PageManager.openReturnGoods(a, "o1005", null));
        type(R.id.refund_logistics_Mo, "SF1");
        click(R.id.refund_logistics_company);
        pick("中通快递");
        click(R.id.goto_submit);
        toast("当前退款不能填写物流");
    }

    @Test
    public void aSellerWhoDoesNotAnswerInTimeAgrees() {
        // Runs once per refund type with a deadline already past. Type 1 ends at status 5, and
        // type 2 at status 3 with the logistics form and seller address shown.
        for (int type = 1; type <= 2; type++) {
            refundOfO1005(type, 1);
            refund("o1005").addProperty("answer_deadline", System.currentTimeMillis() - 1);
            open(RefundDetailsCustomActivity.class, a -> PageManager.openRefundDetail(a, "o1005", 3));
            View details = page.getWindow().getDecorView();
            waitFor(() -> shows(details, "退款成功") || shows(details, "等待买家退货"));
            assertEquals(type == 1 ? 5 : 3, refundStatus("o1005"));
            assertEquals(type == 2, shown(R.id.goto_fill_logistics));
            assertEquals(type == 2, shown(R.id.layout_seller_address));
        }
        // Newest first: index 0 comes from the type 2 pass and index 1 from the type 1 pass.
        JsonArray log = refund("o1005").getAsJsonArray("log");
        assertEquals("卖家逾期未处理，系统已同意退货，请寄回商品", log.get(0).getAsJsonObject().get("status_text").getAsString());
        assertEquals("卖家逾期未处理，系统已同意退款，退款成功", log.get(1).getAsJsonObject().get("status_text").getAsString());
    }

    @Test
    public void logisticsInfoShowsTheTraceOrWhyThereIsNone() {
        View details = open(OrderDetailsCustomActivity.class, a -> PageManager.openOrderDetail(a, "o1003")).getWindow().getDecorView();
        waitFor(() -> shows(details, "卖家已发货"));
        click(R.id.order_look_logistics);
        launch(LogisticsInfoCustomActivity.class, shadowOf(page).getNextStartedActivity());
        View logistics = page.getWindow().getDecorView();
        waitFor(() -> shows(logistics, "快件已到达杭州转运中心"));
        assertTrue(shows(logistics, "商家已发货"));
        assertTrue(shows(logistics, "顺丰速运"));
        assertTrue(shows(logistics, "运输中"));
        assertTrue(shows(logistics, "SF1234567890"));
        // The loading view hides once the trace has arrived.
        assertFalse(shown(R.id.pageLoading));

        // An unknown order id leaves the loading view up, showing an error text instead of a
        // trace.
        open(LogisticsInfoCustomActivity.class, a -> PageManager.openLogistics(a, "o9999", 3));
        waitFor(() -> shows(page.findViewById(R.id.pageLoading), "订单不存在"));
    }
}
