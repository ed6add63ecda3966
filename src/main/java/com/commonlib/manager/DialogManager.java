/*
 * Builds the app's dialogs in code and shows each one at once, keeping no reference to it. Choices
 * reach the caller through the small listener interfaces declared here, called from the dialogs'
 * click handlers on the main thread; most of these listeners are called without a null check, so
 * callers pass real ones. The list dialogs map the tapped row's index straight onto an array or
 * list built in the same order as their labels.
 */
package com.commonlib.manager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.commonlib.entity.CustomCouponListEntity;
import com.commonlib.entity.common.ReasonBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;

import java.math.BigDecimal;
import java.util.List;


/**
 * The app's dialogs, shown over the page of the given context.
 */
public class DialogManager {
    /**
     * Every dialog is built on this context, so it must be one that can show windows, such as an
     * activity.
     */
    private final Context context;

    private DialogManager(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new manager for that context; nothing is shared between calls.
     */
    public static DialogManager getInstance(Context context) {
        return new DialogManager(context);
    }

    /**
     * A question with a cancel and a confirm button; an empty title shows none.
     */
    public void showConfirmDialog(String title, String message, String cancelText, String confirmText, final OnClickListener listener) {
        // Both buttons close the dialog after calling back, and the listener is called without a
        // null check.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                });
        // A null or empty title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * The ways to pay: the listener gets 1 for Alipay, 2 for WeChat Pay.
     */
    public void showPayDialog(final PayDialogListener listener) {
        new AlertDialog.Builder(context).setTitle("选择支付方式")
                .setItems(new String[]{"支付宝支付", "微信支付"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which counts rows from 0, so adding 1 turns row 0 into 1 and row 1 into
                        // 2.
                        listener.onSelected(which + 1);
                    }
                })
                .show();
    }

    public interface OnClickListener {
        void onCancel();

        void onConfirm();
    }

    public interface PayDialogListener {
        void onSelected(int item);
    }

    /**
     * Gets the tapped reason of showReasonDialog; a cancel calls nothing.
     */
    public interface OnCancelOrderDialogListener {
        void onReasonSelected(ReasonBean bean);
    }

    /**
     * A title, a tip and one row per reason; a tapped reason closes the dialog and goes to the
     * listener, cancel closes it with none.
     */
    public void showReasonDialog(List<ReasonBean> reasons, String title, String tip, final OnCancelOrderDialogListener listener) {
        // A plain Dialog filled in code from top to bottom: title, tip, one row per reason, then
        // cancel; an empty reason list leaves only title, tip and cancel.
        final Dialog dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        TextView titleView = addRow(box, title, Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        addRow(box, tip, Color.parseColor("#999999")).setGravity(Gravity.CENTER);
        // Each row's click handler holds its own reason, so the tapped row reports the matching
        // bean.
        for (final ReasonBean reason : reasons) {
            addRow(box, reason.getValue(), Color.parseColor("#333333")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs; with a null listener a tap only
                    // closes it.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onReasonSelected(reason);
                    }
                }
            });
        }
        // Cancel only closes the dialog; the listener hears nothing.
        TextView cancel = addRow(box, "取消", Color.parseColor("#FF4C39"));
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(box);
        dialog.show();
    }

    /**
     * Adds a full-width row of 15 sp text with 12 dp padding on every side and returns it for
     * further styling; at density 3 the padding is 36 px.
     */
    private TextView addRow(LinearLayout box, String text, int color) {
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(15);
        view.setPadding(padding, padding, padding, padding);
        box.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public interface OnCouponDialogListener {
        void onCouponClick(CustomCouponListEntity.CouponInfoBean couponInfoBean);
    }

    public interface OnGoodsPutawayListener {
        /** price: the shelf price; originalPrice: the goods' own price; backPrice: what the sharer earns. */
        void onPutaway(String price, String originalPrice, String backPrice);
    }

    public interface OnShareDialogListener {
        void onShare(ShareMedia shareMedia);
    }

    /** The coupons, one row each; a click on one claims it. */
    public void showCouponListDialog(final List<CustomCouponListEntity.CouponInfoBean> coupons, final OnCouponDialogListener listener) {
        // One label per coupon in list order, so the tapped row index picks the same coupon; an
        // empty list gives a dialog with only its title.
        String[] rows = new String[coupons.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = "￥" + StringUtils.nullToEmpty(coupons.get(i).getMoney()) + " 店铺优惠券  点击领取";
        }
        new AlertDialog.Builder(context).setTitle("领取优惠券")
                .setItems(rows, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCouponClick(coupons.get(which));
                    }
                })
                .show();
    }

    /**
     * Puts a goods on the user's shelf: the user adds at most maxPrice to its price, and earns the
     * commission and what was added.
     */
    public void showGoodsPutawayDialog(String image, String title, final String salePrice, final String commission, final int maxPrice, final OnGoodsPutawayListener listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // This padding, like the 160 by 160 picture below, is in raw pixels, not dp.
        layout.setPadding(48, 24, 48, 0);
        ImageView pic = new ImageView(context);
        ImageLoader.loadImage(context, pic, image);
        layout.addView(pic, new LinearLayout.LayoutParams(160, 160));
        TextView info = new TextView(context);
        info.setText(StringUtils.nullToEmpty(title) + "\n售价￥" + StringUtils.nullToEmpty(salePrice) + "  佣金￥" + StringUtils.nullToEmpty(commission));
        layout.addView(info);
        final EditText add = new EditText(context);
        // Digits with a decimal point and no sign, so the field takes no minus.
        add.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        add.setHint("加价金额，最多加价" + maxPrice + "元");
        layout.addView(add);
        new AlertDialog.Builder(context).setTitle("上架商品").setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认上架", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The float goes through its shortest string form, so 2.5 becomes exactly
                        // the BigDecimal 2.5 rather than the float's binary expansion.
                        BigDecimal added = new BigDecimal(StringUtils.parseFloat(add.getText().toString(), 0) + "");
                        // The allowed range is 0 to maxPrice inclusive: with maxPrice 5, 5 passes
                        // and 5.5 gets the toast; the dialog still closes and onPutaway is not
                        // called.
                        if (added.signum() < 0 || added.compareTo(BigDecimal.valueOf(maxPrice)) > 0) {
                            ToastUtils.show(context, "加价不能超过" + maxPrice + "元");
                            return;
                        }
                        // Worked case: salePrice "19.9", commission "3.5" and 2 added give price
                        // 21.9 and earnings 5.5; stripTrailingZeros with toPlainString prints 18
                        // plus 2.0 as "20", not "20.0" or "2E+1".
                        BigDecimal price = new BigDecimal(StringUtils.parseFloat(salePrice, 0) + "");
                        BigDecimal earn = new BigDecimal(StringUtils.parseFloat(commission, 0) + "");
                        // originalPrice is salePrice as handed in, not the parsed number.
                        listener.onPutaway(price.add(added).stripTrailingZeros().toPlainString(), StringUtils.nullToEmpty(salePrice),
                                earn.add(added).stripTrailingZeros().toPlainString());
                    }
                })
                .show();
    }

    /** Where to share: save the pictures, WeChat moments or a WeChat friend. */
    public void showShareDialog(String title, final OnShareDialogListener listener) {
        // Same order as the labels below, so the row index picks the matching media.
        final ShareMedia[] medias = {ShareMedia.SAVE_LOCAL, ShareMedia.WEIXIN_MOMENTS, ShareMedia.WEIXIN_FRIENDS};
        // A null or empty title falls back to a default share title.
        new AlertDialog.Builder(context).setTitle(TextUtils.isEmpty(title) ? "分享到" : title)
                .setItems(new String[]{"保存图片", "微信朋友圈", "微信好友"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onShare(medias[which]);
                    }
                })
                .show();
    }
}
