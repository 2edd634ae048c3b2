/*
 * Turns an OkHttp response body into T. It reads the text and strips a BOM. If T is String it
 * returns the text as is, and otherwise it passes the text to the injected JsonParser.
 */
package com.prilavan.biaoke.converter;

import com.lzy.okhttputils.callback.AbsCallback;
import okhttp3.Response;

import com.prilavan.biaoke.utils.NetUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

public abstract class JsonResponseConverter<T> extends AbsCallback<T> {
    JsonParser parser;

    public JsonResponseConverter(JsonParser jsonParser) {
        parser = jsonParser;
    }

    @Override
    public T parseNetworkResponse(Response response) throws IOException {
        String result = NetUtil.removeBOM(response.body().string());
        //原始数据已去除BOM
        //取子类声明的泛型参数类型
        Class<T> clazz = (Class<T>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
        if (clazz == String.class){
            return (T) result;
        }
        return parser.fromJson(result, clazz);
    }
}
