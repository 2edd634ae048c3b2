// Stand-in for the Qupai SDK live-event dispatcher interface.
package com.duanqu.qupai.logger.event;

import android.os.Bundle;

public interface LiveEventDispatcher {

    void dispatchEvent(int messageType, Bundle bundle);
}
