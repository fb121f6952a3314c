/*
 * Shows a splash ad one second after the screen is created, then opens com.lanvoza.ActivityMain.
 * onCreate queues a delayed message, the handler calls initAdView, and initAdView binds the
 * container and hands it to SplashSdk. The listener's close, time-over, skip and error callbacks
 * all call goToMainActivity, which starts the next screen and finishes this one. If initAdView
 * throws, the message is queued again 200 ms later.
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

import com.lanvoza.ActivityMain;
import com.telbenex.sdk.SplashSdk;
import com.telbenex.sdk.listener.SplashAdListener;

public class SplashActivity extends Activity {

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
                    // There is no retry cap, so an initAdView that keeps throwing is retried every
                    // 200 ms.
                    handler.sendEmptyMessageDelayed(SHOW_SPLASH_AD,200);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The container is looked up in initAdView after this delay, so activity_splash must
        // contain R.id.splashAd by then.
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
                // The error text is only logged; like the other three callbacks that lead here, an
                // error moves on to the next screen instead of waiting.
                goToMainActivity();
            }
        },1);
    }


    /**
     * Only close, time-over, skip and error lead here; onAdShow and onAdClick keep the user on the
     * splash. Calling finish removes the splash from the back stack, so Back does not return to
     * it.
     */
    private void goToMainActivity(){
        startActivity(new Intent(SplashActivity.this,ActivityMain.class));
        finish();
    }
}
