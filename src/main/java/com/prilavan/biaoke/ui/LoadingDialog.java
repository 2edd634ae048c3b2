/*
 * A non-cancelable progress dialog that closes itself: each onStart posts a one-second task that
 * dismisses it and then calls the subclass's onFinish.
 */
package com.prilavan.biaoke.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

/**
 * 登录成功后的加载框，显示一段时间后关闭并回调 onFinish
 */
public abstract class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setMessage("登录中...");
        setCancelable(false);
    }

    public abstract void onFinish();

    @Override
    public void onStart() {
        super.onStart();
        // new Handler() binds to the calling thread's looper, the main thread for onStart, so the
        // task runs there; showing the dialog again posts another task.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                onFinish();
            }
        }, 1000);
    }
}
