/*
 * Declares no members; everything comes unchanged from its superclass c.
 */
package com.lanvoza;

import android.c.c;

public class FileProvider extends c {
}
