// Stand-in for the Qupai SDK live push task (an FLV muxer and network sender): opens a TCP connection to the output URL's host and port (1935 when it names none) on its own thread, reports the status to its feedback listener, sends the FLV header and the packets the streams hand it, and closes on stop.
package com.duanqu.qupai.recorder;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.duanqu.qupai.logger.data.collect.DataCollectTrunk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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

    /** The FLV file header (audio and video) and the first, empty, previous-tag size. */
    private static final byte[] FLV_HEADER = {'F', 'L', 'V', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0};
    /** An FLV audio tag with no data, then its previous-tag size (11). */
    private static final byte[] AUDIO_TAG = {8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 11};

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
    /** Opens, writes and closes in order, off the main thread; only it touches mSocket and mPending. */
    private final ExecutorService mIo = Executors.newSingleThreadExecutor();
    private final ByteArrayOutputStream mPending = new ByteArrayOutputStream();
    private Socket mSocket;

    public RecorderTask(boolean live) {
        mLive = live;
    }

    public void setOutPut(String url, String format) {
        mUrl = url;
        mFormat = format;
        send(FLV_HEADER);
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
        final Uri uri = mUrl == null ? null : Uri.parse(mUrl);
        mIo.execute(() -> {
            boolean opened = uri != null && uri.getScheme() != null && uri.getHost() != null;
            try {
                if (opened) {
                    Socket socket = new Socket();
                    socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? 1935 : uri.getPort()), 10000);
                    mSocket = socket;
                    flush();
                }
            } catch (IOException e) {
                opened = false;
            }
            report(opened);
        });
    }

    private void report(final boolean opened) {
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
        send(AUDIO_TAG);
    }

    /** Muxes the bytes into the stream: sent at once when connected, else when the connection opens. */
    private void send(final byte[] bytes) {
        mIo.execute(() -> {
            mPending.write(bytes, 0, bytes.length);
            try {
                flush();
            } catch (IOException e) {
                mPending.reset(); // the connection is gone: what cannot be sent is dropped
            }
        });
    }

    private void flush() throws IOException {
        if (mSocket == null)
            return;
        mPending.writeTo(mSocket.getOutputStream());
        mPending.reset();
    }

    public void stop() {
        mRunning = false;
        if (mIo.isShutdown())
            return;
        mIo.execute(() -> {
            try {
                if (mSocket != null)
                    mSocket.close();
            } catch (IOException ignored) {
            }
        });
        mIo.shutdown();
    }

    public void dispose() {
        stop();
        mListener = null;
        mMetaData.clear();
    }
}
