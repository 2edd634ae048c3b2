/*
 * Checks app rules that need the Android framework, under Robolectric: the toast throttle, dp to
 * pixel rounding, saving bytes to external storage, and the cleanup after a failed update
 * download. Each test sets up only what its rule reads, such as screen density through a qualifier
 * or a closed local port. Results are read back through Robolectric's shadows.
 */
package com.prilavan.biaoke.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.prilavan.biaoke.Backend;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.service.DownloadService;
import com.prilavan.biaoke.emoji.DpUtil;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The app's own rules that need Android: toasts, pixel sizes, saved files. */
@RunWith(RobolectricTestRunner.class)
public class AndroidRulesTest {

    @Test
    public void sameToastTextIsDroppedForTwoSecondsAndOnlyCenterHasNoOffset() throws Exception {
        // Empty text shows nothing. "rules saved" shows, and "RULES SAVED" inside two seconds
        // counts as the same text, so case is ignored and the count stays 1.
        BaseApplication.showToast("");
        BaseApplication.showToast("rules saved");
        BaseApplication.showToast("RULES SAVED");
        assertEquals(1, ShadowToast.shownToastCount());
        // The default toast has a y offset of 35.
        assertEquals(35, ShadowToast.getLatestToast().getYOffset());
        // A real 2100 ms sleep moves past the two-second window, so the same text shows again.
        Thread.sleep(2100);
        // With CENTER gravity the offset is 0.
        BaseApplication.showToastWithOptions("rules saved", Toast.LENGTH_SHORT, 0, Gravity.CENTER);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, ShadowToast.getLatestToast().getYOffset());
        // Different text is not throttled, even inside two seconds of the last toast.
        BaseApplication.showToast("rules other");
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpRoundsToNearestPixel() {
        // hdpi is density 1.5, so 3 dp is 4.5 px, which rounds to 5.
        assertEquals(5, DpUtil.dpToPx(3));
    }

    @Test
    public void blankPathSavesIntoTodaysFolderAndFailureGivesEmpty() throws Exception {
        byte[] bytes = {1, 2, 3};
        // A blank folder path (one space) falls back to JiaXT/<today as yyyyMMdd> under external
        // storage. The value returned is the saved file's path.
        String path = FileUtil.saveFile(RuntimeEnvironment.getApplication(), " ", "shot.jpg", bytes);
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "JiaXT/" + day + "/shot.jpg").getPath(), path);
        assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));
        // The saved file is passed as the folder. A file cannot act as a directory, so the save
        // fails and gives an empty string.
        assertEquals("", FileUtil.saveFile(RuntimeEnvironment.getApplication(), path, "x.jpg", bytes));
    }

    @Test
    public void aFailedUpdateDownloadClearsItsNotificationAndTellsTheListener() throws Exception {
        // Port 0 picks a free loopback port. Closing it leaves nothing listening there, so the
        // download's connection is refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        Intent intent = new Intent().putExtra("title", "1.1.0")
                .putExtra("download_url", "http://127.0.0.1:" + closed.getLocalPort() + "/apk/biaoke-1.1.0.apk");
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
        DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service.onBind(intent);
        // A thread-safe list is used because the result may arrive on a thread other than the
        // test's.
        List<Object> results = new CopyOnWriteArrayList<>();
        // The listener is set before the download starts, so the result cannot be missed.
        binder.setListener(results::add);
        binder.startDownload();
        NotificationManager notifications = service.getSystemService(NotificationManager.class);
        // A notification is posted as soon as the download starts.
        assertEquals(1, shadowOf(notifications).size());
        Backend.waitFor(() -> !results.isEmpty());
        // Idling lets any cleanup posted to the main looper run before the notification count is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The listener receives the Exception itself as its first result.
        assertTrue(results.get(0) instanceof Exception);
        assertEquals(0, shadowOf(notifications).size());
    }
}
