package com.commonlib.manager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.commonlib.entity.common.ReasonBean;

import java.util.List;

/**
 * The app's dialogs, shown over the page of the context it was got with.
 */
public class DialogManager {
    private static DialogManager instance;
    private final Context context;

    private DialogManager(Context context) {
        this.context = context;
    }

    public static DialogManager getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new DialogManager(context);
        }
        return instance;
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
