/*
 * Immutable pair that ties the host's request id, used to match results, to the channel's ad slot
 * id.
 */
package com.zennerel.sdk.models.advertise;

/**
 * 一个广告位请求
 */
public class MergeAdvertiseModel {

    private final String requestId;
    /**
     * 渠道广告位ID
     */
    private final String sourceId;

    /**
     * In the UC tests the request id comes back with every result, as in "AdLoad q1 ...", and an
     * empty source id fails the load with 40006.
     */
    public MergeAdvertiseModel(String requestId, String sourceId) {
        this.requestId = requestId;
        this.sourceId = sourceId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSourceId() {
        return sourceId;
    }

    @Override
    public String toString() {
        return "MergeAdvertiseModel{requestId=" + requestId + ", sourceId=" + sourceId + "}";
    }
}
