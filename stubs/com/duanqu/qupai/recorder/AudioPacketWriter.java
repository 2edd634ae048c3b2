// Stand-in for the Qupai SDK audio packet writer: hands audio packets to the push task.
package com.duanqu.qupai.recorder;

public class AudioPacketWriter {

    private final RecorderTask mTask;
    private boolean mEnded;

    public AudioPacketWriter(RecorderTask task) {
        mTask = task;
    }

    public void writePacket() {
        if (!mEnded)
            mTask.writeAudioPacket();
    }

    public void writeEOS() {
        mEnded = true;
    }
}
