/*
 * Returns the application instance as a Context, and converts dp to pixels by delegating to
 * DpUtil.
 */
package com.prilavan.biaoke.utils;

import android.content.Context;

import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.emoji.DpUtil;

public class UiUtils {

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static int dip2px(int dip) {
        return DpUtil.dpToPx(dip);
    }
}
