/*
 * Wraps the ad SDK's static entry points; init with an app id comes before ad loaders are made
 * from get().
 */
package com.brivirel.scan.toutiaoad.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK for an app id and hands out its TTAdManager.
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        // Nothing is cached here; each call asks the SDK again.
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, String appId) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build());
    }
}
