// Stand-in for the Qupai SDK camera capture request: only its result listener is used.
package com.duanqu.qupai.android.camera;

public class CaptureRequest {

    public interface OnCaptureRequestResultListener {
        void onCaptureResult(int result);
    }
}
