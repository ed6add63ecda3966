package com.velrozo.ui.customShop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.util.function.Consumer;

/** What the self-run mall's tests share: the Intent a page is opened with, sign-in, clicks. */
class CustomShopSupport {

    /** The Intent that open starts from a page. */
    static Intent opened(Consumer<Context> open) {
        // setup() takes the Activity through resume, so it can start other pages and its shadow
        // records each Intent they start.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        open.accept(from);
        // Takes the Intent off the shadow's queue, so a second call gives the next started Intent
        // or null.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Signs a user in as sign-in would: with the token that names the user to the server. */
    static void signIn(int agentLevel) {
        UserManager.getInstance().setUserInfo(new Gson().fromJson("{\"user_id\":\"u1\",\"token\":\"u1\",\"nickname\":\"小王\",\"agent_level\":"
                + agentLevel + ",\"boutique_id\":\"b1\"}", UserEntity.class));
    }

    /** A click, then the main looper runs what it posted (bound clicks take one at a time). */
    static void click(View view) {
        view.performClick();
        // idle() runs what the click posted before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
