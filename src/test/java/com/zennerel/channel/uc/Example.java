/*
 * Runs the whole UC channel once under Robolectric, the way the host SDK would. It binds an
 * Activity, inits MergeManager, then walks the user flow (init, login, role submit, pay, logout,
 * exit) and one reward video show. Host prints each result it hears, and ShadowLog sends the
 * channel's log lines to standard output, so the run reads as a transcript. The order matters: the
 * Activity and listener are set before each init, because every result goes straight to the
 * listener.
 */
package com.zennerel.channel.uc;

import android.app.Activity;

import cn.sirius.nga.ad.NGRewardVideoAd;

import com.zennerel.channel.models.RewardBundleModel;
import com.zennerel.sdk.manager.MergeManager;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.models.MergeUserExtraData;
import com.zennerel.sdk.models.advertise.MergeAdvertiseModel;
import com.zennerel.sdk.models.advertise.MergeAdvertiseParams;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's example: plays the merge SDK, which hands the game's Activity and its listeners to the channel and
 * runs the jobs on sample input. The channel's log lines and what the host hears are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output, including the MergeSDK tag, to the console next to the
        // host's own lines.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MergeManager.getInstance().init(activity);
        Host host = new Host();

        UcUser user = UcUser.getInstance();
        user.setActivity(activity);
        user.setListener(host);
        // gameId 123456 is a positive id. The tests show that an absent or zero gameId reports
        // 404101 instead of starting the SDK.
        user.initChannelSdk(new JSONObject("{\"gameId\":123456}"));
        user.login();
        user.submitExtraData(new MergeUserExtraData("role-1", "Hero", "12", 1700000000L, "s1", "Server 1"));

        UcPay pay = new UcPay();
        pay.setActivity(activity);
        // The game is not marked offline, so in the online path the UC SDK receives these six
        // extension keys plus cpOrderId merge-order-1.
        pay.pay(new MergePayParams("merge-order-1", "60 gems", "{\"accountId\":\"acc-1\",\"amount\":\"6.00\","
                + "\"callbackInfo\":\"cb\",\"notifyUrl\":\"https://game.example/notify\",\"sign\":\"s\",\"signType\":\"MD5\"}"));
        user.logout();
        user.exitGame(activity);

        UcAdvertise advertise = new UcAdvertise();
        advertise.setListener(host);
        // The config is keyed by "5", and its mediaParameterList is itself a JSON string carrying
        // mediaAppID app-1, which init starts the ad SDK with.
        advertise.init(activity, "{\"5\":{\"mediaParameterList\":\"{\\\"mediaAppID\\\":\\\"app-1\\\"}\"}}", "uc");
        // Presets the reward extras, so the AdRewarded line reports the name gold and the amount
        // 10.
        NGRewardVideoAd.rewardExtras.putString(RewardBundleModel.KEY_REWARD_NAME, "gold");
        NGRewardVideoAd.rewardExtras.putInt(RewardBundleModel.KEY_REWARD_AMOUNT, 10);
        // With one request-1 slot on code-1, the host hears load, cache, show, show complete,
        // rewarded and close, in that order.
        advertise.onChannelRewardVideoShow(new MergeAdvertiseParams(
                Collections.singletonList(new MergeAdvertiseModel("request-1", "code-1"))));
    }
}
