package com.commonlib.manager;

import com.commonlib.entity.AppConfigEntity;
import com.commonlib.util.ColorUtils;

/**
 * Holds the app's config. getConfig and getAppConfig are one thing under two names.
 */
public class AppConfigManager {
    /**
     * There is one instance per process, made when the class loads.
     */
    private static final AppConfigManager instance = new AppConfigManager();
    /**
     * config starts with the shipped defaults and nothing here sets it to null, so getConfig never
     * returns null.
     */
    private AppConfigEntity config = new AppConfigEntity();

    public static AppConfigManager getInstance() {
        return instance;
    }

    public AppConfigEntity getConfig() {
        return config;
    }

    public AppConfigEntity getAppConfig() {
        return getConfig();
    }

    public int getThemeColor() {
        return ColorUtils.parseColor(config.getTheme_color());
    }
}
