// Stand-in for the JPush internal rich (web page) pushed message.
package cn.jpush.android.message;

import java.util.List;

public class RichPushMessage extends PushMessage {
    public int richType;
    public String targetUri;
    public List<String> resourceUrls;

    @Override
    public boolean isRichMessage() {
        return true;
    }
}
