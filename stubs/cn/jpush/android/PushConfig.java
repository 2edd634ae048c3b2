// Stand-in for the JPush internal push settings.
package cn.jpush.android;

import android.content.Context;

public class PushConfig {
    public static int maxNotificationCount = 5;

    public static int getMaxNotificationCount(Context context) {
        return maxNotificationCount;
    }
}
