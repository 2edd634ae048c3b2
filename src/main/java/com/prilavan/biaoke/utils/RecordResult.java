/*
 * Reads a finished recording from the extras of the returned Intent by fixed keys, which must
 * match the keys the recording screen writes.
 */
package com.prilavan.biaoke.utils;

import android.content.Intent;

/**
 * 趣拍录制结果：从录制页返回的 Intent 中读取视频路径、封面路径和时长
 */
public class RecordResult {

    public static final String RESULT_KEY_PATH = "qupai.result.path";
    public static final String RESULT_KEY_THUMBNAIL = "qupai.result.thumbnail";
    public static final String RESULT_KEY_DURATION = "qupai.result.duration";

    private final Intent intent;

    public RecordResult(Intent intent) {
        this.intent = intent;
    }

    public String getPath() {
        // Returns null when the extra is absent.
        return intent.getStringExtra(RESULT_KEY_PATH);
    }

    public String[] getThumbnail() {
        return intent.getStringArrayExtra(RESULT_KEY_THUMBNAIL);
    }

    /**
     * 时长，单位毫秒
     */
    public long getDuration() {
        // Returns 0 when the extra is absent.
        return intent.getLongExtra(RESULT_KEY_DURATION, 0);
    }
}
