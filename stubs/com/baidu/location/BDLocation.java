// Stand-in for the Baidu location SDK's fix, filled from an android.location.Location.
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
    public String getTime() {
        return time;
    }

    /** Result code: 61 GPS fix, 161 network fix. */
    public int getLocType() {
        return locType;
    }

    /** Latitude. */
    public double getLatitude() {
        return latitude;
    }

    /** Longitude. */
    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** Speed in km/h. */
    public float getSpeed() {
        return speed;
    }

    /** Number of satellites used. */
    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    /** Altitude in metres. */
    public double getAltitude() {
        return altitude;
    }

    /** Bearing in degrees. */
    public float getDirection() {
        return direction;
    }

    /** Address, empty when none is known. */
    public String getAddrStr() {
        return addrStr;
    }

    /** Network operator (0 unknown). */
    public int getOperators() {
        return operators;
    }

    /** Description of the place, empty when none is known. */
    public String getLocationDescribe() {
        return locationDescribe;
    }

    /** Points of interest; null when not asked for. */
    public List<Poi> getPoiList() {
        return poiList;
    }
}
