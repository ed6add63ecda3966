/*
 * Collects the return-shipment details for a custom order: a tracking number, a carrier picked
 * from a list fetched from the server, an optional sender phone and remark, and an optional
 * voucher image. The voucher passes through three activity results. The photo picker (233) hands a
 * path to the system crop action (322), whose output in outputFile is cached, shown and uploaded,
 * and the returned URL is kept in voucherUrl. Tapping an existing voucher opens a preview (666),
 * where deleting the image clears it. Submit checks the tracking number and carrier, posts every
 * field with the order id, then broadcasts an order change and closes.
 */
package com.velrozo.ui.liveOrder;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.velrozo.entity.customShop.OrderInfoBean;
import com.velrozo.entity.liveOrder.LogisticsCompanyListEntity;
import com.velrozo.entity.mine.setting.UploadEntity;
import com.velrozo.manager.EventBusManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.liveOrder.adapter.OrderDetailsGoodsListAdapter;
import com.velrozo.widget.ItemButtonLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FillRefundLogisticsInfoCustomActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.order_goods_recyclerView)
    RecyclerView order_goods_recyclerView;

    @BindView(R.id.refund_logistics_Mo)
    ItemButtonLayout refund_logistics_Mo;
    @BindView(R.id.refund_logistics_company)
    ItemButtonLayout refund_logistics_company;
    @BindView(R.id.refund_logistics_sender_phone)
    ItemButtonLayout refund_logistics_sender_phone;
    @BindView(R.id.refund_logistics_sender_remark)
    ItemButtonLayout refund_logistics_sender_remark;
    @BindView(R.id.order_upload_voucher_pic)
    ImageView publish_cover_pic;


    /**
     * Read from the intent in initView, where null becomes an empty string, and sent unchanged
     * with the return request.
     */
    String orderId;
    /**
     * Null until the first successful fetch; after that it is reused for every later tap, even
     * when it is empty.
     */
    List<ReasonBean> companyList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_refund_logistics_info;
    }

    @Override
    protected void initView() {
        setStatusBar(3);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("填写物流信息");
        titleBar.setFinishActivity(this);
        // The file has a fixed name in the external cache dir, so each crop overwrites the one
        // before.
        outputFile = new File(getExternalCacheDir(), "order_refund_pic_voucher.jpg");

        orderId = StringUtils.nullToEmpty(getIntent().getStringExtra("order_id"));
        // If this extra is absent, setupGoodsList is never called and the goods list gets no
        // adapter.
        orderInfo = (OrderInfoBean) getIntent().getSerializableExtra("order_info");
        if (orderInfo != null) {
            setupGoodsList(orderInfo.getGoodsList());
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.order_upload_voucher_pic, R.id.goto_submit, R.id.refund_logistics_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_upload_voucher_pic:
                // Once a voucher has been uploaded, a tap opens a preview with a delete button
                // instead of the picker, and the result comes back under 666.
                if (!TextUtils.isEmpty(voucherUrl)) {
                    ArrayList<String> imgList = new ArrayList<>();
                    imgList.add(voucherUrl);
                    PhotoPreview.builder().setPhotos(imgList).setShowDeleteButton(true).setCurrentItem(0).start(this, 666);
                    return;
                }

                // The picker starts only after photo permission is granted, is limited to one
                // photo, and reports back under 233.
                getPermissionManager().requestPhotoPermission(new PermissionManager.PermissionResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        PhotoPicker.builder().setPhotoCount(1).b(true).c(true).start(FillRefundLogisticsInfoCustomActivity.this, 233);
                    }
                });
                break;
            case R.id.goto_submit:
                //提交退货信息
                submitReturnInfo();
                break;
            case R.id.refund_logistics_company:
                loadLogisticsCompanies();
                break;
        }
    }

    /**
     * A cached list opens the picker at once; only the first tap requests the list.
     */
    private void loadLogisticsCompanies() {
        if (companyList != null) {
            showCompanyPicker();
            return;
        }
        showProgressDialog();
        // Both callbacks dismiss the progress dialog, so it closes whether the request succeeds or
        // fails.
        RequestManager.alibbGetLogisticCompanyList(new SimpleHttpCallback<LogisticsCompanyListEntity>(mContext) {
            @Override
            public void success(LogisticsCompanyListEntity logisticsCompanyListEntity) {
                /*物流列表*/
                super.success(logisticsCompanyListEntity);
                dismissProgressDialog();

                List<LogisticsCompanyListEntity.CompanyInfo> origList = logisticsCompanyListEntity.getList();
                // A null list is treated as empty, so the picker opens with no entries; because
                // companyList is then set, later taps do not fetch again.
                if (origList == null) {
                    origList = new ArrayList<>();
                }

                companyList = new ArrayList<>();
                for (int i = 0; i < origList.size(); i++) {
                    companyList.add(new ReasonBean(origList.get(i).getCompanyNo(), origList.get(i).getCompanyName()));
                }
                showCompanyPicker();
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                // On error companyList stays null, so the next tap on the carrier row sends the
                // request again.
                dismissProgressDialog();
                ToastUtils.show(mContext, message);
            }
        });
    }

    private void showCompanyPicker() {
        // The chosen entry's value is shown in the row and its id is kept in companyId, which
        // submit checks.
        DialogManager.getInstance(mContext).showReasonDialog(companyList, "选择物流公司", "须选择与您发货的物流公司一致", new DialogManager.OnCancelOrderDialogListener() {
            @Override
            public void onReasonSelected(ReasonBean reasonBean) {
                refund_logistics_company.setContentText(reasonBean.getValue());
                companyId = reasonBean.getId();
            }
        });
    }

    OrderInfoBean orderInfo;
    ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * The crop app writes its result to this fixed file in the app's own cache and request 322
     * reads it back from there, so both steps must use the same file.
     */
    File outputFile;
    /**
     * Set only when an upload succeeds and cleared when the preview's delete empties the list;
     * null or empty means no voucher.
     */
    String voucherUrl;
    /**
     * Starts empty, and submit treats empty as no carrier selected.
     */
    String companyId = "";

    private void submitReturnInfo() {
        /*退货信息*/

        String logisticsNo = refund_logistics_Mo.getContentStr();
        String logisticsSenderPhone = refund_logistics_sender_phone.getContentStr();
        String logisticsSenderRemark = refund_logistics_sender_remark.getContentStr();

        // A missing voucher is sent as an empty string. Because voucherUrl is set only in the
        // upload's success callback, a submit made before the upload returns also sends an empty
        // voucher.
        if (TextUtils.isEmpty(voucherUrl)) {
            voucherUrl = "";
        }
        // Only the tracking number and the carrier are required; the sender phone and remark may
        // be sent empty.
        if (TextUtils.isEmpty(logisticsNo)) {
            ToastUtils.show(mContext, "请填写物流单号");
            return;
        }
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.show(mContext, "请选择物流公司");
            return;
        }

        showProgressDialog();
        RequestManager.customReturnGoods(
                orderId,
                companyId,
                logisticsNo,
                logisticsSenderPhone,
                logisticsSenderRemark,
                voucherUrl, new SimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity baseEntity) {
                        super.success(baseEntity);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, "物流信息已提交");
                        // Broadcasts an order_has_change event through the event bus before
                        // closing, so that subscribers learn of the update.
                        EventBusManager.getInstance().post(new EventBusBean("order_has_change"));
                        finish();
                    }

                    @Override
                    public void error(int type, String message) {
                        super.error(type, message);
                        ToastUtils.show(mContext, message);
                        dismissProgressDialog();
                    }
                });
    }

    private void setupGoodsList(List<CustomOrderDetailsEntity.CustomGoodsBean> goodsList) {

        // Null is replaced with an empty list so the adapter always receives a list.
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_goods_recyclerView.setLayoutManager(linearLayoutManager);
        OrderDetailsGoodsListAdapter adapter = new OrderDetailsGoodsListAdapter(mContext, goodsList);
        order_goods_recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing, so any earlier voucher stays in place.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 666:
                // The preview returns the photos left after any deletion. An empty or missing list
                // means the voucher was deleted, so voucherUrl is cleared and the image is
                // reloaded with an empty path. A non-empty list leaves everything unchanged.
                selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                if (selectedPhotos == null || selectedPhotos.isEmpty()) {
                    voucherUrl = "";
                    ImageLoader.loadImage(mContext, publish_cover_pic, voucherUrl);
                }
                break;
            case 233:
                selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
                    // Only the first picked path is cropped, with a 400 by 400 output.
                    cropImage(new File(selectedPhotos.get(0)), 400, 400);
                }
                break;
            case 322:
                // Reads the crop from outputFile, copies it with ImageUtils.saveToCache, shows the
                // copy and then uploads it, so the image appears before the upload has finished.
                String cachePath = ImageUtils.saveToCache(mContext, outputFile.getPath());
                ImageLoader.loadImage(mContext, publish_cover_pic, cachePath);
                uploadVoucher(cachePath);
                break;
        }
    }

    private void uploadVoucher(String path) {
        // Appends the cropped path to the list that came from the picker result.
        selectedPhotos.add(path);
        RequestManager.upload(new File(path), "voucher", new SimpleHttpCallback<UploadEntity>(mContext) {
            @Override
            public void success(UploadEntity uploadEntity) {
                super.success(uploadEntity);
                // voucherUrl changes only here; on failure it keeps its earlier value and a toast
                // shows the message.
                voucherUrl = uploadEntity.getUrl_full();
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                ToastUtils.show(mContext, message);
            }
        });
    }

    /**
     * Starts the system crop action on a FileProvider uri under request 322, with read access
     * granted so the crop app can open the file, and write access to the output's FileProvider
     * uri through the clip data.
     */
    private void cropImage(File imageFile, int outputWidth, int outputHeight) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        // The authority has to match the provider declared under the package name plus
        // .fileprovider, and the file has to lie in a path that provider exposes, or getUriForFile
        // throws.
        Uri uriForFile = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", imageFile);
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.setDataAndType(uriForFile, "image/*");
        cropIntent.putExtra("crop", true);
        // On models whose name contains either string, the aspect is passed as a 9999-based ratio
        // instead of the raw size. For 400 by 400, aspectY is 9999 * 400 / 400 = 9999. Integer
        // division truncates, so 400 by 300 gives 9999 * 300 / 400 = 7499.
        if (Build.MODEL.contains("HUAWEI") || Build.MODEL.contains("LON")) {
            cropIntent.putExtra("aspectX", 9999);
            cropIntent.putExtra("aspectY", 9999 * outputHeight / outputWidth);
        } else {
            cropIntent.putExtra("aspectX", outputWidth);
            cropIntent.putExtra("aspectY", outputHeight);
        }
        cropIntent.putExtra("outputX", outputWidth);
        cropIntent.putExtra("outputY", outputHeight);
        Uri outputUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", outputFile);
        cropIntent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputUri));
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The output uri is also passed as the EXTRA_OUTPUT extra, next to the clip data that
        // carries the write grant.
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // No bitmap comes back in the result intent; the crop is read from outputFile instead.
        cropIntent.putExtra("return-data", false);
        startActivityForResult(cropIntent, 322);
    }
}
