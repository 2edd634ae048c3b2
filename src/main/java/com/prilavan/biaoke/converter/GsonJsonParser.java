/*
 * Implements JsonParser by passing every call to one shared Gson instance.
 */
package com.prilavan.biaoke.converter;

import com.google.gson.Gson;

public class GsonJsonParser implements JsonParser {
    Gson gson = new Gson();

    @Override
    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json,classOfT);
    }
}
