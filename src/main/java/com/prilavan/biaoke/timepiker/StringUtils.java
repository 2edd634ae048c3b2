/*
 * Delegates to TextUtils.isEmpty, which is true for null or a zero-length string.
 */
package com.prilavan.biaoke.timepiker;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }
}
