/*
 * Tells whether the screen is landscape by reading the orientation in the context's current
 * resource configuration.
 */
package com.sdk.common.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 屏幕工具
 */
public class ScreenUtils {

    public static boolean isScreenLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
