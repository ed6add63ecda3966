package com.velrozo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.commonlib.model.net.OkBaseHttpImpl;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * Runs the API server stand-in on a free loopback port for one test, with the app pointed at it,
 * and waits on the main looper for what the pages show.
 */
public class TestServer extends ExternalResource {
    /**
     * Public, so tests can read and change the server's data and register handlers.
     */
    public ApiServer server;

    @Override
    protected void before() throws Throwable {
        // ButterKnife takes one click a main looper turn; a test that ended between a click and
        // that turn would leave every later test's clicks ignored.
        Field clickEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clickEnabled.setAccessible(true);
        clickEnabled.setBoolean(null, true);
        // A fresh server from the seed for each test, so data one test changes does not reach the
        // next.
        server = ApiServer.start(0, new File("stubs/server/seed"));
        System.setProperty(OkBaseHttpImpl.SERVER_SETTING, server.getUrl());
        System.setProperty(OkBaseHttpImpl.SUGGEST_SETTING, server.getUrl() + "sug");
    }

    @Override
    protected void after() {
        // Runs what the test left on the main looper, such as ButterKnife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // Only SERVER_SETTING is cleared here. SUGGEST_SETTING stays until the next before() sets
        // it again.
        System.clearProperty(OkBaseHttpImpl.SERVER_SETTING);
    }

    /** Runs the main looper until the condition holds; fails after 20 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // The condition is checked after each idle, so one true at the deadline still passes.
            // The 20 ms sleep gives background calls real time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown text views under view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also needs every parent visible and the view attached. Unlike Start's
        // collectTexts, empty texts are kept.
        if (view.getVisibility() == View.VISIBLE && view.isShown()) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** Whether some shown text under view contains part. */
    public static boolean shows(View view, String part) {
        for (String text : texts(view)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** The server holds its answers to path, then answers json, once the returned latch is counted down. */
    public static CountDownLatch held(ApiServer server, String path, String json) {
        CountDownLatch latch = new CountDownLatch(1);
        // The handler blocks its request until the latch opens or 20 seconds pass; on timeout it
        // still answers with json.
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
    public static void settle() {
        // Once no call runs on the OkHttp dispatcher, the last idle runs the callbacks those calls
        // posted.
        waitFor(() -> OkBaseHttpImpl.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
