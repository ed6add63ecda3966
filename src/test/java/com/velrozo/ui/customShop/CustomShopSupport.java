package com.velrozo.ui.customShop;

import static com.velrozo.TestServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.commonlib.model.net.OkBaseHttpImpl;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import server.ApiServer;

/** What the self-run mall's tests share: the Intent a page is opened with, sign-in, clicks. */
class CustomShopSupport {

    /** The Intent that open starts from a page. */
    static Intent opened(Consumer<Context> open) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        open.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Signs a user in as sign-in would: with the token that names the user to the server. */
    static void signIn(int agentLevel) {
        UserManager.getInstance().setUserInfo(new Gson().fromJson("{\"user_id\":\"u1\",\"token\":\"u1\",\"nickname\":\"小王\",\"agent_level\":"
                + agentLevel + ",\"boutique_id\":\"b1\"}", UserEntity.class));
    }

    /** The server holds its answers to path, then answers json, once the returned latch is counted down. */
    static CountDownLatch held(ApiServer server, String path, String json) {
        CountDownLatch latch = new CountDownLatch(1);
        server.register(path, request -> {
            try {
                latch.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return new Gson().fromJson(json, JsonObject.class);
        });
        return latch;
    }

    /** Waits until no request is on its way and its answer has been handled. */
    static void settle() {
        waitFor(() -> OkBaseHttpImpl.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then the main looper runs what it posted (bound clicks take one at a time). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
