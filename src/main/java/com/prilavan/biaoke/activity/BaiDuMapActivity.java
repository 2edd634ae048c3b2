package com.prilavan.biaoke.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.prilavan.biaoke.R;

import java.util.List;

public class BaiDuMapActivity extends AppCompatActivity implements View.OnClickListener {
    Button startButton;
    Button transitButton;
    Button mapShowButton;
    Button markButton;

    /**
     * Replaced on every start press and null until the first press, which is why both the click
     * handler and onDestroy check it.
     */
    public LocationClient locationClient = null;
    /**
     * One listener instance is shared by every client, so it must be unregistered from the old
     * client before the next one is built.
     */
    public BDLocationListener locationListener = new LocationReceiver();
    TextView locationText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bai_du_map);
        locationText = (TextView) findViewById(R.id.tv);
        startButton = (Button) findViewById(R.id.btn);
        transitButton = (Button) findViewById(R.id.chuxing);
        transitButton.setOnClickListener(this);
        mapShowButton = (Button) findViewById(R.id.btn_mapshow);
        mapShowButton.setOnClickListener(this);
        markButton = (Button) findViewById(R.id.btn_mark);
        markButton.setOnClickListener(this);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 停掉上一次的定位
                if (locationClient != null) {
                    locationClient.unRegisterLocationListener(locationListener);
                    locationClient.stop();
                }
                // 声明LocationClient类
                locationClient = new LocationClient(getApplicationContext());
                // 注册定位监听
                locationClient.registerLocationListener(locationListener);
                // Options are written onto the client just created and must be in place before
                // start().
                configureLocation();
                // 开始定位
                locationClient.start();

                // The first press only sets hasLocated. Every later press also shows the relocate
                // toast.
                if (hasLocated) {
                    Toast.makeText(BaiDuMapActivity.this, "重新定位", Toast.LENGTH_SHORT).show();
                }
                hasLocated = true;
            }
        });
    }
    /**
     * Records whether the start button has been pressed before. It is never reset.
     */
    boolean hasLocated = false;

    /**
     * Requires locationClient to be non-null, as it is right after the start button creates it.
     */
    private void configureLocation() {
        LocationClientOption option = new LocationClientOption();
        // 高精度 进行定位
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        // 定位时间间隔
        option.setScanSpan(1000);
        // The 1000 ms scan span asks for repeated fixes, but LocationReceiver stops the client
        // after the first one, so only one arrives per press. The address, location description
        // and POI list requested here are what onReceiveLocation reads into the text.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chuxing:
                Intent transitIntent = new Intent();
                transitIntent.setData(Uri.parse("baidumap://map/newsassistant"));
                startActivity(transitIntent);

                break;
            case R.id.btn_mapshow:
                //在百度地图上打开示例
                Intent mapShowIntent = new Intent();
                mapShowIntent.setData(Uri.parse("baidumap://map/show?center=34.057406655722,108.29644071728&zoom=11&traffic=on&bounds=34.8608310000,108.5963090000,34.1942670000,108.9491260000"));
                startActivity(mapShowIntent);
                break;
            case R.id.btn_mark:
                //在百度地图上显示标记
                Intent markerIntent = new Intent();
                markerIntent.setData(Uri.parse("baidumap://map/marker?location=34.057406655722,108.2964407172&title=Marker&content=makeamarker&traffic=on"));
                startActivity(markerIntent);
                break;
        }
    }

    /**
     * 定位监听
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Builds a multi-line report. Time, type code, coordinates and radius are always
            // included, then extra lines chosen by the type code, then the location description
            // and POI list.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            // Each type code handled below appends its own describe line. Codes not listed get no
            // describe line.
            if (location.getLocType() == 61) {// GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
            } else if (location.getLocType() == 161) {// 网络定位结果
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                // 运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == 66) {// 离线定位结果
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == 167) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == 63) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == 62) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());// 位置语义化信息
            List<Poi> list = location.getPoiList();// POI信息
            // A null POI list adds no POI lines. Otherwise its size is printed, then each POI as
            // id, name and rank.
            if (list != null) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                }
            }
            locationText.setText(sb.toString());
            // Stopping after the first callback turns the periodic request into a single fix per
            // press.
            locationClient.stop();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and stopping here keeps the receiver from writing into the destroyed
        // activity's view.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
    }

}
