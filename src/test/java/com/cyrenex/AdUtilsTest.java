/*
 * Drives the game screen's ad chains for 1200 simulated seconds, dismissing each dialog ad as soon
 * as it shows and recording the second it appeared. A dialog counts as a video when the
 * "AllVideo.show" counter has grown past the number of videos already recorded, and otherwise as
 * an interstitial. The counters then must agree with what the loop saw.
 */
package com.cyrenex;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * AdUtils keeps its counters for the life of the process, so one test runs both chains to their ends.
 */
@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {

    @Test
    public void gameRunsTenInterstitialsAndFourFullScreenVideos() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdUtils.startChaPingAd(game);
        List<Long> interstitials = new ArrayList<>();
        List<Long> videos = new ArrayList<>();
        // Stepping one second at a time makes every recorded time a whole second.
        for (long second = 1; second <= 1200; second++) {
            SplashTest.idle(1000);
            Dialog ad = ShadowDialog.getLatestDialog();
            // For example, when the counter reads 1 and no video is recorded yet, the dialog seen
            // at second 180 goes into videos.
            if (ad != null && ad.isShowing()) {
                (shows("AllVideo") > videos.size() ? videos : interstitials).add(second);
                ad.dismiss();
                // idle(0) runs what the dismissal posted to the main looper before the next second
                // starts.
                SplashTest.idle(0);
            }
        }
        // Interstitials: 3 s after the start, 3 s after the first dismissal, then 10 s after each.
        assertEquals(List.of(3L, 6L, 16L, 26L, 36L, 46L, 56L, 66L, 76L, 86L), interstitials);
        // Videos: 3 minutes after the start, then 3 minutes after each close.
        assertEquals(List.of(180L, 360L, 540L, 720L), videos);
        assertEquals(10, shows("TableScreen"));
        assertEquals(4, shows("AllVideo"));
    }

    /**
     * Reads the count AdReporter.report stored under "slot.show"; a slot that never showed reads
     * 0.
     */
    private static int shows(String slot) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("telbenex_report", 0)
                .getInt(slot + ".show", 0);
    }
}
