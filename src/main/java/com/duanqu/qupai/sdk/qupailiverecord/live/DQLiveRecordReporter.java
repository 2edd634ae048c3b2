/*
 * Read access to runtime live-recording values by integer key. There is one getter per value type,
 * plus a generic getValue.
 */
package com.duanqu.qupai.sdk.qupailiverecord.live;

/**
 * 直播数据信息的获取接口
 */
public interface DQLiveRecordReporter {

    boolean getBoolean(int key);

    double getDouble(int key);

    float getFloat(int key);

    int getInt(int key);

    long getLong(int key);

    String getString(int key);

    Object getValue(int key);
}
