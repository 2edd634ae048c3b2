/*
 * Subclasses supply onConfirm, which the positive button runs; the negative button has no
 * listener, and both buttons close the dialog after any listener returns. dismissDialog simply
 * calls dismiss for callers that hold this type.
 */
package com.prilavan.biaoke.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示登录的对话框，确认后由调用方打开登录页
 */
public abstract class LoginPromptDialog extends AlertDialog {

    public LoginPromptDialog(Context context) {
        super(context);
        setMessage("您还没有登录，是否现在登录？");
        setButton(BUTTON_POSITIVE, "去登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onConfirm();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    public abstract void onConfirm();

    public void dismissDialog() {
        dismiss();
    }
}
