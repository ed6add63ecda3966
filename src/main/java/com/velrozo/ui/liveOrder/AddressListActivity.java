/*
 * Loads the user's addresses and lists each one as receiver, phone and full address. The is_choose
 * extra, read once in initView, decides whether rows respond to taps. A chosen address goes out on
 * the event bus and the page closes, so the opener must be subscribed before launching it. An
 * empty view shows while loading, on an error code or when the list is empty.
 */
package com.velrozo.ui.liveOrder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.liveOrder.AddressListEntity;
import com.velrozo.manager.EventBusManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.PlainPageActivity;

/**
 * The user's delivery addresses. Opened to choose one (is_choose), a tap hands the address on in
 * the event address_choose_success and closes the page; otherwise the list is only to look at.
 */
public class AddressListActivity extends PlainPageActivity {
    private EmptyView pageLoading;
    private RecyclerViewBaseAdapter<AddressListEntity.AddressInfoBean> adapter;

    @Override
    protected String getPageTitle() {
        return "收货地址";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        super.initView();
        final boolean isChoose = getIntent().getBooleanExtra("is_choose", false);
        pageLoading = findViewById(R.id.pageLoading);
        // Starts with no data; initData fills it through setDataList.
        adapter = new RecyclerViewBaseAdapter<AddressListEntity.AddressInfoBean>(mContext, R.layout.item_address_list, null) {
            @Override
            public void convert(ViewHolder holder, final AddressListEntity.AddressInfoBean address) {
                // Two spaces separate the name and the phone. The address line joins province,
                // city, district and street with no separator.
                holder.setText(R.id.address_receiver, address.getReceiver_name() + "  " + address.getReceiver_phone());
                holder.setText(R.id.address_detail, address.getProvince() + address.getCity() + address.getDistrict() + address.getAddress());
                // Without is_choose no listener is set, so taps do nothing.
                if (isChoose) {
                    holder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The bean travels in the event, so subscribers get the chosen address
                            // itself. finish follows, so the user returns to the page that asked.
                            EventBusManager.getInstance().post(new EventBusBean("address_choose_success", address));
                            finish();
                        }
                    });
                }
            }
        };
        RecyclerView addressList = findViewById(R.id.address_list);
        addressList.setLayoutManager(new LinearLayoutManager(mContext));
        addressList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        pageLoading.onLoading();
        RequestManager.addressList(new SimpleHttpCallback<AddressListEntity>(mContext) {
            @Override
            public void success(AddressListEntity entity) {
                // The base callback runs before the list is shown.
                super.success(entity);
                adapter.setDataList(entity.getList());
                if (entity.getList().isEmpty()) {
                    pageLoading.setErrorCode(EmptyView.CODE_EMPTY, "");
                } else {
                    pageLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                pageLoading.setErrorCode(code, msg);
            }
        });
    }
}
