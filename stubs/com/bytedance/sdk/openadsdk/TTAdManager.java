package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for Pangle's TTAdManager. */
public class TTAdManager {
    /**
     * Hands out a loader that builds ads locally, with no network request.
     */
    public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }
}
