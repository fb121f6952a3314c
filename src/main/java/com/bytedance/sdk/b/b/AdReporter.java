/*
 * Wraps a context and a debug flag. initAdSdk passes the app id, the app's label and the flag to
 * AdSdkInitializer. report keeps one counter per slot and event in preferences, and logs each new
 * count when debug is on.
 */
package com.bytedance.sdk.b.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bytedance.sdk.AdSettings;
import com.telbenex.sdk.AdSdkInitializer;

/**
 * The ad SDK's reporter: starts the ad network and counts each slot's events.
 */
public class AdReporter {

    private static final String TAG = "TelbenexSDK";

    private final Context context;

    private final boolean debug;

    public AdReporter(Context context) {
        // Takes the flag stored by AdSettings.setDebug, false if none was stored.
        this(context, AdSettings.isDebug(context));
    }

    public AdReporter(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }

    public void initAdSdk(String appId) {
        // loadLabel gives the manifest's application label, or the package name when there is
        // none.
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        AdSdkInitializer.init(appId, appName, context, debug);
    }

    /**
     * Adds one to the count of this slot's event, kept in the "telbenex_report" preferences under
     * "slot.event".
     */
    public void report(String slot, String event, String appId) {
        SharedPreferences counts = context.getSharedPreferences("telbenex_report", Context.MODE_PRIVATE);
        String key = slot + "." + event;
        // A key never seen reads 0, so its first report stores 1, e.g. "Banner.show" becomes 1.
        int count = counts.getInt(key, 0) + 1;
        counts.edit().putInt(key, count).apply();
        if (debug) {
            // appId only appears in this log line; the count does not depend on it.
            Log.d(TAG, appId + " " + key + " " + count);
        }
    }
}
