/*
 * Launch screen that starts push registration and, unless the main screen is already open, starts
 * location lookup and copies saved login fields into AppConfig's static fields. It then routes to
 * the first-run screen or the main screen by a "welcome" flag in the "fristIn" preferences,
 * starting NetMusicPlayerService and finishing itself on both paths.
 */
package com.prilavan.biaoke;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.JPushInterface;

import com.prilavan.biaoke.activity.FristInActivity;
import com.prilavan.biaoke.service.NetMusicPlayerService;
import com.prilavan.biaoke.utils.BaiDuMap;

public class AppStart extends InstrumentedActivity {
    /**
     * Static, so one value is shared by every instance of this screen; each onCreate that gets
     * past the open-screen check overwrites it.
     */
    private static int welcome;
    SharedPreferences pref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.app_start, null);
        setContentView(view);
        JPushInterface.init(this.getApplicationContext());
        // MainActivity counts as open when found and not finishing. finish() only marks this
        // screen to close, so onCreate returns there.
        Activity activity = ActivityStack.findActivity(MainActivity.class);
        if (activity != null && !activity.isFinishing()) {
            finish();
            return;
        }
        // 启动百度定位
        BaiDuMap baiduMap = new BaiDuMap(this);
        baiduMap.getLocation();
        // With nothing saved, the defaults give loginStatus 0, userId "0", empty account and
        // mobile, and null name and icon.
        AppConfig.loginStatus = getSharedPreferences("savelogininformation", MODE_PRIVATE).getInt("success", 0);
        AppConfig.userName = getSharedPreferences("savelogininformation", MODE_PRIVATE).getString("name", null);
        AppConfig.userIcon = getSharedPreferences("savelogininformation", MODE_PRIVATE).getString("icon", null);
        AppConfig.userId = getSharedPreferences("savelogininformation", MODE_PRIVATE).getString("uid", "0");
        AppConfig.account = getSharedPreferences("savelogininformation", MODE_PRIVATE).getString("account", "");
        AppConfig.mobile = getSharedPreferences("savelogininformation", MODE_PRIVATE).getString("mobile", "");


        pref = getSharedPreferences("fristIn", MODE_PRIVATE);
        // welcome reads 0 only until enterMainActivity first runs. It is read here, before that
        // method stores 1, so welcome holds the state from before this launch.
        welcome = pref.getInt("welcome", 0);
        enterMainActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 进入主页面
     */
    private void enterMainActivity() {
        // The flag is stored as 1 before branching, on every launch.
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("welcome", 1);
        // commit() writes synchronously, so the flag is saved before this screen finishes.
        editor.commit();
        // Example: on a fresh install welcome is 0 and FristInActivity opens; on the next launch
        // it reads 1 and MainActivity opens.
        if (welcome == 0) {
            Intent intent = new Intent(AppStart.this, FristInActivity.class);
            startActivity(intent);
            startService(new Intent(this, NetMusicPlayerService.class));
            finish();
        } else {
            Intent intent = new Intent(AppStart.this, MainActivity.class);
            startActivity(intent);
            startService(new Intent(this, NetMusicPlayerService.class));
            finish();
        }
    }


}
