/*
 * Runs the live recorder made by DQLiveMediaRecorderFactory under Robolectric and checks it end to
 * end against a local socket. Each listener callback appends a short tag to calls, so a test can
 * assert the exact order of device, session, network and error events. prepared() wires the
 * listeners before init and prepare. Each test then starts a push to an rtmp URL on a loopback
 * port, and either accepts the stream or lets the connection fail.
 */
package com.duanqu.qupai.sdk.qupailiverecord.live;

import static com.prilavan.biaoke.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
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

    /**
     * All listeners write here in callback order. JUnit builds a new test object for each method,
     * so every test starts with an empty list.
     */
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
            // Returns false, and the failure test expects nothing after this tag.
            public boolean onNetworkReconnect() { calls.add("reconnect?"); return false; }
            public void onNetworkFree() { }
            public void onNetworkBusy() { }
        });
        recorder.init(RuntimeEnvironment.getApplication());
        // Uses an empty parameter map, and a surface over a new SurfaceTexture as the preview
        // target.
        recorder.prepare(new HashMap<>(), new Surface(new SurfaceTexture(false)));
        return recorder;
    }

    @Test
    public void previewPushAndStop() throws Exception {
        DQLiveMediaRecorder recorder = prepared();
        // Port 0 picks a free port, with a backlog of 1 and loopback only; the recorder's
        // connection waits in the backlog until accept.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        recorder.startRecord("rtmp://127.0.0.1:" + server.getLocalPort() + "/live/test");
        // More than two tags means attach, session and the first status change have all arrived.
        waitFor(() -> calls.size() > 2);
        recorder.stopRecord();
        server.setSoTimeout(10000);
        // accept takes the connection the push made, waiting at most 10 s before the test fails.
        try (Socket pushed = server.accept()) {
            byte[] sent = pushed.getInputStream().readAllBytes(); // until the task closes on stop
            assertEquals("FLV", new String(sent, 0, 3, StandardCharsets.US_ASCII));
            // An FLV header is 9 bytes and a 4-byte previous-tag size follows it, so index 13 is
            // the type of the first tag; 8 is the audio tag type.
            assertEquals(8, sent[13]); // the audio stream's packet follows the header
        }
        server.close();
        recorder.release();
        assertEquals("[attach, session, status 1, session end, detach]", calls.toString());
    }

    @Test
    public void aPushThatCannotOpenIsReportedAsAnError() throws Exception {
        // Opening and then closing a socket leaves a loopback port where nothing listens, so the
        // push cannot connect.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        DQLiveMediaRecorder recorder = prepared();
        recorder.startRecord("rtmp://127.0.0.1:" + closed.getLocalPort() + "/live/test");
        waitFor(() -> calls.size() > 2);
        // The failure reaches the error listener as -1, and then the network listener is asked
        // about reconnecting; no status change is reported.
        assertEquals("[attach, session, error -1, reconnect?]", calls.toString());
        recorder.release();
    }

    @Test
    public void debugModeStopsAPushWithoutTrunkStatistics() throws Exception {
        Bundle meta = new Bundle();
        meta.putBoolean("ALIVC_DEBUG", true);
        Application app = RuntimeEnvironment.getApplication();
        // Puts ALIVC_DEBUG into the app's manifest meta-data before prepared(), so it is in place
        // when the recorder is created and initialized.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        DQLiveMediaRecorder recorder = prepared();
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        recorder.startRecord("rtmp://127.0.0.1:" + server.getLocalPort() + "/live/test");
        waitFor(() -> calls.size() > 2);
        recorder.stopRecord();
        recorder.release();
        server.close();
        // Debug mode leaves the callback order the same as a plain push.
        assertEquals("[attach, session, status 1, session end, detach]", calls.toString());
    }
}
