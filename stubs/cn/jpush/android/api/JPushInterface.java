// Stand-in for the JPush public API facade: records init, debug and alias state.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.PushGlobal;

import java.util.Set;

public class JPushInterface {
    public static boolean debugMode;
    public static String alias;
    public static Set<String> tags;

    /** Sets debug mode. */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Initialises the push service. */
    public static void init(Context context) {
        PushGlobal.appContext = context.getApplicationContext();
    }

    /** Sets the alias and tags; there is no push server, so the callback gets 0 (success). */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags, TagAliasCallback callback) {
        alias = newAlias;
        tags = newTags;
        // Calls back at once with code 0, whereas JPush delivers the result later, asynchronously.
        if (callback != null) callback.gotResult(0, newAlias, newTags);
    }
}
