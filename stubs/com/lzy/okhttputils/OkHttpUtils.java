// Stand-in for the lzy okhttputils HTTP client (entry point); hands the work on to okhttp3.
package com.lzy.okhttputils;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.model.RequestHeaders;
import com.lzy.okhttputils.model.RequestParams;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    private static boolean debug;
    private static String debugTag;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private OkHttpClient client = new OkHttpClient();
    private final RequestHeaders commonHeaders = new RequestHeaders();
    private final RequestParams commonParams = new RequestParams();

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) instance = new OkHttpUtils();
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static void debug(boolean isDebug, String tag) {
        debug = isDebug;
        debugTag = tag;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static String getDebugTag() {
        return debugTag;
    }

    public OkHttpUtils setConnectTimeout(int millis) {
        client = client.newBuilder().connectTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkHttpUtils setReadTimeOut(int millis) {
        client = client.newBuilder().readTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkHttpUtils setWriteTimeOut(int millis) {
        client = client.newBuilder().writeTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkHttpUtils addCommonHeader(RequestHeaders headers) {
        commonHeaders.putAll(headers);
        return this;
    }

    public OkHttpUtils addCommonParams(RequestParams params) {
        commonParams.putAll(params);
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public RequestHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public RequestParams getCommonParams() {
        return commonParams;
    }
}
