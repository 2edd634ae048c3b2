/*
 * Contract for turning a JSON string into an instance of a given class.
 */
package com.prilavan.biaoke.converter;

public interface JsonParser {
    public <T> T fromJson(String json, Class<T> classOfT);
}
