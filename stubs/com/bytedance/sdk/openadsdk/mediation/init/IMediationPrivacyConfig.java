package com.bytedance.sdk.openadsdk.mediation.init;

/** Stand-in for the TTAdSdk mediation privacy settings. */
public interface IMediationPrivacyConfig {

    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();
}
