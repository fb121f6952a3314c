package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad network's slot request: keeps the code id and the reward; the sizes and
 * other hints are accepted and have no effect here.
 */
public class AdSlot {

    private final String codeId;

    final String rewardName;

    final int rewardAmount;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        rewardName = builder.rewardName;
        rewardAmount = builder.rewardAmount;
    }

    /**
     * The ad itself: a solid block of the given colour that shows the code id in white.
     */
    TextView placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText(codeId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(160);
        return view;
    }

    public static class Builder {

        private String codeId;

        private String rewardName;

        private int rewardAmount;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        /**
         * Ignored here: a load always yields a single ad, whereas the SDK may return up to this
         * many.
         */
        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
