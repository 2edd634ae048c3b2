/*
 * Pairs one event type code with the response to call for it; the dispatcher reads both through
 * the getters when subscribing.
 */
package com.duanqu.qupai.sdk.qupailiverecord.event;

/**
 * 直播流 事件触发器
 */

public class DQLiveEventSubscriber {

    private int mEventType;

    private DQLiveEventResponse mEventResponse;

    public DQLiveEventSubscriber(int eventType, DQLiveEventResponse handler) {
        mEventResponse = handler;
        mEventType = eventType;
    }

    protected DQLiveEventResponse getEventResponse() {
        return mEventResponse;
    }

    protected int getEventType() {
        return mEventType;
    }
}
