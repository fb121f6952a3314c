package android.ext;

import android.app.Application;

/**
 * Stand-in for the app shell's closed base application: adds nothing.
 */
public class ae extends Application {
}
