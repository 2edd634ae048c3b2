/*
 * All state lives in static fields, so every screen shares one copy and it lasts only as long as
 * the process; it is lost when the process dies.
 */
package com.prilavan.biaoke;

/**
 * In-memory session and screen-to-screen state, restored from prefs by AppStart and set by the
 * login, register and bind screens.
 */
public class AppConfig {
    /** 200 = logged in. */
    public static int loginStatus;
    /** "0" = no user. */
    public static String userId = "0";
    public static String userName;
    public static String userIcon;
    /** The login account (mobile number). */
    public static String account = "";
    /** The bound mobile number, sent with feedback. */
    public static String mobile = "";
    public static String jpushId = "";
    public static String latitude = "";
    public static String longitude = "";
    /** 1 = feedback (SuggestionActivity), 2 = report (ReportActivity), 0 = reset. */
    public static int feedbackType;
}
