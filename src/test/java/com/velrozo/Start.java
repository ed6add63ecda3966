/*
 * main runs the nested Launch class through JUnitCore, so Robolectric's runner prepares the
 * Android environment before launch runs. It prints each failure's trace and exits with 0 only
 * when the run succeeded. launch follows the intent that the home page starts to build the splash,
 * then advances the looper clock three seconds. It clicks every entry of ll_home_entries and
 * prints its text, tag and the page it opens, or "nothing". show renders a window into a PNG and
 * prints the visible texts.
 */
package com.velrozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.commonlib.model.net.OkBaseHttpImpl;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.ApiServer;

/**
 * The start command: launches the app (its Application and the launcher HomeActivity) under
 * Robolectric, with the API server stand-in on a free loopback port, shows the splash over the home until it closes, saves screenshots under target/
 * and prints the texts on screen. Run: see README.
 */
public class Start {
    public static void main(String[] args) {
        // Launch must run under RobolectricTestRunner to get Android classes and shadows; calling
        // it directly would not.
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            // Port 0 picks a free port, and the seed directory is a path relative to the working
            // directory.
            ApiServer server = ApiServer.start(0, new File("stubs/server/seed"));
            // Both settings are set before any page is built; the suggest URL is the server URL
            // followed by "sug".
            System.setProperty(OkBaseHttpImpl.SERVER_SETTING, server.getUrl());
            System.setProperty(OkBaseHttpImpl.SUGGEST_SETTING, server.getUrl() + "sug");
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
            show("home", home);
            Intent next = shadowOf(home).getNextStartedActivity();
            // The splash class is resolved by reflection from the started intent's component, and
            // it is built with that same intent.
            Activity splash = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            show("splash", splash);
            // Advancing the clock three seconds runs delayed tasks, such as the splash's own
            // closing timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("splash closed: " + splash.isFinishing() + "; on screen: " + home.getClass().getSimpleName());
            show("home-after-splash", home);
            ViewGroup entries = home.findViewById(R.id.ll_home_entries);
            for (int i = 0; i < entries.getChildCount(); i++) {
                entries.getChildAt(i).performClick();
                // Each click's intent is popped at once, so a null result means this entry started
                // nothing.
                Intent opened = shadowOf(home).getNextStartedActivity();
                System.out.println("entry " + ((TextView) entries.getChildAt(i)).getText() + " (" + entries.getChildAt(i).getTag() + ") opens "
                        + (opened == null ? "nothing" : opened.getComponent().getShortClassName()));
            }
        }

        /**
         * Measures and lays out the decor view at exactly 1080 by 1920 px, then draws it into an
         * ARGB bitmap. Writing the file fails if the target directory does not exist; PNG is
         * lossless, so the quality value has no effect.
         */
        static void show(String name, Activity activity) throws Exception {
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String file = "target/screenshot-" + name + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + "):" + texts);
        }

        static void collectTexts(View view, StringBuilder texts) {
            // A view that is not VISIBLE is skipped together with its whole subtree.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Empty texts are left out, and each text goes on its own indented line, in
            // depth-first order.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.append("\n  ").append(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collectTexts(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
