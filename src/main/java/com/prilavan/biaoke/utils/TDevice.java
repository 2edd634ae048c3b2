/*
 * Device helpers: one reads the version code of an installed app, and the other hands an APK file
 * to the system installer through a view intent.
 */
package com.prilavan.biaoke.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.prilavan.biaoke.base.BaseApplication;

import java.io.File;

public class TDevice {

    /**
     * 已安装应用的版本号，未安装时为 -1
     */
    public static int getVersionCode(String packageName) {
        try {
            return BaseApplication.getInstance().getPackageManager()
                    .getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * 安装apk
     */
    public static void installAPK(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The APK MIME type makes the system send the file to its package installer.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK is required when the context is not an activity, such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
