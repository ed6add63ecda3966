package com.velrozo;

import android.content.pm.ApplicationInfo;

import com.commonlib.BaseApplication;
import com.velrozo.manager.UmengManager;

/**
 * The app's Application: runs what the app initialises at start.
 */
public class ShopApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        boolean isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        UmengManager.getInstance().init(this, isDebug, false);
    }
}
