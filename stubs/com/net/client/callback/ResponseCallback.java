// Stand-in for the com.net.client callback: Gson-parses the body into the type of the callback's own handler.
package com.net.client.callback;

import com.google.gson.Gson;
import com.lzy.okhttputils.callback.AbsCallback;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Callers subclass it raw and hand the object on to a one-argument method of their own
 * (e.g. onLoaded(ResultBean<ArrayList<X>>)); that method's parameter type is the type parsed into.
 */
public abstract class ResponseCallback extends AbsCallback<Object> {

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        Type type = Object.class;
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.getParameterTypes().length == 1 && !method.isSynthetic()
                    && !method.getName().equals("onResponse")) {
                type = method.getGenericParameterTypes()[0];
            }
        }
        return new Gson().fromJson(response.body().string(), type);
    }
}
