package android.ext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the app shell's closed base receiver: takes a broadcast and does nothing with it.
 */
public class tv extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
