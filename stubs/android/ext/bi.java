package android.ext;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the app shell's closed base service: starts, and offers no binding.
 */
public class bi extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
