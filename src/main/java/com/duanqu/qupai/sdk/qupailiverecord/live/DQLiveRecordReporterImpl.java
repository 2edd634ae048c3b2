/*
 * Reads collected live-stream statistics by integer key. Each typed getter passes the key straight
 * to the DataCollectTrunk instance fetched once in the constructor and returns its result
 * unchanged. Callers depend only on the DQLiveRecordReporter interface.
 */
package com.duanqu.qupai.sdk.qupailiverecord.live;

import com.duanqu.qupai.logger.data.collect.DataCollectTrunk;

/**
 * 直播数据信息 的获取实现类
 */

class DQLiveRecordReporterImpl implements DQLiveRecordReporter {


    private DataCollectTrunk mDataCollectTrunk;

    public DQLiveRecordReporterImpl() {
        // Fetched once here and reused for every read, rather than looked up on each call.
        mDataCollectTrunk = DataCollectTrunk.getInstance();
    }

    @Override
    public boolean getBoolean(int key) {
        return mDataCollectTrunk.getBoolean(key);
    }

    @Override
    public double getDouble(int key) {
        return mDataCollectTrunk.getDouble(key);
    }

    @Override
    public float getFloat(int key) {
        return mDataCollectTrunk.getFloat(key);
    }

    @Override
    public int getInt(int key) {
        return mDataCollectTrunk.getInt(key);
    }

    @Override
    public long getLong(int key) {
        return mDataCollectTrunk.getLong(key);
    }

    @Override
    public String getString(int key) {
        return mDataCollectTrunk.getString(key);
    }

    @Override
    public Object getValue(int key) {
        return mDataCollectTrunk.getValue(key);
    }
}
