// Stand-in for the lzy okhttputils callback base: parse on the worker thread, results on the main thread.
package com.lzy.okhttputils.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Runs on the worker thread; the value goes to onResponse on the main thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onResponse(T t);

    public void onError(Call call, Response response, Exception e) {
    }

    public void onAfter(T t, Call call, Response response, Exception e) {
    }
}
