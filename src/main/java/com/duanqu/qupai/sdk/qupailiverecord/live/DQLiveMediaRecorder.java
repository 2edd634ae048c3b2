/*
 * Public contract of the live push recorder. init takes a Context. prepare takes a params map
 * keyed by the KEY_ constants plus a preview Surface. startRecord and stopRecord push to an output
 * URL. Camera, zoom, focus, flag and beauty calls adjust capture. Three listener setters and event
 * subscriptions report network, error and device or session status, and getRecordReporter exposes
 * runtime values by integer key. Instances are obtained from DQLiveMediaRecorderFactory, not
 * constructed directly.
 */
package com.duanqu.qupai.sdk.qupailiverecord.live;

import android.content.Context;
import android.view.Surface;

import com.duanqu.qupai.sdk.qupailiverecord.event.DQLiveEventSubscriber;

import java.util.Map;

/**
 * living record interface
 * <p>Flags for {@link #addFlag(int)}: 1 beauty, 4 auto focus, 8 torch, 16 audio option.
 * <p>Keys of the {@link #prepare(Map, Surface)} params are the KEY_ constants below.
 */
public interface DQLiveMediaRecorder {

    String KEY_OUTPUT_WIDTH = "output-width";
    String KEY_OUTPUT_HEIGHT = "output-height";
    /** Degrees: 0, 90, 180 or 270. */
    String KEY_DISPLAY_ROTATION = "display-rotation";
    String KEY_CAMERA_FACING = "camera-facing";
    String KEY_FRAME_RATE = "frame-rate";
    /** 0..100, or -1 for the camera default. */
    String KEY_EXPOSURE_COMPENSATION = "exposure-compensation";
    String KEY_MAX_ZOOM_LEVEL = "max-zoom-level";
    /** 0..100. */
    String KEY_BEAUTY_LEVEL = "beauty-level";
    /** A {@link com.duanqu.qupai.sdk.qupailiverecord.model.DQLiveWatermark}. */
    String KEY_WATERMARK = "watermark";
    String KEY_INIT_VIDEO_BITRATE = "init-video-bitrate";
    String KEY_BEST_VIDEO_BITRATE = "best-video-bitrate";
    String KEY_MIN_VIDEO_BITRATE = "min-video-bitrate";
    String KEY_MAX_VIDEO_BITRATE = "max-video-bitrate";
    String KEY_I_FRAME_INTERVAL = "i-frame-interval";
    String KEY_AUDIO_SAMPLE_RATE = "audio-sample-rate";
    String KEY_AUDIO_BITRATE = "audio-bitrate";

    void init(Context context);

    /**
     * DQLiveRecordConfig reads these params. A value that is absent or is not a Number falls back
     * to that class's default. The watermark is the exception: it must be a DQLiveWatermark
     * instance.
     */
    void prepare(Map<String, Object> params, Surface surface);

    void release();

    void reset();

    void startRecord(String outUrl);

    void stopRecord();

    int switchCamera();

    void setZoom(float scaleFactor);

    void autoFocus(float x, float y);

    void focusing(float x, float y);

    void setPreviewSize(int w, int h);

    void addFlag(int flag);

    void removeFlag(int flag);

    boolean isFlagSupported(int flag);

    void setBeautyLevel(int level);

    void setOnNetworkStatusListener(OnNetworkStatusListener listener);

    void setOnRecordErrorListener(OnLiveRecordErrorListener listener);

    void setOnRecordStatusListener(OnRecordStatusListener listener);

    void subscribeEvent(DQLiveEventSubscriber subscriber);

    /**
     * Takes an event name, not the subscriber object passed to subscribeEvent.
     */
    void unSubscribeEvent(int eventName);

    DQLiveRecordReporter getRecordReporter();
}
