/*
 * Calls each of the SDK's five ad loads on the game screen, records every listener call through a
 * dynamic proxy and reads the per-slot counters AdReporter keeps in "telbenex_report". Each test
 * gets a fresh MainActivity whose content is replaced by an empty container. It then advances the
 * main looper with idle and inspects the container or the latest dialog.
 */
package com.telbenex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrenex.MainActivity;
import com.telbenex.sdk.listener.AllVideoAdListener;
import com.telbenex.sdk.listener.BannerAdListener;
import com.telbenex.sdk.listener.InteractionAdListener;
import com.telbenex.sdk.listener.RewardAdListener;
import com.telbenex.sdk.listener.SplashAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The SDK's five loads, called from the game screen after the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    /**
     * Each entry is a method name plus its arguments as Arrays.toString prints them, e.g.
     * "onRewardVerify[true, 10, coin]"; JUnit makes a new instance per test, so the list starts
     * empty in each.
     */
    private final List<String> events = new ArrayList<>();

    private Activity game;

    private FrameLayout container;

    @Before
    public void openGame() {
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        container = new FrameLayout(game);
        // Replacing the content view gives the loads an empty container that tests can count.
        game.setContentView(container);
    }

    /** A listener that records each call, with its arguments. */
    private <T> T listener(Class<T> type) {
        // The handler returns null for every call, which suits these listeners because all their
        // methods return void.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // A call with no arguments has args null and is recorded by name alone, e.g.
            // "onAdShow".
            events.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int count(String slotEvent) {
        // Same file and key form as AdReporter.report; a key never written reads 0.
        return game.getSharedPreferences("telbenex_report", 0).getInt(slotEvent, 0);
    }

    private static View adIn(Dialog dialog) {
        // A dialog holds its content inside android.R.id.content, and the first child there is
        // taken as the ad view.
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void splashShowsInItsContainerAndReportsItsShow() {
        SplashSdk.getInstance(game).loadSplashAdvert(container, listener(SplashAdListener.class));
        // idle(0) runs the tasks already posted without moving the clock.
        idle(0);
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("onAdShow"), events);
        assertEquals(1, count("StartUp.show"));
    }

    @Test
    public void interstitialReportsEachShowAndOnlyItsFirstClick() {
        InteractionSdk.getInstance(game).loadInteractionAdvert(listener(InteractionAdListener.class));
        idle(0);
        View ad = adIn(ShadowDialog.getLatestDialog());
        // Two clicks on one show give two onAdClick callbacks but only one click in the counter.
        ad.performClick();
        ad.performClick();
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        assertEquals(List.of("onAdShow", "onAdClick", "onAdClick", "onAdDismiss"), events);
        assertEquals(1, count("TableScreen.show"));
        assertEquals(1, count("TableScreen.click"));

        // The int overload takes no listener; the second show reports a second click, so the
        // one-click limit holds per show.
        InteractionSdk.getInstance(game).loadInteractionAdvert(1);
        idle(0);
        adIn(ShadowDialog.getLatestDialog()).performClick();
        assertEquals(2, count("TableScreen.show"));
        assertEquals(2, count("TableScreen.click"));
    }

    @Test
    public void fullScreenVideoPlaysToItsEndThenCloses() {
        AllVideoAdSdk.getInstance(game).loadAllVidelAdvert(listener(AllVideoAdListener.class));
        idle(0);
        // The first idle shows the video and the next 5000 ms play it to its end, so
        // onVideoComplete comes before the close.
        idle(5000);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        assertEquals(List.of("onAdShow", "onVideoComplete", "onAdClose"), events);
        assertEquals(1, count("AllVideo.show"));
    }

    @Test
    public void bannerShowsInItsContainerAndDislikeEmptiesIt() {
        BannerSdk.getInstance(game).loadBannerAdvert(container, listener(BannerAdListener.class));
        assertEquals(1, container.getChildCount());
        // A long click on the banner leads to onSelectedClose with "Not interested" and leaves the
        // container empty.
        container.getChildAt(0).performLongClick();
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("onAdShow", "onSelectedClose[Not interested]"), events);
        assertEquals(1, count("Banner.show"));
    }

    @Test
    public void rewardIsVerifiedOnlyWhenTheVideoIsWatchedToItsEnd() {
        RewardAdSdk.getInstance(game).loadRewardAdvert("coin", 10, listener(RewardAdListener.class));
        idle(0);
        idle(5000);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        assertEquals(List.of("onAdShow", "onVideoComplete", "onRewardVerify[true, 10, coin]", "onAdClose"), events);

        events.clear();
        // This run closes after 1000 ms, before the end, and the 5000 ms idled afterwards show
        // that no onVideoComplete or onRewardVerify follows the close.
        RewardAdSdk.getInstance(game).loadRewardAdvert("coin", 10, listener(RewardAdListener.class));
        idle(1000);
        ShadowDialog.getLatestDialog().dismiss();
        idle(5000);
        assertEquals(List.of("onAdShow", "onAdClose"), events);
    }

    @Test
    public void loadsWithoutAListenerShowTheirAdsAndReportOneClickPerShow() {
        FrameLayout banner = new FrameLayout(game);
        LinearLayout screen = new LinearLayout(game);
        // Putting the splash container and the banner container side by side in one LinearLayout
        // lets both ads show at once.
        screen.addView(container = new FrameLayout(game));
        screen.addView(banner);
        game.setContentView(screen);
        SplashSdk.getInstance(game).loadSplashAdvert(container);
        BannerSdk.getInstance(game).loadBannerAdvert(banner);
        InteractionSdk.getInstance(game).loadInteractionAdvert();
        AllVideoAdSdk.getInstance(game).loadAllVidelAdvert();
        RewardAdSdk.getInstance(game).loadRewardAdvert("coin", 10);
        idle(0);
        // The splash ad sits one level deeper, as the first child of a ViewGroup in its container,
        // while the banner is a direct child of its own container.
        List<View> ads = new ArrayList<>(List.of(((ViewGroup) container.getChildAt(0)).getChildAt(0), banner.getChildAt(0)));
        // The three shown dialogs supply the remaining ads, for five in all.
        ShadowDialog.getShownDialogs().forEach(dialog -> ads.add(adIn(dialog)));
        // Each ad is clicked twice, yet every slot must report exactly one click for its single
        // show.
        for (View ad : ads) {
            ad.performClick();
            ad.performClick();
        }
        for (String slot : List.of("StartUp", "Banner", "TableScreen", "AllVideo", "JLVideo")) {
            assertEquals(slot, 1, count(slot + ".show"));
            assertEquals(slot, 1, count(slot + ".click"));
        }
    }

    /** No TelbenexSDK.init: every load ends in 10009 before any request. */
    @Test
    @Config(application = Application.class)
    public void loadsBeforeInitGetError10009AndRequestNothing() {
        SplashSdk.getInstance(game).loadSplashAdvert(container, listener(SplashAdListener.class));
        BannerSdk.getInstance(game).loadBannerAdvert(container, listener(BannerAdListener.class));
        InteractionSdk.getInstance(game).loadInteractionAdvert(listener(InteractionAdListener.class));
        AllVideoAdSdk.getInstance(game).loadAllVidelAdvert(listener(AllVideoAdListener.class));
        RewardAdSdk.getInstance(game).loadRewardAdvert("coin", 10, listener(RewardAdListener.class));
        // Idling 6 s lets any delayed callback arrive; exactly five events means each load called
        // back once, and only with 10009.
        idle(6000);
        assertEquals(5, events.stream().filter(event -> event.startsWith("onError[10009,")).count());
        assertEquals(5, events.size());
        assertEquals(0, container.getChildCount());
        // No ad dialog was ever shown.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
