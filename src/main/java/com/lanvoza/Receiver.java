/*
 * Declares no members; everything comes unchanged from its superclass tv.
 */
package com.lanvoza;

import android.ext.tv;

public final class Receiver extends tv {
}
