/*
 * Opened by SplashActivity2 and spl; declares no members beyond its superclass aq.
 */
package com.lanvoza;

import android.ext.aq;

public final class MainActivity extends aq {
}
