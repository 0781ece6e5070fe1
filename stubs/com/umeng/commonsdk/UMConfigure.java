package com.umeng.commonsdk;

import android.content.Context;
import android.provider.Settings;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/** Stand-in for Umeng's UMConfigure: keeps what it is told; the OAID is the device's ANDROID_ID. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey, channel;
    public static int deviceType;
    public static boolean logEnabled;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    /**
     * Only stores the values, ignoring the context and pushSecret and sending nothing, unlike
     * Umeng's init, which starts the SDK.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        UMConfigure.deviceType = deviceType;
    }

    public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
