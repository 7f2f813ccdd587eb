/*
 * Connects the merge layer's advertising hooks to the NGA ad SDK for the UC channel. init pulls
 * the media app id out of the JSON config, initializes the SDK with it and starts the SDK only
 * after initialization succeeds. onChannelRewardVideoShow loads a reward video for the first
 * requested model. The SDK's load, cache, show, reward and close callbacks are passed on as
 * submit, error or close events, most of them tagged with that model's request id, so a show call
 * relies on init having run first.
 */
package com.zennerel.channel.uc;

import android.app.Activity;
import android.os.Bundle;

import cn.sirius.nga.NGAdSdk;
import cn.sirius.nga.ad.NGAdBase;
import cn.sirius.nga.ad.NGRewardVideoAd;
import cn.sirius.nga.config.AdPlacement;
import cn.sirius.nga.config.NGAdConfig;

import com.zennerel.channel.models.RewardBundleModel;
import com.zennerel.sdk.channel.ChannelProxyAdvertise;
import com.zennerel.sdk.models.advertise.MergeAdvertiseEvent;
import com.zennerel.sdk.models.advertise.MergeAdvertiseModel;
import com.zennerel.sdk.models.advertise.MergeAdvertiseParams;
import com.zennerel.sdk.utils.Logger;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 阿里UC渠道 广告接口实现
 */

public class UcAdvertise extends ChannelProxyAdvertise {

    @Override
    public void init(Activity activity, String config, String channelId) {
        super.init(activity, config, channelId);
        Logger.debug("Uc --> Advertise init , " + config + " , " + channelId);
        String appId = "";
        try {
            // config is expected to be a JSON object, and only its entry under "5" is read. That
            // entry's "mediaParameterList" is itself a JSON string and is parsed a second time.
            // For example, {"5":{"mediaParameterList":"{\"mediaAppID\":\"abc\"}"}} yields appId
            // "abc".
            JSONObject json = new JSONObject(config);
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.equals("5")) {
                    JSONObject ucObject = json.getJSONObject(key);
                    JSONObject mediaParams = new JSONObject(ucObject.getString("mediaParameterList"));
                    // optString returns an empty string when mediaAppID is absent, so a missing id
                    // falls through to the empty check below instead of throwing.
                    appId = mediaParams.optString("mediaAppID");
                }
            }
        } catch (Exception e) {
            // Any parse failure, such as a non-JSON config or a "5" entry that is not an object,
            // is caught here and leaves appId empty, so it surfaces only as the error log below.
            e.fillInStackTrace();
        }

        // An empty app id stops setup before any SDK call, so the ad SDK is neither initialized
        // nor started.
        if (appId.isEmpty()) {
            Logger.error("Uc --> 初始化失败 , 媒体参数配置为空");
            return;
        }

        // 配置广告
        NGAdConfig.Builder builder = new NGAdConfig.Builder();
        builder.setAppId(appId);
        builder.setSupportMultiProcess(false);
        // Setup runs in two phases: NGAdSdk.start is called only from the init success callback,
        // so a failed init logs its code and message and never starts the SDK.
        NGAdSdk.init(mActivity, builder.build(), new NGAdSdk.Callback() {

            @Override
            public void fail(int code, String msg) {
                Logger.error("Uc --> 初始化失败 , Code : " + code + " , Message : " + msg);
            }

            @Override
            public void success() {
                Logger.debug("Uc 广告初始化成功");
                // 初始化成功后，启动广告SDK
                NGAdSdk.start(new NGAdSdk.Callback() {
                    @Override
                    public void fail(int code, String msg) {
                        Logger.error("Uc --> 启动失败 , Code : " + code + " , Message : " + msg);
                    }

                    @Override
                    public void success() {
                        Logger.debug("Uc 广告启动成功");
                    }
                });
            }
        });
    }

    @Override
    public void onChannelRewardVideoShow(MergeAdvertiseParams params) {
        Logger.debug("Uc --> Advertise onChannelRewardVideoShow , " + params);
        // Only the first model of the data list is used. Its source id becomes the placement code,
        // and its request id tags every event reported below.
        MergeAdvertiseModel model = params.getDataList().get(0);
        NGAdSdk.getAdManager().createAdNative(mActivity)
                // 广告位展示相关参数
                .loadRewardVideoAd(new AdPlacement.Builder()
                        .setCodeId(model.getSourceId())
                        .setOrientation(1)
                        .build(), new NGAdBase.RewardVideoAdListener() {

                    @Override
                    public void onError(int code, String msg) {
                        Logger.debug("Uc --> Advertise onError , code : " + code + " , Message : " + msg);
                        // A load error is reported as an AdLoad error, which ends the request at
                        // the load stage.
                        onChannelRewardVideoError(model.getRequestId(), "广告失败 , Code : " + code + " , Message :  " + msg, MergeAdvertiseEvent.AdLoad);
                    }

                    @Override
                    public void onRewardVideoAdLoad(NGRewardVideoAd rewardVideoAd) {
                        // 代表广告加载成功，但不一定就能展示，这只是广告素材加载成功。
                        Logger.debug("Uc --> Advertise 广告加载成功");
                        // Load success reports AdLoad, and caching reports AdLoad again, so a
                        // successful load produces two AdLoad submits for the same request id.
                        onChannelRewardVideoSubmit(model.getRequestId(), "广告加载成功", MergeAdvertiseEvent.AdLoad);
                    }

                    @Override
                    public void onRewardVideoCached(NGRewardVideoAd rewardVideoAd) {
                        // 广告素材缓存成功，此时可以显示激励视频广告
                        Logger.debug("Uc --> Advertise 广告缓存成功 , " + rewardVideoAd);
                        onChannelRewardVideoSubmit(model.getRequestId(), "广告缓存成功", MergeAdvertiseEvent.AdLoad);
                        // The interaction listener is attached before showRewardVideoAd is called,
                        // so the show, click, reward and close callbacks for this ad reach the
                        // handlers below.
                        rewardVideoAd.setRewardAdInteractionListener(new NGRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClose() {
                                Logger.debug("Uc --> Advertise onAdClose");
                                // The close report carries no request id, unlike the other
                                // callbacks.
                                onChannelRewardVideoClose();
                            }

                            @Override
                            public void onAdShow() {
                                Logger.debug("Uc --> Advertise onAdShow");
                                onChannelRewardVideoSubmit(model.getRequestId(), "广告展示", MergeAdvertiseEvent.AdShow);
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                Logger.debug("Uc --> Advertise onAdVideoBarClick");
                                onChannelRewardVideoSubmit(model.getRequestId(), "广告点击", MergeAdvertiseEvent.AdClicked);
                            }

                            @Override
                            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                                //通过isRewardValid判断奖励是否有效
                                Logger.debug("Uc --> isRewardValid : " + isRewardValid + " , rewardType : " + rewardType + " , extraInfo : " + extraInfo);
                                // The bundle is wrapped before the validity check because both
                                // branches read from it. A valid reward reads name, amount and
                                // suggested percentage; an invalid one reads the server error code
                                // and message.
                                RewardBundleModel infoModel = new RewardBundleModel(extraInfo);
                                if (isRewardValid) {
                                    onChannelRewardVideoSubmit(model.getRequestId(),"\n奖励是否有效：" + isRewardValid + "\n奖励类型：" + rewardType + "\n奖励名称：" + infoModel.getRewardName() + "\n奖励数量：" + infoModel.getRewardAmount() + "\n建议奖励百分比：" + infoModel.getRewardPropose(), MergeAdvertiseEvent.AdRewarded);
                                } else {
                                    // An invalid reward is reported as an error under AdRewarded,
                                    // so the caller sees the reward stage fail rather than the
                                    // show.
                                    onChannelRewardVideoError(model.getRequestId(), "发送奖励失败 , Code : " + infoModel.getServerErrorCode() + " , Message : " + infoModel.getServerErrorMsg(), MergeAdvertiseEvent.AdRewarded);
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                Logger.debug("Uc --> Advertise onSkippedVideo");
                                // A skip is reported under AdClicked and a completed video under
                                // AdShow, so these are told apart from real clicks and shows only
                                // by their message text.
                                onChannelRewardVideoSubmit(model.getRequestId(), "广告点击跳过", MergeAdvertiseEvent.AdClicked);
                            }

                            @Override
                            public void onVideoComplete() {
                                Logger.debug("Uc --> Advertise onVideoComplete");
                                onChannelRewardVideoSubmit(model.getRequestId(), "广告展示-完成", MergeAdvertiseEvent.AdShow);
                            }

                            @Override
                            public void onVideoError() {
                                Logger.debug("Uc --> Advertise onVideoError");
                                // Playback errors during display are reported as AdShow errors
                                // with the same request id.
                                onChannelRewardVideoError(model.getRequestId(), "广告展示时异常", MergeAdvertiseEvent.AdShow);
                            }
                        });
                        // The ad is shown only when a mediation manager exists and reports ready.
                        // Otherwise an AdShow error is reported, so the show request does not hang.
                        if (rewardVideoAd.getMediationManager() != null && rewardVideoAd.getMediationManager().isReady()) {
                            Logger.debug("Uc --> Advertise 广告调用展示");
                            rewardVideoAd.showRewardVideoAd(mActivity);
                        } else {
                            onChannelRewardVideoError(model.getRequestId(), "广告未就绪", MergeAdvertiseEvent.AdShow);
                        }
                    }
                });
    }

}
