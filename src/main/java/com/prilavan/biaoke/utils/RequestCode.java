/*
 * Defines two distinct integer request codes, so results from activity launches can be told apart.
 */
package com.prilavan.biaoke.utils;

/**
 * 用于Activity跳转的Code
 */
public class RequestCode {

    public static int RECORDE_SHOW = 10001;
    public static int RECORDE_CHOOSE = 10002;
}
