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

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 61 GPS定位结果，161 网络定位结果，66 离线定位结果
            if (location.j() == 61 || location.j() == 161 || location.j() == 66) {
                AppConfig.latitude = String.valueOf(location.d());
                AppConfig.longitude = String.valueOf(location.e());
            }
            locationClient.b();
        }
    };

    public BaiDuMap(Context context) {
        locationClient = new LocationClient(context.getApplicationContext());
    }

    public void getLocation() {
        // 注册定位监听
        locationClient.a(locationListener);
        LocationClientOption option = new LocationClientOption();
        // 高精度 进行定位
        option.a(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置坐标类型
        option.a("bd09ll");
        locationClient.a(option);
        // 开始定位
        locationClient.a();
    }
}
