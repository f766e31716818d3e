package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.UUID;

/**
 * Stand-in for a TTAdSdk reward ad. Showing it plays at once to the end and grants the reward, as a
 * server-side verified play with a new transId and the slot's gromoreExtra.
 */
public class TTRewardVideoAd {

    private AdSlot slot;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle);

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    /** Releases the ad it belongs to. */
    public class MediationManager {
        public void destroy() {
            slot = null;
            listener = null;
        }
    }

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the activity and runs all callbacks synchronously before returning, whereas the SDK
     * shows a full-screen video and calls back as it plays and closes.
     */
    public void showRewardVideoAd(Activity activity) {
        if (slot == null || listener == null) {
            return;
        }
        Bundle reward = new Bundle();
        reward.putBoolean("isGroMoreServerSideVerify", true);
        reward.putString("gromoreExtra", slot.mediationAdSlot == null ? null
                : (String) slot.mediationAdSlot.getExtraObject("gromoreExtra"));
        reward.putString("transId", UUID.randomUUID().toString());
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardArrived(true, 0, reward);
        listener.onAdClose();
    }

    public MediationManager getMediationManager() {
        return new MediationManager();
    }
}
