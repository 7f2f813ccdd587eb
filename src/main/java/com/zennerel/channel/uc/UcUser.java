/*
 * Connects the merge layer's account flow to the UC game SDK through one shared instance.
 * initChannelSdk validates the game id, registers the event receiver and builds mSdkParams, which
 * login and exitGame later reuse, so both depend on init having run. The SDK reports back
 * asynchronously through the receiver. Its handlers turn init, login, logout, account switch,
 * pay-screen exit and exit events into the base class's channel result callbacks. UcPay also
 * reports its pay failures through this instance.
 */
package com.zennerel.channel.uc;

import android.app.Activity;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.zennerel.sdk.channel.ChannelProxyUser;
import com.zennerel.sdk.manager.MergeConfigs;
import com.zennerel.sdk.models.MergeUserExtraData;
import com.zennerel.sdk.utils.Logger;
import com.sdk.common.utils.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阿里UC（九游）渠道 用户接口实现
 */
public class UcUser extends ChannelProxyUser {

    /**
     * 渠道功能 SDK 提供的常用结构化参数类型
     */
    private SDKParams mSdkParams;
    /**
     * 切换账号时收到的Sid
     */
    private String switchSid;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance. The
     * second null check inside the lock stops two threads that both saw null from each creating
     * one.
     */
    private static volatile UcUser instance = null;
    /**
     * SDK事件监听器
     */
    private SDKEventReceiver receiver;

    /**
     * 获取实例化对象
     */
    public static UcUser getInstance() {
        if (instance == null) {
            synchronized (UcUser.class) {
                if (instance == null) {
                    instance = new UcUser();
                }
            }
        }
        return instance;
    }

    /**
     * 接入实名认证
     */
    @Override
    public void realName(JSONObject json) {

    }

    /**
     * 注销账号
     */
    @Override
    public void logout() {
        try {
            // Logout passes null params, and its outcome arrives later through the receiver's
            // logout or logout-failed handler rather than from this call.
            UCGameSdk.defaultSdk().logout(mActivity, null);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * 退出游戏
     */
    @Override
    public void exitGame(Activity activity) {
        try {
            // mSdkParams stays null until initChannelSdk builds it, so exiting before init hands
            // the SDK null params. The exit outcome comes back through onExit or onExitCancel.
            UCGameSdk.defaultSdk().exit(activity, mSdkParams);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * 初始化渠道
     */
    @Override
    public void initChannelSdk(JSONObject json) {
        Logger.log("Uc --> initChannelSdk " + json);
        Logger.log("Uc --> Activity " + mActivity);
        // optInt falls back to 0 when gameId is missing or not numeric, so {} and {"gameId":"abc"}
        // both fail the check and report 404101 without touching the SDK.
        int gameId = json.optInt("gameId", 0);
        if (gameId <= 0) {
            onChannelResult(404101, "游戏配置参数有问题");
            return;
        }
        // 设置游戏ID、横竖屏及是否支持切换账号
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.setGameId(gameId);
        if (ScreenUtils.isScreenLandscape(mActivity)) {
            paramInfo.setOrientation(UCOrientation.LANDSCAPE);
        } else {
            paramInfo.setOrientation(UCOrientation.PORTRAIT);
        }
        // Offline games hide the in-game pay history and disable account switching; online games
        // enable both.
        paramInfo.setEnablePayHistory(!MergeConfigs.isOfflineGame(mActivity));  //设置是否支持游戏内显示充值记录
        paramInfo.setEnableUserChange(!MergeConfigs.isOfflineGame(mActivity));
        // The receiver is registered on the shared instance before initSdk runs, so the init
        // success or failure event has a handler when it arrives.
        getInstance().registerReceiver(mActivity);
        // These params are kept in the field and reused by login and exitGame, so each init
        // rebuilds what those later calls send.
        mSdkParams = new SDKParams();
        mSdkParams.put("gameParams", paramInfo);
        mSdkParams.put("game_had_request_permission", false);//true表示游戏已申请了sdk所需的android权限
        try {
            UCGameSdk.defaultSdk().initSdk(mActivity, mSdkParams);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * 登录账号
     */
    @Override
    public void login() {
        Logger.log("Uc --> Login , SwitchSessionId : " + switchSid);
        try {
            // The login result comes back through the receiver: success arrives as a sid, and
            // failure is reported as 404103.
            UCGameSdk.defaultSdk().login(mActivity, mSdkParams);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * 注册事件监听
     */
    public void registerReceiver(Activity activity) {
        Logger.log("Uc --> Register Receiver , " + activity);
        // The receiver is built once and reused, so repeated calls register the same object again
        // rather than creating new handlers.
        if (receiver == null) {
            receiver = new SDKEventReceiver() {
                @Subscribe(event = 1)
                private void onInitSuccess() {
                    Logger.log("Uc --> onInitSuccess");
                    // Handlers call the base-class methods of the instance that built the
                    // receiver, which is the shared instance when registration comes from
                    // initChannelSdk.
                    onChannelInit();
                }

                @Subscribe(event = 2)
                private void onInitFailed(String msg) {
                    Logger.log("Uc --> onInitFailed , " + msg);
                    onChannelResult(404101, msg);
                }

                @Subscribe(event = 4)
                private void onLoginSuccess(String msg) {
                    Logger.log("Uc --> onLoginSuccess , Token : " + msg);
                    try {
                        JSONObject json = new JSONObject();
                        JSONObject dataJson = new JSONObject();
                        // The session token is wrapped before it is passed on; for example, token
                        // "s1" becomes {"data":{"sid":"s1"}}.
                        dataJson.put("sid", msg);
                        json.put("data", dataJson);
                        onChannelLoginResult(json);
                    } catch (JSONException e) {
                        Logger.error(e);
                    }
                }

                @Subscribe(event = 5)
                private void onLoginFailed(String msg) {
                    Logger.error("Uc --> onLoginFailed , Desc : " + msg);
                    onChannelResult(404103, msg);
                }

                @Subscribe(event = 7)
                private void onCreateOrderSuccess(OrderInfo order) {
                    // Order creation is only logged here; a pay result is reported only from the
                    // pay-screen exit handler below.
                    if (null != order) {
                        String orderInfo = "";
                        orderInfo += String.format("'orderId':'%s'", order.getOrderId());
                        orderInfo += String.format("'orderAmount':'%s'", order.getOrderAmount());
                        orderInfo += String.format("'payWay':'%s'", order.getPayWay());
                        orderInfo += String.format("'payWayName':'%s'", order.getPayWayName());
                        Logger.log("Uc --> 此处为订单\u2f63成回调，客户端\u2f46\u2f40付成功回调，订单是否成功以服务端回调为准: callback orderInfo = " + orderInfo);
                    }
                }

                @Subscribe(event = 8)
                private void onPayUserExit(OrderInfo order) {
                    Logger.log("Uc --> onPayUserExit , OrderInfo : " + order);
                    if (null != order) {
                        String orderInfo = "";
                        orderInfo += String.format("'orderId':'%s'", order.getOrderId());
                        orderInfo += String.format("'orderAmount':'%s'", order.getOrderAmount());
                        orderInfo += String.format("'payWay':'%s'", order.getPayWay());
                        orderInfo += String.format("'payWayName':'%s'", order.getPayWayName());
                        Logger.log("Uc --> \u2f40付界\u2faf关闭: callback orderInfo = " + orderInfo);
                        // Only a non-null order reports a result, and it passes just the order id;
                        // a null order is logged and dropped.
                        onChannelPayResult(order.getOrderId());
                    }
                }

                @Subscribe(event = 13)
                private void onLogout() {
                    Logger.log("Uc --> onLogout");
                    onChannelLogoutResult();
                }

                @Subscribe(event = 14)
                private void onLogoutFailed() {
                    Logger.error("Uc --> onLogoutFailed");
                    onChannelResult(404106, "渠道注销失败");
                }

                @Subscribe(event = 23)
                private void onSwitchAccount(String sid) {
                    Logger.log("Uc --> onSwitchAccount , Sid : " + sid);
                    // The new sid is used only by the log line in login, and the switch is
                    // reported to the merge layer as a logout.
                    switchSid = sid;
                    onChannelLogoutResult();
                }

                @Subscribe(event = 15)
                private void onExit() {
                    Logger.log("Uc --> onExit");
                    onChannelExitGameResult();
                }

                @Subscribe(event = 16)
                private void onExitCancel() {
                    // A cancelled exit only logs, so the game keeps running and no callback is
                    // sent.
                    Logger.log("Uc --> onExitCancel");
                }
            };
        }
        // Registration is posted to the UI thread of the given activity.
        activity.runOnUiThread(() -> UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver));
    }

    /**
     * 反注册事件监听
     */
    public void unRegisterReceiver(Activity activity) {
        Logger.log("Uc --> unRegister Receiver");
        // Without an earlier registerReceiver call there is nothing to unregister, so the method
        // returns at once.
        if (receiver == null) {
            return;
        }
        activity.runOnUiThread(() -> UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver));
    }

    @Override
    public void submitExtraData(MergeUserExtraData userInfo) {
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("roleId", userInfo.getRoleId());
        sdkParams.put("roleName", userInfo.getRoleName());
        // The role level is sent boxed as a Long.
        sdkParams.put("roleLevel", Long.valueOf(userInfo.getRoleLevel()));
        sdkParams.put("roleCTime", userInfo.getRoleCreateTime());
        sdkParams.put("zoneId", userInfo.getServerId());
        sdkParams.put("zoneName", userInfo.getServerName());
        Logger.log("Uc --> SubmitExtendData , SdkParams : " + sdkParams);
        try {
            UCGameSdk.defaultSdk().submitRoleData(mActivity, sdkParams);
            // The submit result is reported only when submitRoleData returns without throwing; if
            // it throws, the exception is logged and no result is sent.
            onChannelSubmitGameInfoResult();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * 是否支持退出游戏接口
     */
    @Override
    public boolean supportExitGameMethod() {
        return true;
    }

    @Override
    public boolean supportRealNameMethod() {
        // Real-name verification is reported as unsupported, which matches the empty realName
        // above.
        return false;
    }

    @Override
    public boolean supportLogoutMethod() {
        return true;
    }
}
