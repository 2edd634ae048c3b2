// Stand-in for the Baidu location SDK's request options (members under their ProGuard names).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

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
    public void a(LocationMode mode) {
        locationMode = mode;
    }

    /** Coordinate type (the platform reports WGS84 whatever is asked). */
    public void a(String type) {
        coorType = type;
    }

    /** Interval between fixes in ms; under 1000 means a single fix. */
    public void a(int span) {
        scanSpan = span;
    }

    /** Whether the fix carries an address. */
    public void a(boolean need) {
        isNeedAddress = need;
    }

    /** Whether GPS is used. */
    public void b(boolean open) {
        openGps = open;
    }

    /** Whether to report GPS fixes once a second. */
    public void c(boolean notify) {
        locationNotify = notify;
    }

    /** Whether the fix carries a location description. */
    public void d(boolean need) {
        isNeedLocationDescribe = need;
    }

    /** Whether the fix carries a POI list. */
    public void e(boolean need) {
        isNeedLocationPoiList = need;
    }

    /** Whether cache exceptions are ignored. */
    public void f(boolean ignore) {
        ignoreCacheException = ignore;
    }

    /** Whether the service survives the process. */
    public void g(boolean ignore) {
        ignoreKillProcess = ignore;
    }

    /** Whether simulated GPS fixes are accepted. */
    public void h(boolean enable) {
        enableSimulateGps = enable;
    }
}
