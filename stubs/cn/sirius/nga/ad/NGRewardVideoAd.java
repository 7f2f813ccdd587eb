/*
 * Stand-in for the NGA ad SDK's reward video: ready once cached; showing it plays it through to a valid reward.
 */
package cn.sirius.nga.ad;

import android.app.Activity;
import android.os.Bundle;

public class NGRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public interface MediationManager {
        boolean isReady();
    }

    /** What the ad server sends with a reward; empty unless a test or the example fills it. */
    public static Bundle rewardExtras = new Bundle();

    public RewardAdInteractionListener listener;
    boolean cached;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationManager getMediationManager() {
        return () -> cached;
    }

    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardArrived(true, 0, rewardExtras);
        listener.onAdClose();
    }
}
