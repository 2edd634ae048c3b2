/*
 * Opens the app-private SharedPreferences file named savelogininformation when built and keeps the
 * handle in a field.
 */
package com.prilavan.biaoke.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存的登录信息（savelogininformation）
 */
public class UserSession {

    private SharedPreferences preferences;

    public UserSession(Context context) {
        preferences = context.getSharedPreferences("savelogininformation", Context.MODE_PRIVATE);
    }
}
