/*
 * Notified when the capture device or the streaming session attaches or detaches, and on failures.
 */
package com.duanqu.qupai.sdk.qupailiverecord.live;

/**
 * 录制设备与会话状态回调
 */
public interface OnRecordStatusListener {

    void onDeviceAttach();

    void onDeviceAttachFailed(int errorCode);

    void onIllegalOutputResolution();

    void onDeviceDetach();

    void onSessionAttach();

    void onSessionDetach();
}
