/*
 * An AppCompatEditText that adds no behaviour: both constructors pass straight to the parent, and
 * the second one serves inflation from layout XML.
 */
package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search box's text field.
 */
public class EditTextWithIcon extends AppCompatEditText {
    public EditTextWithIcon(Context context) {
        super(context);
    }

    public EditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
