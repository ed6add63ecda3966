package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A sort filter's direction mark: up when ascending, down when descending, both when not sorted
 * by this filter.
 */
public class CustomDropDownView extends AppCompatTextView {
    public CustomDropDownView(Context context) {
        this(context, null);
    }

    public CustomDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts unsorted, so a new filter shows both directions.
        reset();
    }

    public void reset() {
        setText("⇅");
    }

    public void setAscending() {
        setText("↑");
    }

    public void setDescending() {
        setText("↓");
    }
}
