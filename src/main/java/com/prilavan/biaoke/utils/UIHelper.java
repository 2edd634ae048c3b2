/*
 * Starts the download service for a URL and title, then binds to it just long enough to hand over
 * a callback and begin the download.
 */
package com.prilavan.biaoke.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prilavan.biaoke.callback.BackResultCallback;
import com.prilavan.biaoke.service.DownloadService;

public class UIHelper {

    //  开启下载后台
    public static void openDownLoadService(final Context context, String url, String name) {
        // The callback ignores its result, so nothing about the download is reported back to the
        // caller.
        BackResultCallback callback = new BackResultCallback() {
            @Override
            public void onBackResult(Object object) {

            }
        };

        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

                final DownloadService.DownloadBinder downloadBinder = (DownloadService.DownloadBinder) service;
                downloadBinder.setListener(callback);
                downloadBinder.startDownload();
                // Unbinding right after startDownload does not stop the service, because it was
                // started with startService; the binding only delivers the binder.
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };

        Intent intent = new Intent(context, DownloadService.class);
        //  传递参数
        intent.putExtra("download_url", url);
        intent.putExtra("title", name);
        // Starting before binding lets the service outlive this short connection instead of
        // depending only on the BIND_AUTO_CREATE binding.
        context.startService(intent);

        context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

}
