// Stand-in for the JPush registry of notification styles by builder id.
package cn.jpush.android.notification;

import android.app.Notification;

import cn.jpush.android.PushGlobal;

import java.util.HashMap;
import java.util.Map;

public class NotificationStyles {
    public static final Map<Integer, NotificationStyle> customStyles = new HashMap<>();

    private static final NotificationStyle BASIC = new NotificationStyle() {
        @Override
        public String getStyleName() {
            return "basic";
        }

        @Override
        public Notification buildNotification(Map<String, String> extras) {
            return new Notification.Builder(PushGlobal.appContext)
                    .setSmallIcon(PushGlobal.appContext.getApplicationInfo().icon)
                    .build();
        }
    };

    public static NotificationStyle getStyle(int builderId) {
        NotificationStyle style = customStyles.get(builderId);
        return style != null ? style : BASIC;
    }

    public static boolean isCustomStyle(int builderId) {
        return customStyles.containsKey(builderId);
    }
}
