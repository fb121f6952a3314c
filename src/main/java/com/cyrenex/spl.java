/*
 * Shows a splash ad in the R.id.splad container of activity_splash_ad and then opens
 * com.lanvoza.MainActivity. onCreate binds the container and queues a message 500 ms out; the
 * handler calls loadSpl and queues the message again 500 ms later if it throws. loadSpl uses the
 * two-argument loadSplashAdvert, and each ending callback calls gotoActivity, which starts the
 * next screen and finishes this one.
 */
package com.cyrenex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

import com.telbenex.sdk.SplashSdk;
import com.telbenex.sdk.listener.SplashAdListener;

public class spl extends Activity {



    private static final int SPLASH_MSG = 123;

    private FrameLayout splashAd ;

    private static final String TAG = "spl";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        // Unlike the other splash screens, the container is bound here before the delay, so
        // loadSpl only reads the field.
        splashAd = findViewById(R.id.splad);

        handler.sendEmptyMessageDelayed(SPLASH_MSG, 500);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SPLASH_MSG:
                    try {
                        loadSpl();
                    } catch (Exception e) {
                        // Retries use the same 500 ms as the first attempt and have no cap.
                        handler.sendEmptyMessageDelayed(SPLASH_MSG, 500);
                    }
                    break;
            }

        }
    };

    /**
     * Needs onCreate to have run first, because it passes the splashAd field bound there.
     */
    public void loadSpl() {
        // Close, time-over, skip and error navigate away.
        SplashSdk.getInstance(this).loadSplashAdvert(splashAd, new SplashAdListener() {
            @Override
            public void onAdvertStatusClose() {
                gotoActivity();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdTimeOver() {
                gotoActivity();
            }

            @Override
            public void onAdSkip() {
                gotoActivity();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                gotoActivity();
            }
        });
    }


    /**
     * finish drops this screen from the back stack, so Back does not return to the splash.
     */
    public void gotoActivity() {
        startActivity(new Intent(this, com.lanvoza.MainActivity.class));
        finish();
    }
}
