/*
 * Groups a private static helper that takes a Context.
 */
package com.prilavan.biaoke.utils;

import android.content.Context;

/**
 * 基础数据管理
 */
public class UserDataManager {

    private static void saveLogInforBean(Context context){
    }
}
