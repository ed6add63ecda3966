/*
 * Empty-state view recoloured for live screens. After the base EmptyView is built, it sets the
 * text to the white live colour and the root background to the black live colour.
 */
package com.velrozo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.commonlib.widget.EmptyView;
import com.velrozo.R;

public class LiveEmptyView extends EmptyView {

    public LiveEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public LiveEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyLiveStyle();
    }

    private void applyLiveStyle() {

        // Both views come from the base class and are null-checked, so one left null there is
        // skipped.
        if (emptyTextView != null) {
            emptyTextView.setTextColor(getResources().getColor(R.color.live_text_color_white));
        }

        if (emptyRootView != null) {
            emptyRootView.setBackgroundColor(getResources().getColor(R.color.live_bg_color_black));
        }
    }

}
