package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad network's configuration: keeps the app id and name; the other settings are
 * accepted and have no effect here.
 */
public class TTAdConfig {

    final String appId;

    final String appName;

    private TTAdConfig(String appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }

    public static class Builder {

        private String appId;

        private String appName;

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder paid(boolean paid) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        /**
         * Ignored here, unlike the SDK, where debug turns on its logging.
         */
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId, appName);
        }
    }
}
