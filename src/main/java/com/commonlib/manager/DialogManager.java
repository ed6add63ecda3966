package com.commonlib.manager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.commonlib.entity.common.ReasonBean;

import java.util.List;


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

    public interface OnCancelOrderDialogListener {
        void onReasonSelected(ReasonBean bean);
    }

    /**
     * A title, a tip and one row per reason; a tapped reason closes the dialog and goes to the
     * listener, cancel closes it with none.
     */
    public void showReasonDialog(List<ReasonBean> reasons, String title, String tip, final OnCancelOrderDialogListener listener) {
        final Dialog dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        TextView titleView = addRow(box, title, Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        addRow(box, tip, Color.parseColor("#999999")).setGravity(Gravity.CENTER);
        for (final ReasonBean reason : reasons) {
            addRow(box, reason.getValue(), Color.parseColor("#333333")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onReasonSelected(reason);
                    }
                }
            });
        }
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
}
