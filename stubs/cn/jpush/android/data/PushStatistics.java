// Stand-in for the JPush internal statistics reporter: logs the action (there is no push server).
package cn.jpush.android.data;

import android.content.Context;

import cn.jpush.android.util.Logger;

public class PushStatistics {
    public static void reportAction(String messageId, int code, Context context) {
        Logger.debug("PushStatistics", messageId + " " + code);
    }
}
