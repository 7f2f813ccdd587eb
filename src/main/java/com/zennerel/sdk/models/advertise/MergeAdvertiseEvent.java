/*
 * Stage of a reward video that an ad result belongs to: load, show, click or reward.
 */
package com.zennerel.sdk.models.advertise;

/**
 * 广告事件类型
 */
public enum MergeAdvertiseEvent {
    AdLoad, AdShow, AdClicked, AdRewarded
}
