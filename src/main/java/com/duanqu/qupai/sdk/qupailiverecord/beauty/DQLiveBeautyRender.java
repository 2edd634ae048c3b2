/*
 * Creates a renderer client from the app's assets and hands its render runner to the camera as the
 * renderer callback, then passes beauty level, watermark and on/off settings to that client.
 */
package com.duanqu.qupai.sdk.qupailiverecord.beauty;

import android.content.res.AssetManager;

import com.duanqu.qupai.android.camera.CameraClient;
import com.duanqu.qupai.render.RendererClient;

public class DQLiveBeautyRender {

    private RendererClient mRendererClient;

    /**
     * Must run before any other method here, because each of them calls through the client created
     * on the next line.
     */
    public void initRenderer(AssetManager assetManager, CameraClient client) {
        mRendererClient = new RendererClient(assetManager);
        client.setRendererCallback(mRendererClient.getRenderRunner());
    }

    public void setBeautyLevel(int lvl) {
        mRendererClient.setBeautyLevel(lvl);
    }

    public void setWatermark(String path, int x, int y, int rotation) {
        mRendererClient.setWatermark(path, x, y, rotation);
    }

    public void switchBeauty(boolean isOn) {
        mRendererClient.switchOn(isOn ? 1 : 3);
    }
}
