/*
 * Builds its children in code: a back text, a centred title, and an action text and an action
 * image that are both aligned right, each 48dp tall from a 12dp unit. The layout's background is
 * kept before anything changes it, because setTitleWhiteTextStyle swaps between that background
 * and plain white. The constructor starts in the dark-on-white style. Back does nothing until
 * setFinishActivity is called, and neither action shows until it gets its content.
 */
package com.commonlib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A page's title bar: back on the left, the title in the middle, an action text or image on the
 * right.
 */
public class TitleBar extends RelativeLayout {
    private final TextView backView;
    private final TextView titleView;
    private final TextView actionText;
    private final ImageView actionImg;
    private final Drawable layoutBackground;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read right after super has applied the XML attributes, before the white style at the end
        // of the constructor replaces the background.
        layoutBackground = getBackground();
        // 12dp in pixels, truncated; it serves as padding and, times four, as the 48dp height of
        // the bar and of each child.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setMinimumHeight(padding * 4);
        backView = addText("返回", ALIGN_PARENT_LEFT, padding);
        titleView = addText("", CENTER_IN_PARENT, padding);
        titleView.setTextSize(17);
        actionText = addText("", ALIGN_PARENT_RIGHT, padding);
        actionText.setVisibility(GONE);
        actionImg = new ImageView(context);
        actionImg.setPadding(padding, padding, padding, padding);
        actionImg.setVisibility(GONE);
        // The image is a 48dp square whose 12dp padding leaves a 24dp icon area.
        LayoutParams params = new LayoutParams(padding * 4, padding * 4);
        params.addRule(ALIGN_PARENT_RIGHT);
        addView(actionImg, params);
        setTitleWhiteTextStyle(false);
    }

    private TextView addText(String text, int rule, int padding) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        // Only the width wraps the text; the height is the bar's fixed 48dp, and gravity centres
        // the text within it.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, padding * 4);
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Back finishes the given page.
     */
    public void setFinishActivity(final Activity activity) {
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * White texts on the bar colour the layout gives (none: the coloured header behind the bar
     * shows through), or dark texts on a white bar.
     */
    public void setTitleWhiteTextStyle(boolean white) {
        int color = white ? Color.WHITE : Color.parseColor("#333333");
        backView.setTextColor(color);
        titleView.setTextColor(color);
        actionText.setTextColor(color);
        // White text restores the kept background, which may be null and let what lies behind show
        // through; dark text always gets an opaque white bar.
        setBackground(white ? layoutBackground : new ColorDrawable(Color.WHITE));
    }

    public void setAction(String text, OnClickListener listener) {
        actionText.setText(text);
        actionText.setVisibility(VISIBLE);
        actionText.setOnClickListener(listener);
    }

    /**
     * Changes only the text; the action text stays hidden unless setAction has shown it.
     */
    public void setActionText(String text) {
        actionText.setText(text);
    }

    public TextView getActionText() {
        return actionText;
    }

    public void setActionImgRes(int resId) {
        actionImg.setImageResource(resId);
        actionImg.setVisibility(VISIBLE);
    }

    public void setOnActionImgListener(OnClickListener listener) {
        actionImg.setOnClickListener(listener);
    }
}
