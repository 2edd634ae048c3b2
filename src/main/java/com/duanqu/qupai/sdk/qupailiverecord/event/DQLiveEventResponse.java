/*
 * Carries a single live-stream event to whatever handles it.
 */
package com.duanqu.qupai.sdk.qupailiverecord.event;

/**
 * 直播流事件的响应
 */
public interface DQLiveEventResponse {

    void onEvent(DQLiveEvent event);
}
