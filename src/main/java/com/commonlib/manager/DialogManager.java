package com.commonlib.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * The app's dialogs, shown over the page of the given context.
 */
public class DialogManager {
    private final Context context;

    private DialogManager(Context context) {
        this.context = context;
    }

    public static DialogManager getInstance(Context context) {
        return new DialogManager(context);
    }

    /**
     * A question with a cancel and a confirm button; an empty title shows none.
     */
    public void showConfirmDialog(String title, String message, String cancelText, String confirmText, final OnClickListener listener) {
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
}
