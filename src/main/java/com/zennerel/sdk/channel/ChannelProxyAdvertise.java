/*
 * Base for a channel's reward video ads. The host sets a Listener, calls init with the Activity,
 * then calls onChannelRewardVideoShow. The subclass reports load, show, click, reward and close
 * outcomes through the protected helpers, and each helper forwards its arguments unchanged to that
 * listener.
 */
package com.zennerel.sdk.channel;

import android.app.Activity;

import com.zennerel.sdk.models.advertise.MergeAdvertiseEvent;
import com.zennerel.sdk.models.advertise.MergeAdvertiseParams;

/**
 * 渠道广告接口，结果经 Listener 回到聚合SDK
 */
public abstract class ChannelProxyAdvertise {

    /**
     * 渠道广告结果监听，由聚合SDK传入
     */
    public interface Listener {
        void onChannelRewardVideoSubmit(String requestId, String msg, MergeAdvertiseEvent event);

        void onChannelRewardVideoError(String requestId, String msg, MergeAdvertiseEvent event);

        void onChannelRewardVideoClose();
    }

    protected Activity mActivity;
    private Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Only the activity is kept here; config and channelId are ignored unless a subclass overrides
     * init to read them.
     */
    public void init(Activity activity, String config, String channelId) {
        mActivity = activity;
    }

    public abstract void onChannelRewardVideoShow(MergeAdvertiseParams params);

    /**
     * Every helper dereferences mListener without a check, so setListener must run before any
     * result is reported, or the call throws NullPointerException.
     */
    protected void onChannelRewardVideoSubmit(String requestId, String msg, MergeAdvertiseEvent event) {
        mListener.onChannelRewardVideoSubmit(requestId, msg, event);
    }

    protected void onChannelRewardVideoError(String requestId, String msg, MergeAdvertiseEvent event) {
        mListener.onChannelRewardVideoError(requestId, msg, event);
    }

    protected void onChannelRewardVideoClose() {
        mListener.onChannelRewardVideoClose();
    }
}
