package com.prilavan.biaoke.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.Gravity;
import android.widget.Toast;

import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.emoji.DpUtil;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The app's own rules that need Android: toasts, pixel sizes, saved files. */
@RunWith(RobolectricTestRunner.class)
public class AndroidRulesTest {

    @Test
    public void sameToastTextIsDroppedForTwoSecondsAndOnlyCenterHasNoOffset() throws Exception {
        BaseApplication.showToast("");
        BaseApplication.showToast("rules saved");
        BaseApplication.showToast("RULES SAVED");
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(35, ShadowToast.getLatestToast().getYOffset());
        Thread.sleep(2100);
        BaseApplication.showToastWithOptions("rules saved", Toast.LENGTH_SHORT, 0, Gravity.CENTER);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, ShadowToast.getLatestToast().getYOffset());
        BaseApplication.showToast("rules other");
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpRoundsToNearestPixel() {
        assertEquals(5, DpUtil.dpToPx(3));
    }

    @Test
    public void blankPathSavesIntoTodaysFolderAndFailureGivesEmpty() throws Exception {
        byte[] bytes = {1, 2, 3};
        String path = FileUtil.saveFile(RuntimeEnvironment.getApplication(), " ", "shot.jpg", bytes);
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "JiaXT/" + day + "/shot.jpg").getPath(), path);
        assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));
        assertEquals("", FileUtil.saveFile(RuntimeEnvironment.getApplication(), path, "x.jpg", bytes));
    }
}
