/*
 * Loads a banner express ad through TTAdSdk into a FrameLayout from the caller and keeps only the
 * newest ad. loadBannerAdvert stores the listener and checks the "Banner" code id and the ad
 * switch. requestBannerAd then clears the container, sizes the slot to the screen width in dp and
 * requests ads. The first ad returned replaces and destroys the previous one, gets interaction and
 * dislike callbacks and is rendered, and onRenderSuccess puts its view into the container.
 * getInstance writes the activity into a static field that every later step reads, and shows and
 * first clicks are reported through AdReporter.
 */
package com.telbenex.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.AdSettings;
import com.bytedance.sdk.b.b.AdReporter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telbenex.sdk.listener.BannerAdListener;

import java.util.List;

public class BannerSdk {

    /**
     * Rebuilt on every request from the activity stored at that moment.
     */
    private TTAdNative adNative;
    /**
     * The ad currently bound to the container, kept so the next successful load can destroy it.
     */
    private TTNativeExpressAd expressAd;

    /**
     * Overwritten by each getInstance call; sizing, reporting and the dislike dialog all use the
     * latest value.
     */
    private static Activity activity;
    private BannerAdListener listener;

    private boolean debugFlag;

    /**
     * Cleared on each onAdShow; the first click after that sets it and is reported, and later
     * clicks only reach the listener.
     */
    private boolean clickReported = false;

    private static class InstanceHolder{
        private final static BannerSdk INSTANCE = new BannerSdk();
    }

    /**
     * Stores the activity on every call, even when the instance already exists.
     */
    public static BannerSdk getInstance(Activity activity){
        BannerSdk.activity = activity;
        return InstanceHolder.INSTANCE;
    }

    /**
     * With no listener, errors, the switch-off case and ad events are dropped.
     */
    public void loadBannerAdvert(FrameLayout container){
        loadBannerAdvert(container,null);
    }



    /**
     * Picking a dislike reason empties the container; cancel and refuse leave the ad in place.
     */
    private void bindDislikeCallback(TTNativeExpressAd ad, final FrameLayout container){
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                if (listener != null){
                    listener.onSelectedClose(value);
                }
                container.removeAllViews();

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }
        });
    }

    public void loadBannerAdvert(FrameLayout container,BannerAdListener listener){
        debugFlag = AdSettings.isDebug(activity);
        // The listener is replaced before the checks, so their callbacks go to this caller. If
        // either check fails, the container is left as it was.
        this.listener = listener;
        if (TextUtils.isEmpty(AdSettings.getCodeId(activity, "Banner"))){
            if (this.listener != null){
                this.listener.onError(10009,"广告位 id 为空，广告未初始化，或初始化失败");
            }
            return;
        }

        if (!AdSettings.isAdSwitchOn(activity)){
            if (this.listener != null){
                this.listener.onAdvertStatusClose();
            }
            return;
        }
        requestBannerAd(container);
    }

    private void requestBannerAd(final FrameLayout container){
        // Cleared before the request, so an old banner is gone even if the new load fails or
        // returns nothing.
        container.removeAllViews();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(activity);
        adNative = ttAdManager.createAdNative(activity);

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // 获取屏幕的宽度
        int width = metrics.widthPixels;
        // The width is screen pixels converted to dp, for example 1080 px at density 3.0 gives
        // 360. Up to three ads are requested, but only the first is used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getCodeId(activity,"Banner"))
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(pxToDp(width),0)
                .setImageAcceptedSize(640,320)

                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                if (listener != null){
                    listener.onError(i,s);
                }
                // A failed load leaves the container empty, since it was already cleared.
                container.removeAllViews();

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result is ignored with no listener call, and the container stays
                // cleared.
                if (list == null || list.size() == 0){
                    return;
                }

                // Only the first returned ad is used; the one before it is released.
                if (expressAd != null){
                    expressAd.destroy();
                }
                expressAd = list.get(0);
                // The slide interval is 30*1000 = 30000 ms, that is 30 seconds.
                expressAd.setSlideIntervalTime(30*1000);
                bindInteractionListener(expressAd, container);

                // The view reaches the container only through onRenderSuccess after this render
                // call.
                expressAd.render();

            }
        });

    }


    private void bindInteractionListener(TTNativeExpressAd ad, final FrameLayout container){
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

                // report only the first click after each show
                if (!clickReported) {
                    clickReported = true;
                    new AdReporter(activity).report("Banner", "click", AdSettings.getAppId(activity));
                }

                if (listener != null){
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int type) {


                // Re-arms click reporting for this showing before the show itself is reported.
                clickReported = false;

                new AdReporter(activity).report("Banner","show",AdSettings.getAppId(activity));

                if (listener != null){
                    listener.onAdShow();
                }

            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                // Render failures reuse onError, passing the code and message in the listener's
                // (code, message) order.
                if (listener != null){
                    listener.onError(i,s);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing again before adding keeps at most one ad view in the container.
                container.removeAllViews();
                container.addView(view);
            }
        });

        // The dislike callback is bound for each new ad, against the same container.
        bindDislikeCallback(ad,container);
    }


    // converts a pixel value to density-independent pixels
    private int pxToDp(float px) {
        // Rounds to the nearest dp: 1080 px at density 2.75 gives 392.73 + 0.5 = 393.23, which
        // truncates to 393.
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }


}
