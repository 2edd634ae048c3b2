// Stand-in for the com.net.client HTTP helper; hands the request on to the okhttputils stand-in.
package com.net.client;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.net.client.callback.ResponseCallback;

public class NetClient {
    private final PostRequest request;

    private NetClient(PostRequest request) {
        this.request = request;
    }

    public static NetClient post(String url) {
        return new NetClient(OkHttpUtils.post(url));
    }

    public NetClient tag(Object tag) {
        request.tag(tag);
        return this;
    }

    public NetClient addParams(String key, String value) {
        request.params(key, value);
        return this;
    }

    public <T> void cast(ResponseCallback<T> callback) {
        request.execute(callback);
    }
}
