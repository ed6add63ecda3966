/*
 * Robolectric tests of the live video detail feed: a vertical list of videos, each row showing its
 * author, follow state, goods and player, with actions to follow, report, share, open the goods or
 * the author, and close. Before each test user u1 is signed in and afterwards signed out, and
 * start builds the activity against the TestServer fake API and waits until the server's three
 * videos are listed. Rows are read through row, which scrolls a position into view before reading
 * its holder. Effects on the server are checked in its JSON data, such as u1's follow list or the
 * stored reports.
 */
package com.velrozo.ui.live;

import static com.velrozo.TestServer.shows;
import static com.velrozo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.VideoPlayer.ListStandardGSYVideoPlayer;
import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.velrozo.R;
import com.velrozo.TestServer;
import com.velrozo.entity.live.LiveGoodsTypeListEntity;
import com.velrozo.util.VideoPalyUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LiveVideoDetailsActivityTest {
    @Rule
    public TestServer api = new TestServer();

    private LiveVideoDetailsActivity activity;

    /**
     * u1 is needed because follow and report requests carry the signed-in user, and the third
     * video belongs to u1, which is why its row hides follow and goods.
     */
    @Before
    public void signIn() {
        UserManager.getInstance().setUserInfo(new UserEntity("u1", "u1", "测试用户"));
    }

    @After
    public void signOut() {
        // The user manager is a singleton, so the sign-in is cleared to keep it from carrying into
        // other tests in the same process.
        UserManager.getInstance().setUserInfo(null);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recycler_view);
    }

    /** The row of the video at position, scrolled onto the screen. */
    private View row(int position) {
        // RecyclerView binds only rows near the screen; scrolling and then waiting until the
        // holder exists makes sure the row is bound before its view is read, since position 2 can
        // lie below a 640dp screen.
        list().scrollToPosition(position);
        waitFor(() -> list().findViewHolderForAdapterPosition(position) != null);
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private void start() {
        activity = Robolectric.buildActivity(LiveVideoDetailsActivity.class, new Intent()).setup().visible().get();
        // Three rows is the number of videos in the server's live_videos data.
        waitFor(() -> list().getAdapter().getItemCount() == 3);
    }

    /** Clicks the shown text, or the row it stands in. */
    private static void click(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            View view = root;
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private JsonArray follows() {
        // The server keeps each user's followed author ids in live_follows, keyed by user id.
        return api.server.data.getAsJsonObject("live_follows").getAsJsonArray("u1");
    }

    @Test
    public void showsEachVideosAuthorAndGoodsAndPlaysTheFirst() {
        start();
        View first = row(0);
        assertTrue(shows(first, "小鹿主播"));
        assertTrue(shows(first, "1200 观看"));
        assertTrue(shows(first, "春季穿搭分享"));
        assertTrue(shows(first, "官方 保温杯 500ml"));
        assertTrue(shows(first, "￥39.9"));
        assertTrue(shows(first, "关注"));
        ListStandardGSYVideoPlayer player = first.findViewById(R.id.video_player);
        // The first row starts playing by itself; the state is checked straight after the click,
        // with no wait, so the click must pause playback synchronously.
        waitFor(() -> player.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        first.performClick();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());

        // u1 already follows the second video's author in the server data, so that row shows the
        // unfollow label.
        View second = row(1);
        assertTrue(shows(second, "阿杰厨房"));
        assertTrue(shows(second, "取消关注"));
        assertTrue(shows(second, "自营 手工皂"));
        // the user's own video: no follow, and no goods
        View own = row(2);
        assertTrue(shows(own, "我的第一条视频"));
        assertFalse(own.findViewById(R.id.anchor_attention_layout).isShown());
        assertFalse(own.findViewById(R.id.video_goods_layout).isShown());
    }

    @Test
    public void followThenUnfollowReachTheServerAndShow() {
        start();
        // The click sends the follow request; the label changes only once the answer arrives, and
        // the server's list then holds a1, after which a second click sends the unfollow.
        row(0).findViewById(R.id.anchor_attention_layout).performClick();
        waitFor(() -> shows(row(0), "取消关注"));
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertTrue(follows().contains(new JsonPrimitive("a1")));

        row(0).findViewById(R.id.anchor_attention_layout).performClick();
        waitFor(() -> !shows(row(0), "取消关注"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertFalse(follows().contains(new JsonPrimitive("a1")));
    }

    @Test
    public void aFailedFollowShowsItsMessageAndKeepsTheState() {
        start();
        // followed meanwhile elsewhere: the server refuses a second follow
        follows().add("a1");
        row(0).findViewById(R.id.anchor_attention_layout).performClick();
        // The toast is the server's refusal message; the label stays unchanged and exactly one
        // toast has been shown, so a failed follow adds no second toast on top of it.
        waitFor(() -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
        TextView state = row(0).findViewById(R.id.anchor_attention_layout_tv);
        assertEquals("关注", state.getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aReportWithTheChosenReasonReachesTheServer() {
        start();
        // The more button opens a popup window, and its report entry opens a dialog listing the
        // report reasons.
        row(0).findViewById(R.id.live_more_bt).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_report).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "请选择您认为的违规类型"));
        // Choosing a reason sends the report right away; the server stores reporter u1, type 2,
        // the video id v101 as room_id, the author a1 as user_id, and the reason text.
        click(dialog.getWindow().getDecorView(), "涉嫌侵权行为");
        waitFor(() -> "举报成功,我们将尽快核查".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject report = api.server.data.getAsJsonArray("live_reports").get(0).getAsJsonObject();
        assertEquals("u1", report.get("reporter").getAsString());
        assertEquals(2, report.get("type").getAsInt());
        assertEquals("v101", report.get("room_id").getAsString());
        assertEquals("a1", report.get("user_id").getAsString());
        assertEquals("涉嫌侵权行为", report.get("reason").getAsString());
    }

    @Test
    public void noReportWithoutAReason() {
        start();
        row(0).findViewById(R.id.live_more_bt).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_report).performClick();
        // Cancel closes the dialog without choosing a reason.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareFetchesTheVideosShareAndHandsItToTheShareService() {
        start();
        // The share dialog fills in its options once the video's share data arrives, so waiting
        // for one option's text means that data has loaded before a target is clicked.
        row(0).findViewById(R.id.live_room_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> shows(dialog.getWindow().getDecorView(), "保存视频"));
        click(dialog.getWindow().getDecorView(), "微信好友");
        // the share stand-in answers as a phone without WeChat does
        waitFor(() -> "分享失败：没有安装应用".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theGoodsTheAuthorAndCloseOpenTheirPages() {
        start();
        // The goods button starts LiveGoodsDetailsActivity with the second video's author a2,
        // goods id c101, goods type 3 and its goods bean; the author button starts
        // AnchorCenterActivity with the nickname, and close finishes the activity.
        row(1).findViewById(R.id.video_open_commodity).performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveGoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("a2", goods.getStringExtra("anchor_id"));
        assertEquals("c101", goods.getStringExtra("goods_id"));
        assertEquals(3, goods.getIntExtra("goods_type", 0));
        assertEquals("自营 手工皂", ((LiveGoodsTypeListEntity.GoodsInfoBean) goods.getSerializableExtra("goods_info")).getSubject());

        row(1).findViewById(R.id.goto_anchor_page).performClick();
        Intent anchor = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnchorCenterActivity.class.getName(), anchor.getComponent().getClassName());
        assertEquals("阿杰厨房", anchor.getStringExtra("nickname"));

        row(1).findViewById(R.id.live_room_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoIsShownFullScreenOnlyWhenItIsLandscapeAndNearTheScreensRatio() {
        start();
        // the landscape 16:9 video on this 16:9 screen fills it once it settles
        list().smoothScrollToPosition(1);
        // A smooth scroll advances in animated steps, so two seconds of looper time let the list
        // settle on video 1 before its player sets the show type.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> GSYVideoType.getShowType() == 4);

        // setShowTypeByRatio takes width then height: portrait 720x1280 gives type 0, landscape
        // 1920x1080 (16:9, matching the 640x360 screen turned sideways) gives 4, 1440x1080 (4:3)
        // gives 0, and a zero height also gives 0.
        VideoPalyUtils.setShowTypeByRatio(activity, 720, 1280);
        assertEquals(0, GSYVideoType.getShowType());
        VideoPalyUtils.setShowTypeByRatio(activity, 1920, 1080);
        assertEquals(4, GSYVideoType.getShowType());
        VideoPalyUtils.setShowTypeByRatio(activity, 1440, 1080);
        assertEquals(0, GSYVideoType.getShowType());
        VideoPalyUtils.setShowTypeByRatio(activity, 1920, 0);
        assertEquals(0, GSYVideoType.getShowType());
    }

    @Test
    public void noVideosShowTheLiveEmptyView() {
        // All three videos are removed before the activity starts; start can't be used because it
        // waits for three rows, so the activity is built directly and the empty view is polled
        // instead.
        api.server.data.getAsJsonArray("live_videos").remove(0);
        api.server.data.getAsJsonArray("live_videos").remove(0);
        api.server.data.getAsJsonArray("live_videos").remove(0);
        activity = Robolectric.buildActivity(LiveVideoDetailsActivity.class, new Intent()).setup().visible().get();
        View empty = activity.findViewById(R.id.empty_view);
        waitFor(() -> shows(empty, "暂无数据"));
    }
}
