/*
 * Shows the refund progress of one custom-shop order and lets the user cancel the refund, apply
 * again or ask the platform to step in. initView reads the order id from the intent, attaches the
 * log adapter and fetches the refund details. The success callback fills the header text, toggles
 * panels and buttons from refund_status, and hands the refund log to the adapter. The cancel and
 * platform requests use the same orderId, show a progress dialog while pending and post an
 * "order_has_change" event on success. Cancel then closes the page, while the platform request
 * reloads the details so the view shows the new state.
 */
package com.velrozo.ui.liveOrder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.entity.BaseEntity;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.customShop.CustomOrderRefundDetailsEntity;
import com.velrozo.manager.EventBusManager;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.live.adapter.CustomRefundProgessAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义退款进度
 */
public class RefundProgessCustomActivity extends BaseActivity{
    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.order_No)
    TextView order_No;
    @BindView(R.id.order_refund_state)
    TextView order_refund_state;
    @BindView(R.id.order_refund_details)
    TextView order_refund_details;
    @BindView(R.id.layout_order_refund_details)
    View layout_order_refund_details;
    @BindView(R.id.order_cancle_refund)
    View order_cancle_refund;
    @BindView(R.id.order_again_refund)
    View order_again_refund;

    @BindView(R.id.layout_reject_reason)
    View layout_reject_reason;
    @BindView(R.id.order_reject_reason)
    TextView order_reject_reason;

    @BindView(R.id.refund_progress_recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initView over refundLogs; each details load gives it new data through
     * setDataList.
     */
    CustomRefundProgessAdapter refundAdapter;

    @BindView(R.id.layout_button_root)
    View layout_button_root;
    @BindView(R.id.order_third_in)
    TextView order_third_in;

    /**
     * Read from the "order_id" intent extra and passed through nullToEmpty; all three requests on
     * this page send it.
     */
    String orderId;
    /**
     * Starts empty and is handed to the adapter at creation, so the list can be drawn before the
     * first response arrives.
     */
    List<CustomOrderRefundDetailsEntity.RefundLogBean> refundLogs =new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_progess;
    }

    @Override
    protected void initView() {
        setStatusBar(3);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("退款进度");
        titleBar.setFinishActivity(this);

        orderId= StringUtils.nullToEmpty(getIntent().getStringExtra("order_id"));

        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        refundAdapter=new CustomRefundProgessAdapter(mContext,refundLogs);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(refundAdapter);
        // The adapter must be attached before this call, because the response handler feeds it the
        // refund log.
        loadRefundDetail();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.order_cancle_refund,R.id.order_again_refund})
    public void onViewClicked(View view) {
        // Re-apply opens the refund edit page with this order id and true, then finishes this
        // screen so going back does not return to it.
        switch (view.getId()) {
            case R.id.order_cancle_refund://取消申请
                cancelRefundApply();
                break;
            case R.id.order_again_refund://重新申请
                PageManager.openModifyRefund(mContext,orderId,true);
                finish();
                break;
        }
    }

    /**
     * 获取退款详情
     */
    private  void loadRefundDetail(){
        RequestManager.customQueryRefundDetail(orderId, new SimpleHttpCallback<CustomOrderRefundDetailsEntity>(mContext) {
            @Override
            public void success(CustomOrderRefundDetailsEntity entity) {
                // Delegates to showRefundDetail, which runs the base success handling first and
                // then binds the views.
                showRefundDetail(entity);
            }

            public void showRefundDetail(final CustomOrderRefundDetailsEntity detail){
                super.success(detail);
                order_No.setText(StringUtils.nullToEmpty(detail.getOrder_no()));
                order_refund_state.setText(StringUtils.nullToEmpty(detail.getRefund_status_text()));

                // A missing refund block is replaced by an empty bean so the tips check below can
                // run without a null check.
                CustomOrderRefundDetailsEntity.RefundBean refundBean=detail.getRefund();
                if(refundBean==null){
                    refundBean=new CustomOrderRefundDetailsEntity.RefundBean();
                }

                if(TextUtils.isEmpty(refundBean.getRefund_tips())){
                    layout_order_refund_details.setVisibility(View.GONE);
                }else {
                    order_refund_details.setText(refundBean.getRefund_tips());
                    layout_order_refund_details.setVisibility(View.VISIBLE);
                }

                // Button rule by status: 5 hides both buttons, -1 shows only re-apply, and any
                // other value shows only cancel.
                int refundStatus=detail.getRefund_status();
                if(refundStatus==5){
                    order_cancle_refund.setVisibility(View.GONE);
                    order_again_refund.setVisibility(View.GONE);
                }else if(refundStatus==-1){
                    order_cancle_refund.setVisibility(View.GONE);
                    order_again_refund.setVisibility(View.VISIBLE);
                }else {
                    order_cancle_refund.setVisibility(View.VISIBLE);
                    order_again_refund.setVisibility(View.GONE);
                }


                // The reject reason panel needs both a status of 2 or -1 and a non-empty reason;
                // for example, status 2 with an empty reason hides it, and so does status 3 with
                // any reason.
                if((refundStatus==2||refundStatus==-1)&&!TextUtils.isEmpty(detail.getReject_reason())){
                    order_reject_reason.setText( detail.getReject_reason());
                    layout_reject_reason.setVisibility(View.VISIBLE);
                }else {
                    layout_reject_reason.setVisibility(View.GONE);
                }

                // The platform button row is shown only for status -1; its label depends on
                // third_in, where 1 gives the "already involved" text and any other value gives
                // the request text.
                if(refundStatus==-1){
                    layout_button_root.setVisibility(View.VISIBLE);
                    //平台是否已经介入设置按钮状态
                    if(detail.getThird_in()==1){
                        order_third_in.setText("平台已介入");
                    }else {
                        order_third_in.setText("平台介入");
                    }
                    // The listener reads third_in from this same response: only 0 sends the
                    // request, and any other value just shows a toast; each reload sets a new
                    // listener in place of the old one.
                    order_third_in.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(detail.getThird_in()==0){
                                applyThirdIn();
                            }else {
                                ToastUtils.show(RefundProgessCustomActivity.this.mContext,"平台已介入，请耐心等待~");
                            }
                        }
                    });
                }else {
                    layout_button_root.setVisibility(View.GONE);
                }

                // A null log becomes an empty list, so the adapter is always given a non-null
                // list.
                List<CustomOrderRefundDetailsEntity.RefundLogBean> logBeanList=detail.getRefund_log();
                if(logBeanList==null){
                    logBeanList=new ArrayList<>();
                }
                refundAdapter.setDataList(logBeanList);
            }


            @Override
            public void error(int type,String mess){
                // Failure runs only the base handling, so the views keep whatever they showed
                // before.
                super.error(type,mess);

            }
        });
    }

    /**
     * 平台介入
     */
    private void applyThirdIn(){
        // The dialog is dismissed in both callbacks, so it closes whether the request succeeds or
        // fails.
        showProgressDialog();
        RequestManager.customRefundOrderUp(orderId, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                ToastUtils.show(RefundProgessCustomActivity.this.mContext,"平台已介入");

                // Other screens listening for "order_has_change" can refresh, and the reload then
                // updates the status, buttons and label on this page.
                EventBusManager.getInstance().post(new EventBusBean("order_has_change"));
                loadRefundDetail();
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                dismissProgressDialog();
                ToastUtils.show(RefundProgessCustomActivity.this.mContext,message);
            }
        });
    }

    /**
     * 取消退款申请
     */
    private void cancelRefundApply(){
        // Follows the same pattern as applyThirdIn, but success finishes the page instead of
        // reloading it.
        showProgressDialog();
        RequestManager.customCancelRefundApply(orderId, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);

                dismissProgressDialog();
                ToastUtils.show(RefundProgessCustomActivity.this.mContext,"申请已取消");
                EventBusManager.getInstance().post(new EventBusBean("order_has_change"));
                finish();
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                // On failure the page stays open and shows the server message.
                dismissProgressDialog();
                ToastUtils.show(RefundProgessCustomActivity.this.mContext,message);
            }
        });
    }
}
