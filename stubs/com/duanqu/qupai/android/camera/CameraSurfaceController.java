// Stand-in for the Qupai SDK camera preview-surface controller (a renderer): holds the preview settings.
package com.duanqu.qupai.android.camera;

public class CameraSurfaceController {

    private int mWidth;
    private int mHeight;
    private int mDisplayMethod;
    private boolean mVisible;

    public void setResolution(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setDisplayMethod(int method) {
        mDisplayMethod = method;
    }

    public int getDisplayMethod() {
        return mDisplayMethod;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }
}
