// Stand-in for the Baidu location SDK's fix (members under their ProGuard names), filled from an android.location.Location.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    String time;
    int locType;
    double latitude;
    double longitude;
    float radius;
    float speed;
    int satelliteNumber;
    double altitude;
    float direction;
    String addrStr = "";
    int operators;
    String locationDescribe = "";
    List<Poi> poiList;

    /** Time of the fix, "yyyy-MM-dd HH:mm:ss". */
    public String c() {
        return time;
    }

    /** Result code: 61 GPS fix, 161 network fix. */
    public int j() {
        return locType;
    }

    /** Latitude. */
    public double d() {
        return latitude;
    }

    /** Longitude. */
    public double e() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float h() {
        return radius;
    }

    /** Speed in km/h. */
    public float g() {
        return speed;
    }

    /** Number of satellites used. */
    public int k() {
        return satelliteNumber;
    }

    /** Altitude in metres. */
    public double f() {
        return altitude;
    }

    /** Bearing in degrees. */
    public float l() {
        return direction;
    }

    /** Address, empty when none is known. */
    public String o() {
        return addrStr;
    }

    /** Network operator (0 unknown). */
    public int r() {
        return operators;
    }

    /** Description of the place, empty when none is known. */
    public String p() {
        return locationDescribe;
    }

    /** Points of interest; null when not asked for. */
    public List<Poi> a() {
        return poiList;
    }
}
