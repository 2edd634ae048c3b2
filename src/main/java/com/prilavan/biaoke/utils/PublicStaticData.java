/*
 * Holds process-wide mutable statics: a login status integer starting at 0 and a shared ShareSDK
 * reference that is null until assigned.
 */
package com.prilavan.biaoke.utils;

import cn.sharesdk.framework.ShareSDK;

/**
 * 公用的类
 */
public class PublicStaticData {
    public static int LOGIN_STATUS = 0;

    public static ShareSDK myShareSDK;
}
