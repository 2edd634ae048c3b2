// Stand-in for the Baidu location SDK's client; hands on to Android's LocationManager.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.scanSpan < 1000) locationManager.removeUpdates(this);
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Registers a listener. */
    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** Unregisters a listener. */
    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Sets the options. */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Starts: hands on the last known fix, then asks the enabled providers for updates. */
    public void start() {
        List<String> providers = new ArrayList<>();
        if (option.openGps) providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        Location last = null;
        try {
            for (String provider : providers) {
                if (!locationManager.isProviderEnabled(provider)) continue;
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
                locationManager.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0,
                        platformListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // no location permission: reported as code 62 (no usable basis for a fix)
            BDLocation failed = new BDLocation();
            failed.locType = 62;
            notifyListeners(failed);
            return;
        }
        if (last != null) deliver(last);
    }

    /** Stops the updates. */
    public void stop() {
        locationManager.removeUpdates(platformListener);
    }

    private void deliver(Location location) {
        BDLocation bd = new BDLocation();
        bd.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(location.getTime()));
        bd.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? 61 : 161;
        // The platform's WGS84 values are passed on whatever coorType asks for, while the Baidu
        // SDK converts to the requested type, such as bd09ll.
        bd.latitude = location.getLatitude();
        bd.longitude = location.getLongitude();
        bd.radius = location.getAccuracy();
        bd.speed = location.getSpeed() * 3.6f;
        bd.altitude = location.getAltitude();
        bd.direction = location.getBearing();
        if (location.getExtras() != null) bd.satelliteNumber = location.getExtras().getInt("satellites");
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(bd.latitude, bd.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    if (address.getAddressLine(0) != null) bd.addrStr = address.getAddressLine(0);
                    if (option.isNeedLocationDescribe && address.getFeatureName() != null) {
                        bd.locationDescribe = address.getFeatureName();
                    }
                }
            } catch (Exception e) {
                // no geocoder service: the address stays empty
            }
        }
        // Always an empty list in this stub, while the Baidu SDK fills in nearby points of
        // interest.
        if (option.isNeedLocationPoiList) bd.poiList = new ArrayList<>();
        notifyListeners(bd);
    }

    private void notifyListeners(BDLocation location) {
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
