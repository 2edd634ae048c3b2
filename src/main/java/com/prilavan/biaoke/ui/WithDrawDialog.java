/*
 * Subclasses supply onConfirm, which the positive button runs; the negative button has no
 * listener, and both buttons close the dialog after any listener returns.
 */
package com.prilavan.biaoke.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提现确认框
 */
public abstract class WithDrawDialog extends AlertDialog {

    public WithDrawDialog(Context context) {
        super(context);
        setMessage("确定要提现吗？");
        setButton(BUTTON_POSITIVE, "提现", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onConfirm();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    public abstract void onConfirm();
}
