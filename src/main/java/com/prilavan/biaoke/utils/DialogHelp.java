/*
 * Builds the app's dialogs: a progress dialog that holds a message, and AlertDialog builders with
 * a 确定 button, plus 取消 for a confirmation. Builders come back unshown, so callers can add to them
 * and must call show() themselves.
 */
package com.prilavan.biaoke.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 对话框辅助类
 */
public class DialogHelp {

    /**
     * The dialog is only created here; the caller shows and dismisses it.
     */
    public static ProgressDialog getWaitDialog(Activity activity, String message) {
        ProgressDialog waitDialog = new ProgressDialog(activity);
        waitDialog.setMessage(message);
        return waitDialog;
    }

    public static AlertDialog.Builder getMessageDialog(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null);
    }

    /**
     * Only 确定 runs the listener; 取消 has a null listener, which just closes the dialog.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onOkClickListener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onOkClickListener)
                .setNegativeButton("取消", null);
    }
}
