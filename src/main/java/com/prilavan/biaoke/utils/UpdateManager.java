/*
 * Asks a server whether a newer app version exists and, if so, offers an update prompt that can
 * launch the download service. checkUpdate optionally shows a wait dialog and posts the request.
 * On the asynchronous reply it hides the dialog and then either stores the returned Update and
 * runs onFinishCheck, or shows a failure notice. isShow controls whether the wait, failure and
 * already-latest dialogs appear, but a newer version is offered whether or not it is set.
 */
package com.prilavan.biaoke.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import okhttp3.Call;
import okhttp3.Response;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.model.Update;

public class UpdateManager {

    //  更新信息
    private Update mUpdate;
    //  是否显示检测过程和结果的Dialog
    private boolean isShow = false;

    /**
     * Created on the first showCheckDialog call and reused after that; hideCheckDialog allows it
     * to still be null.
     */
    private ProgressDialog _waitDialog;
    private Context mContext;

    /**
     * When showDialog is true the context must be an Activity, because showCheckDialog casts it.
     */
    public UpdateManager(Context context, boolean showDialog) {
        this.mContext = context;
        this.isShow = showDialog;
    }

    //  隐藏Dialog
    private void hideCheckDialog() {
        if (_waitDialog != null)
            _waitDialog.dismiss();
    }

    //  完成检测后的响应事件
    private void onFinishCheck() {
        if (haveNew()) {
            showUpdateInfo();
        } else if (isShow){
            showLatestDialog();
        }
    }

    //  显示Dialog
    private void showCheckDialog() {
        if (_waitDialog == null) {
            _waitDialog = DialogHelp.getWaitDialog((Activity) mContext, "\u6b63\u5728\u83b7\u53d6\u65b0\u7248\u672c\u4fe1\u606f...");
        }
        _waitDialog.show();
    }
    //  显示获取异常
    private void showFaileDialog() {
        AlertDialog.Builder builder = DialogHelp.getMessageDialog(mContext, "\u7f51\u7edc\u5f02\u5e38\uff0c\u65e0\u6cd5\u83b7\u53d6\u65b0\u7248\u672c\u4fe1\u606f");
        builder.show();
    }
    //  显示最新版本
    private void showLatestDialog() {
        AlertDialog.Builder builder = DialogHelp.getMessageDialog(mContext, "\u5df2\u7ecf\u662f\u65b0\u7248\u672c\u4e86");
        builder.show();
    }
    //  显示版本更新内容
    private void showUpdateInfo() {
        if (mUpdate != null) {
            AlertDialog.Builder builder = DialogHelp.getConfirmDialog(mContext, mUpdate.getContent(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passes the stored Update's apk address as the download URL and its
                            // version name as the title.
                            UIHelper.openDownLoadService(mContext, mUpdate.getApk(), mUpdate.getVersionName());
                        }
                    });
            builder.setTitle("\u53d1\u73b0\u65b0\u7248\u672c");
            builder.show();
        }
    }


    //  检测更新信息
    public void checkUpdate() {
        if (isShow) {
            showCheckDialog();
        }

        OkHttpUtils.post("http://203.0.113.10/api/version_update").execute(new JsonCallBack<ResultBean<Update>>() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideCheckDialog();
                if (isShow)
                    showFaileDialog();
            }

            @Override
            public void onResponse(ResultBean<Update> response) {
                hideCheckDialog();

                // If the data is null, haveNew returns false and showUpdateInfo does nothing, so
                // only the already-latest dialog can appear.
                mUpdate = response.getData();
                onFinishCheck();
            }
        });

    }

    //  是否有新版本
    public boolean haveNew() {
        // Compares the installed version code with the server's value read through
        // Integer.valueOf. An installed 5 against a server "6" gives true; an equal or lower
        // server code gives false.
        return mUpdate != null && TDevice.getVersionCode(BaseApplication.getInstance().getPackageName())
                < Integer.valueOf(mUpdate.getVersionCode());
    }
}
