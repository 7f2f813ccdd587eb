/*
 * Checks UcAdvertise end to end with Host as its listener. init must find a media app id in config
 * entry "5" and start the ad SDK, and a show must report each ad stage to the host in order. setUp
 * resets the static config, the started flag and the reward extras, so each test begins with no
 * config, the SDK not started and empty extras. The last test drives the captured load listener by
 * hand to reach outcomes a normal play never takes, such as an ad that is not ready.
 */
package com.zennerel.channel.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import cn.sirius.nga.NGAdSdk;
import cn.sirius.nga.ad.NGAdBase;
import cn.sirius.nga.ad.NGRewardVideoAd;

import com.zennerel.channel.models.RewardBundleModel;
import com.zennerel.sdk.models.advertise.MergeAdvertiseModel;
import com.zennerel.sdk.models.advertise.MergeAdvertiseParams;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * UcAdvertise as the host joins it, through the NGA stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UcAdvertiseTest {

    /**
     * Entry "1" is empty, and entry "5" carries mediaParameterList, a JSON string nested inside
     * JSON whose mediaAppID is app-1.
     */
    private static final String CONFIG = "{\"1\":{},\"5\":{\"mediaParameterList\":\"{\\\"mediaAppID\\\":\\\"app-1\\\"}\"}}";

    private final Host host = new Host();
    private final UcAdvertise advertise = new UcAdvertise();

    @Before
    public void setUp() {
        NGAdSdk.config = null;
        NGAdSdk.started = false;
        NGRewardVideoAd.rewardExtras = new Bundle();
        advertise.setListener(host);
    }

    /**
     * Each call builds and sets up a new Activity and passes the channel id uc.
     */
    private void init(String config) {
        advertise.init(Robolectric.buildActivity(Activity.class).setup().get(), config, "uc");
    }

    /**
     * Always inits with CONFIG first, then shows two slots; only q1's code id is loaded, so q2's
     * "other" never appears in the results.
     */
    private void show(String codeId) {
        init(CONFIG);
        advertise.onChannelRewardVideoShow(new MergeAdvertiseParams(Arrays.asList(
                new MergeAdvertiseModel("q1", codeId), new MergeAdvertiseModel("q2", "other"))));
    }

    @Test
    public void initStartsTheSdkWithTheMediaAppId() {
        init(CONFIG);
        assertEquals("app-1", NGAdSdk.config.getAppId());
        assertFalse(NGAdSdk.config.isSupportMultiProcess());
        assertTrue(NGAdSdk.started);
    }

    @Test
    public void initWithoutAnAppIdInitsNothing() {
        // Three bad configs in turn: an app id under entry "1" instead of "5", a
        // mediaParameterList with no mediaAppID, and text that is not JSON. None of them may reach
        // NGAdSdk init or start.
        init("{\"1\":{\"mediaParameterList\":\"{\\\"mediaAppID\\\":\\\"app-1\\\"}\"}}");
        init("{\"5\":{\"mediaParameterList\":\"{}\"}}");
        init("not json");
        assertNull(NGAdSdk.config);
        assertFalse(NGAdSdk.started);
    }

    @Test
    public void aFullPlayReportsEachStepAndTheReward() {
        NGRewardVideoAd.rewardExtras.putString(RewardBundleModel.KEY_REWARD_NAME, "gold");
        NGRewardVideoAd.rewardExtras.putInt(RewardBundleModel.KEY_REWARD_AMOUNT, 10);
        NGRewardVideoAd.rewardExtras.putFloat(RewardBundleModel.KEY_REWARD_PROPOSE, 0.5f);
        show("code-1");
        assertEquals("code-1", NGAdBase.lastPlacement.getCodeId());
        assertEquals(1, NGAdBase.lastPlacement.getOrientation());
        // The reward line is a newline-joined report: validity true and type 0, then the name
        // gold, the amount 10 and the percentage 0.5, taken from the extras.
        assertEquals(Arrays.asList("AdLoad q1 广告加载成功", "AdLoad q1 广告缓存成功", "AdShow q1 广告展示", "AdShow q1 广告展示-完成",
                "AdRewarded q1 \n奖励是否有效：true\n奖励类型：0\n奖励名称：gold\n奖励数量：10\n建议奖励百分比：0.5", "close"), host.heard);
    }

    @Test
    public void anEmptyCodeIdReportsALoadError() {
        // An empty code id fails at load, so the host hears a single AdLoad error carrying 40006
        // and the SDK's message, and nothing is shown.
        show("");
        assertEquals(Collections.singletonList("AdLoad error q1 广告失败 , Code : 40006 , Message :  code id is empty"), host.heard);
    }

    @Test
    public void anAdNotReadyIsNotShownAndItsOtherOutcomesAreReported() {
        show("code-1");
        // Drops the full play that show produced, so only the hand-driven outcomes below are
        // compared.
        host.heard.clear();
        // This new ad is never marked cached, so it reports not ready instead of being shown. Its
        // listener is still attached, which lets the calls below reach it.
        NGRewardVideoAd ad = new NGRewardVideoAd();
        NGAdBase.lastListener.onRewardVideoCached(ad);
        ad.listener.onAdVideoBarClick();
        ad.listener.onSkippedVideo();
        ad.listener.onVideoError();
        Bundle extras = new Bundle();
        extras.putInt(RewardBundleModel.KEY_SERVER_ERROR_CODE, 500);
        extras.putString(RewardBundleModel.KEY_SERVER_ERROR_MSG, "busy");
        // An invalid reward with server code 500 and message busy becomes an AdRewarded error
        // built from those two extras.
        ad.listener.onRewardArrived(false, 0, extras);
        assertEquals(Arrays.asList("AdLoad q1 广告缓存成功", "AdShow error q1 广告未就绪", "AdClicked q1 广告点击", "AdClicked q1 广告点击跳过",
                "AdShow error q1 广告展示时异常", "AdRewarded error q1 发送奖励失败 , Code : 500 , Message : busy"), host.heard);
    }
}
