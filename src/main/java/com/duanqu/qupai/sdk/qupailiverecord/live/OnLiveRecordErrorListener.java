/*
 * Receives push-stream errors from the recorder as a status code.
 */
package com.duanqu.qupai.sdk.qupailiverecord.live;

/**
 * 推流错误回调，status 小于等于 0
 */
public interface OnLiveRecordErrorListener {

    void onError(int status);
}
