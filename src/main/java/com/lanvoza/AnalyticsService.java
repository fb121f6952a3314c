/*
 * Declares no members; everything comes unchanged from its superclass bi.
 */
package com.lanvoza;

import android.ext.bi;

public final class AnalyticsService extends bi {
}
