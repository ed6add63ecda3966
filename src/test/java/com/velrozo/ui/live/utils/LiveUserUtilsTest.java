/*
 * Tests of LiveUserUtils.checkIsShop, which answers through a callback whether the signed-in user
 * runs a shop and keeps the answer in the static AppConstants.isShop. The helper signs in the
 * given user, or signs out for null, makes one call and waits for one more answer in the shared
 * list.
 */
package com.velrozo.ui.live.utils;

import static com.velrozo.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.AppConstants;
import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.velrozo.TestServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveUserUtilsTest {
    @Rule
    public TestServer api = new TestServer();

    /**
     * Holds every callback answer in order; the helper returns the one its own call added, at the
     * index the list had before the call.
     */
    private final List<Boolean> answers = new ArrayList<>();

    @After
    public void reset() {
        UserManager.getInstance().setUserInfo(null);
        // isShop is static, so it is reset to keep one test's cached value from reaching the next.
        AppConstants.isShop = false;
    }

    private boolean checkIsShop(String user, boolean ignoreLoad) {
        UserManager.getInstance().setUserInfo(user == null ? null : new UserEntity(user, user, user));
        int before = answers.size();
        LiveUserUtils.checkIsShop(RuntimeEnvironment.getApplication(), ignoreLoad, answers::add);
        waitFor(() -> answers.size() > before);
        return answers.get(before);
    }

    @Test
    public void theServerSaysWhetherTheSignedInUserRunsAShop() {
        assertTrue(checkIsShop("u1", false));
        assertTrue(AppConstants.isShop);
        assertFalse(checkIsShop("u2", false));
        assertFalse(AppConstants.isShop);
    }

    @Test
    public void signedOutIsNeverAShopAndIgnoreLoadAnswersFromTheCache() {
        AppConstants.isShop = true;
        assertFalse(checkIsShop(null, false));
        // With ignoreLoad set, the answer comes from the cached true even for u2, whom the server
        // answered with no shop in the other test.
        assertTrue(checkIsShop("u2", true));
        api.server.stop();
        // a failed request answers no shop and keeps the cached value
        assertFalse(checkIsShop("u1", false));
        assertTrue(AppConstants.isShop);
        // Three answers, one for each call, so no call answered twice.
        assertEquals(3, answers.size());
    }
}
