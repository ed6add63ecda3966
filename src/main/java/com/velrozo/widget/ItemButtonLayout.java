package com.velrozo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A form row: its title (android:text) on the left and its content on the right, with
 * android:hint shown while the content is empty. With an android:inputType the content is typed
 * in; without one the row is a button whose content the page sets.
 */
public class ItemButtonLayout extends LinearLayout {
    private final TextView contentView;

    public ItemButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by their index in this array: 0 is text, 1 is hint, 2 is inputType.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint, android.R.attr.inputType});
        // Without android:inputType this stays TYPE_NULL, which makes the content a plain TextView
        // that cannot be typed in.
        int inputType = a.getInt(2, InputType.TYPE_NULL);
        // 12dp in pixels, for example 36 px at a density of 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(a.getText(0));
        titleView.setTextColor(Color.parseColor("#333333"));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // contentView is typed as TextView, so both kinds share setContentText and getContentStr.
        contentView = inputType == InputType.TYPE_NULL ? new TextView(context) : new EditText(context);
        if (inputType != InputType.TYPE_NULL) {
            contentView.setInputType(inputType);
            // Clearing the background removes the EditText's underline, so a typed row looks like
            // a button row.
            contentView.setBackground(null);
        }
        contentView.setHint(a.getText(1));
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        contentView.setPadding(padding, 0, 0, 0);
        // Width 0 with weight 1 gives the content all the space the title leaves.
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Recycled only after all three attributes have been read.
        a.recycle();
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public String getContentStr() {
        return contentView.getText().toString();
    }
}
