/*
 * Test listener for both the user side and the ad side. Each callback turns its arguments into one
 * short line, prints it with a "host hears" prefix and appends it to heard, so tests can compare
 * the exact sequence of results. offlineGame rewrites the package's meta-data under Robolectric so
 * that MergeConfigs sees the game as offline.
 */
package com.zennerel.channel.uc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import com.zennerel.sdk.channel.ChannelProxyAdvertise;
import com.zennerel.sdk.channel.ChannelProxyUser;
import com.zennerel.sdk.manager.MergeConfigs;
import com.zennerel.sdk.models.advertise.MergeAdvertiseEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Plays the merge SDK's listeners: each result the host hears is printed and kept in order.
 */
public class Host implements ChannelProxyUser.Listener, ChannelProxyAdvertise.Listener {

    /**
     * Kept public and in arrival order. Tests clear it after setup steps so that only the results
     * of the calls under test remain.
     */
    public final List<String> heard = new ArrayList<>();

    /** Marks the game as offline in its manifest's meta-data. */
    public static void offlineGame(Context context) {
        Bundle metaData = new Bundle();
        metaData.putBoolean(MergeConfigs.OFFLINE_GAME, true);
        // Replaces the whole meta-data Bundle in Robolectric's package record, so any meta-data
        // keys set earlier are dropped. It must run before the code under test reads MergeConfigs.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
    }

    private void hear(String result) {
        System.out.println("host hears: " + result);
        heard.add(result);
    }

    @Override
    public void onChannelInit() {
        hear("init");
    }

    @Override
    public void onChannelResult(int code, String msg) {
        // The code and message are joined with a space; for example, 404101 and "no network" give
        // "404101 no network".
        hear(code + " " + msg);
    }

    @Override
    public void onChannelLoginResult(JSONObject json) {
        // The JSONObject prints as compact JSON, which the login test parses back after stripping
        // the "login " prefix.
        hear("login " + json);
    }

    @Override
    public void onChannelLogoutResult() {
        hear("logout");
    }

    @Override
    public void onChannelExitGameResult() {
        hear("exit");
    }

    @Override
    public void onChannelSubmitGameInfoResult() {
        hear("submit");
    }

    @Override
    public void onChannelPayResult(String orderId) {
        hear("pay " + orderId);
    }

    @Override
    public void onChannelRewardVideoSubmit(String requestId, String msg, MergeAdvertiseEvent event) {
        // The event comes first, then the request id and the message, as in "AdLoad q1 广告加载成功".
        hear(event + " " + requestId + " " + msg);
    }

    @Override
    public void onChannelRewardVideoError(String requestId, String msg, MergeAdvertiseEvent event) {
        // Errors put the word error after the event, as in "AdLoad error q1 ...", so tests can
        // tell failures from successes by their prefix.
        hear(event + " error " + requestId + " " + msg);
    }

    @Override
    public void onChannelRewardVideoClose() {
        hear("close");
    }
}
