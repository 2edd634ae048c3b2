/*
 * Sends live-stream events to at most one response per event type, held in a Hashtable keyed by
 * the type code. subscribe stores a subscriber's response under its type. dispatchEvent wraps the
 * incoming type and Bundle in a DQLiveEvent and calls the matching response. unSubscribe and
 * clearSubscriber drop entries.
 */
package com.duanqu.qupai.sdk.qupailiverecord.event;

import android.os.Bundle;

import com.duanqu.qupai.logger.event.LiveEventDispatcher;

import java.util.Hashtable;

/**
 * 直播流事件分发器
 * <p>按事件类型存储订阅者的{@link DQLiveEventResponse}
 * <p>根据相应的消息去调用相应的{@link DQLiveEventResponse}
 */
public class DQLiveEventDispatcher implements LiveEventDispatcher {

    private Hashtable<Integer, DQLiveEventResponse> mEventSubscribers = new Hashtable<>();

    public void clearSubscriber() {
        mEventSubscribers.clear();
    }

    @Override
    public void dispatchEvent(int messageType, Bundle bundle) {
        // An event whose type has no subscriber is built and then dropped without notice.
        DQLiveEvent event = new DQLiveEvent(messageType, bundle);
        int type = event.getType();
        if (mEventSubscribers.containsKey(type)) {
            DQLiveEventResponse response = mEventSubscribers.get(event.getType());
            response.onEvent(event);
        }
    }

    public void subscribe(DQLiveEventSubscriber subscriber) {
        if (subscriber != null) {
            // A later subscriber for the same type replaces the earlier one; a null response makes
            // Hashtable throw NullPointerException.
            mEventSubscribers.put(subscriber.getEventType(), subscriber.getEventResponse());
        }
    }

    public void unSubscribe(int msgCode) {
        if (mEventSubscribers.containsKey(msgCode)) {
            mEventSubscribers.remove(msgCode);
        }
    }
}
