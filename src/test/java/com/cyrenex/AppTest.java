/*
 * Checks the app's start under Robolectric: which Application the manifest names and what it
 * starts, judged by the app id AdSettings stored and by the messages logged under the tags
 * "TTAdSdk" and "UMConfigure". It also checks that every shell activity, service, receiver,
 * content provider and instrumentation in the manifest is registered and can be created.
 */
package com.cyrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageManager;

import com.bytedance.sdk.AdSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Joins every message logged under the tag with newlines, giving "" when none was logged,
     * which the second test uses to show that analytics never started.
     */
    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void manifestApplicationStartsTheAdSdkTheAdNetworkAndAnalytics() {
        Application app = RuntimeEnvironment.getApplication();
        // Without @Config the run uses the manifest's application class, com.lanvoza.Application.
        assertTrue(app instanceof com.lanvoza.Application);
        assertEquals("YOUR_TELBENEX_APP_ID", AdSettings.getAppId(app));
        assertEquals("init YOUR_TELBENEX_APP_ID Cyrenex", log("TTAdSdk"));
        // startsWith leaves the rest of the analytics log line unchecked.
        assertTrue(log("UMConfigure").startsWith("init YOUR_UMENG_APP_KEY heidong"));
    }

    @Test
    @Config(application = MyApplication.class)
    public void myApplicationStartsTheAdSdkAndTheAdNetwork() {
        // @Config swaps in MyApplication, so the ad SDK starts with the same app id but nothing is
        // logged under UMConfigure.
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("YOUR_TELBENEX_APP_ID", AdSettings.getAppId(app));
        assertEquals("init YOUR_TELBENEX_APP_ID Cyrenex", log("TTAdSdk"));
        assertEquals("", log("UMConfigure"));
    }

    @Test
    public void gameScreenAndShellComponentsAreRegisteredAndStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        for (Class<? extends android.app.Activity> screen : java.util.List.of(MainActivity.class,
                com.lanvoza.ActivityMain.class, com.lanvoza.MainActivity.class)) {
            // getActivityInfo throws PackageManager.NameNotFoundException when the manifest does
            // not declare the screen, which fails the test.
            pm.getActivityInfo(new ComponentName(app, screen), 0);
            // setup() takes each screen through create, start and resume, after which its decor
            // view must be shown.
            assertTrue(Robolectric.buildActivity(screen).setup().get().getWindow().getDecorView().isShown());
        }
        // The service must both be declared and be creatable through its own onCreate.
        pm.getServiceInfo(new ComponentName(app, com.lanvoza.AnalyticsService.class), 0);
        assertNotNull(Robolectric.buildService(com.lanvoza.AnalyticsService.class).create().get());
        pm.getReceiverInfo(new ComponentName(app, com.lanvoza.Receiver.class), 0);
        // Beyond the manifest entry, some code must have registered a com.lanvoza.Receiver
        // instance on the application at run time.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof com.lanvoza.Receiver));
        // The authority "com.cyrenex.fileprovider" must resolve to the shell provider class.
        assertEquals(com.lanvoza.FileProvider.class.getName(),
                pm.resolveContentProvider("com.cyrenex.fileprovider", 0).name);
        assertNotNull(Robolectric.setupContentProvider(com.lanvoza.FileProvider.class, "com.cyrenex.fileprovider"));
        // Robolectric registers the manifest's instrumentation but runs none: it is made as Android makes it.
        InstrumentationInfo instrumentation = pm.getPackageInfo(app.getPackageName(),
                PackageManager.GET_INSTRUMENTATION).instrumentation[0];
        // Building it through its no-argument constructor proves the named class loads and extends
        // com.lanvoza.Instrumentation.
        assertTrue(Class.forName(instrumentation.name).getDeclaredConstructor().newInstance()
                instanceof com.lanvoza.Instrumentation);
    }
}
