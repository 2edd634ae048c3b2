/*
 * The caller sets the title and message through setTitleText and setMessageText; the single
 * positive button has no listener and only closes the dialog.
 */
package com.prilavan.biaoke.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 说明对话框
 */
public class ExplainDialog extends AlertDialog {

    public ExplainDialog(Context context) {
        super(context);
        setButton(BUTTON_POSITIVE, "知道了", (DialogInterface.OnClickListener) null);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setMessageText(String message) {
        setMessage(message);
    }
}
