/*
 * Holds one live-stream event as an integer type plus an optional Bundle of extra data. The
 * dispatcher builds these from an incoming message type and Bundle. The nested classes give the
 * type codes to match on and the Bundle keys under which an event's values are stored.
 */
package com.duanqu.qupai.sdk.qupailiverecord.event;

import android.os.Bundle;

/**
 * 直播流 事件
 */

public class DQLiveEvent {

    /**
     * 事件附带的数据包
     */
    private Bundle mBundle;

    /**
     * 消息
     */
    private int mType;

    public DQLiveEvent(int tp, Bundle bd) {
        mType = tp;
        mBundle = bd;
    }

    /**
     * Leaves the bundle null, so getBundle returns null until setBundle is called.
     */
    public DQLiveEvent(int tp) {
        mType = tp;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public int getType() {
        return mType;
    }

    public void setBundle(Bundle bd) {
        mBundle = bd;
    }

    public void setType(int tp) {
        mType = tp;
    }

    /**
     * 用于在发生事件时候的存储key
     */
    public static class EventBundleKey {
        /**
         * Keys for values stored in an event's Bundle, such as the previous and current bitrate or
         * the discarded frame count.
         */
        public static final String KEY_PRE_BITRATE = "pre-bitrate";
        public static final String KEY_CURR_BITRATE = "curr-bitrate";
        public static final String KEY_DISCARD_FRAMES = "discard-frames";
    }

    public static class EventType {
        public static final int EVENT_AUDIO_CAPTURE_OPEN_SUCC = 1;
        /**
         * Equals 16; all type values in this class are distinct, so each one can key its own
         * subscriber in the dispatcher.
         */
        public static final int EVENT_AUDIO_CAPTURE_OPEN_FAILED = 1 << 4;
        public static final int EVENT_VIDEO_ENCODER_OPEN_SUCC = 3;
        public static final int EVENT_INIT_DONE = 4; // 所有配置完毕

        public static final int EVENT_DATA_DISCARD = 7;
        public static final int EVENT_BITRATE_RAISE = 8;
        public static final int EVENT_BITRATE_DOWN = 9;

        public static final int EVENT_VIDEO_ENCODED_FRAMES_FAILED = 24;
        public static final int EVENT_VIDEO_ENCODER_OPEN_FAILED = 18;

        public static final int EVENT_AUDIO_ENCODED_FRAMES_FAILED = 25;


        public static final int EVENT_CONNECT_BREAK = 21;
    }
}
