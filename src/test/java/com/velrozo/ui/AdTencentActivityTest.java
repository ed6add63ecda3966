/*
 * Exercises the splash page AdTencentActivity without an API server. A launcher start of
 * HomeActivity must open it, and with no ad it must close itself within about two seconds while
 * home stays. The tests also cover the skip click, the closing on the second resume, back and home
 * being swallowed, and the skip label's countdown. The ad callbacks onADPresent and onADTick are
 * called directly, as an ad SDK would call them.
 */
package com.velrozo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velrozo.HomeActivity;
import com.velrozo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdTencentActivityTest {

    private ActivityController<AdTencentActivity> splash() {
        // setup() runs create, start and resume; that resume is the first one.
        return Robolectric.buildActivity(AdTencentActivity.class).setup();
    }

    @Test
    public void launchOpensSplashOverHomeAndSplashClosesWhenNoAdComes() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AdTencentActivity.class.getName(), opened.getComponent().getClassName());

        AdTencentActivity ad = Robolectric.buildActivity(AdTencentActivity.class, opened).setup().get();
        // Still open at 1000 ms and closed by 2100 ms, so the no-ad close falls between those two
        // times after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(ad.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(ad.isFinishing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void skipClosesSplash() {
        AdTencentActivity ad = splash().get();
        ad.findViewById(R.id.skip_view).performClick();
        assertTrue(ad.isFinishing());
        // ButterKnife's click debouncing re-enables clicks on the next loop; let it, for later tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void secondResumeClosesSplashButFirstDoesNot() {
        ActivityController<AdTencentActivity> controller = splash();
        assertFalse(controller.get().isFinishing());
        // pause then resume produces the second onResume, which closes the page.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void backAndHomeAreConsumedWhileBackIsNotAllowed() {
        AdTencentActivity ad = splash().get();
        // Both keys return true, which means consumed, and neither one finishes the page.
        assertTrue(ad.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ad.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(ad.isFinishing());
    }

    @Test
    public void adPresentShowsSkipAndTickRoundsToWholeSeconds() {
        AdTencentActivity ad = splash().get();
        TextView skip = ad.findViewById(R.id.skip_view);
        // The skip view stays hidden until an ad is present.
        assertEquals(View.GONE, skip.getVisibility());
        ad.onADPresent();
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_layout_bottom).getVisibility());
        // Ticks are rounded to the nearest whole second: 2400 ms shows 2 and 2600 ms shows 3.
        ad.onADTick(2400);
        assertEquals("点击跳过 2", skip.getText().toString());
        ad.onADTick(2600);
        assertEquals("点击跳过 3", skip.getText().toString());
    }
}
