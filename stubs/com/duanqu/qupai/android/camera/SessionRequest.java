// Stand-in for the Qupai SDK camera session request: the capture settings of an open camera.
package com.duanqu.qupai.android.camera;

public class SessionRequest {

    public int mExposureCompensation;

    public int previewFrameRate;

    public String mFocusMode = "continuous-video";
}
