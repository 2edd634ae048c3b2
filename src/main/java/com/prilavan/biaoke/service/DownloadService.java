/*
 * Downloads a file from a URL given at bind time into DownloadPaths.DOWNLOAD_DIR, shows progress
 * in notification id 0, and hands the finished file to TDevice.installAPK. onCreate builds the
 * binder and NotificationManager, onBind reads download_url and title to fix the target path and
 * notification text, and the client then calls DownloadBinder.startDownload. That call posts the
 * notification and starts a thread that in turn starts the worker running downloadTask.
 * downloadFile streams the body and posts progress messages to handler, which alone updates the
 * notification; failures cancel it and reach the listener.
 */
package com.prilavan.biaoke.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.prilavan.biaoke.DownloadPaths;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.activity.SetActivity;
import com.prilavan.biaoke.callback.BackResultCallback;
import com.prilavan.biaoke.utils.TDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {
    private DownloadBinder binder;
    private NotificationManager notificationManager;
    private BackResultCallback listener;
    private Notification notification;
    //回调给监听器的结果码
    private int resultCode;
    private boolean downloadFinished;

    //下载的URL地址
    private String downloadUrl;

    private final String downloadFolderName = "download";

    //通知栏中显示的下载提示文字
    private String progressTextFormat = "\u6b63\u5728\u4e0b\u8f7d%s";

    //下载文件的保存路径
    private String apkPath = DownloadPaths.DOWNLOAD_DIR;

    // 标志位，判断Notification是否执行完毕
    private boolean completed = false;

    private Context context = this;

    /**
     * Points first to the thread started by startDownload and then, once prepareDownload runs, to
     * the worker thread that does the download; the isAlive guard in startDownload reads whichever
     * is current.
     */
    private Thread downloadThread;

    public class DownloadBinder extends Binder {
        //开始下载的方法
        public void startDownload() {
            // Starts a new download only when no thread is recorded or the recorded one has ended,
            // so repeated calls during a download do nothing.
            if (downloadThread == null || !downloadThread.isAlive()) {
                // 重置结果码
                resultCode = 0;
                // The notification must exist before any progress message arrives, because handler
                // case 1 writes into notification.contentView.
                showDownloadNotification();
                downloadThread = new Thread() {
                    @Override
                    public void run() {
                        // 调用prepareDownload()方法开始做下载
                        prepareDownload();
                    }
                };
                downloadThread.start();
            }
        }

        // 设置结果回调监听器
        public void setListener(BackResultCallback l) {
            listener = l;
        }
    }

    /**
     * 放在Handler中处理更新UI的代码逻辑
     * 0：下载完成，1：下载进度，2：取消通知
     */
    private Handler handler = new Handler() {
        // Handler() with no Looper binds to the thread that builds the service, so these branches
        // run there while downloadFile only posts messages from the worker.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    int progress = msg.arg1;    // 获取下载进度
                    // At 100 the branch swaps the custom view for an auto-cancel notification,
                    // marks completed and calls stopSelf; below 100 it only updates the text and
                    // the bar, whose maximum is 100.
                    if (progress < 100) {
                        // 设置Notification的内容
                        RemoteViews view = notification.contentView;

                        view.setTextViewText(R.id.tv_download_state, progressTextFormat + "(" + progress + "%)");
                        view.setProgressBar(R.id.pb_download, 100, progress, false);
                    } else {
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        notification.contentView = null;
                        // 下载完毕后变换通知形式
                        Intent intent = new Intent(context, SetActivity.class);
                        intent.putExtra("completed", "yes");
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        completed = true;
                        stopSelf();
                    }
                    // Reposts under id 0, the same id showDownloadNotification used, so the
                    // existing notification is replaced rather than duplicated.
                    notificationManager.notify(0, notification);
                    break;
                case 2:
                    notificationManager.cancel(0);
                    break;
                // Sent after the whole body has been written; the progress notification is removed
                // before installApk looks for the file, which returns silently if the file is
                // missing.
                case 0:
                    notificationManager.cancel(0);
                    installApk();
                    break;
                default:
                    break;
            }
        }
    };

    // 在后台线程中执行的下载任务
    private Runnable downloadTask = new Runnable() {

        @Override
        public void run() {

            File downloadFolder = new File(DownloadPaths.DOWNLOAD_DIR);

            // 目录不存在则创建
            if (!downloadFolder.exists()) {
                downloadFolder.mkdirs();
            }

            File apkFile = new File(apkPath);
            try {
                downloadFile(downloadUrl, apkFile);
            } catch (Exception e) {
                e.printStackTrace();
                // Message 2 removes the notification and the listener receives the exception
                // itself; nothing is retried.
                handler.sendEmptyMessage(2);
                if (listener != null) {
                    listener.onBackResult(e);
                }
            }
        }
    };

    /**
     * 从URL中截取文件名（包含开头的"/"）
     */
    private String getFileNameFromUrl(String fullUrl) {
        if (fullUrl == null || TextUtils.isEmpty(fullUrl)) {
            return "";
        }
        // Keeps the last slash: a URL ending in /files/app.apk gives /app.apk, which onBind
        // appends to the directory path; a null or empty URL gives an empty name, and a URL with
        // no slash makes lastIndexOf return -1 and substring throw.
        fullUrl = fullUrl.substring(fullUrl.lastIndexOf("/"));
        return fullUrl;
    }

    private void prepareDownload() {
        // 初始化下载状态为false
        downloadFinished = false;

        // 开始下载，调用该方法后，线程将处于正在下载后台运行状态
        startDownloadThread();
    }

    private void showDownloadNotification() {
        // 获取系统当前时间
        long when = System.currentTimeMillis();

        notification = new Notification(R.mipmap.icon_update, "\u51c6\u5907\u4e0b\u8f7d", when);
        // 设置Notification的FLAG为FLAG_ONGOING_EVENT，表示正在进行的通知
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        // 设置Notification的显示内容，这里使用自定义的View作为Notification的显示布局
        RemoteViews contentView = new RemoteViews(getPackageName(),
                R.layout.download_notification_show);
        // 设置Notification显示内容中的文字
        contentView.setTextViewText(R.id.tv_download_state, progressTextFormat);
        notification.contentView = contentView;

        // 绑定Notification，发送通知请求
        Intent notificationIntent = new Intent(this, SetActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.contentIntent = pendingIntent;
        notificationManager.notify(0, notification);
    }

    private void startDownloadThread() {
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }

    /**
     * 安装apk
     */
    private void installApk() {
        File apkFile = new File(apkPath);
        if (!apkFile.exists()) {
            return;
        }

        // 通过Intent安装APK文件
        TDevice.installAPK(context, apkFile);
    }

    public long downloadFile(final String url, File outFile) throws Exception {
        int progress = 0;
        long size = 0;
        byte buf[] = new byte[1024];
        int read = 0;
        InputStream hin = null;
        FileOutputStream out = null;
        HttpURLConnection httpurlconnection = null;
        try {
            URL myURL = new URL(url);
            httpurlconnection = (HttpURLConnection) myURL.openConnection();
            httpurlconnection.setRequestProperty("User-Agent",
                    "PacificHttpClient");
            //连接超时
            httpurlconnection.setConnectTimeout(10 * 1000);
            //读取超时
            httpurlconnection.setReadTimeout(20 * 1000);
            // getContentLength returns -1 when the server sends no length; then the percentage is
            // negative and only the first 4% message is sent. A length of 0 makes the long
            // division below throw ArithmeticException on the second read, which downloadTask
            // reports as a failure.
            int fileSize = httpurlconnection.getContentLength();
            int code = httpurlconnection.getResponseCode();
            // Only 404 is treated as failure here; other status codes fall through to
            // getInputStream, which throws IOException for error responses.
            if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception("fail!");
            }
            hin = httpurlconnection.getInputStream();
            out = new FileOutputStream(outFile, false);
            while ((read = hin.read(buf)) > 0) {
                out.write(buf, 0, read);
                size += read;

                // 每增长4%通知一次
                if (progress == 0 || (int) (((size * 100) / fileSize) - 4) >= progress) {

                    progress += 4;

                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = progress;
                    handler.sendMessage(msg);

                    // 调用监听器向外界传递结果码
                    if (listener != null) {
                        listener.onBackResult(resultCode);
                    }
                }
            }
            // Reached only when read returns -1 or 0 without an exception; message 0 makes the
            // handler thread cancel the notification and call installApk.
            handler.sendEmptyMessage(0);
            downloadFinished = true;
        } finally {
            if (httpurlconnection != null) {
                httpurlconnection.disconnect();
            }
            if (hin != null)
                hin.close();
            if (out != null)
                out.close();
        }
        return size;
    }

    @Override
    public IBinder onBind(Intent intent) {

        // apkPath grows by the URL's file name each time onBind runs, and progressTextFormat is
        // replaced by its formatted text, so later uses treat it as plain text; a null title is
        // formatted as null.
        downloadUrl = intent.getStringExtra("download_url");
        apkPath += getFileNameFromUrl(downloadUrl);
        progressTextFormat = String.format(progressTextFormat, intent.getStringExtra("title"));

        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binder = new DownloadBinder();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // 将该DownloadService从前台状态移除
        stopForeground(true);
    }
}
