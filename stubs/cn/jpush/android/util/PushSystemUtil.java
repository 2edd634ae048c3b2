// Stand-in for the JPush internal system helpers.
package cn.jpush.android.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;

import cn.jpush.android.message.PushMessage;
import cn.jpush.android.message.RichPushMessage;

public class PushSystemUtil {
    public static boolean isComponentRegistered(Context context, String className) {
        Intent intent = new Intent().setComponent(new ComponentName(context, className));
        return !context.getPackageManager().queryBroadcastReceivers(intent, PackageManager.GET_META_DATA).isEmpty();
    }

    /** Opens the rich message's target page. */
    public static Intent buildRichIntent(Context context, PushMessage message, boolean fromPopup) {
        String uri = ((RichPushMessage) message).targetUri;
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri == null ? "" : uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Opens the app that the message targets. */
    public static Intent buildActionIntent(Context context, PushMessage message) {
        String pkg = message.targetPackage == null ? context.getPackageName() : message.targetPackage;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        return intent == null ? new Intent() : intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** True when the ringer is not in normal mode. */
    public static boolean isSilenced(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }
}
