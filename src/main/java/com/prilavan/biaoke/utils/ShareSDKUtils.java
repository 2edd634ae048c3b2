package com.prilavan.biaoke.utils;

import android.content.Context;

import cn.a.a.g;

/**
 * 分享
 */
public class ShareSDKUtils {

    public static void shareSina(String text, String url, Context context) {
        g.a(context);
        cn.a.b.b_2 sp = new cn.a.b.b_2();
        sp.c(text);
        sp.d(url);
        sp.a(context);
    }

    public static void shareQzone(String title, String text, String titleUrl, String url) {
        Context context = UiUtils.getContext();
        g.a(context);
        cn.a.b.b_2 sp = new cn.a.b.b_2();
        sp.a(title);
        sp.b(titleUrl);
        sp.c(text);
        sp.d(url);
        sp.a(context);
    }
}
