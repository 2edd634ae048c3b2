// Stand-in for the ShareSDK entry point: records whether the share service is set up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static boolean initialized;
    public static String appKey;

    /** Sets up the share service. */
    public static void initSDK(Context context) {
        // Only sets the flag in this stub; ShareSDK itself sets up its platforms.
        initialized = true;
    }

    /** Sets up the share service with an app key. */
    public static void initSDK(Context context, String key) {
        appKey = key;
        initialized = true;
    }

    /** Stops the share service. */
    public static void stopSDK(Context context) {
        initialized = false;
    }
}
