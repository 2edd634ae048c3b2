/*
 * Immutable watermark settings, set once in the constructor. Pass an instance in the prepare
 * params under KEY_WATERMARK; DQLiveRecordConfig ignores any other type under that key.
 */
package com.duanqu.qupai.sdk.qupailiverecord.model;

/**
 * 直播水印：图片地址、边距和位置
 */
public class DQLiveWatermark {

    private final String mWatermarkUrl;
    private final int mPaddingX;
    private final int mPaddingY;
    private final int mSite;

    public DQLiveWatermark(String watermarkUrl, int paddingX, int paddingY, int site) {
        mWatermarkUrl = watermarkUrl;
        mPaddingX = paddingX;
        mPaddingY = paddingY;
        mSite = site;
    }

    public String getWatermarkUrl() {
        return mWatermarkUrl;
    }

    public int getPaddingX() {
        return mPaddingX;
    }

    public int getPaddingY() {
        return mPaddingY;
    }

    public int getSite() {
        return mSite;
    }
}
