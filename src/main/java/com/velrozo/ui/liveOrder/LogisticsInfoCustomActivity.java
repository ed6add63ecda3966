/*
 * Shows the shipping progress of one custom order. initView sets up the title and an empty
 * progress list, then requests the order's logistics info once. On success the loading view is
 * hidden, the carrier logo, name, state text and tracking number are filled in, and the progress
 * entries replace the adapter's list. On error the loading view shows the error code and message
 * instead.
 */
package com.velrozo.ui.liveOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.image.ImageLoader;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.entity.liveOrder.CustomLogisticsInfoEntity;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.live.adapter.CustomLogisticsProgessAdapter;

import java.util.ArrayList;
import java.util.List;

public class LogisticsInfoCustomActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.refund_progress_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;

    @BindView(R.id.goods_pic)
    ImageView goods_pic;
    @BindView(R.id.logistics_name)
    TextView logistics_name;
    @BindView(R.id.logistics_status)
    TextView logistics_status;
    @BindView(R.id.logistics_No)
    TextView logistics_No;


    /**
     * Taken straight from the intent extra without conversion, so it is null if the extra is
     * missing.
     */
    String orderId;
    CustomLogisticsProgessAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected void initView() {
        setStatusBar(3);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("物流信息");
        titleBar.setFinishActivity(this);

        // The id is passed to the request unchanged, including when it is null.
        orderId = getIntent().getStringExtra("order_id");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with the empty logisticsList; the entries from the server arrive
        // later through setDataList.
        adapter = new CustomLogisticsProgessAdapter(mContext, logisticsList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // The request is sent once, after the adapter is attached, so the success callback always
        // has a list to fill.
        loadLogisticsInfo();
    }

    @Override
    protected void initData() {

    }

    @OnClick({
    })
    public void onViewClicked(View view) {
        switch (view.getId()){
        }
    }

    /**
     * Initialised when the activity is constructed, so it already exists when initView hands it to
     * the adapter.
     */
    List<CustomLogisticsInfoEntity.LogisticsInfoBean> logisticsList = new ArrayList<>();

    private void loadLogisticsInfo() {
        RequestManager.customLogisticsInfo(orderId, 0, new SimpleHttpCallback<CustomLogisticsInfoEntity>(mContext) {
            @Override
            public void success(CustomLogisticsInfoEntity logisticsInfoEntity) {
                super.success(logisticsInfoEntity);
                pageLoading.setVisibility(View.GONE);
                ImageLoader.loadImage(mContext, goods_pic, logisticsInfoEntity.getLogo(), R.drawable.ic_pic_default);
                // nullToEmpty keeps a missing name, state or number from being passed to setText
                // as null.
                logistics_name.setText(StringUtils.nullToEmpty(logisticsInfoEntity.getName()));
                logistics_status.setText(StringUtils.nullToEmpty(logisticsInfoEntity.getState_text()));
                logistics_No.setText(StringUtils.nullToEmpty(logisticsInfoEntity.getNo()));

                List<CustomLogisticsInfoEntity.LogisticsInfoBean> list = logisticsInfoEntity.getList();
                // A null list becomes an empty one, which clears the adapter rather than leaving
                // stale entries.
                if (list == null) {
                    list = new ArrayList<>();
                }
                adapter.setDataList(list);
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                // The error is shown only while pageLoading is still set, because unbind nulls it.
                if (pageLoading != null) {
                    pageLoading.setErrorCode(type, message);
                }
            }
        });
    }
}
