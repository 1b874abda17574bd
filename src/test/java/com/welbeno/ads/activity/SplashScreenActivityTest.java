/*
 * Checks the splash screen's timing with Robolectric's paused main looper. It advances the clock
 * to check three things: MainActivity starts at 2 seconds and not before, the splash then
 * finishes, and a launch due during a pause is held back until resume.
 */
package com.welbeno.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welbeno.ads.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void opensMainActivityAfterTwoSecondsAndFinishes() {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // The splash overrides setStatusBar, and the color must match the dim_background resource.
        assertEquals(splash.getResources().getColor(R.color.dim_background), splash.getWindow().getStatusBarColor());

        // At 1.9 seconds nothing has started; the next 100 ms reach 2 seconds.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pausedSplashOpensMainActivityOnlyOnceResumed() {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        controller.pause();
        // Three seconds pass the 2-second mark while the activity is paused.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.resume();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A second read returns null, which shows that resuming launched MainActivity exactly
        // once.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
