// Stand-in for the Qupai SDK camera client (a device): keeps the settings and reports attach/detach to its callback.
package com.duanqu.qupai.android.camera;

import android.hardware.Camera;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class CameraClient {

    public interface Callback {
        void onCaptureUpdate(CameraClient client);

        void onDeviceAttach(CameraClient client);

        void onDeviceDetach(CameraClient client);

        void onSessionAttach(CameraClient client);

        void onSessionDetach(CameraClient client);
    }

    public interface OnErrorListener {
        void onError(CameraClient client, int errorCode);

        void onIllegalOutputResolution(int width, int height);
    }

    public static class Characteristics {
        public int getMaxExposureCompensation() {
            // A fixed 12 in this stub, not read from the camera as the Qupai client does.
            return 12;
        }
    }

    public float zoomRatio = 1f;

    private final SessionRequest mSessionRequest = new SessionRequest();
    private final Characteristics mCharacteristics = new Characteristics();
    private final List<Surface> mSurfaces = new ArrayList<>();
    private Callback mCallback;
    private OnErrorListener mErrorListener;
    private Runnable mRendererCallback;
    private int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int mDisplayRotation;
    private int mContentWidth;
    private int mContentHeight;
    private String mFlashMode = "off";
    private boolean mPreviewing;

    public void setRendererCallback(Runnable rendererCallback) {
        mRendererCallback = rendererCallback;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mErrorListener = listener;
    }

    public SessionRequest getSessionRequest() {
        return mSessionRequest;
    }

    public Characteristics getCharacteristics() {
        return mCharacteristics;
    }

    public CameraSurfaceController addSurface(Surface surface) {
        mSurfaces.add(surface);
        return new CameraSurfaceController();
    }

    public void removeSurface(Surface surface) {
        mSurfaces.remove(surface);
    }

    public void setDisplayRotation(int rotation) {
        mDisplayRotation = rotation;
    }

    public void setContentSize(int width, int height) {
        mContentWidth = width;
        mContentHeight = height;
    }

    public void setCameraFacing(int facing) {
        mFacing = facing;
    }

    public void nextCamera() {
        mFacing = mFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public int getCameraID() {
        return mFacing;
    }

    public boolean isFrontCamera() {
        return mFacing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /** Opening the device attaches it, then the preview session; a missing surface or size is reported as an error. */
    public void startPreview() {
        if (mContentWidth <= 0 || mContentHeight <= 0) {
            if (mErrorListener != null)
                mErrorListener.onIllegalOutputResolution(mContentWidth, mContentHeight);
            return;
        }
        if (mSurfaces.isEmpty()) {
            if (mErrorListener != null)
                mErrorListener.onError(this, -1);
            return;
        }
        // No camera is opened and no frames reach the surfaces; only the callbacks fire, while the
        // Qupai client drives the device.
        mPreviewing = true;
        if (mCallback != null) {
            mCallback.onDeviceAttach(this);
            mCallback.onSessionAttach(this);
        }
    }

    /** Stopping the preview ends the session and closes the device. */
    public void stopPreview() {
        if (!mPreviewing)
            return;
        mPreviewing = false;
        if (mCallback != null) {
            mCallback.onSessionDetach(this);
            mCallback.onDeviceDetach(this);
        }
    }

    public void onDestroy() {
        stopPreview();
        mSurfaces.clear();
        mRendererCallback = null;
    }

    public void setZoom(float ratio, CaptureRequest.OnCaptureRequestResultListener listener) {
        // Only stores the ratio and reports 0 at once; no device zoom happens in this stub.
        zoomRatio = ratio;
        if (listener != null)
            listener.onCaptureResult(0);
    }

    public void autoFocus(float x, float y, CameraSurfaceController controller) {
        mSessionRequest.mFocusMode = "auto";
    }

    public void setFlashMode(String mode, CaptureRequest.OnCaptureRequestResultListener listener) {
        mFlashMode = mode;
        if (listener != null)
            listener.onCaptureResult(0);
    }

    public void setFocusMode(String mode, CaptureRequest.OnCaptureRequestResultListener listener) {
        mSessionRequest.mFocusMode = mode;
        if (listener != null)
            listener.onCaptureResult(0);
    }

    public boolean isFocusModeSupported(String mode) {
        // Fixed answers in this stub, not queried from the camera.
        return "auto".equals(mode) || "continuous-video".equals(mode);
    }

    /** The stand-in device has a torch on the back camera only. */
    public boolean isFlashSupported(String mode) {
        return !isFrontCamera() && ("torch".equals(mode) || "off".equals(mode));
    }
}
