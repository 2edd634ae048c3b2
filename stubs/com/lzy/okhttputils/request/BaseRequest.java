// Stand-in for the lzy okhttputils request builder base; runs the request through okhttp3.
package com.lzy.okhttputils.request;

import android.util.Log;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.model.RequestHeaders;
import com.lzy.okhttputils.model.RequestParams;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {
    protected String url;
    protected Object tag;
    protected RequestParams params = new RequestParams();
    protected RequestHeaders headers = new RequestHeaders();

    public BaseRequest(String url) {
        this.url = url;
        params.putAll(OkHttpUtils.getInstance().getCommonParams());
        headers.putAll(OkHttpUtils.getInstance().getCommonHeaders());
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    /** Builds the okhttp3 request with the url, method and body of this kind of request. */
    protected abstract Request.Builder generateRequest();

    public <T> void execute(final AbsCallback<T> callback) {
        Request.Builder builder = generateRequest().tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Request request = builder.build();
        if (OkHttpUtils.isDebug()) Log.d(OkHttpUtils.getDebugTag(), request.method() + " " + request.url());
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final T data = callback.parseNetworkResponse(response);
                    final Call c = call;
                    final Response r = response;
                    OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(data);
                            callback.onAfter(data, c, r, null);
                        }
                    });
                } catch (Exception e) {
                    sendError(callback, call, response, e);
                }
            }
        });
    }

    private <T> void sendError(final AbsCallback<T> callback, final Call call, final Response response, final Exception e) {
        if (OkHttpUtils.isDebug()) Log.d(OkHttpUtils.getDebugTag(), "error " + url, e);
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, call, response, e);
            }
        });
    }
}
