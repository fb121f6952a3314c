/*
 * Runs the three splash screens against the simulated main looper. Each puts one ad in its
 * container within the first second and then leaves for its next screen when the ad times out, is
 * skipped or fails. idle advances the looper clock, which AdUtilsTest uses too, and nextScreen
 * reads the activity a screen started, if any.
 */
package com.cyrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    static void idle(long millis) {
        // idleFor moves the main looper's clock forward and runs every task due by then, so
        // delayed posts fire at exact simulated times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity also removes the intent it returns, so a second call gives null
        // unless another start came.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launcherShowsTheSplashAdThenOpensActivityMainAtTimeOver() {
        Context app = RuntimeEnvironment.getApplication();
        // Starts from the launcher intent the manifest defines, as a device's launcher would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle(1000);
        ViewGroup container = splash.findViewById(R.id.splashAd);
        assertEquals(1, container.getChildCount());
        idle(4900);
        // 5900 ms after setup no screen has opened yet; the next 100 ms reach 6000 ms, when
        // ActivityMain opens.
        assertNull(nextScreen(splash));
        idle(100);
        assertEquals(com.lanvoza.ActivityMain.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
        // Leaving also removes the ad view from its container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void splash2SkipOpensShellMainActivity() {
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        idle(1000);
        // The ad is a ViewGroup inside R.id.splashAd; its second child is clicked as the skip
        // control.
        ViewGroup ad = (ViewGroup) ((ViewGroup) splash.findViewById(R.id.splashAd)).getChildAt(0);
        ad.getChildAt(1).performClick();
        assertEquals(com.lanvoza.MainActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splUsesItsOwnLayoutThenOpensShellMainActivityAtTimeOver() {
        spl splash = Robolectric.buildActivity(spl.class).setup().get();
        idle(500);
        // spl fills its own container R.id.splad, and its ad is already there 500 ms after setup.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splad)).getChildCount());
        idle(5000);
        // By 5500 ms its time-over has opened com.lanvoza.MainActivity.
        assertEquals(com.lanvoza.MainActivity.class.getName(), nextScreen(splash));
    }

    /** Without TelbenexSDK.init the splash gets error 10009. */
    @Test
    @Config(application = Application.class)
    public void anErrorLeavesBothSplashScreens() {
        // The bare Application from @Config never runs the app's start, so both screens fail
        // within the first second and each goes to its own next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        spl other = Robolectric.buildActivity(spl.class).setup().get();
        idle(1000);
        assertEquals(com.lanvoza.ActivityMain.class.getName(), nextScreen(splash));
        assertEquals(com.lanvoza.MainActivity.class.getName(), nextScreen(other));
        assertTrue(other.isFinishing());
    }
}
