/*
 * Exercises CustomShopSearchActivity, opened as PageManager.openSearchPage opens it: hot keywords,
 * search history, suggestions and the input checks. A search, typed or tapped from a keyword,
 * starts CustomShopGoodsTypeActivity in search mode, which results checks and takes off the
 * started list. The controller is kept so a test can pause, resume or destroy the same instance,
 * and the history row flowLayout1 is read after comeBack, as the user sees it on returning from
 * the results.
 */
package com.velrozo.ui.customShop;

import static com.velrozo.TestServer.held;
import static com.velrozo.TestServer.settle;
import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.texts;
import static com.velrozo.TestServer.waitFor;
import static com.velrozo.ui.customShop.CustomShopSupport.click;
import static com.velrozo.ui.customShop.CustomShopSupport.opened;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.manager.PageManager;
import com.velrozo.ui.customShop.activity.CustomShopGoodsDetailsActivity;
import com.velrozo.ui.customShop.activity.CustomShopGoodsTypeActivity;
import com.velrozo.ui.customShop.activity.CustomShopSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CustomShopSearchActivityTest {
    @Rule
    public TestServer api = new TestServer();

    /**
     * Kept alongside activity so comeBack and the late-reply test act on this same instance.
     */
    private ActivityController<CustomShopSearchActivity> controller;
    private CustomShopSearchActivity activity;

    private void start() {
        controller = Robolectric.buildActivity(CustomShopSearchActivity.class, opened(PageManager::openSearchPage)).setup().visible();
        activity = controller.get();
    }

    private void search(String key) {
        // Sets the text and fires IME_ACTION_SEARCH, the keyboard's search key, with no looper
        // idling in between.
        EditText box = activity.findViewById(R.id.search_et);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The mall's goods search that the last search opened: its goods type page in search mode. */
    private Intent results() {
        // Takes the most recently started Intent and fails unless it is the goods type page in
        // search mode; each call consumes one search.
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomShopGoodsTypeActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(true, results.getBooleanExtra("is_goods_search", false));
        return results;
    }

    private String searchedFor() {
        return results().getStringExtra("goods_search_key");
    }

    /** Back on the page after the results, as the user comes back. */
    private void comeBack() {
        // pause then resume runs onPause and onResume, the callbacks a return from the results
        // page goes through.
        controller.pause().resume();
    }

    @Test
    public void aSearchIsSavedInTheHistoryAndOpensTheResults() {
        start();
        ViewGroup hot = activity.findViewById(R.id.flowLayout2);
        // Four hot keywords arrive from the server, and the history row stays hidden while the
        // history is empty.
        waitFor(() -> hot.getChildCount() == 4);
        assertEquals(View.GONE, activity.findViewById(R.id.flowLayout1).getVisibility());
        search("保温杯");
        assertEquals("保温杯", searchedFor());
        comeBack();
        // One search leaves a history of just that key.
        assertEquals(Arrays.asList("保温杯"), texts(activity.findViewById(R.id.flowLayout1)));
        // a hot keyword searches as well
        click(hot.getChildAt(1));
        // Hot keyword 1 is 毛巾.
        assertEquals("毛巾", searchedFor());
        comeBack();
        // Newest first: 毛巾 goes ahead of 保温杯.
        assertEquals(Arrays.asList("毛巾", "保温杯"), texts(activity.findViewById(R.id.flowLayout1)));
    }

    @Test
    public void aSearchListsTheMallsGoodsOfTheKeywordAndATapOpensItsDetails() {
        start();
        search("毛巾");
        // The results page is built from the Intent the search started, so its extras are exactly
        // those the search page set.
        CustomShopGoodsTypeActivity page = Robolectric.buildActivity(CustomShopGoodsTypeActivity.class, results()).setup().visible().get();
        RecyclerView list = page.findViewById(R.id.lv_search_result);
        // Only one goods matches 毛巾, so exactly one row is laid out.
        waitFor(() -> list.getChildCount() == 1 && shows(list, "自营 纯棉毛巾 三条装"));
        list.getChildAt(0).performClick();
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(CustomShopGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("cg2", details.getStringExtra("goods_id"));
    }

    @Test
    public void aRepeatedSearchKeepsItsPlaceAndClearingEmptiesTheHistory() {
        start();
        // Two searches start two pages; started Intents are taken newest first, so 坚果 comes out
        // before 毛巾.
        search("毛巾");
        search("坚果");
        assertEquals("坚果", searchedFor());
        assertEquals("毛巾", searchedFor());
        comeBack();
        // History is 坚果, 毛巾, so child 1 is 毛巾; searching it again leaves the order 坚果, 毛巾
        // unchanged.
        click(((ViewGroup) activity.findViewById(R.id.flowLayout1)).getChildAt(1));
        assertEquals("毛巾", searchedFor());
        comeBack();
        assertEquals(Arrays.asList("坚果", "毛巾"), texts(activity.findViewById(R.id.flowLayout1)));
        // Clearing hides the history row at once, and it is still hidden after comeBack.
        click(activity.findViewById(R.id.iv_record_clean));
        assertEquals(View.GONE, activity.findViewById(R.id.flowLayout1).getVisibility());
        comeBack();
        assertEquals(View.GONE, activity.findViewById(R.id.flowLayout1).getVisibility());
    }

    @Test
    public void suggestionsShowEachRowsKeywordAndNoneWithoutAResultList() {
        // The sug handler answers q 保 with a result list holding a row for 保温杯 and answers any
        // other q with an empty object; the first puts 保温杯 in a shown panel, the second, with no
        // result list, hides the panel.
        api.server.register("sug", request -> new Gson().fromJson(request.param("q").equals("保") ? "{\"result\":[[],[\"保温杯\",\"9\"]]}" : "{}", JsonObject.class));
        start();
        EditText box = activity.findViewById(R.id.search_et);
        View panel = activity.findViewById(R.id.keywords_recyclerView);
        box.setText("保");
        // settle runs pending work so the suggestion request and its reply complete before the
        // check.
        settle();
        assertEquals(true, panel.isShown() && shows(panel, "保温杯"));
        box.setText("保温");
        settle();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void aReplyAfterThePageIsLeftChangesNothing() {
        // The searchHotKey reply is held until the latch counts down, which happens only after the
        // page is destroyed; the test passes if that late reply throws nothing.
        CountDownLatch left = held(api.server, "searchHotKey", "{\"rsp_code\":1,\"data\":[]}");
        start();
        controller.pause().stop().destroy();
        left.countDown();
        settle();
    }

    @Test
    public void anEmptySearchIsRefusedAndTheEmptyBoxCancels() {
        start();
        // A key of only spaces is refused with a toast and starts no page.
        search("  ");
        assertEquals("搜索内容不能为空哦", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        ((EditText) activity.findViewById(R.id.search_et)).setText("");
        assertEquals(true, shows(activity.findViewById(R.id.search_back), "取消"));
        click(activity.findViewById(R.id.search_back));
        assertEquals(true, activity.isFinishing());
    }
}
