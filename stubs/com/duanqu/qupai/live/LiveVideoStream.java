// Stand-in for the Qupai SDK live video encoder stream (a device encoder): keeps the encoder settings and adapts the bitrate to the network feedback.
package com.duanqu.qupai.live;

import com.duanqu.qupai.android.camera.CameraClient;
import com.duanqu.qupai.logger.data.collect.DataCollectTrunk;
import com.duanqu.qupai.recorder.RecorderTask;

public class LiveVideoStream {

    private final RecorderTask mTask;
    private int mWidth;
    private int mHeight;
    private int mBitrate;
    private int mFrameRate;
    private int mIFrameInterval;
    private int mBestBitrate;
    private int mMinBitrate;
    private int mMaxBitrate;
    private boolean mMirrored;
    private CameraClient mInput;
    private long mStartUs;
    private boolean mCodecRunning;

    public LiveVideoStream(RecorderTask task) {
        mTask = task;
    }

    public void init(int width, int height, int bitrate, int frameRate, int iFrameInterval,
                     CameraClient input, int streamCount) {
        mWidth = width;
        mHeight = height;
        mBitrate = bitrate;
        mFrameRate = frameRate;
        mIFrameInterval = iFrameInterval;
        mInput = input;
    }

    public void setMirrored(boolean mirrored) {
        mMirrored = mirrored;
    }

    public void setInput(CameraClient input) {
        mInput = input;
    }

    public void setBitRateRange(int best, int min, int max) {
        mBestBitrate = best;
        mMinBitrate = min;
        mMaxBitrate = max;
    }

    public void start(long startUs) {
        mStartUs = startUs;
        // Only flags the codec as running; nothing is encoded, unlike the Qupai stream.
        mCodecRunning = true;
        DataCollectTrunk.getInstance().put(DataCollectTrunk.KEY_VIDEO_BITRATE, mBitrate);
    }

    public void stop() {
        mCodecRunning = false;
    }

    /** Goes back to the best bitrate. */
    public void onNetworkFree() {
        if (mBestBitrate > 0)
            mBitrate = mBestBitrate;
        DataCollectTrunk.getInstance().put(DataCollectTrunk.KEY_VIDEO_BITRATE, mBitrate);
    }

    /** Lowers the bitrate by a quarter per busy level, not below the minimum. */
    public void onNetworkBusy(int level) {
        mBitrate = Math.max(mMinBitrate, mBitrate - mBitrate * level / 4);
        DataCollectTrunk.getInstance().put(DataCollectTrunk.KEY_VIDEO_BITRATE, mBitrate);
    }

    public void stopMediaCodec() {
        mCodecRunning = false;
    }

    public void startMediaCodec(CameraClient input) {
        mInput = input;
        mCodecRunning = true;
    }
}
