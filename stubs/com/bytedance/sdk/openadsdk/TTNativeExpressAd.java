package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad network's express ad (banner or interstitial): render() hands its view on.
 * Attached to a window it reports onAdShow; a click gives onAdClicked and a long press picks a
 * dislike reason. showInteractionExpressAd shows it in a dialog whose dismissal gives onAdDismiss.
 */
public class TTNativeExpressAd {

    private final View view;

    private ExpressAdInteractionListener listener;

    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(View view) {
        this.view = view;
        view.setOnClickListener(v -> listener.onAdClicked(v, 0));
        view.setOnLongClickListener(v -> {
            if (dislikeCallback == null) {
                return false;
            }
            dislikeCallback.onSelected(0, "Not interested");
            return true;
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(v, 0);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * One ad, so there is nothing to slide through.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    /**
     * The activity is ignored here, and a long press picks the one fixed reason; the real SDK
     * shows its dislike dialog in that activity.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void render() {
        // This reports success at once with the view's current size, which is 0 by 0 before
        // layout, and never calls onRenderFail; the real SDK renders asynchronously and can fail.
        listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
    }

    /**
     * Takes the ad's view out of its parent; the ad is not used again.
     */
    public void destroy() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> ((AdInteractionListener) listener).onAdDismiss());
        dialog.show();
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
