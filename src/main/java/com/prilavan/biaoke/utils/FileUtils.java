/*
 * Saves a bitmap through FileUtil with the application context, adding ".jpg" to the name, so
 * "cover" becomes "cover.jpg".
 */
package com.prilavan.biaoke.utils;

import android.graphics.Bitmap;

import com.prilavan.biaoke.base.BaseApplication;

public class FileUtils {

    /**
     * 保存图片，返回保存的文件路径（失败时为空字符串）
     */
    public static String saveBitmap(Bitmap bm, String picName) {
        return FileUtil.saveFile(BaseApplication.getInstance(), picName + ".jpg", bm);
    }
}
