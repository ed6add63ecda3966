/*
 * Drives CustomShopGoodsTypeActivity under Robolectric against the TestServer rule's data, in both
 * of its launch modes: a goods type chosen by commodity_type_id, and a keyword search chosen by
 * is_goods_search. Each test builds the page with start, then reads the RecyclerView
 * lv_search_result through list and names, so checks see the rows actually laid out, in display
 * order. The tall w400dp-h2000dp screen lets every row of a short list be laid out at once.
 * Sorting, view style, load-more, empty results and a failing suggestion service are each judged
 * by what the page shows or starts next.
 */
package com.velrozo.ui.customShop;

import static com.velrozo.TestServer.settle;
import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.waitFor;
import static com.velrozo.ui.customShop.CustomShopSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.entity.MyShopItemEntity;
import com.velrozo.ui.customShop.activity.CustomShopGoodsDetailsActivity;
import com.velrozo.ui.customShop.activity.CustomShopGoodsTypeActivity;
import com.velrozo.ui.customShop.adapter.CustomShopTypeGoodsAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CustomShopGoodsTypeActivityTest {
    @Rule
    public TestServer api = new TestServer();

    /**
     * Replaced by every start call, so the helpers below always read the page most recently built.
     */
    private CustomShopGoodsTypeActivity activity;

    /** As the route starts it: a goods type, or a search. */
    private void start(Intent intent) {
        // setup runs create, start, post-create, resume and post-resume, and visible attaches the
        // window so views are measured and laid out; without visible the RecyclerView would have
        // no child rows for names to read.
        activity = Robolectric.buildActivity(CustomShopGoodsTypeActivity.class, intent).setup().visible().get();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.lv_search_result);
    }

    /** The goods names the list shows, once they are names. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Walks the laid-out children rather than the adapter's data, so the result follows screen
        // order; a child without a tv_commodity_name view is skipped.
        for (int i = 0; i < list().getChildCount(); i++) {
            TextView name = list().getChildAt(i).findViewById(R.id.tv_commodity_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private void showsInOrder(String... names) {
        // The condition holds only when the shown names equal the arguments exactly, in order and
        // in count, so an extra or missing row keeps it false.
        waitFor(() -> names().equals(Arrays.asList(names)));
    }

    @Test
    public void aTypesGoodsSortAsAsked() {
        // Type mode: the type name is the title bar's text and the search bar ll_top is hidden.
        start(new Intent().putExtra("commodity_type_name", "家居数码").putExtra("commodity_type_id", "t1"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_top).getVisibility());
        assertEquals(true, shows(activity.findViewById(R.id.mytitlebar), "家居数码"));
        // The first load keeps the order the data gives for type t1: 保温杯, 蓝牙耳机, 保温饭盒.
        showsInOrder("自营 保温杯", "自营 蓝牙耳机", "自营 保温饭盒");
        // The first price click sorts by price ascending with the arrow ↑; a second click on the
        // same filter flips it to descending and ↓.
        click(activity.findViewById(R.id.ll_filter_item_price));
        showsInOrder("自营 保温杯", "自营 保温饭盒", "自营 蓝牙耳机");
        assertEquals("↑", ((TextView) activity.findViewById(R.id.cddv_item_price)).getText().toString());
        click(activity.findViewById(R.id.ll_filter_item_price));
        showsInOrder("自营 蓝牙耳机", "自营 保温饭盒", "自营 保温杯");
        assertEquals("↓", ((TextView) activity.findViewById(R.id.cddv_item_price)).getText().toString());
        // Choosing sales resets the price arrow to ⇅, so only one sort is marked at a time; the
        // second sales click gives the reverse of the first sales order.
        click(activity.findViewById(R.id.ll_filter_item_sales));
        showsInOrder("自营 保温饭盒", "自营 蓝牙耳机", "自营 保温杯");
        assertEquals("⇅", ((TextView) activity.findViewById(R.id.cddv_item_price)).getText().toString());
        click(activity.findViewById(R.id.ll_filter_item_sales));
        showsInOrder("自营 保温杯", "自营 蓝牙耳机", "自营 保温饭盒");
        // filter_item_zonghe brings back the first-load order.
        click(activity.findViewById(R.id.filter_item_zonghe));
        showsInOrder("自营 保温杯", "自营 蓝牙耳机", "自营 保温饭盒");

        // After the style toggle the adapter is in list style; child 1 is then the second shown
        // row, which after the reset above is 蓝牙耳机, so its details open with goods_id cg3 and that
        // entity as goods_info.
        click(activity.findViewById(R.id.filter_item_change_viewStyle));
        assertEquals(CustomShopTypeGoodsAdapter.VIEW_TYPE_LIST, ((CustomShopTypeGoodsAdapter) list().getAdapter()).viewType);
        list().getChildAt(1).performClick();
        // getNextStartedActivity removes the Intent it returns, so each started page is checked
        // once.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomShopGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("cg3", details.getStringExtra("goods_id"));
        assertEquals("自营 蓝牙耳机", ((MyShopItemEntity) details.getSerializableExtra("goods_info")).getGoods_name());
    }

    @Test
    public void aLoadMoreStillOnItsWayWhenTheSortChangesIsDropped() {
        // Ten deep copies of the first goods entry give the first page its full 10 rows and leave
        // more entries for a load-more to fetch.
        JsonArray goods = api.server.data.getAsJsonArray("custom_goods");
        for (int i = 0; i < 10; i++) {
            goods.add(goods.get(0).deepCopy());
        }
        start(new Intent().putExtra("commodity_type_id", "t1"));
        waitFor(() -> list().getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoLoadMore();
        // performClick without idling the looper changes the sort while the load-more request is
        // still open, so the two overlap.
        activity.findViewById(R.id.ll_filter_item_price).performClick();
        // Once everything has settled the list holds exactly the 10 rows of the new sort's first
        // page; a count above 10 would mean the stale load-more's rows were appended.
        settle();
        assertEquals(10, list().getAdapter().getItemCount());
    }

    @Test
    public void aSearchListsTheMatchingGoodsOrTheEmptyView() {
        // Search mode: ll_top is shown, the title bar is hidden, and the key 保温 matches the two
        // goods whose names contain it.
        start(new Intent().putExtra("is_goods_search", true).putExtra("goods_search_key", "保温"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_top).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mytitlebar).getVisibility());
        showsInOrder("自营 保温杯", "自营 保温饭盒");
        EditText search = activity.findViewById(R.id.search_et);
        // An IME search with a key that nothing matches reloads the list, and the pageLoading view
        // ends showing 暂无数据.
        search.setText("不存在的商品");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(activity.findViewById(R.id.pageLoading), "暂无数据"));
    }

    @Test
    public void aFailingSuggestionServiceShowsNoSuggestions() {
        // Every request to the sug endpoint throws inside the server's handler, so each suggestion
        // call fails.
        api.server.register("sug", request -> {
            throw new IllegalStateException();
        });
        start(new Intent().putExtra("is_goods_search", true).putExtra("goods_search_key", "保温"));
        ((EditText) activity.findViewById(R.id.search_et)).setText("保温杯");
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.keywords_recyclerView).getVisibility());
    }
}
