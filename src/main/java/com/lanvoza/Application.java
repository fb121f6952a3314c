/*
 * On start, after super.onCreate, initializes the Telbenex ad SDK and then UMeng analytics with
 * channel "heidong" and phone device type, with UMeng logging switched on.
 */
package com.lanvoza;

import android.ext.ae;

import com.umeng.commonsdk.UMConfigure;
import com.telbenex.sdk.TelbenexSDK;

public final class Application extends ae {

    @Override
    public void onCreate() {
        super.onCreate();
        TelbenexSDK.getInstance().init(this, "YOUR_TELBENEX_APP_ID",false);

        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","heidong",UMConfigure.DEVICE_TYPE_PHONE,"");
        UMConfigure.setLogEnabled(true);
    }



}
