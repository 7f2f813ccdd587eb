/*
 * Stand-in for the NGA ad SDK's ad native: a code id loads and caches a reward video at once, an empty one fails.
 */
package cn.sirius.nga.ad;

import cn.sirius.nga.config.AdPlacement;

public class NGAdBase {

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(NGRewardVideoAd ad);

        void onRewardVideoCached(NGRewardVideoAd ad);
    }

    /** The last load's placement and listener, so that a test can play other outcomes. */
    public static AdPlacement lastPlacement;
    public static RewardVideoAdListener lastListener;

    public void loadRewardVideoAd(AdPlacement placement, RewardVideoAdListener listener) {
        lastPlacement = placement;
        lastListener = listener;
        if (placement.getCodeId() == null || placement.getCodeId().isEmpty()) {
            listener.onError(40006, "code id is empty");
            return;
        }
        NGRewardVideoAd ad = new NGRewardVideoAd();
        listener.onRewardVideoAdLoad(ad);
        ad.cached = true;
        listener.onRewardVideoCached(ad);
    }
}
