/*
 * Turns the loosely typed prepare map into typed recording settings, using a default for each
 * entry that is absent or has the wrong type. newInstance fills every field except the output URL,
 * which setOutputUrl adds later. Callers within the package read the result through the getters.
 */
package com.duanqu.qupai.sdk.qupailiverecord.live;

import android.hardware.Camera;

import com.duanqu.qupai.sdk.qupailiverecord.model.DQLiveWatermark;

import java.util.Map;

/**
 * 直播配置：由 prepare 的参数生成，键见 {@link DQLiveMediaRecorder} 的 KEY_ 常量
 */
class DQLiveRecordConfig {

    /**
     * These two fields are package-visible, unlike the rest. mFrameRate has no getter here.
     */
    int mExposureCompensation;
    int mFrameRate;

    private float mMaxZoomLevel;
    private int mDisplayRotation;
    private String mOutputUrl;
    private DQLiveWatermark mWatermark;
    private int mInitialBeautyLevel;
    /**
     * Output size in pixels; it defaults to the screen resolution passed to newInstance.
     */
    private Resolution mOutputSize;
    private int mCameraInitialFacing;
    private int mInitVideoBitRate;
    private int mIFrameInternal;
    private int mBestVideoBitrate;
    private int mMinVideoBitrate;
    private int mMaxVideoBitRate;
    private int mAudioSampleRate;
    private int mAudioBitrate;

    /**
     * Missing keys take defaults: the output size is the screen size, and the display rotation
     * is the one a back camera needs on a screen at displayRotation (0..3).
     */
    static DQLiveRecordConfig newInstance(Map<String, Object> params, Resolution screen, int displayRotation) {
        DQLiveRecordConfig config = new DQLiveRecordConfig();
        config.mOutputSize = new Resolution(getInt(params, DQLiveMediaRecorder.KEY_OUTPUT_WIDTH, screen.getWidth()),
                getInt(params, DQLiveMediaRecorder.KEY_OUTPUT_HEIGHT, screen.getHeight()));
        // The default is 90 minus the screen's quarter turns in degrees, wrapped into 0..359.
        // Screen rotation 0 gives 90, 1 gives 0, 2 gives 270 and 3 gives 180. The +360 keeps the
        // value non-negative before %.
        config.mDisplayRotation = getInt(params, DQLiveMediaRecorder.KEY_DISPLAY_ROTATION,
                (90 - displayRotation * 90 + 360) % 360);
        config.mCameraInitialFacing = getInt(params, DQLiveMediaRecorder.KEY_CAMERA_FACING,
                Camera.CameraInfo.CAMERA_FACING_FRONT);
        config.mFrameRate = getInt(params, DQLiveMediaRecorder.KEY_FRAME_RATE, 30);
        config.mExposureCompensation = getInt(params, DQLiveMediaRecorder.KEY_EXPOSURE_COMPENSATION, -1);
        // Zoom is read as a float so a fractional limit such as 2.5 is kept; getInt would truncate
        // it to 2. A missing value or a non-Number gives 4.
        Object zoom = params == null ? null : params.get(DQLiveMediaRecorder.KEY_MAX_ZOOM_LEVEL);
        config.mMaxZoomLevel = zoom instanceof Number ? ((Number) zoom).floatValue() : 4f;
        // convert [0,100] to the renderer's [0,7]
        config.mInitialBeautyLevel = (int) (getInt(params, DQLiveMediaRecorder.KEY_BEAUTY_LEVEL, 0) * 7 / 100.0f);
        Object watermark = params == null ? null : params.get(DQLiveMediaRecorder.KEY_WATERMARK);
        // Any other object, or no entry at all, leaves the watermark null.
        config.mWatermark = watermark instanceof DQLiveWatermark ? (DQLiveWatermark) watermark : null;
        config.mInitVideoBitRate = getInt(params, DQLiveMediaRecorder.KEY_INIT_VIDEO_BITRATE, 600000);
        config.mBestVideoBitrate = getInt(params, DQLiveMediaRecorder.KEY_BEST_VIDEO_BITRATE, 600000);
        config.mMinVideoBitrate = getInt(params, DQLiveMediaRecorder.KEY_MIN_VIDEO_BITRATE, 300000);
        config.mMaxVideoBitRate = getInt(params, DQLiveMediaRecorder.KEY_MAX_VIDEO_BITRATE, 1000000);
        config.mIFrameInternal = getInt(params, DQLiveMediaRecorder.KEY_I_FRAME_INTERVAL, 2);
        config.mAudioSampleRate = getInt(params, DQLiveMediaRecorder.KEY_AUDIO_SAMPLE_RATE, 44100);
        config.mAudioBitrate = getInt(params, DQLiveMediaRecorder.KEY_AUDIO_BITRATE, 64000);
        return config;
    }

    /**
     * Accepts any Number, such as Integer, Long or Double, and truncates it with intValue. A null
     * map, a missing key or a value of another type (even the String "30") returns defValue.
     */
    private static int getInt(Map<String, Object> params, String key, int defValue) {
        Object value = params == null ? null : params.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defValue;
    }

    float getMaxZoomLevel() {
        return mMaxZoomLevel;
    }

    int getDisplayRotation() {
        return mDisplayRotation;
    }

    int getExposureCompensation() {
        return mExposureCompensation;
    }

    /**
     * Null until setOutputUrl is called; newInstance never sets it.
     */
    String getOutputUrl() {
        return mOutputUrl;
    }

    void setOutputUrl(String url) {
        mOutputUrl = url;
    }

    DQLiveWatermark getWatermark() {
        return mWatermark;
    }

    int getInitialBeautyLevel() {
        return mInitialBeautyLevel;
    }

    Resolution getOutputSize() {
        return mOutputSize;
    }

    int getCameraInitialFacing() {
        return mCameraInitialFacing;
    }

    int getInitVideoBitRate() {
        return mInitVideoBitRate;
    }

    int getIFrameInternal() {
        return mIFrameInternal;
    }

    int getBestVideoBitrate() {
        return mBestVideoBitrate;
    }

    int getMinVideoBitrate() {
        return mMinVideoBitrate;
    }

    int getMaxVideoBitRate() {
        return mMaxVideoBitRate;
    }

    int getAudioSampleRate() {
        return mAudioSampleRate;
    }

    int getAudioBitrate() {
        return mAudioBitrate;
    }
}
