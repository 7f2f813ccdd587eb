/*
 * Base for a channel's payment: the host sets the Activity and then calls pay. This class has no
 * listener of its own.
 */
package com.zennerel.sdk.channel;

import android.app.Activity;

import com.zennerel.sdk.models.MergePayParams;

/**
 * 渠道支付接口，支付结果经渠道用户接口回到聚合SDK
 */
public abstract class ChannelProxyPay {

    protected Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public abstract void pay(MergePayParams params);
}
