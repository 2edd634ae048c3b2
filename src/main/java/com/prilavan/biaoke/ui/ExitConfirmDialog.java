/*
 * Subclasses supply onConfirm, which the positive button runs; the negative button only closes the
 * dialog. AlertDialog buttons close it after any listener returns. Nothing here signs out.
 */
package com.prilavan.biaoke.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 退出登录确认框
 */
public abstract class ExitConfirmDialog extends AlertDialog {

    public ExitConfirmDialog(Context context) {
        super(context);
        setMessage("确定要退出登录吗？");
        setButton(BUTTON_POSITIVE, "退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onConfirm();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    public abstract void onConfirm();
}
