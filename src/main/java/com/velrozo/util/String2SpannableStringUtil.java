package com.velrozo.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Styled texts for goods rows.
 */
public class String2SpannableStringUtil {

    /**
     * The platform's name for a goods type: 1 淘宝, 2 天猫, 3 京东, 4 拼多多, 9 唯品会, 12 苏宁.
     */
    private static String getTypeName(int type) {
        switch (type) {
            case 1:
                return "淘宝";
            case 2:
                return "天猫";
            case 3:
                return "京东";
            case 4:
                return "拼多多";
            case 9:
                return "唯品会";
            case 12:
                return "苏宁";
            default:
                return "";
        }
    }

    /**
     * The title after a coloured tag with its platform's name; without a known type, the title
     * alone.
     */
    public static SpannableStringBuilder getTitleWithTypeTag(Context context, String title, int type) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        String tag = getTypeName(type);
        if (!TextUtils.isEmpty(tag)) {
            text.append(" ").append(tag).append(" ");
            text.setSpan(new BackgroundColorSpan(Color.parseColor("#FF4C39")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(" ");
        }
        return text.append(title == null ? "" : title);
    }

    /** A price after a smaller ￥ sign. */
    public static SpannableStringBuilder formatPrice(String price) {
        SpannableStringBuilder text = new SpannableStringBuilder("￥").append(price == null ? "" : price);
        text.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
