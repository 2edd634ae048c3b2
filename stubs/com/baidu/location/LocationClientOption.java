// Stand-in for the Baidu location SDK's request options.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    /**
     * Mode, coordinate type, notify, cache, kill-process and simulated-GPS settings are only
     * stored; nothing in this stub reads them, while the Baidu SDK acts on them.
     */
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType;
    int scanSpan;
    boolean isNeedAddress;
    boolean openGps;
    boolean locationNotify;
    boolean isNeedLocationDescribe;
    boolean isNeedLocationPoiList;
    boolean ignoreCacheException;
    boolean ignoreKillProcess;
    boolean enableSimulateGps;

    /** Location mode. */
    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    /** Coordinate type (the platform reports WGS84 whatever is asked). */
    public void setCoorType(String type) {
        coorType = type;
    }

    /** Interval between fixes in ms; under 1000 means a single fix. */
    public void setScanSpan(int span) {
        scanSpan = span;
    }

    /** Whether the fix carries an address. */
    public void setIsNeedAddress(boolean need) {
        isNeedAddress = need;
    }

    /** Whether GPS is used. */
    public void setOpenGps(boolean open) {
        openGps = open;
    }

    /** Whether to report GPS fixes once a second. */
    public void setLocationNotify(boolean notify) {
        locationNotify = notify;
    }

    /** Whether the fix carries a location description. */
    public void setIsNeedLocationDescribe(boolean need) {
        isNeedLocationDescribe = need;
    }

    /** Whether the fix carries a POI list. */
    public void setIsNeedLocationPoiList(boolean need) {
        isNeedLocationPoiList = need;
    }

    /** Whether cache exceptions are ignored (the SDK spells this setter with a capital S). */
    public void SetIgnoreCacheException(boolean ignore) {
        ignoreCacheException = ignore;
    }

    /** Whether the service survives the process. */
    public void setIgnoreKillProcess(boolean ignore) {
        ignoreKillProcess = ignore;
    }

    /** Whether simulated GPS fixes are accepted. */
    public void setEnableSimulateGps(boolean enable) {
        enableSimulateGps = enable;
    }
}
