/*
 * Opens the ShareSDK one-key share panel with text and links. Each call initializes the SDK before
 * it builds the panel.
 */
package com.prilavan.biaoke.utils;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 分享
 */
public class ShareSDKUtils {

    public static void shareSina(String text, String url, Context context) {
        ShareSDK.initSDK(context);
        OnekeyShare sp = new OnekeyShare();
        sp.setText(text);
        sp.setUrl(url);
        sp.show(context);
    }

    public static void shareQzone(String title, String text, String titleUrl, String url) {
        // Unlike shareSina, this uses the application context rather than the caller's context;
        // Qzone also gets a title and a title link.
        Context context = UiUtils.getContext();
        ShareSDK.initSDK(context);
        OnekeyShare sp = new OnekeyShare();
        sp.setTitle(title);
        sp.setTitleUrl(titleUrl);
        sp.setText(text);
        sp.setUrl(url);
        sp.show(context);
    }
}
