package com.bytedance.sdk.openadsdk.core;

/**
 * Stand-in for the ad network's interstitial hook: keeps the value it is given.
 */
public class m {

    static double value;

    public static void c(double value) {
        m.value = value;
    }
}
