// Stand-in for the Qupai SDK preview renderer (beauty filter and watermark): holds the render settings.
package com.duanqu.qupai.render;

import android.content.res.AssetManager;

public class RendererClient {

    private final AssetManager mAssetManager;
    private int mBeautyLevel;
    private int mSwitch;
    private String mWatermarkPath;
    private int mWatermarkX;
    private int mWatermarkY;
    private int mWatermarkSite;
    private int mFrames;

    private final Runnable mRenderRunner = new Runnable() {
        @Override
        public void run() {
            mFrames++;
        }
    };

    public RendererClient(AssetManager assetManager) {
        mAssetManager = assetManager;
    }

    /** Runs once per camera frame. */
    public Runnable getRenderRunner() {
        return mRenderRunner;
    }

    public void setBeautyLevel(int level) {
        mBeautyLevel = level;
    }

    public void setWatermark(String path, int x, int y, int site) {
        mWatermarkPath = path;
        mWatermarkX = x;
        mWatermarkY = y;
        mWatermarkSite = site;
    }

    /** 1 turns the beauty filter on, 3 turns it off. */
    public void switchOn(int state) {
        mSwitch = state;
    }
}
