/*
 * Stand-in for the NGA ad SDK, which cannot be had here: it keeps the config it is given and answers success.
 */
package cn.sirius.nga;

import android.app.Activity;
import android.content.Context;

import cn.sirius.nga.ad.NGAdBase;
import cn.sirius.nga.config.NGAdConfig;

public class NGAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** Hands out ad natives; every ad is the stand-in's own. */
    public static class AdManager {
        public NGAdBase createAdNative(Activity activity) {
            return new NGAdBase();
        }
    }

    /** The config of the last init; null before any. */
    public static NGAdConfig config;
    public static boolean started;

    public static void init(Context context, NGAdConfig config, Callback callback) {
        NGAdSdk.config = config;
        callback.success();
    }

    public static void start(Callback callback) {
        started = true;
        callback.success();
    }

    public static AdManager getAdManager() {
        return new AdManager();
    }
}
