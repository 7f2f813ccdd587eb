/*
 * Immutable carrier for one payment request: the merge order id, the product name and a JSON
 * extension. In the tests the extension carries accountId, amount, callbackInfo, notifyUrl, sign
 * and signType.
 */
package com.zennerel.sdk.models;

/**
 * 聚合支付参数
 */
public class MergePayParams {

    private final String mergeOrderId;
    private final String productName;
    /**
     * 服务端下发的渠道扩展参数（JSON）
     */
    private final String usExtension;

    public MergePayParams(String mergeOrderId, String productName, String usExtension) {
        this.mergeOrderId = mergeOrderId;
        this.productName = productName;
        this.usExtension = usExtension;
    }

    public String getMergeOrderId() {
        return mergeOrderId;
    }

    public String getProductName() {
        return productName;
    }

    public String getUsExtension() {
        return usExtension;
    }

    @Override
    public String toString() {
        // All three fields print as given, and a null prints as the word null.
        return "MergePayParams{mergeOrderId=" + mergeOrderId + ", productName=" + productName + ", usExtension=" + usExtension + "}";
    }
}
