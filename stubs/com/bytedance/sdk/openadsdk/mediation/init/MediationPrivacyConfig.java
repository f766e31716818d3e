package com.bytedance.sdk.openadsdk.mediation.init;

/** Stand-in for the TTAdSdk mediation privacy settings, with plain defaults. */
public class MediationPrivacyConfig implements IMediationPrivacyConfig {

    @Override
    public boolean isLimitPersonalAds() {
        return false;
    }

    @Override
    public boolean isProgrammaticRecommend() {
        return true;
    }
}
