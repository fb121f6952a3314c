package com.lanvoza;

import android.ext.aq;

/**
 * Adds nothing to aq; com.cyrenex.SplashActivity opens this activity after its splash ad ends.
 */
public final class ActivityMain extends aq {
}
