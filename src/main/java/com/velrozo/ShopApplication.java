package com.velrozo;

import android.content.pm.ApplicationInfo;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$android;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.commonlib.BaseApplication;
import com.velrozo.manager.UmengManager;

/**
 * The app's Application: runs what the app initialises at start.
 */
public class ShopApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // True only when the installed app's flags mark it debuggable.
        boolean isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        UmengManager.getInstance().init(this, isDebug, false);
        initRouter();
    }

    /**
     * ARouter finds its route tables by scanning the app's dex files, which a JVM host has none
     * of, so the tables are handed to it: ARouter's own (its interceptor service, which init
     * starts) and the app's pages.
     */
    private void initRouter() {
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("android", new ARouter$$Group$$android());
        } catch (ReflectiveOperationException e) {
            // A failed registration stops start-up, rather than letting the router start without
            // these routes.
            throw new IllegalStateException(e);
        }
        // This must come after both registrations. init starts the interceptor service, whose
        // route is in the arouter group.
        ARouter.init(this);
    }
}
