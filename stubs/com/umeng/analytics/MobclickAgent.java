package com.umeng.analytics;

import android.content.Context;

/** Stand-in for Umeng's MobclickAgent: keeps what it is told. */
public class MobclickAgent {
    public enum PageMode { AUTO }

    public static PageMode pageMode;
    public static String pausedPage, resumedPage;

    public static void setPageCollectionMode(PageMode mode) { pageMode = mode; }
    /**
     * Only records the class name; Umeng's call reports session data.
     */
    public static void onPause(Context context) { pausedPage = context.getClass().getName(); }
    public static void onResume(Context context) { resumedPage = context.getClass().getName(); }
}
