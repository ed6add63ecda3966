package com.commonlib.entity;

/**
 * The app's config as its callers read it, with the values the app ships with.
 */
public class AppConfigEntity {
    /**
     * A field without a default stays null, or 0 for taobao_search_mode, until it is set.
     */
    private String umeng_appkey;
    private String fan_price_text = "预估收益";
    private String recommend_image;
    private int taobao_search_mode;
    /**
     * The default theme color; AppConfigManager.getThemeColor parses it.
     */
    private String theme_color = "#FF4C39";

    public String getUmeng_appkey() {
        return umeng_appkey;
    }

    public String getFan_price_text() {
        return fan_price_text;
    }

    public String getRecommend_image() {
        return recommend_image;
    }

    public int getTaobao_search_mode() {
        return taobao_search_mode;
    }

    public String getTheme_color() {
        return theme_color;
    }
}
