// Stand-in for the JPush public API facade (ProGuard name e): records init, debug and alias state.
package cn.jpush.android.notification;

import android.content.Context;

import cn.jpush.android.PushGlobal;

import java.util.Set;

public class e {
    public static boolean debugMode;
    public static String alias;
    public static Set<String> tags;

    /** Sets debug mode. */
    public static void a(boolean debug) {
        debugMode = debug;
    }

    /** Initialises the push service. */
    public static void a(Context context) {
        PushGlobal.appContext = context.getApplicationContext();
    }

    /** Sets the alias and tags; there is no push server, so the callback gets 0 (success). */
    public static void a(Context context, String newAlias, Set<String> newTags, h callback) {
        alias = newAlias;
        tags = newTags;
        if (callback != null) callback.a(0, newAlias, newTags);
    }
}
