/*
 * Builds a row of three text views in the constructor: a minus step, the number and a plus step. A
 * click on a step is applied only when the result stays at 1 or more; it then updates the shown
 * number and tells the listener. setNumberValue sets the number without that check and without
 * calling the listener.
 */
package com.velrozo.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity stepper: minus, the number, plus. The number stays at 1 or more; each change is
 * handed to the listener.
 */
public class NumAddViw extends LinearLayout {
    private final TextView numberView;
    private int number = 1;
    private OnValueListener listener;

    public NumAddViw(Context context) {
        this(context, null);
    }

    public NumAddViw(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        addStep("-", -1);
        // Created between the two steps because the order of addView calls is the order on screen.
        numberView = addText(String.valueOf(number));
        addStep("+", 1);
    }

    private TextView addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth(72);
        view.setPadding(12, 4, 12, 4);
        view.setTextColor(Color.parseColor("#333333"));
        addView(view);
        return view;
    }

    private void addStep(String text, final int step) {
        addText(text).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1, a minus click gives 0 and fails the check, so nothing changes and no
                // listener is called. At 3, a plus click shows 4 and hands 4 to the listener.
                if (number + step >= 1) {
                    setNumberValue(number + step);
                    if (listener != null) {
                        listener.onValueChanged(number);
                    }
                }
            }
        });
    }

    public void setNumberValue(int value) {
        number = value;
        numberView.setText(String.valueOf(value));
    }

    public void setOnValueListener(OnValueListener listener) {
        this.listener = listener;
    }

    public interface OnValueListener {
        void onValueChanged(int toValue);
    }
}
