/*
 * Fixed recording settings plus three mutable static fields that are read and written across the
 * app; accessToken starts null and shareType starts at 0.
 */
package com.prilavan.biaoke.utils;

/**
 * 趣拍录制与上传的配置
 */
public class Constants {
    public static final int DEFAULT_BITRATE = 2000000;
    public static final float DEFAULT_DURATION_LIMIT = 5.0F;
    public static final float DEFAULT_MIN_DURATION_LIMIT = 2.0F;
    public static final String WATER_MARK_PATH = "assets://Qupai/watermark/qupai-logo.png";

    // 趣拍鉴权成功后写入
    public static String accessToken;
    public static String space = "YOUR_QUPAI_SPACE";
    public static int shareType = 0;
}
