/*
 * Opens the ranking page on a tall screen, checks the title bar text, and waits until the list
 * holds exactly MockDataUtils.MOCK_SIZE laid-out rows.
 */
package com.velrozo.ui.zongdai;

import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.velrozo.R;
import com.velrozo.util.MockDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class RankingListActivityTest {
    @Test
    public void theRankingListShowsItsRows() {
        RankingListActivity activity = Robolectric.buildActivity(RankingListActivity.class).setup().visible().get();
        assertTrue(shows(activity.findViewById(R.id.mytitlebar), "排行榜"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Counting children works only because the 2000dp screen lets every row be laid out; a
        // RecyclerView creates children just for rows in view.
        waitFor(() -> list.getChildCount() == MockDataUtils.MOCK_SIZE);
    }
}
