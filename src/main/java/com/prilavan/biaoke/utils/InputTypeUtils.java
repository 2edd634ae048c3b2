/*
 * Flips the soft keyboard through the activity's InputMethodManager, showing it when hidden and
 * hiding it when shown.
 */
package com.prilavan.biaoke.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class InputTypeUtils {

    /**
     * 软键盘显示时隐藏，隐藏时显示
     */
    public static void autoShowOrHideSoftBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // It passes no show flags; with HIDE_NOT_ALWAYS the keyboard stays up if it was forced
        // open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
