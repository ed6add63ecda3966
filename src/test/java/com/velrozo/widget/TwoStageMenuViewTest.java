/*
 * Fills a TwoStageMenuView in a bare activity with three groups, each one header and twelve items,
 * plus a fourth group with none. It then checks that the left list and the right grid follow each
 * other: a group tap scrolls the grid to that group's header, scrolling selects the group in view,
 * and the selected group alone shows its view_line.
 */
package com.velrozo.widget;

import static com.velrozo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.widget.directoryListView.bean.SortBean;
import com.commonlib.widget.directoryListView.bean.SortItem;
import com.velrozo.R;
import com.velrozo.widget.twomenu.MenuRightAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TwoStageMenuViewTest {

    @Test
    public void aGroupClickScrollsToItsItemsAndScrollingSelectsTheGroupShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        TwoStageMenuView menu = new TwoStageMenuView(activity);
        // A fixed 600px height keeps only part of the 39-row grid on screen, so scrolling has an
        // effect.
        activity.setContentView(menu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        List<SortBean> groups = new ArrayList<>();
        List<SortItem> items = new ArrayList<>();
        for (int group = 0; group < 3; group++) {
            groups.add(new SortBean());
            groups.get(group).sortName = "分类" + group;
            // Header items carry their group's index and plain items carry -1; group g's header
            // lands at position 13g.
            items.add(item(MenuRightAdapter.TYPE_BIG, "分类" + group, group));
            for (int i = 0; i < 12; i++) {
                items.add(item(MenuRightAdapter.TYPE_SMALL, "商品" + group + "-" + i, -1));
            }
        }
        // This group gets no items in the right list at all.
        groups.add(new SortBean());
        groups.get(3).sortName = "空分类";
        menu.setData(groups, items);
        List<SortItem> clicked = new ArrayList<>();
        menu.setOnRightItemListener((item, position) -> clicked.add(item));
        RecyclerView left = menu.findViewById(R.id.recycler_view_left);
        RecyclerView right = menu.findViewById(R.id.recycler_view_right);
        waitFor(() -> left.getChildCount() == 4 && right.getChildCount() > 0);

        left.getChildAt(1).performClick();
        GridLayoutManager grid = (GridLayoutManager) right.getLayoutManager();
        // Group 1's header is at 13: group 0's header sits at 0 and its twelve items at 1 to 12.
        waitFor(() -> grid.findFirstVisibleItemPosition() == 13);
        waitFor(() -> left.getChildAt(1).findViewById(R.id.view_line).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, left.getChildAt(0).findViewById(R.id.view_line).getVisibility());

        right.scrollToPosition(0);
        waitFor(() -> left.getChildAt(0).findViewById(R.id.view_line).getVisibility() == View.VISIBLE);

        // Child 0 is group 0's header, so child 1 is its first item, 商品0-0, which the listener
        // receives.
        right.getChildAt(1).performClick();
        assertEquals("商品0-0", clicked.get(0).name);

        // A group with no items is selected and the items stay where they are.
        left.getChildAt(3).performClick();
        waitFor(() -> left.getChildAt(3).findViewById(R.id.view_line).getVisibility() == View.VISIBLE);
        assertEquals(0, grid.findFirstVisibleItemPosition());
    }

    private static SortItem item(int viewType, String name, int groupPosition) {
        SortItem item = new SortItem();
        item.viewType = viewType;
        item.name = name;
        item.groupPosition = groupPosition;
        return item;
    }
}
