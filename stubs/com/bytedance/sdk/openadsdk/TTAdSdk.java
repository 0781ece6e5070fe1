package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for Pangle's TTAdSdk. */
public class TTAdSdk {
    static TTAdConfig config = new TTAdConfig();

    /**
     * init only stores the config, which load requests read for the app id.
     */
    public static void init(Context context, TTAdConfig config) { TTAdSdk.config = config; }
    public static TTAdManager getAdManager() { return new TTAdManager(); }
}
