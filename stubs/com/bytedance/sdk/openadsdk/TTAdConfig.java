package com.bytedance.sdk.openadsdk;

/** Stand-in for the TTAdSdk config; only the app id matters to the stand-in. */
public class TTAdConfig {

    final String appId;

    TTAdConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * This stub drops debug and the settings below, and build keeps only the app id; the SDK's
         * builder carries them into its config.
         */
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder customController(TTCustomController customController) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId);
        }
    }
}
