// Stand-in for the Qupai SDK periodic statistics reporter: counts the reporting periods while running.
package com.duanqu.qupai.logger.data.collect;

import java.util.Timer;
import java.util.TimerTask;

public class DataTrunkStatistics {

    private final long mInterval;
    private Timer mTimer;
    private long mPeriods;

    public DataTrunkStatistics(long interval) {
        mInterval = interval;
    }

    public synchronized void start() {
        mTimer = new Timer("DataTrunkStatistics", true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (DataTrunkStatistics.this) {
                    mPeriods++;
                }
            }
        }, mInterval, mInterval);
    }

    public synchronized void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public synchronized void reset() {
        mPeriods = 0;
    }
}
