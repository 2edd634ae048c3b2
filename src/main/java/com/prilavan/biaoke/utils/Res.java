/*
 * Looks up a string resource by its name at run time; init must be called before getString.
 */
package com.prilavan.biaoke.utils;

import android.content.Context;

/**
 * 按名称取字符串资源
 */
public class Res {
    private static Context context;

    public static void init(Context ctx) {
        // Keeps the application context, so the helper does not hold an activity.
        context = ctx.getApplicationContext();
    }

    public static String getString(String name) {
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        return context.getResources().getString(
                context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
