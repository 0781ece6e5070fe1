package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's TTAdConfig. */
public class TTAdConfig {
    String appId;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        /**
         * Only the app id is kept, unlike Pangle's fuller builder.
         */
        public Builder appId(String appId) { config.appId = appId; return this; }
        public TTAdConfig build() { return config; }
    }
}
