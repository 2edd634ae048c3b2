/*
 * Hands out a recorder without exposing its package-private implementation; each call builds a new
 * one.
 */
package com.duanqu.qupai.sdk.qupailiverecord.live;

/**
 * Creates the recorder; its implementation is package-private.
 */
public class DQLiveMediaRecorderFactory {

    public static DQLiveMediaRecorder createMediaRecorder() {
        return new DQLiveMediaRecorderExt();
    }
}
