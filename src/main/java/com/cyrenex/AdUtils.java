package com.cyrenex;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.telbenex.sdk.AllVideoAdSdk;
import com.telbenex.sdk.InteractionSdk;
import com.telbenex.sdk.listener.AllVideoAdListener;
import com.telbenex.sdk.listener.InteractionAdListener;

/**
 * Chains interstitial and full-screen video ads through one Handler. All state is static, so every
 * caller shares the same counters and activity.
 */
public class AdUtils {

    /**
     * The three codes must stay distinct because one handler switches on msg.what.
     */
    private static final int CHAPING_AD = 10001;
    private static final int QUANPING_AD = 10002;
    private static final int CHAPING_ADS = 10003;

    /**
     * Set by startChaPingAd. Both interstitial loaders do nothing while it is null.
     */
    private static Activity chaPingActivity = null;
    private static int quanPingCount = 0;
    private static int chaPingCount = 0;

    /**
     * The no-argument constructor binds to the Looper of the thread that first loads this class.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CHAPING_AD:
                    loadChaPingAd();
                    break;
                case QUANPING_AD:
                    // startChaPingAd queues the first video; quanPingCount is raised in onAdClose
                    // before this check. Closes one to three each bring another video, and the
                    // fourth close ends the chain.
                    if (quanPingCount <= 3){
                        loadQuanPingAd();
                    }
                    break;
                case CHAPING_ADS:
                    // chaPingCount counts dismissals. After the first interstitial, up to nine
                    // more follow, and the tenth dismissal stops the chain.
                    if (chaPingCount <= 9){
                        loadNextChaPingAd();
                    }
                    break;
            }
        }
    };

    /**
     * The first interstitial comes 3 seconds after this call and the first full-screen video 3
     * minutes after it. Calling again queues more messages and replaces the stored activity.
     */
    public static void startChaPingAd(Activity activity){
        chaPingActivity = activity;
        handler.sendEmptyMessageDelayed(CHAPING_AD,3000);
        handler.sendEmptyMessageDelayed(QUANPING_AD,180000);
    }

    private static void loadChaPingAd(){
        if (chaPingActivity != null){
            InteractionSdk.getInstance(chaPingActivity).loadInteractionAdvert(new InteractionAdListener() {
                @Override
                public void onAdDismiss() {
                    // Only a dismissal keeps the chain going. Errors and a status close schedule
                    // nothing, so they end it.
                    chaPingCount++;
                    handler.sendEmptyMessageDelayed(CHAPING_ADS,3000);
                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }

                @Override
                public void onAdvertStatusClose() {

                }
            },1);
        }
    }

    private static void loadNextChaPingAd(){
        if (chaPingActivity != null){
            InteractionSdk.getInstance(chaPingActivity).loadInteractionAdvert(new InteractionAdListener() {
                @Override
                public void onAdDismiss() {
                    chaPingCount++;
                    // Follow-up interstitials wait 10 seconds after each dismissal, compared with
                    // 3 seconds after the first.
                    handler.sendEmptyMessageDelayed(CHAPING_ADS,10000);
                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }

                @Override
                public void onAdvertStatusClose() {

                }
            },0.5);
        }
    }

    /**
     * Called only from the handler, first 3 minutes after startChaPingAd, and it uses whatever
     * activity startChaPingAd stored last.
     */
    private static void loadQuanPingAd(){
        Log.e("tag","allAdSdk");
        AllVideoAdSdk.getInstance(chaPingActivity).loadAllVidelAdvert(new AllVideoAdListener() {
            @Override
            public void onAdvertStatusClose() {
                //广告被开关关闭
                Log.e("tag","onAdvertStatusClose");
            }

            @Override
            public void onAdShow() {
                //广告展示
                Log.e("tag","onAdShow");
            }

            @Override
            public void onAdClose() {
                Log.e("tag","onAdClose");

                // The count must rise before the message is posted, because the handler checks it
                // on arrival, 3 minutes later.
                quanPingCount++;
                handler.sendEmptyMessageDelayed(QUANPING_AD,180000);
            }

            @Override
            public void onAdVideoBarClick() {
                Log.e("tag","onAdVideoBarClick");
                //广告被点击
            }

            @Override
            public void onSkippedVideo() {
                //视频被跳过
                Log.e("tag","onSkippedVideo");
            }

            @Override
            public void onVideoComplete() {
                Log.e("tag","onVideoComplete");
                //视频被播放完成
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                //广告出错
                Log.e("tag","onError" + errorMsg);
            }
        });

    }

}
