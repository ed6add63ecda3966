/*
 * Builds a centred column in code, holding a grey message and a reload button, and switches it
 * between states. onLoading shows a loading text, and setErrorCode shows either a no-data text or
 * a failure text with the button. Each state call makes the view itself visible, so hiding it is
 * left to the caller. A tap on the button moves to loading and asks the listener from
 * BaseEmptyView to load again.
 */
package com.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown in place of a list's rows: loading, no data (code CODE_EMPTY) or a failed load with its
 * message and a reload button.
 */
public class EmptyView extends BaseEmptyView {
    public static final int CODE_EMPTY = 5007;

    protected final View emptyRootView;
    protected final TextView emptyTextView;
    private final TextView reloadView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // This padding and the button's padding are raw pixels, not dp.
        box.setPadding(0, 120, 0, 120);
        emptyTextView = new TextView(context);
        emptyTextView.setTextColor(Color.parseColor("#999999"));
        emptyTextView.setGravity(Gravity.CENTER);
        box.addView(emptyTextView);
        reloadView = new TextView(context);
        reloadView.setText("重新加载");
        reloadView.setTextColor(Color.WHITE);
        reloadView.setBackgroundColor(Color.parseColor("#FF4C39"));
        reloadView.setPadding(40, 16, 40, 16);
        reloadView.setVisibility(GONE);
        reloadView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing, and the loading text does not appear
                // either.
                if (onReloadListener != null) {
                    // Loading is shown before onReload, so a listener that answers at once through
                    // setErrorCode is not overwritten.
                    onLoading();
                    onReloadListener.onReload();
                }
            }
        });
        box.addView(reloadView);
        emptyRootView = box;
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void onLoading() {
        setVisibility(VISIBLE);
        emptyTextView.setText("加载中...");
        reloadView.setVisibility(GONE);
    }

    public void setErrorCode(int code, String message) {
        setVisibility(VISIBLE);
        // Only CODE_EMPTY counts as no data; any other code is a failure that offers reload. An
        // empty or null message falls back to the default text.
        if (code == CODE_EMPTY) {
            emptyTextView.setText(TextUtils.isEmpty(message) ? "暂无数据" : message);
            reloadView.setVisibility(GONE);
        } else {
            emptyTextView.setText(TextUtils.isEmpty(message) ? "加载失败" : message);
            reloadView.setVisibility(VISIBLE);
        }
    }

}
