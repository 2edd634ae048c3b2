// Stand-in for the Qupai SDK live-statistics store: values kept by int key.
package com.duanqu.qupai.logger.data.collect;

import android.util.SparseArray;

public class DataCollectTrunk {

    /** Current video bitrate of the live stream. */
    public static final int KEY_VIDEO_BITRATE = 1;
    /** Last connection status of the push task. */
    public static final int KEY_CONNECTION_STATUS = 2;

    private static final DataCollectTrunk INSTANCE = new DataCollectTrunk();

    private final SparseArray<Object> mValues = new SparseArray<>();

    public static DataCollectTrunk getInstance() {
        return INSTANCE;
    }

    public synchronized void put(int key, Object value) {
        mValues.put(key, value);
    }

    public synchronized void reset() {
        mValues.clear();
    }

    public synchronized Object getValue(int key) {
        return mValues.get(key);
    }

    public boolean getBoolean(int key) {
        Object v = getValue(key);
        return v instanceof Boolean && (Boolean) v;
    }

    public double getDouble(int key) {
        Object v = getValue(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    public float getFloat(int key) {
        Object v = getValue(key);
        return v instanceof Number ? ((Number) v).floatValue() : 0;
    }

    public int getInt(int key) {
        Object v = getValue(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public long getLong(int key) {
        Object v = getValue(key);
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    public String getString(int key) {
        Object v = getValue(key);
        return v != null ? String.valueOf(v) : null;
    }
}
