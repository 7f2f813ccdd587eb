/*
 * Process-wide singleton holding the application Context. init must set it before getGameName
 * reads the app label from it.
 */
package com.zennerel.sdk.manager;

import android.content.Context;

/**
 * 聚合SDK管理，持有游戏启动时传入的 Context
 */
public class MergeManager {

    private static final MergeManager instance = new MergeManager();
    private Context mContext;

    public static MergeManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the Activity that was passed in, so holding it
        // does not keep that Activity alive.
        mContext = context.getApplicationContext();
    }

    /**
     * 游戏名称，即应用标签
     */
    public String getGameName() {
        return mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString();
    }
}
