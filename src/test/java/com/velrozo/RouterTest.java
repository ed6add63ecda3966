/*
 * Checks routing and the login gate. Every path in the generated ARouter group is navigated from a
 * plain activity, its started intent must name the route's destination, and that page is then
 * built and must not close itself. LoginCheckUtil is checked with the UserManager singleton both
 * cleared and set.
 */
package com.velrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$android;
import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.velrozo.ui.user.LoginActivity;
import com.velrozo.util.LoginCheckUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class RouterTest {
    @Rule
    public TestServer api = new TestServer();

    @Test
    public void everyPathOfTheTableOpensItsPage() throws Exception {
        // The TreeMap walks the routes in sorted order, and each assertion message names the route
        // key that failed.
        Map<String, RouteMeta> table = new TreeMap<>();
        new ARouter$$Group$$android().loadInto(table);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        for (Map.Entry<String, RouteMeta> route : table.entrySet()) {
            // Navigating from an Activity records the start on that activity's shadow, where the
            // next line pops it.
            ARouter.getInstance().build(route.getKey()).navigation(from);
            Intent opened = shadowOf(from).getNextStartedActivity();
            assertEquals(route.getKey(), route.getValue().getDestination().getName(), opened.getComponent().getClassName());
            // asSubclass fails with ClassCastException if a route's destination is not an
            // Activity.
            Activity page = Robolectric.buildActivity(route.getValue().getDestination().asSubclass(Activity.class), opened).setup().get();
            assertFalse(route.getKey(), page.isFinishing());
        }
    }

    @Test
    public void loginCheckSendsASignedOutUserToLoginAndLetsASignedInOneThrough() {
        // A one-element array lets the lambda count runs, since a captured local cannot be
        // assigned.
        final int[] passed = new int[1];
        UserManager.getInstance().setUserInfo(null);
        LoginCheckUtil.needLogin(() -> passed[0]++);
        assertEquals(0, passed[0]);
        // The login page is started from the application context, so its intent is read from the
        // application's shadow.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        UserManager.getInstance().setUserInfo(new UserEntity("u1", "u1", "小王"));
        LoginCheckUtil.needLogin(() -> passed[0]++);
        assertEquals(1, passed[0]);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Clearing the singleton's user keeps later tests from starting signed in.
        UserManager.getInstance().setUserInfo(null);
    }
}
