/*
 * Starts a single high-accuracy location request with the Baidu LocationClient and copies a usable
 * fix into the shared AppConfig fields as strings. The listener stops the client after its first
 * callback whatever the result, so each getLocation call yields at most one update. A failed fix
 * leaves the old AppConfig values in place.
 */
package com.prilavan.biaoke.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.prilavan.biaoke.AppConfig;

/**
 * 百度定位：定位一次，结果写入 AppConfig.latitude / AppConfig.longitude
 */
public class BaiDuMap {

    private LocationClient locationClient;

    /**
     * Runs as the client's callback; the type check keeps error results from overwriting
     * AppConfig.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 61 GPS定位结果，161 网络定位结果，66 离线定位结果
            if (location.getLocType() == 61 || location.getLocType() == 161 || location.getLocType() == 66) {
                AppConfig.latitude = String.valueOf(location.getLatitude());
                AppConfig.longitude = String.valueOf(location.getLongitude());
            }
            // Stops for every result type, success or failure, so a retry needs another
            // getLocation call.
            locationClient.stop();
        }
    };

    public BaiDuMap(Context context) {
        // The application context keeps the client from holding on to an activity.
        locationClient = new LocationClient(context.getApplicationContext());
    }

    public void getLocation() {
        // 注册定位监听
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        // 高精度 进行定位
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        // 开始定位
        locationClient.start();
    }
}
