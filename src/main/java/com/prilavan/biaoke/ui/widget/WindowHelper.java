/*
 * Sets only the window pixel format, to PixelFormat.TRANSLUCENT, and leaves other window settings
 * as they are.
 */
package com.prilavan.biaoke.ui.widget;

import android.app.Activity;
import android.graphics.PixelFormat;

/**
 * 窗口设置，需在 setContentView 之前调用
 */
public class WindowHelper {

    public static void apply(Activity activity) {
        activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }
}
