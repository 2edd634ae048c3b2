package com.prilavan.biaoke.converter;

import com.google.b.e;

public class GsonJsonParser implements JsonParser {
    /**
     * Created once per parser and shared by all fromJson calls.
     */
    e gson = new e();

    @Override
    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.a(json,classOfT);
    }
}
