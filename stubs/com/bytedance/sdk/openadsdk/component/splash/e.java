package com.bytedance.sdk.openadsdk.component.splash;

/**
 * Stand-in for the ad network's splash hook: keeps the value it is given.
 */
public class e {

    static double value;

    public static void s(double value) {
        e.value = value;
    }
}
