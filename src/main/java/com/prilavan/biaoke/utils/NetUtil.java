/*
 * Strips one leading U+FEFF byte-order mark from reply text; null and other strings come back
 * unchanged.
 */
package com.prilavan.biaoke.utils;

public class NetUtil {

    /**
     * 去掉返回数据开头的BOM
     */
    public static String removeBOM(String data) {
        if (data != null && data.startsWith("\ufeff")) {
            return data.substring(1);
        }
        return data;
    }
}
