/*
 * Keeps the SDK's app id and debug flag in the private "telbenex" preferences, and reads each
 * slot's code id and the ad switch from the app's string and bool resources, looked up by name at
 * run time. getCodeId also checks the stored app id, so it gives "" for every slot until setAppId
 * has run.
 */
package com.bytedance.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

/**
 * The ad SDK's settings. TelbenexSDK.init stores the app id and the debug flag; the code id of each
 * slot and the ad switch come from the app's ad settings (res/values/telbenex.xml).
 */
public class AdSettings {

    /**
     * All the accessors below share this one preferences file, under the keys "appId" and "debug".
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("telbenex", Context.MODE_PRIVATE);
    }

    public static void setAppId(Context context, String appId) {
        // apply writes to disk in the background, but the in-memory value is visible to getAppId
        // at once.
        prefs(context).edit().putString("appId", appId).apply();
    }

    public static void setDebug(Context context, boolean debug) {
        prefs(context).edit().putBoolean("debug", debug).apply();
    }

    public static String getAppId(Context context) {
        // Gives "" before setAppId has run, and getCodeId treats that as not initialised.
        return prefs(context).getString("appId", "");
    }

    public static boolean isDebug(Context context) {
        return prefs(context).getBoolean("debug", false);
    }

    /**
     * The code id of the slot, or "" while the SDK is not initialised or the app names no such slot.
     */
    public static String getCodeId(Context context, String slot) {
        // getIdentifier gives 0 when the package has no string resource of that name, e.g. slot
        // "Banner" with no string named Banner.
        int id = context.getResources().getIdentifier(slot, "string", context.getPackageName());
        if (TextUtils.isEmpty(getAppId(context)) || id == 0) {
            return "";
        }
        return context.getString(id);
    }

    /**
     * The ad switch: false when the app's ad settings turn ads off or have no switch.
     */
    public static boolean isAdSwitchOn(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("AdSwitch", "bool", context.getPackageName());
        // Checking id first avoids the Resources.NotFoundException that getBoolean throws for id
        // 0.
        return id != 0 && resources.getBoolean(id);
    }
}
