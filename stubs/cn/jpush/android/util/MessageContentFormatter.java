// Stand-in for the JPush internal helper naming rich-message resource files.
package cn.jpush.android.util;

import android.content.Context;

import java.io.File;

public class MessageContentFormatter {
    public static String getResourceDir(Context context, String messageId) {
        return new File(context.getFilesDir(), messageId).getAbsolutePath() + File.separator;
    }

    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
