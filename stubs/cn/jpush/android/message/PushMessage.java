// Stand-in for the JPush internal pushed message.
package cn.jpush.android.message;

public class PushMessage {
    public String messageId;
    public String overrideMessageId;
    public boolean showNotification;
    public boolean enabled;
    public String content;
    public String title;
    public int toastType;
    public int statusBarDrawable;
    public String loudSpeakerToast;
    public String statusBarToast;
    public String webPageToast;
    public String tickerText;
    public String vibrate;
    public String targetPackage;
    public int builderId;
    public int notificationType;
    public int flagType;

    public boolean isRichMessage() {
        return false;
    }
}
