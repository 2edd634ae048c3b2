// Stand-in for the Qupai SDK live audio capture/encoder stream (a device): keeps its settings and writes to the packet writer it is started with.
package com.duanqu.qupai.live;

import android.content.Context;

import com.duanqu.qupai.recorder.AudioPacketWriter;

public class LiveAudioStream {

    private final Context mContext;
    private int mSampleRate;
    private int mBitrate;
    private boolean mOption;
    private AudioPacketWriter mWriter;
    private long mStartUs;

    public LiveAudioStream(Context context) {
        mContext = context;
    }

    public void init(int sampleRate, int bitrate, boolean option) {
        mSampleRate = sampleRate;
        mBitrate = bitrate;
        mOption = option;
    }

    public void start(AudioPacketWriter writer, long startUs) {
        mWriter = writer;
        mStartUs = startUs;
        // Writes one packet at once and captures no audio, unlike the Qupai stream.
        writer.writePacket();
    }

    public void stop() {
        mWriter = null;
    }
}
