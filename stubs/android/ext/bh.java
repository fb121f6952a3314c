package android.ext;

import android.app.Instrumentation;

/**
 * Stand-in for the app shell's closed base instrumentation: adds nothing.
 */
public class bh extends Instrumentation {
}
