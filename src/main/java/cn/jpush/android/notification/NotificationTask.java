/*
 * Runnable that carries a context and message to a worker thread and shows the notification there.
 */
package cn.jpush.android.notification;

import android.content.Context;

import cn.jpush.android.message.PushMessage;

final class NotificationTask implements Runnable {
  final PushMessage message;
  final Context context;

  NotificationTask(Context context, PushMessage message) {
    this.context = context;
    this.message = message;
  }

  @Override
  public final void run() {
     NotificationHelper.showNotification(context, message);
  }
}
