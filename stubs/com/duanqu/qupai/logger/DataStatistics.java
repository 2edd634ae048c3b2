// Stand-in for the Qupai SDK push-log statistics task: only stop() is used.
package com.duanqu.qupai.logger;

public class DataStatistics {

    private boolean mStopped;

    public void stop() {
        mStopped = true;
    }
}
