/*
 * Converts the display's pixel size to dp by dividing by the density factor, e.g. 1080 px at
 * density 3.0 gives 360 dp.
 */
package com.brivirel.scan.toutiaoad.advertlibrary;

import android.content.Context;
import android.util.DisplayMetrics;

public class UIUtils {
    /** The screen's width in dp. */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    /** The screen's height in dp. */
    public static float getHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels / metrics.density;
    }
}
