/*
 * Loops in 100 ms steps of simulated time: builds whichever activity the last screen asked for,
 * resets the quiet counter, then advances the main looper and takes the next started intent from
 * the current screen.
 */
package com.cyrenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric as Android's launcher would: the manifest's application, then the
 * launcher activity found through PackageManager. Runs the main looper and prints each screen that
 * comes to the front with the app's time, until none has come for 10 s. Not a test (its name matches no surefire
 * pattern): mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // The looper's clock drives SystemClock here, so printed times are simulated milliseconds,
        // not wall time.
        long start = SystemClock.uptimeMillis();
        for (int quiet = 0; quiet < 10000; quiet += 100) {
            if (next != null) {
                // Loads the class named by the intent's component and checks it is an Activity, so
                // any screen type can be built.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                System.out.println(type.getName() + " (at " + (SystemClock.uptimeMillis() - start) + " ms)");
                // Resetting quiet makes the run end only 10000 ms after the last screen opened,
                // e.g. a screen at 6000 ms keeps it going until about 16000 ms.
                quiet = 0;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only the newest screen is asked, so a start requested by an older screen after it
            // was replaced is not seen.
            next = shadowOf(screen).getNextStartedActivity();
        }
    }
}
