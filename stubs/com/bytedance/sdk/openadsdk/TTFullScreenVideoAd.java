package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the ad network's full-screen video: shown in a dialog it reports onAdShow, a click
 * gives onAdVideoBarClick and the video completes after 5 s; the dialog's dismissal gives
 * onSkippedVideo while the video is not complete, then onAdClose.
 */
public class TTFullScreenVideoAd {

    final AdSlot adSlot;

    FullScreenVideoAdInteractionListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean complete;

    private final Runnable end = () -> {
        complete = true;
        listener.onVideoComplete();
        onComplete();
    };

    TTFullScreenVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The real ad plays its video in its own activity; this stub shows a coloured placeholder view
     * in a dialog over the given activity.
     */
    public void showFullScreenVideoAd(Activity activity) {
        View view = adSlot.placeholder(activity, Color.rgb(140, 30, 30));
        view.setOnClickListener(v -> listener.onAdVideoBarClick());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnShowListener(d -> {
            listener.onAdShow();
            // The fixed 5 s stands in for the real video's own length.
            handler.postDelayed(end, 5000);
        });
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(end);
            if (!complete) {
                listener.onSkippedVideo();
            }
            listener.onAdClose();
        });
        dialog.show();
    }

    void onComplete() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
