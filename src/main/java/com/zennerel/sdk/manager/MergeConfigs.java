/*
 * Reads whether the game declares itself offline, using a boolean in the application's manifest
 * meta-data.
 */
package com.zennerel.sdk.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 游戏配置，读自游戏 AndroidManifest 的 meta-data
 */
public class MergeConfigs {

    /**
     * 单机游戏标记：<meta-data android:name="MERGE_OFFLINE_GAME" android:value="true" />
     */
    public static final String OFFLINE_GAME = "MERGE_OFFLINE_GAME";

    /**
     * Gives true only when that boolean is present and set to true. No meta-data, a missing key
     * (getBoolean defaults to false) or a package that cannot be found all give false.
     */
    public static boolean isOfflineGame(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null && metaData.getBoolean(OFFLINE_GAME);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
