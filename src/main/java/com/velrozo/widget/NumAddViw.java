package com.velrozo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity stepper: minus, the number, plus. The number stays at 1 or more.
 */
public class NumAddViw extends LinearLayout {
    private final TextView numberView;
    private int number = 1;
    private OnValueListener listener;

    public interface OnValueListener {
        void onValueChanged(int value);
    }

    public NumAddViw(Context context) {
        this(context, null);
    }

    public NumAddViw(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = addText("－");
        numberView = addText("1");
        TextView plus = addText("＋");
        minus.setOnClickListener(v -> change(number - 1));
        plus.setOnClickListener(v -> change(number + 1));
    }

    private TextView addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 8, 24, 8);
        addView(view);
        return view;
    }

    private void change(int value) {
        if (value < 1) {
            return;
        }
        setNumberValue(value);
        if (listener != null) {
            listener.onValueChanged(value);
        }
    }

    public void setNumberValue(int value) {
        number = value;
        numberView.setText(String.valueOf(value));
    }

    public void setOnValueListener(OnValueListener listener) {
        this.listener = listener;
    }
}
