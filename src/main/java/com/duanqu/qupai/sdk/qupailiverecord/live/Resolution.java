/*
 * Holds a width and height for the live stream; size returns their product.
 */
package com.duanqu.qupai.sdk.qupailiverecord.live;

class Resolution {

    int mHeight;
    int mWidth;

    public Resolution() {
    }

    public Resolution(int width, int height) {
        mHeight = height;
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    /**
     * For example, 1280 by 720 gives 921600, and an instance built with the no-argument
     * constructor gives 0.
     */
    public int size() {
        return mHeight * mWidth;
    }
}
