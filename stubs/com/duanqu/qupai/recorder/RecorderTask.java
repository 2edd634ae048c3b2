// Stand-in for the Qupai SDK live push task (an FLV muxer and network sender): checks the output URL and reports the connection status to its feedback listener.
package com.duanqu.qupai.recorder;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.duanqu.qupai.logger.data.collect.DataCollectTrunk;

import java.util.HashMap;
import java.util.Map;

public class RecorderTask {

    public interface OnFeedbackListener {
        void OnStatusChange(RecorderTask task, int status);

        void OnNetworkBandwidth(RecorderTask task, int bandwidthStatus);

        void onLoggerOut(RecorderTask task, String log);
    }

    /** Status: connected. */
    public static final int STATUS_CONNECTED = 1;
    /** Status: the output URL cannot be opened. */
    public static final int STATUS_OPEN_FAILED = -1;

    private final boolean mLive;
    private final Map<String, String> mMetaData = new HashMap<>();
    private String mUrl;
    private String mFormat;
    private int mBestThreshold;
    private int mMinThreshold;
    private int mMaxThreshold;
    private OnFeedbackListener mListener;
    private Handler mHandler;
    private boolean mRunning;
    private long mAudioPackets;

    public RecorderTask(boolean live) {
        mLive = live;
    }

    public void setOutPut(String url, String format) {
        mUrl = url;
        mFormat = format;
    }

    public void setMetaData(String key, String value) {
        mMetaData.put(key, value);
    }

    public void setThreshhold(int best, int min, int max) {
        mBestThreshold = best;
        mMinThreshold = min;
        mMaxThreshold = max;
    }

    public void setFeedbackListener(OnFeedbackListener listener) {
        mListener = listener;
    }

    /** Opens the connection; the status is reported on the given handler (the main thread when null). */
    public void start(Handler handler) {
        mHandler = handler != null ? handler : new Handler(Looper.getMainLooper());
        mRunning = true;
        Uri uri = mUrl == null ? null : Uri.parse(mUrl);
        final boolean opened = uri != null && uri.getScheme() != null && uri.getHost() != null;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mRunning || mListener == null)
                    return;
                DataCollectTrunk.getInstance().put(DataCollectTrunk.KEY_CONNECTION_STATUS,
                        opened ? STATUS_CONNECTED : STATUS_OPEN_FAILED);
                if (opened) {
                    mListener.OnStatusChange(RecorderTask.this, STATUS_CONNECTED);
                    mListener.OnNetworkBandwidth(RecorderTask.this, 1);
                } else {
                    mListener.OnStatusChange(RecorderTask.this, STATUS_OPEN_FAILED);
                }
            }
        });
    }

    void writeAudioPacket() {
        mAudioPackets++;
    }

    public void stop() {
        mRunning = false;
    }

    public void dispose() {
        stop();
        mListener = null;
        mMetaData.clear();
    }
}
