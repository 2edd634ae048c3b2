/*
 * Subclasses supply onConfirm, which the positive button calls; the negative button has no
 * listener. Both buttons close the dialog, as AlertDialog buttons do after any listener returns.
 * The dialog does no cache work itself.
 */
package com.prilavan.biaoke.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 清除缓存确认框
 */
public abstract class ClearCacheDialog extends AlertDialog {

    public ClearCacheDialog(Context context) {
        super(context);
        setMessage("确定要清除缓存吗？");
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onConfirm();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    public abstract void onConfirm();
}
