/*
 * Wraps the list of ad slot requests for one show call, stored as given.
 */
package com.zennerel.sdk.models.advertise;

import java.util.List;

/**
 * 广告展示参数
 */
public class MergeAdvertiseParams {

    private final List<MergeAdvertiseModel> dataList;

    /**
     * In the UC test, only the first entry of a two-item list is loaded, and q2 never appears in
     * the results.
     */
    public MergeAdvertiseParams(List<MergeAdvertiseModel> dataList) {
        this.dataList = dataList;
    }

    public List<MergeAdvertiseModel> getDataList() {
        return dataList;
    }

    @Override
    public String toString() {
        return "MergeAdvertiseParams{dataList=" + dataList + "}";
    }
}
