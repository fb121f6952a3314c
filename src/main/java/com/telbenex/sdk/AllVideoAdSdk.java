/*
 * Loads a full-screen video ad through TTAdSdk and shows it as soon as it loads, passing each
 * event to one optional AllVideoAdListener and reporting shows and first clicks through
 * AdReporter. A single lazily created instance holds the listener, and getInstance writes the
 * activity into a static field that every later step reads, so getInstance has to be called with
 * the right activity before each load. loadAllVidelAdvert checks the "AllVideo" code id and then
 * the ad switch, and only when both pass does requestFullScreenAd build the slot and send the
 * request.
 */
package com.telbenex.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.AdSettings;
import com.bytedance.sdk.b.b.AdReporter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.telbenex.sdk.listener.AllVideoAdListener;

public class AllVideoAdSdk {

    /**
     * Overwritten by every getInstance call, so the last caller's activity is the one used for the
     * permission prompt, the slot, reporting and showing.
     */
    private static Activity activity;
    private AllVideoAdListener listener;

    private boolean debugFlag;

    /**
     * Reset on each show, so only the first click of that show is reported. Because the instance
     * is shared, the flag carries over between loads.
     */
    private boolean clickReported = false;

    /**
     * Holder idiom: the class loader creates INSTANCE once, on the first getInstance call.
     */
    private static class InstanceHolder{
        private final static AllVideoAdSdk INSTANCE = new AllVideoAdSdk();
    }

    public static AllVideoAdSdk getInstance(Activity activity){
        AllVideoAdSdk.activity = activity;
        return InstanceHolder.INSTANCE;
    }

    /**
     * Runs the same checks and request with no listener, so errors, the switch-off case and ad
     * events go nowhere.
     */
    public void loadAllVidelAdvert(){
        loadAllVidelAdvert(null);
    }

    private void requestFullScreenAd(){
        TTAdManager ttAdManager = TTAdSdk.getAdManager();


        // The permission prompt is attempted on every request, against whichever activity
        // getInstance stored last.
        ttAdManager.requestPermissionIfNecessary(activity);

        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
        // Uses the same "AllVideo" code id that loadAllVidelAdvert has just checked is non-empty.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getCodeId(activity,"AllVideo"))
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500,500)
                .setImageAcceptedSize(1080,1920)
                .setOrientation(1)
                .build();


        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Load failures only reach the listener; nothing is retried here.
                if (listener != null){
                    listener.onError(i,s);
                }

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // The listener is attached before showFullScreenVideoAd below, so events from this
                // showing reach it.
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(
                        new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (listener != null){
                            listener.onAdShow();
                        }

                        clickReported = false;

                        // The show report follows the flag reset, so a click during this showing
                        // is counted once.
                        new AdReporter(activity).report("AllVideo","show",AdSettings.getAppId(activity));
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (listener != null){
                            listener.onAdVideoBarClick();
                        }

                        // report only the first click after each show
                        if (!clickReported) {
                            clickReported = true;
                            new AdReporter(activity).report("AllVideo", "click", AdSettings.getAppId(activity));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Close is only forwarded, not reported; callers such as AdUtils use it to
                        // schedule the next video.
                        if (listener != null){
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (listener != null){
                            listener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (listener != null){
                            listener.onSkippedVideo();
                        }
                    }
                });

                // The ad is shown as soon as it loads; onFullScreenVideoCached below is empty, so
                // nothing waits for caching.
                ttFullScreenVideoAd.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });

    }

    /**
     * Each call replaces the stored listener and refreshes debugFlag before the checks run.
     */
    public void loadAllVidelAdvert(AllVideoAdListener listener){
        debugFlag = AdSettings.isDebug(activity);
        this.listener = listener;

        // An empty code id gives error 10009 and stops before the switch check, so no request is
        // made.
        if (TextUtils.isEmpty(AdSettings.getCodeId(activity,"AllVideo"))){
            if (this.listener != null){
                this.listener.onError(10009,"广告位 id 为空，广告未初始化，或初始化失败");
            }
            return;
        }

        // With the switch off, the listener gets onAdvertStatusClose instead of an error, and no
        // request is made.
        if (!AdSettings.isAdSwitchOn(activity)){
            if (this.listener != null){
                this.listener.onAdvertStatusClose();
            }
            return;
        }

        requestFullScreenAd();

    }

}
