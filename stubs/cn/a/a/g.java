// Stand-in for the ShareSDK entry point (ProGuard name g): records whether the share service is set up.
package cn.a.a;

import android.content.Context;

public class g {
    public static boolean initialized;
    public static String appKey;

    /** Sets up the share service. */
    public static void a(Context context) {
        initialized = true;
    }

    /** Sets up the share service with an app key. */
    public static void a(Context context, String key) {
        appKey = key;
        initialized = true;
    }

    /** Stops the share service. */
    public static void b(Context context) {
        initialized = false;
    }
}
