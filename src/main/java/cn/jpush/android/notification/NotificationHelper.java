/*
 * Builds, shows and cancels push notifications, and tells the target app about them by broadcast.
 * showNotification turns a RichPushMessage into a Notification through a style chosen by
 * builderId, attaches a PendingIntent, posts it under an id derived from the message id, records
 * that id in NotificationIdStore and ends with a broadcast of the same extras. The id rule in
 * parseNotificationId is shared by showing and cancelling, so both sides must use the same id type
 * to hit the same notification. NotificationIdStore is the shared queue of shown ids that the
 * cancel and clear methods drain through poll.
 */
package cn.jpush.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.PushConfig;
import cn.jpush.android.PushGlobal;
import cn.jpush.android.data.NotificationIdStore;
import cn.jpush.android.data.PushStatistics;
import cn.jpush.android.message.PushMessage;
import cn.jpush.android.message.RichPushMessage;
import cn.jpush.android.service.PushReceiver;
import cn.jpush.android.ui.PopWinActivity;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.MessageContentFormatter;
import cn.jpush.android.util.PushSystemUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.Adler32;
import java.util.zip.Checksum;

public final class NotificationHelper {

	/**
	 * Log tags, messages and extra keys used across the class, filled once by the static block
	 * below so every entry is passed through decode at class load.
	 */
	private static final String[] STRINGS;

	static {
		String[] encoded = {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", ""
		};
		String[] decoded = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			decoded[i] = decode(encoded[i]);
		}
		STRINGS = decoded;
	}

	// Undoes the XOR obfuscation applied to the string table
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int index = 0;
		do {
			int key;
			// The key repeats every five characters, so positions 0 and 5 use the same value,
			// positions 1 and 6 the next one, and so on.
			switch (index % 5) {
			case 0:
				key = 42;
				break;
			case 1:
				key = 45;
				break;
			case 2:
				key = 70;
				break;
			case 3:
				key = 56;
				break;
			default:
				key = 84;
				break;
			}
			chars[index] = (char) (key ^ chars[index]);
			index++;
		} while (index < chars.length);
		// Interning makes equal decoded entries share one String instance.
		return new String(chars).intern();
	}

	/**
	 * A non-empty override id replaces the message id, so two messages with the same override id
	 * map to one notification id and the later post replaces the earlier one.
	 */
	private static int messageNotificationId(PushMessage pushMessage,
											int notificationIDType) {
		String messageID = pushMessage.messageId;
		String overrideId = pushMessage.overrideMessageId;

		if (!TextUtils.isEmpty(overrideId)) {
			messageID = overrideId;
		}

		return parseNotificationId(messageID, notificationIDType);
	}
	/**
	 * Numeric text is used as the id directly, whatever idType is; any other text falls through to
	 * the checksum path.
	 */
	private static int parseNotificationId(String source, int idType) {
		if (TextUtils.isEmpty(source)) {
			// 如果id为空字符串，就赋值id=0。
			Logger.debug(STRINGS[3], STRINGS[45]);
			return 0;
		}

		try {
			// Integer.valueOf throws for non-digit text and for values outside the int range, such
			// as "abc" or "3000000000", which sends them to the catch.
			Integer id = Integer.valueOf(source);
			return id;
		} catch (Exception e) {
			Logger.warn(STRINGS[3], STRINGS[44]);
			// The Adler32 value is an unsigned 32-bit number held in a long, so the int cast can
			// turn it negative, hence the abs.
			int sourceChecksum = (int) bytes2Long(source.getBytes());
			if (sourceChecksum < 0) {
				sourceChecksum = Math.abs(sourceChecksum);
			}

			// idType shifts the result so one text gives a different id per type: with checksum C,
			// type 0 gives C and type 1 gives C + 13889152. The sum can overflow, hence the second
			// abs.
			int ret = sourceChecksum + 13889152 * idType;
			if (ret < 0) {
				ret = Math.abs(ret);
			}
			return ret;
		}
	}

	/**
	 * 处理字节格式数据，转换成long型数据返回
	 */
	private static long bytes2Long(byte[] bytes) {
		// 进行校验
		Checksum checksum = new Adler32();
		checksum.update(bytes);
		return checksum.getValue();
	}
	/**
	 * Cancels at most count ids taken from the store; a polled 0 is skipped but still uses up one
	 * of the count.
	 */
	public static void cancelStoredNotifications(Context context, int count) {
		if (count <= 0) {
			return;
		}

		for (int i = 0; i < count; i++) {
			Integer notificationId = NotificationIdStore.poll();
			if (notificationId != 0) {
				cancelNotificationById(context, notificationId);
			}
		}
	}
	/**
	 * Each call starts a new thread that runs showNotification through NotificationTask, so
	 * posting happens off the caller's thread.
	 */
	public static void showNotificationInBackground(Context context, PushMessage pushMessage) {
		Logger.notice(STRINGS[3], STRINGS[38]);
		new Thread(new NotificationTask(context, pushMessage)).start();
	}
	/**
	 * Cancels only the type-0 id computed from the message, the same id showNotification posts
	 * under.
	 */
	public static void cancelMessageNotification(Context context,PushMessage message, int notibarId) {
		Logger.debug(STRINGS[3], STRINGS[43]+message.messageId);
		// A null context falls back to the application context kept in PushGlobal.
		NotificationManager mNotificationManager = (NotificationManager) (context == null ? PushGlobal.appContext:context).getSystemService(STRINGS[10]);
		mNotificationManager.cancel(messageNotificationId(message,0));
	}
	/**
	 * Both id types are cancelled because only the text id is known; for numeric ids both calls
	 * hit the same id.
	 */
	public static void cancelNotificationByMsgId(Context context, String messageId) {
		Logger.debug(STRINGS[3], STRINGS[39]+messageId);
		NotificationManager mNotificationManager = (NotificationManager) (context == null ? PushGlobal.appContext:context).getSystemService(STRINGS[10]);
		mNotificationManager.cancel(parseNotificationId(messageId,0));
		mNotificationManager.cancel(parseNotificationId(messageId,1));
	}
	/**
	 * The broadcast reaches only receivers that hold the permission built from the package name,
	 * and the category limits it to filters that declare that package.
	 */
	private static void sendNotificationBroadcast(Context context, Map<String, String> extras, int id, String statu, String packageName,PushMessage message) {
		Logger.info(STRINGS[3], STRINGS[31]);
		Intent intent = new Intent(STRINGS[37]);
		putExtras(intent, extras, id);

		if (!TextUtils.isEmpty(statu)) {
			intent.putExtra(STRINGS[17], statu);
		}
		if(message.isRichMessage() && message instanceof RichPushMessage){
			// Rich types 0 and 4 send no target URI or resource list in the broadcast.
			if(((RichPushMessage)message).richType!=0 && ((RichPushMessage)message).richType!=4){
				if(((RichPushMessage)message).targetUri!=null){
					// The prefix is stripped in place on the message itself, and the URI is only
					// sent when it had that prefix.
					if(((RichPushMessage)message).targetUri.startsWith(STRINGS[34])){
						((RichPushMessage)message).targetUri = ((RichPushMessage)message).targetUri.replaceFirst(STRINGS[34], "");
						intent.putExtra(STRINGS[33], ((RichPushMessage)message).targetUri);
					}
				}
				if(((RichPushMessage)message).resourceUrls!=null && ((RichPushMessage)message).resourceUrls.size()>0){
					StringBuilder sb = new StringBuilder();
					String resourceDir = MessageContentFormatter.getResourceDir(context, message.messageId);
					for(String url : ((RichPushMessage)message).resourceUrls){
						// URLs with this prefix are cut to their file name, others are kept whole,
						// and each is appended after this message's local resource directory.
						if(url.startsWith(STRINGS[35])){
							url = MessageContentFormatter.getFileName(url);
						}
						if(TextUtils.isEmpty(sb.toString())){
							sb.append(resourceDir).append(url);
						}else{
							sb.append("").append(resourceDir).append(url);
						}
					}
					intent.putExtra(STRINGS[32], sb.toString());
				}
			}
		}
		intent.addCategory(packageName);
		context.sendBroadcast(intent, packageName + STRINGS[36]);
	}
	/**
	 * When isAck is set or the check on cn.jiguang.b.e passes, ids are polled and cancelled until
	 * poll returns 0. Otherwise nothing is cancelled here, and a Bundle with one string entry and
	 * the value 10 is passed to cn.jiguang.b.e together with the sdk type.
	 */
	public static void clearAllNotifications(Context context, boolean isAck) {
		if (isAck || cn.jiguang.b.e.a()) {
			while (true) {
				Integer notificationId = NotificationIdStore.poll();
				// A 0 from poll is the only exit from this loop.
				if (notificationId == 0) {
					break;
				} else {
					cancelNotificationById(context, notificationId);
				}
			}
		} else {
			Bundle params = new Bundle();
			params.putString(STRINGS[5], STRINGS[4]);
			params.putInt(STRINGS[6], 10);
			cn.jiguang.b.e.a(context, PushGlobal.sdkType, params);
		}
	}
	/**
	 * Every map entry becomes a string extra, and the id is added only when it is not 0, so
	 * broadcasts for messages without content carry no id.
	 */
	private static void putExtras(Intent intent, Map<String, String> extras, int id) {
		for (String key : extras.keySet()) {
			intent.putExtra(key, extras.get(key));
		}

		if (id != 0) {
			intent.putExtra(STRINGS[29], id);
		}
	}
	public static void cancelNotificationById(Context context,int notificationId) {
		Logger.debug(STRINGS[3], STRINGS[30]+notificationId);
		NotificationManager mNotificationManager = (NotificationManager) (context == null ? PushGlobal.appContext:context).getSystemService(STRINGS[10]);
		mNotificationManager.cancel(notificationId);
	}
	/**
	 * Only RichPushMessage instances are posted; any other message, or one with showNotification
	 * or enabled false, returns without effect.
	 */
	public static void showNotification(Context context, PushMessage message) {
		Logger.verbose(STRINGS[3], STRINGS[28]);
		int notificationId = messageNotificationId(message, 0);
		if (!message.showNotification || !message.enabled) {
			return;
		}

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(STRINGS[10]);
		if (message instanceof RichPushMessage) {
			String content = message.content;
			String title = message.title;
			int toastType = message.toastType;
			int statuBarDrawable = message.statusBarDrawable;
			String loudSpeakerToast = message.loudSpeakerToast;
			String statuBarToast = message.statusBarToast;
			String webPageToast = message.webPageToast;
			String tickerText = message.tickerText;
			String vibrate = message.vibrate;
			String packageName = context.getPackageName();
			if (!TextUtils.isEmpty(message.targetPackage)) {
				packageName = message.targetPackage;
			}

			Map<String, String> extras = new HashMap<String, String>();
			extras.put(STRINGS[18], message.messageId);
			extras.put(STRINGS[24], content);
			if (!TextUtils.isEmpty(title)) {
				extras.put(STRINGS[7], title);
			}
			if (!TextUtils.isEmpty(vibrate)) {
				extras.put(STRINGS[27], vibrate);
			}
			// At most one toast extra is added, chosen by toastType 1, 2 or 3 and only when that
			// text is non-empty; other types add none.
			if (toastType == 1 && !TextUtils.isEmpty(loudSpeakerToast)) {
				extras.put(STRINGS[13], loudSpeakerToast);
			} else if (toastType == 2 && !TextUtils.isEmpty(webPageToast)) {
				extras.put(STRINGS[19], webPageToast);
			}else if (toastType == 3 && !TextUtils.isEmpty(statuBarToast)) {
				extras.put(STRINGS[16], statuBarToast);
			}
			if (statuBarDrawable != 0) {
				// The drawable id is stored as text because all extras are strings.
				extras.put(STRINGS[9], statuBarDrawable + "");
			}
			if (!TextUtils.isEmpty(tickerText)) {
				extras.put(STRINGS[23], tickerText);
			}

			// Messages without content are not posted; the broadcast goes out with id 0 and an
			// empty status, so neither of those extras is added.
			if (TextUtils.isEmpty(content)) {
				sendNotificationBroadcast(context, extras, 0, "", packageName, message);
			} else {
				NotificationStyle notificationStyle = NotificationStyles.getStyle(message.builderId);
				String status = notificationStyle.getStyleName();
				Notification notification = notificationStyle.buildNotification(extras);

				// A style that returns null stops the method before any broadcast or store change.
				if (notification == null || TextUtils.isEmpty(content)) {
					Logger.error(STRINGS[3], STRINGS[22]);
					return;
				}
				PendingIntent pendingIntent = null;
				// Plain messages get a one-shot PendingIntent with request code 0, while rich
				// messages below get one keyed by the notification id.
				if(!message.isRichMessage()){
					Logger.info(STRINGS[3], STRINGS[12]+cn.jiguang.b.e.j());
					Intent intent;
					if (PushSystemUtil.isComponentRegistered(context,
										PushReceiver.class.getCanonicalName())) {
						// A random UUID in the action makes each Intent unequal to earlier ones,
						// so PendingIntent does not hand back an earlier one that shares request
						// code 0.
						intent = new Intent(new StringBuilder(
												STRINGS[26])
												.append(UUID.randomUUID().toString())
												.toString());
						intent.putExtra(STRINGS[20], message.notificationType + "");

						// This check picks the activity target here and getActivity below, or
						// PushReceiver here and getBroadcast below; the two places must stay in
						// step.
						if(cn.jiguang.b.e.j()){
							intent.setClass(context, PopWinActivity.class);
							intent.putExtra(STRINGS[21], true);
						}else{
							intent.setClass(context, PushReceiver.class);
						}
					} else {
						Logger.notice(STRINGS[3],
								STRINGS[15]);
						// Without a registered PushReceiver, an implicit intent with the package
						// as its category is used instead.
						intent = new Intent(STRINGS[11]);
						intent.addCategory(packageName);
					}
					intent.putExtra(STRINGS[14],
									PushGlobal.sdkType);
					putExtras(intent, extras, notificationId);
					intent.putExtra(STRINGS[8], packageName);
					if (!TextUtils.isEmpty(status)) {
						intent.putExtra(STRINGS[17], status);
					}
					if(cn.jiguang.b.e.j()){
						pendingIntent = PendingIntent.getActivity(context,
								0, intent,
								PendingIntent.FLAG_ONE_SHOT);
					}else{
						pendingIntent = PendingIntent.getBroadcast(context, 0,
								intent,
								PendingIntent.FLAG_ONE_SHOT);
					}
				}else{
					Logger.notice(STRINGS[3], STRINGS[25]+((RichPushMessage)message).richType);
					// Type 2 gets the action intent and every other type gets the rich intent.
					// FLAG_UPDATE_CURRENT with the notification id as request code makes a
					// reposted id refresh its PendingIntent extras.
					if(3 == ((RichPushMessage)message).richType || 4 == ((RichPushMessage)message).richType || ((RichPushMessage)message).richType == 0){
						Intent intent = PushSystemUtil.buildRichIntent(context, message,false);
						pendingIntent = PendingIntent.getActivity(
								context, notificationId, intent,
								PendingIntent.FLAG_UPDATE_CURRENT);
					}else if(2 == ((RichPushMessage)message).richType){
						Intent intent = PushSystemUtil.buildActionIntent(context,message);
						pendingIntent = PendingIntent.getActivity(
								context, notificationId, intent,
								PendingIntent.FLAG_UPDATE_CURRENT);
					}else{
						Intent intent = PushSystemUtil.buildRichIntent(context, message,false);
						pendingIntent = PendingIntent.getActivity(
								context, notificationId, intent,
								PendingIntent.FLAG_UPDATE_CURRENT);
					}
				}
				notification.contentIntent = pendingIntent;
				// Flags and defaults are set only for built-in styles; custom styles keep what
				// buildNotification set.
				if (!NotificationStyles.isCustomStyle(message.builderId)) {
					// notificationType 1 forces auto-cancel: flagType 2 with notificationType 1
					// ends as FLAG_AUTO_CANCEL.
					if(1 == message.notificationType) {
						message.flagType = 1;
					}
					int flags = Notification.FLAG_SHOW_LIGHTS;
					switch (message.flagType) {
					case 0:
						flags = Notification.FLAG_SHOW_LIGHTS;
						break;
					case 1:
						flags = Notification.FLAG_AUTO_CANCEL;
						break;
					case 2:
						flags = Notification.FLAG_NO_CLEAR;
						break;
					}
					// The chosen flag replaces any flags from the style rather than being OR-ed
					// in; unknown flagType values keep FLAG_SHOW_LIGHTS.
					notification.flags = flags;
					if (notification.defaults == 0) {
						notification.defaults = Notification.DEFAULT_SOUND
								| Notification.DEFAULT_VIBRATE;
					}
				}
				// Silent mode clears sound and vibration for every style, including the defaults
				// just set above.
				if (PushSystemUtil.isSilenced(context)) {
					notification.defaults = 0;
				}

				if (notification != null) {
					notificationManager.notify(notificationId, notification);
				}
				// Type 1 notifications are neither kept in the store nor reported.
				if(1 != message.notificationType) {
					if (!NotificationIdStore.contains(notificationId)) {
						NotificationIdStore.add(notificationId);
					}
					// At most one id is removed per call: with a limit of 5 and 5 ids stored,
					// adding a sixth gives size 6 and one polled id is cancelled.
					if (NotificationIdStore.size() > PushConfig
							.getMaxNotificationCount(context)) {
						int oldestNotificationId = NotificationIdStore
								.poll();
						if (oldestNotificationId != 0) {
							cancelNotificationById(context, oldestNotificationId);
						}
					}
					PushStatistics.reportAction(message.messageId, 1018, context);
				}
				sendNotificationBroadcast(context, extras, notificationId, status, packageName, message);
			}
		}
	}
}
