/*
 * Form for applying for a refund on a custom-shop order, or for editing an existing application.
 * In new mode the order comes from intent extras; in edit mode the current refund is fetched by
 * order id and used to prefill the fields. The user picks a service type, then a cargo status,
 * then a reason, and the reason list depends on that status. An optional voucher photo goes
 * through pick, crop and upload. The mutable fields carry these choices between dialogs, activity
 * results and network callbacks until submitRefund checks them, posts the refund and broadcasts an
 * order-changed event.
 */
package com.velrozo.ui.liveOrder;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.common.ReasonBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.DialogManager;
import com.commonlib.manager.PermissionManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ImageUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.me.iwf.photopicker.PhotoPicker;
import com.me.iwf.photopicker.PhotoPreview;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.customShop.CustomOrderDetailsEntity;
import com.velrozo.entity.customShop.CustomOrderRefundDetailsEntity;
import com.velrozo.entity.customShop.OrderInfoBean;
import com.velrozo.entity.liveOrder.OrderRefundReasonListEntity;
import com.velrozo.entity.mine.setting.UploadEntity;
import com.velrozo.manager.EventBusManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.liveOrder.adapter.OrderDetailsGoodsListAdapter;
import com.velrozo.widget.ItemButtonLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 定制商城订单申请退款
 */
public class ApplyRefundCustomActivity extends BaseActivity {
    /**
     * Intent extra key; true switches to edit mode, which then reads an "order_id" extra instead
     * of "order_info".
     */
    public static String isEditApply = "is_edit_apply";
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.order_choose_service)
    ItemButtonLayout order_choose_service;
    @BindView(R.id.order_goods_recyclerView)
    RecyclerView order_goods_recyclerView;
    @BindView(R.id.order_goods_status_select)
    ItemButtonLayout order_goods_status_select;
    @BindView(R.id.order_refund_reason_select)
    ItemButtonLayout order_refund_reason_select;
    @BindView(R.id.order_refund_money)
    EditText order_refund_money;

    @BindView(R.id.et_refund_remark)
    EditText et_refund_remark;

    @BindView(R.id.publish_cover_pic)
    ImageView publish_cover_pic;
    @BindView(R.id.order_refund_type)
    View order_refund_type;
    @BindView(R.id.order_reject_reason)
    TextView order_reject_reason;
    @BindView(R.id.layout_reject_reason)
    View layout_reject_reason;
    /**
     * Picker paths; replaced by each picker or preview result and appended to by uploadVoucher.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    OrderInfoBean orderInfo;
    List<ReasonBean> reasonList;
    String reasonId;// 退款原因 id
    /**
     * Full URL of the uploaded or prefilled voucher; when empty, tapping the voucher opens the
     * picker instead of the preview.
     */
    String voucherUrl;// 凭证
    /**
     * Prefill value only; submitRefund reads the amount from the text field through a local
     * variable of the same name.
     */
    String refundMoney;
    String cargoStatus;// 货物状态：1-等待卖家发货，2-等待买家收货，3-已收货
    String orderId;
    boolean onlyRefund;
    /**
     * Set from the intent flag, from the loaded refund, or from the service-type dialog id.
     */
    int refundType;// 1 退款不退货 2 退款退货
    //裁剪输出文件，在应用自己的缓存目录里
    File photoFile;
    boolean isEdit = false;
    /**
     * Set only when a reason is picked in the dialog, so a prefilled edit stays false until the
     * reason is re-picked.
     */
    boolean needVoucher = false;// 是否需要上传凭证

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund_custom;
    }

    @Override
    protected void initView() {
        setStatusBar(3);
        // A fixed file name, so every crop overwrites the same output file.
        photoFile = new File(getExternalCacheDir(), "order_refund_pic_voucher.jpg");
        isEdit = getIntent().getBooleanExtra(isEditApply, false);
        // Edit mode reads neither "order_only_refund" nor "order_info"; the goods and refund type
        // come from loadRefundDetail.
        if (isEdit) {
            orderId = getIntent().getStringExtra("order_id");
            titleBar.setTitleWhiteTextStyle(false);
            titleBar.setTitle("修改退款申请");
            titleBar.setFinishActivity(this);
            loadRefundDetail();
        } else {
            titleBar.setTitleWhiteTextStyle(false);
            titleBar.setTitle("申请退款");
            titleBar.setFinishActivity(this);

            // A missing extra counts as refund only, so the type row is hidden and refundType
            // becomes 1.
            onlyRefund = getIntent().getBooleanExtra("order_only_refund", true);
            if (onlyRefund) {
                order_refund_type.setVisibility(View.GONE);
            } else {
                order_refund_type.setVisibility(View.VISIBLE);
            }
            refundType = onlyRefund ? 1 : 2;

            orderInfo = (OrderInfoBean) getIntent().getSerializableExtra("order_info");
            // Without "order_info", orderId stays null and no goods list is built.
            if (orderInfo != null) {
                orderId = orderInfo.getOrderId();
                initGoodsList(orderInfo.getGoodsList());
                refundMoney = StringUtils.nullToEmpty(orderInfo.getPayMoney());
                order_refund_money.setText(refundMoney);
                // Places the cursor after the prefilled amount.
                order_refund_money.setSelection(order_refund_money.getText().toString().length());
            }
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.order_choose_service, R.id.order_upload_voucher_pic, R.id.order_goods_status_select,
            R.id.order_refund_reason_select, R.id.goto_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_choose_service:
                showServiceTypeDialog();
                break;
            case R.id.order_upload_voucher_pic:
                // An existing voucher opens a one-image preview with delete (request 666);
                // otherwise photo permission is requested and then a single-photo picker opens
                // (request 233).
                if (!TextUtils.isEmpty(voucherUrl)) {
                    ArrayList<String> previews = new ArrayList<>();
                    previews.add(voucherUrl);
                    PhotoPreview.builder().setPhotos(previews)
                            .setShowDeleteButton(true)
                            .setCurrentItem(0)
                            .start(this, 666);
                } else {
                    getPermissionManager().requestPhotoPermission(new PermissionManager.PermissionResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            PhotoPicker.builder().setPhotoCount(1).b(true).c(true).start(ApplyRefundCustomActivity.this, 233);
                        }
                    });
                }
                break;
            case R.id.order_goods_status_select:
                showGoodsStatusDialog();
                break;
            case R.id.order_refund_reason_select:
                // Reasons are fetched per cargo status, so a status must be chosen first.
                if (TextUtils.isEmpty(cargoStatus)) {
                    ToastUtils.show(mContext, "请先选择货物状态");
                    return;
                }
                loadRefundReasons();
                break;
            case R.id.goto_submit:
                submitRefund();
                break;
        }
    }

    /**
     * 加载退款详情
     */
    private void loadRefundDetail() {
        RequestManager.customQueryRefundDetail(orderId, new SimpleHttpCallback<CustomOrderRefundDetailsEntity>(mContext) {
            @Override
            public void success(CustomOrderRefundDetailsEntity bean) {
                handleRefundDetail(bean);
            }

            private void handleRefundDetail(CustomOrderRefundDetailsEntity bean) {
                // The base success runs before any view is touched.
                super.success(bean);
                // After destruction the bound views are null, so nothing is filled.
                if (order_goods_recyclerView == null) {
                    return;
                }
                initGoodsList(bean.getGoods());

                // The reject reason row shows only for refund_status 2 or -1 with a non-empty
                // reason, and is hidden otherwise.
                if ((bean.getRefund_status() == 2 || bean.getRefund_status() == -1)
                        && !TextUtils.isEmpty(bean.getReject_reason())) {
                    order_reject_reason.setText(bean.getReject_reason());
                    layout_reject_reason.setVisibility(View.VISIBLE);
                } else {
                    layout_reject_reason.setVisibility(View.GONE);
                }

                // order_status 1 hides the service-type row.
                if (bean.getOrder_status() == 1) {
                    order_choose_service.setVisibility(View.GONE);
                } else {
                    order_choose_service.setVisibility(View.VISIBLE);
                }

                // 退款类型：只退款 或 退货退款
                if (bean.getRefund_type() == 1) {
                    order_choose_service.setContentText("我要退款（无需退货）");
                } else {
                    order_choose_service.setContentText("退货退款");
                }

                // Without a refund object only goods and status rows are filled; cargoStatus and
                // reasonId stay null, so submitting requires picking both again.
                CustomOrderRefundDetailsEntity.RefundBean refundBean = bean.getRefund();
                if (refundBean != null) {
                    refundMoney = StringUtils.nullToEmpty(refundBean.getRefund_money());
                    order_refund_money.setText(refundMoney);
                    order_refund_money.setSelection(order_refund_money.getText().toString().length());
                    et_refund_remark.setText(StringUtils.nullToEmpty(refundBean.getDescribe()));
                    order_goods_status_select.setContentText(StringUtils.nullToEmpty(refundBean.getCargo_desc()));
                    order_refund_reason_select.setContentText(StringUtils.nullToEmpty(refundBean.getReason_desc()));
                    if (refundBean.getVouchers() != null && refundBean.getVouchers().size() > 0) {
                        // Only the first voucher is kept and shown.
                        voucherUrl = refundBean.getVouchers().get(0);
                        ImageLoader.loadImage(mContext, publish_cover_pic, voucherUrl);
                    }

                    refundType = refundBean.getType();
                    if (refundType == 1) {
                        order_refund_type.setVisibility(View.GONE);
                    } else {
                        order_refund_type.setVisibility(View.VISIBLE);
                    }

                    // 回填货物状态和退款原因
                    cargoStatus = refundBean.getCargo_status();
                    // Restoring both lets submit pass its checks without reopening the dialogs,
                    // and matching a later status choice keeps this reason.
                    reasonId = refundBean.getReason_id();
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * 商品列表
     */
    private void initGoodsList(List<CustomOrderDetailsEntity.CustomGoodsBean> result) {
        // A null list becomes empty so the adapter always gets a list.
        if (result == null) {
            result = new ArrayList<>();
        }
        // Each call builds a new layout manager and adapter, replacing any earlier list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_goods_recyclerView.setLayoutManager(linearLayoutManager);
        OrderDetailsGoodsListAdapter orderDetailsGoodsListAdapter = new OrderDetailsGoodsListAdapter(mContext, result);
        order_goods_recyclerView.setAdapter(orderDetailsGoodsListAdapter);
    }

    /**
     * 获取售后理由列表
     */
    private void loadRefundReasons() {
        // The list is fetched once per cargo status and then reused; choosing another status
        // drops it.
        if (reasonList != null) {
            showRefundReasonDialog();
            return;
        }
        // The progress dialog appears only on the network path and is dismissed in both success
        // and error.
        showProgressDialog();
        RequestManager.customGetRefundReasonList(cargoStatus, orderId, new SimpleHttpCallback<OrderRefundReasonListEntity>(mContext) {
            @Override
            public void success(OrderRefundReasonListEntity entity) {
                handleReasonList(entity);
            }

            private void handleReasonList(OrderRefundReasonListEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                List<OrderRefundReasonListEntity.ReasonsInfo> list = entity.getList();
                // A null list shows no dialog and leaves reasonList null, so the next tap fetches
                // again.
                if (list != null) {
                    reasonList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Each reason keeps its id, name, voucher requirement and suggested amount
                        // for showRefundReasonDialog.
                        ReasonBean reasonBean = new ReasonBean(list.get(i).getId(), list.get(i).getName(), list.get(i).isNeedVoucher(), list.get(i).getRefund_money());
                        reasonList.add(reasonBean);
                    }
                    showRefundReasonDialog();
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // The server message is toasted before the progress dialog is dismissed.
                ToastUtils.show(mContext, msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 请选择退款服务类型
     */
    private void showServiceTypeDialog() {
        List<ReasonBean> reason_list = new ArrayList<>();
        reason_list.add(new ReasonBean("1", "我要退款（无需退货）"));
        reason_list.add(new ReasonBean("2", "退货退款"));
        DialogManager.getInstance(mContext)
                .showReasonDialog(reason_list, "服务类型选择", "请选择货物状态（必选）", new DialogManager.OnCancelOrderDialogListener() {
                    @Override
                    public void onReasonSelected(final ReasonBean bean) {
                        order_choose_service.setContentText(bean.getValue());
                        // The item id "1" or "2" becomes refundType; an unparsable id would give
                        // 0.
                        refundType = StringUtils.toInt(bean.getId(),0);
                    }
                });
    }

    /**
     * 请选择货物状态
     */
    private void showGoodsStatusDialog() {
        List<ReasonBean> reasonArray = new ArrayList<>();
        reasonArray.add(new ReasonBean("1", "售中等待卖家发货"));
        reasonArray.add(new ReasonBean("2", "售中等待买家收货"));
        reasonArray.add(new ReasonBean("3", "售中已收货"));
        DialogManager.getInstance(mContext)
                .showReasonDialog(reasonArray, "货物状态选择", "请选择货物状态（必选）", new DialogManager.OnCancelOrderDialogListener() {
                    @Override
                    public void onReasonSelected(final ReasonBean reasonBean) {
                        order_goods_status_select.setContentText(reasonBean.getValue());
                        // Another status has other reasons, so the list and the chosen reason go.
                        if (!TextUtils.equals(cargoStatus, reasonBean.getId())) {
                            reasonList = null;
                            reasonId = null;
                            order_refund_reason_select.setContentText("");
                        }
                        // Stored after the comparison above so the old status can be compared
                        // first.
                        cargoStatus = reasonBean.getId();
                    }
                });
    }

    /**
     * 退款原因弹窗
     */
    private void showRefundReasonDialog() {
        DialogManager.getInstance(mContext)
                .showReasonDialog(reasonList, "理由选择", "请选择取消订单原因（必选）", new DialogManager.OnCancelOrderDialogListener() {
                    @Override
                    public void onReasonSelected(final ReasonBean bean) {
                        order_refund_reason_select.setContentText(bean.getValue());
                        reasonId = bean.getId();
                        // The voucher requirement follows the most recently picked reason.
                        needVoucher = bean.isNeedVoucher();
                        // The reason's amount fills the field only when non-empty; for example, an
                        // empty amount keeps whatever the user typed, though the refundMoney field
                        // becomes "".
                        refundMoney = StringUtils.nullToEmpty(bean.getMoney());
                        if (!TextUtils.isEmpty(refundMoney)) {
                            order_refund_money.setText(refundMoney);
                            order_refund_money.setSelection(order_refund_money.getText().toString().length());
                        }
                    }
                });
    }

    /**
     * 最终提交
     */
    private void submitRefund() {
        // Checks run in order: cargo status, reason, amount, remark, voucher. The first failure
        // shows a toast and stops.
        String refundRemark = et_refund_remark.getText().toString().trim();
        if (TextUtils.isEmpty(cargoStatus)) {
            ToastUtils.show(mContext, "请选择货物状态");
            return;
        }

        if (TextUtils.isEmpty(reasonId)) {
            ToastUtils.show(mContext, "请选择退款原因");
            return;
        }

        // The amount sent is whatever the text field holds now, typed or prefilled, not the
        // refundMoney field.
        String refundMoney = order_refund_money.getText().toString();
        if (TextUtils.isEmpty(refundMoney)) {
            ToastUtils.show(mContext, "请输入退款金额");
            return;
        }

        // Length is counted after trimming; for example, " a " counts as 1 and is rejected.
        if (refundRemark.length() < 2) {
            ToastUtils.show(mContext, "请填写退款说明（2-150字）");
            return;
        }

        // A voucher counts only once its upload has set voucherUrl, so a picked but
        // still-uploading photo fails this check.
        if (needVoucher) {
            if (TextUtils.isEmpty(voucherUrl)) {
                ToastUtils.show(mContext, "请上传图片");
                return;
            }
        }

        // A null voucher is sent as an empty string.
        if (TextUtils.isEmpty(voucherUrl)) {
            voucherUrl = "";
        }

        showProgressDialog();
        RequestManager.customCreateRefund(orderId, refundType, cargoStatus, reasonId, refundMoney, "", refundRemark, voucherUrl, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity baseEntity) {
                super.success(baseEntity);
                dismissProgressDialog();
                ToastUtils.show(mContext, "申请退款成功");

                // Broadcasts "order_has_change" so other screens can refresh before this one
                // closes.
                EventBusManager.getInstance().post(new EventBusBean("order_has_change"));
                finish();
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                dismissProgressDialog();
                ToastUtils.show(mContext, message);
            }
        });
    }

    /**
     * 上传图片 --- 上传凭证图片
     */
    private void uploadVoucher(String path) {
        // voucherUrl is set only after the upload succeeds; a failed upload leaves the previous
        // value.
        selectedPhotos.add(path);
        File file = new File(path);
        RequestManager.upload(file, "voucher", new SimpleHttpCallback<UploadEntity>(mContext) {
            @Override
            public void success(UploadEntity uploadEntity) {
                handleUpload(uploadEntity);
            }

            private void handleUpload(UploadEntity uploadEntity) {
                super.success(uploadEntity);
                voucherUrl = uploadEntity.getUrl_full();
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                ToastUtils.show(mContext, message);
            }
        });
    }

    /**
     * Builds a system crop intent that reads the source through a FileProvider uri with read
     * access and writes into photoFile with write access; its result arrives as request 322.
     */
    private void cropImage(File mImgFile, int cropW, int cropH) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 参数分别为上下文，授权字符串，所共享的文件
        final Uri imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", mImgFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", true);
        // These models get aspect 9999 by 9999*cropH/cropW; for 400x401 that is 9999 by 10023
        // after integer division.
        if (Build.MODEL.contains("HUAWEI") || Build.MODEL.contains("LON")) {
            intent.putExtra("aspectX", 9999);
            intent.putExtra("aspectY", 9999 * cropH / cropW);
        } else {
            // Other devices get the aspect ratio as the raw output size.
            intent.putExtra("aspectX", cropW);
            intent.putExtra("aspectY", cropH);
        }
        intent.putExtra("outputX", cropW);
        intent.putExtra("outputY", cropH);
        // The crop app writes through a FileProvider uri, granted to it through the clip data.
        Uri photoUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", photoFile);
        // Putting the output uri in the clip data carries the write grant to the crop app along
        // with the extra.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, photoUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.putExtra("return-data", false);
        startActivityForResult(intent, 322);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so cancelled picks, crops and previews change nothing.
        if (resultCode != 0) {
            switch (requestCode) {
                case 233:
                    // Only the first picked path is cropped, to 400x401.
                    selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
                        File mImgFile = new File(selectedPhotos.get(0));
                        cropImage(mImgFile, 400, 401);
                    }
                    break;
                case 322:
                    // The cropped file is copied through ImageUtils.saveToCache, shown at once,
                    // and then uploaded.
                    String path = ImageUtils.saveToCache(mContext, photoFile.getPath());
                    ImageLoader.loadImage(mContext, publish_cover_pic, path);
                    uploadVoucher(path);
                    break;
                case 666:
                    selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    // An empty preview result means the voucher was deleted, so the URL is cleared
                    // and the image reset.
                    if (selectedPhotos == null || selectedPhotos.isEmpty()) {
                        voucherUrl = "";
                        ImageLoader.loadImage(mContext, publish_cover_pic, voucherUrl);
                    }
                    break;
            }
        }
    }
}
