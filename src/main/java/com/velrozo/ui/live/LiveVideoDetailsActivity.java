/*
 * Loads the recorded videos and shows them in a vertical list, where a snap helper keeps one video
 * a screen. After a load, the first video plays; after each scroll comes to rest, the fully
 * visible video plays. The list field is the adapter's backing data, so it is cleared and refilled
 * in place and the adapter notified, never replaced. An empty view covers the list while loading,
 * on an error or when nothing came back, and its reload retries the request.
 */
package com.velrozo.ui.live;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.VideoPlayer.ListStandardGSYVideoPlayer;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.velrozo.R;
import com.velrozo.entity.live.VideoListEntity;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.live.adapter.LiveVideoDetailsAdapter;
import com.velrozo.widget.LiveEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * The recorded videos, one a screen: the video that settles on the screen plays.
 */
public class LiveVideoDetailsActivity extends BaseActivity {
    /**
     * Shared with the adapter, which reads it directly.
     */
    private final List<VideoListEntity.VideoInfoBean> videoList = new ArrayList<>();
    private LiveVideoDetailsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private LiveEmptyView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_video_details;
    }

    @Override
    protected void initView() {
        setStatusBar(3);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Snaps each fling to one whole item, so after a scroll one row fills the screen.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new LiveVideoDetailsAdapter(this, videoList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Returns -1 (NO_POSITION) while no row is fully visible; play then finds no
                    // holder and does nothing.
                    play(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        emptyView.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void onReload() {
                loadVideos();
            }
        });
    }

    @Override
    protected void initData() {
        emptyView.onLoading();
        loadVideos();
    }

    private void loadVideos() {
        RequestManager.liveVideoList(new SimpleHttpCallback<VideoListEntity>(mContext) {
            @Override
            public void success(VideoListEntity entity) {
                if (entity.getList() == null || entity.getList().isEmpty()) {
                    emptyView.setErrorCode(EmptyView.CODE_EMPTY, "");
                    return;
                }
                emptyView.setVisibility(EmptyView.GONE);
                // Cleared first, so a reload replaces the list instead of appending duplicates.
                videoList.clear();
                videoList.addAll(entity.getList());
                adapter.notifyDataSetChanged();
                // Posted so it runs after the list has laid out its new rows. Right after the
                // notify, row 0 has no holder yet, and play would return without playing.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        play(0);
                    }
                });
            }

            @Override
            public void error(int code, String msg) {
                emptyView.setErrorCode(code, msg);
            }
        });
    }

    /**
     * Shows the video of the row at position in its ratio and starts its player.
     */
    private void play(int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // No holder means the row is not laid out, so there is no player to start.
        if (holder == null) {
            return;
        }
        adapter.playVideo(position);
        ((ListStandardGSYVideoPlayer) holder.itemView.findViewById(R.id.video_player)).startPlayLogic();
    }
}
