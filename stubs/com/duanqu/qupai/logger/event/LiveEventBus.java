// Stand-in for the Qupai SDK live-event bus: forwards events to the one dispatcher specified.
package com.duanqu.qupai.logger.event;

import android.os.Bundle;

public class LiveEventBus {

    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private LiveEventDispatcher mDispatcher;

    public static LiveEventBus getInstance() {
        return INSTANCE;
    }

    public void specifyDispatcher(LiveEventDispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    public void unSpecifyDispatcher() {
        mDispatcher = null;
    }

    public void dispatchEvent(int messageType, Bundle bundle) {
        if (mDispatcher != null)
            mDispatcher.dispatchEvent(messageType, bundle);
    }
}
