package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the TTAdSdk mediation part of an ad request: its extras. */
public class MediationAdSlot {

    private final Map<String, Object> extras;

    MediationAdSlot(Map<String, Object> extras) {
        this.extras = extras;
    }

    public Object getExtraObject(String key) {
        return extras.get(key);
    }

    public static class Builder {
        private final Map<String, Object> extras = new HashMap<>();

        public Builder setExtraObject(String key, Object value) {
            extras.put(key, value);
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(extras);
        }
    }
}
