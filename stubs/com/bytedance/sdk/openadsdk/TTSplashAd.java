package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad network's splash ad: the ad with a "Skip" button. Attached to a window, it
 * reports onAdShow and counts 5 s down to onAdTimeOver; a click on the ad gives onAdClicked, Skip
 * gives onAdSkip.
 */
public class TTSplashAd {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final FrameLayout view;

    private AdInteractionListener listener;

    private final Runnable timeOver = () -> listener.onAdTimeOver();

    TTSplashAd(Context context, AdSlot adSlot) {
        view = new FrameLayout(context);
        View ad = adSlot.placeholder(context, Color.rgb(20, 60, 120));
        ad.setOnClickListener(v -> listener.onAdClicked(v, 0));
        Button skip = new Button(context);
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            handler.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        view.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The app sets its listener after adding the view, so the show is reported next turn.
                handler.post(() -> listener.onAdShow(view, 0));
                handler.postDelayed(timeOver, 5000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
