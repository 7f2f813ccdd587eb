/*
 * Reads reward details out of the Bundle that comes with a reward video's reward. Each getter
 * looks up one of the fixed keys below.
 */
package com.zennerel.channel.models;

import android.os.Bundle;

/**
 * 激励视频奖励的附加信息（onRewardArrived 的 extraInfo）
 */
public class RewardBundleModel {

    public static final String KEY_REWARD_NAME = "reward_name";
    public static final String KEY_REWARD_AMOUNT = "reward_amount";
    public static final String KEY_REWARD_PROPOSE = "reward_propose";
    public static final String KEY_SERVER_ERROR_CODE = "server_error_code";
    public static final String KEY_SERVER_ERROR_MSG = "server_error_msg";

    private final Bundle bundle;

    /**
     * The bundle is stored as given. A null bundle makes every getter throw NullPointerException.
     */
    public RewardBundleModel(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getRewardName() {
        return bundle.getString(KEY_REWARD_NAME);
    }

    /**
     * A missing key reads as 0 here and 0.0 for the float, following Bundle's defaults, so an
     * absent amount looks the same as zero; missing strings give null.
     */
    public int getRewardAmount() {
        return bundle.getInt(KEY_REWARD_AMOUNT);
    }

    public float getRewardPropose() {
        return bundle.getFloat(KEY_REWARD_PROPOSE);
    }

    public int getServerErrorCode() {
        return bundle.getInt(KEY_SERVER_ERROR_CODE);
    }

    public String getServerErrorMsg() {
        return bundle.getString(KEY_SERVER_ERROR_MSG);
    }
}
