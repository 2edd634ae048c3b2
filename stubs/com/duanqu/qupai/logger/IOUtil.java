// Stand-in for the Qupai SDK logger I/O helper: reads a boolean from the application's manifest meta-data.
package com.duanqu.qupai.logger;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class IOUtil {

    public static boolean readBooleanMetaData(Context context, String key, boolean defValue) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getBoolean(key, defValue) : defValue;
        } catch (PackageManager.NameNotFoundException e) {
            return defValue;
        }
    }
}
