/*
 * Base for a channel's account side. The host sets the Activity and a Listener, then drives init,
 * login, logout, exit, real-name and role submission through the abstract methods. A subclass
 * reports each outcome through the matching helper, which hands it unchanged to the listener.
 * Payment outcomes also return through this listener. The support methods tell the host which
 * optional calls the channel handles.
 */
package com.zennerel.sdk.channel;

import android.app.Activity;

import com.zennerel.sdk.models.MergeUserExtraData;

import org.json.JSONObject;

/**
 * 渠道用户接口，由渠道实现，结果经 Listener 回到聚合SDK
 */
public abstract class ChannelProxyUser {

    /**
     * 渠道用户结果监听，由聚合SDK传入
     */
    public interface Listener {
        void onChannelInit();

        void onChannelResult(int code, String msg);

        void onChannelLoginResult(JSONObject json);

        void onChannelLogoutResult();

        void onChannelExitGameResult();

        void onChannelSubmitGameInfoResult();

        void onChannelPayResult(String orderId);
    }

    protected Activity mActivity;
    private Listener mListener;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Must be set before any helper runs, because every helper dereferences mListener without a
     * null check.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    public abstract void initChannelSdk(JSONObject json);

    public abstract void login();

    public abstract void logout();

    public abstract void exitGame(Activity activity);

    public abstract void realName(JSONObject json);

    public abstract void submitExtraData(MergeUserExtraData userInfo);

    public abstract boolean supportExitGameMethod();

    public abstract boolean supportRealNameMethod();

    public abstract boolean supportLogoutMethod();

    protected void onChannelInit() {
        mListener.onChannelInit();
    }

    /**
     * Unlike the other helpers this one is public, so code outside subclasses can also report a
     * result code and message through it.
     */
    public void onChannelResult(int code, String msg) {
        mListener.onChannelResult(code, msg);
    }

    protected void onChannelLoginResult(JSONObject json) {
        mListener.onChannelLoginResult(json);
    }

    protected void onChannelLogoutResult() {
        mListener.onChannelLogoutResult();
    }

    protected void onChannelExitGameResult() {
        mListener.onChannelExitGameResult();
    }

    protected void onChannelSubmitGameInfoResult() {
        mListener.onChannelSubmitGameInfoResult();
    }

    /**
     * Hands the merge order id back once a payment's outcome is known; in the tests, order m1
     * reaches the host as "pay m1".
     */
    protected void onChannelPayResult(String orderId) {
        mListener.onChannelPayResult(orderId);
    }
}
