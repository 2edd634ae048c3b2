// Stand-in for the JPush notification builder style.
package cn.jpush.android.notification;

import android.app.Notification;

import java.util.Map;

public interface NotificationStyle {
    String getStyleName();

    Notification buildNotification(Map<String, String> extras);
}
