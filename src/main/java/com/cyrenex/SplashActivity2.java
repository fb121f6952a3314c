/*
 * Runs the same delayed splash-ad sequence as SplashActivity, using the same layout, message code
 * and retry timing. onCreate queues a message one second out, and the handler calls initAdView,
 * retrying every 200 ms while it throws. initAdView passes the R.id.splashAd container to
 * SplashSdk. Any close, time-over, skip or error callback runs goToMainActivity, which opens the
 * next screen and finishes this one.
 */
package com.cyrenex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.telbenex.sdk.SplashSdk;
import com.telbenex.sdk.listener.SplashAdListener;

/**
 * Same flow as SplashActivity, but it ends in com.lanvoza.MainActivity.
 */
public class SplashActivity2 extends Activity {

    private final static int SHOW_SPLASH_AD = 100123;


    private FrameLayout splashAd;

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == SHOW_SPLASH_AD){
                try {
                    initAdView();
                }catch (Exception e){
                    // A failure re-posts the same message, so retries continue with no limit until
                    // initAdView returns normally.
                    handler.sendEmptyMessageDelayed(SHOW_SPLASH_AD,200);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // No ad work happens in onCreate itself; the first attempt waits one second, and the
        // container lookup happens inside initAdView.
        handler.sendEmptyMessageDelayed(SHOW_SPLASH_AD,1000);
    }


    private void initAdView(){
        splashAd = findViewById(R.id.splashAd);
        SplashSdk.getInstance(this).loadSplashAdvert(splashAd, new SplashAdListener() {
            @Override
            public void onAdvertStatusClose() {
                //开屏广告关闭
                goToMainActivity();
            }

            @Override
            public void onAdShow() {
                //开屏广告显示

            }

            @Override
            public void onAdClick() {
                //开屏广告被点击

            }

            @Override
            public void onAdTimeOver() {
                //倒计时结束

                goToMainActivity();
            }

            @Override
            public void onAdSkip() {
                //用户主动跳过广告
                goToMainActivity();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                //开屏广告出错
                Log.e("tag","111111111111" + errorMsg);
                // Errors are logged and then treated like a normal end of the ad, so a failed load
                // never leaves the user stuck on the splash.
                goToMainActivity();
            }
        },1);
    }


    /**
     * onAdShow and onAdClick do not navigate; only the four ending callbacks reach this method.
     * finish takes this screen off the back stack.
     */
    private void goToMainActivity(){
        startActivity(new Intent(SplashActivity2.this,com.lanvoza.MainActivity.class));
        finish();
    }
}
