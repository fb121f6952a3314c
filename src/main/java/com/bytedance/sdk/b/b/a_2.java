package com.bytedance.sdk.b.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.telbenex.sdk.AdSdkInitializer;

/**
 * The ad SDK's reporter: starts the ad network and counts each slot's events.
 */
public class a_2 {

    private static final String TAG = "TelbenexSDK";

    private final Context context;

    private final boolean debug;

    public a_2(Context context) {
        this(context, com.bytedance.sdk.AdSettings.isDebug(context));
    }

    public a_2(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }

    public void c(String appId) {
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        AdSdkInitializer.init(appId, appName, context, debug);
    }

    /**
     * Adds one to the count of this slot's event, kept in the "telbenex_report" preferences under
     * "slot.event".
     */
    public void a(String slot, String event, String appId) {
        SharedPreferences counts = context.getSharedPreferences("telbenex_report", Context.MODE_PRIVATE);
        String key = slot + "." + event;
        int count = counts.getInt(key, 0) + 1;
        counts.edit().putInt(key, count).apply();
        if (debug) {
            Log.d(TAG, appId + " " + key + " " + count);
        }
    }
}
