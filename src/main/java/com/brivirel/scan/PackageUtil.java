/*
 * Reads one string from the application's manifest meta-data through PackageManager.
 */
package com.brivirel.scan;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PackageUtil {
    /**
     * The application's meta-data value for key, or null.
     */
    public static String getChannelName(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // An app with no meta-data has a null bundle; Bundle.getString also gives null for a
            // missing key or a non-string value.
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
