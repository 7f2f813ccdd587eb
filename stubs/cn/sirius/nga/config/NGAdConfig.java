/*
 * Stand-in for the NGA ad SDK's config.
 */
package cn.sirius.nga.config;

public class NGAdConfig {

    private String appId;
    private boolean supportMultiProcess;

    public String getAppId() {
        return appId;
    }

    public boolean isSupportMultiProcess() {
        return supportMultiProcess;
    }

    public static class Builder {
        private final NGAdConfig config = new NGAdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setSupportMultiProcess(boolean supportMultiProcess) {
            config.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public NGAdConfig build() {
            return config;
        }
    }
}
