// Stand-in for the lzy okhttputils header set (headers added to requests).
package com.lzy.okhttputils.model;

import java.util.LinkedHashMap;

public class RequestHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    public void putAll(RequestHeaders headers) {
        headersMap.putAll(headers.headersMap);
    }
}
