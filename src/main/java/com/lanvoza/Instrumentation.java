/*
 * Declares no members; everything comes unchanged from its superclass bh.
 */
package com.lanvoza;

import android.ext.bh;

public final class Instrumentation extends bh {
}
