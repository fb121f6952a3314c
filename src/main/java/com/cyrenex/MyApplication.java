/*
 * Initializes the Telbenex ad SDK with an app id and a false flag each time this Application is
 * created.
 */
package com.cyrenex;

import android.app.Application;

import com.telbenex.sdk.TelbenexSDK;

public class MyApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
        TelbenexSDK.getInstance().init(this, "YOUR_TELBENEX_APP_ID",false);
    }
}
