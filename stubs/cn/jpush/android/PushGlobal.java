// Stand-in for the JPush internal global state.
package cn.jpush.android;

import android.content.Context;

public class PushGlobal {
    public static Context appContext;
    public static String sdkType;
}
