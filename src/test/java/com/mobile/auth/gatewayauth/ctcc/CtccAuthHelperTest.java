package com.mobile.auth.gatewayauth.ctcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mobile.auth.gatewayauth.TokenResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks that results pushed into a CtccAuthHelper reach the caller's TokenResultListener. After
 * the three calls exactly one success and one failure must be recorded, and the listener parses
 * each JSON argument so its fields can be compared.
 */
@RunWith(RobolectricTestRunner.class)
public class CtccAuthHelperTest {

    @Test
    public void resultsReachTheCallersListenerAsSuccessWithTokenElseFailure() {
        List<JSONObject> successes = new ArrayList<>();
        List<JSONObject> failures = new ArrayList<>();
        TokenResultListener listener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                successes.add(JSON.parseObject(ret));
            }

            @Override
            public void onTokenFailed(String ret) {
                failures.add(JSON.parseObject(ret));
            }
        };
        CtccAuthHelper helper = CtccAuthHelper.a(RuntimeEnvironment.getApplication(), listener, "id", "secret", 3000);
        // The resulting success JSON must carry "ok" as code and "t0k3n" as data.
        CtccAuthHelper.access$15300(helper, "ok", "got token", "t0k3n");
        CtccAuthHelper.access$22500(helper, "timeout");
        CtccAuthHelper.access$20700(helper, "no answer");

        assertEquals(1, successes.size());
        assertEquals("t0k3n", successes.get(0).getString("data"));
        assertEquals("ok", successes.get(0).getString("code"));
        assertEquals(1, failures.size());
        assertEquals("timeout", failures.get(0).getString("code"));
        assertEquals("no answer", failures.get(0).getString("msg"));
        // The failure JSON carries code "timeout" and msg "no answer" from the two calls above,
        // but no data, so getString gives null.
        assertNull(failures.get(0).getString("data"));
    }
}
