// Stand-in for the Qupai SDK global settings store, kept in SharedPreferences.
package com.duanqu.qupai.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppGlobalSetting {

    private final SharedPreferences mPreferences;

    public AppGlobalSetting(Context context) {
        mPreferences = context.getSharedPreferences("qupai_global_setting", Context.MODE_PRIVATE);
    }

    public boolean getBooleanGlobalItem(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void saveGlobalConfigItem(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
