package com.duanqu.qupai.sdk.qupailiverecord.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live recorder as its factory makes it: preview, push and stop through the camera and encoder stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LiveRecordTest {

    private final List<String> calls = new ArrayList<>();

    private DQLiveMediaRecorder prepared() {
        DQLiveMediaRecorder recorder = DQLiveMediaRecorderFactory.createMediaRecorder();
        recorder.setOnRecordStatusListener(new OnRecordStatusListener() {
            public void onDeviceAttach() { calls.add("attach"); }
            public void onDeviceAttachFailed(int errorCode) { calls.add("attach failed " + errorCode); }
            public void onIllegalOutputResolution() { calls.add("illegal size"); }
            public void onDeviceDetach() { calls.add("detach"); }
            public void onSessionAttach() { calls.add("session"); }
            public void onSessionDetach() { calls.add("session end"); }
        });
        recorder.setOnRecordErrorListener(status -> calls.add("error " + status));
        recorder.setOnNetworkStatusListener(new OnNetworkStatusListener() {
            public void onConnectionStatusChange(int status) { calls.add("status " + status); }
            public boolean onNetworkReconnect() { calls.add("reconnect?"); return false; }
            public void onNetworkFree() { }
            public void onNetworkBusy() { }
        });
        recorder.init(RuntimeEnvironment.getApplication());
        recorder.prepare(new HashMap<>(), new Surface(new SurfaceTexture(false)));
        return recorder;
    }

    @Test
    public void previewPushAndStop() {
        DQLiveMediaRecorder recorder = prepared();
        recorder.startRecord("rtmp://127.0.0.1/live/test");
        shadowOf(Looper.getMainLooper()).idle();
        recorder.stopRecord();
        recorder.release();
        assertEquals("[attach, session, status 1, session end, detach]", calls.toString());
    }

    @Test
    public void aPushThatCannotOpenIsReportedAsAnError() {
        DQLiveMediaRecorder recorder = prepared();
        recorder.startRecord("no address");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[attach, session, error -1, reconnect?]", calls.toString());
        recorder.release();
    }
}
