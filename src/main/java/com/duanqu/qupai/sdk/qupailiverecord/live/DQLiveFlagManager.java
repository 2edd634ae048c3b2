/*
 * Keeps the live-stream flags as bits of one int and tells the optional controller when a flag
 * changes, so the action for that flag runs. addFlag and removeFlag act only when the state
 * actually changes. removeAllFlag clears every bit and signals false to all actions.
 * triggerAllFlag signals true to all actions without changing the bits.
 */
package com.duanqu.qupai.sdk.qupailiverecord.live;

/**
 * 直播标记管理器
 * <p>管理{@link #mRecordFlg}中的标记
 * <p>如果存在 {@link #mFlagController}就会调用相应的{@link DQLiveFlagAction#doAction(boolean)}进行相应的操作
 */

class DQLiveFlagManager {

    private DQLiveFlagController mFlagController;

    int mRecordFlg = 0;

    /**
     * @see DQLiveFlagController
     */
    void addFlag(int flag) {
        // Skips when any bit of flag is already set, so adding a flag twice does not run its
        // action twice.
        if ((mRecordFlg & flag) == 0) {
            mRecordFlg = mRecordFlg | flag;
            if (mFlagController != null) {
                mFlagController.onFlagUpdate(mRecordFlg, flag);
            }
        }
    }

    public int getRecordFlg() {
        return mRecordFlg;
    }

    boolean isContainFlag(int flag) {
        return (mRecordFlg & flag) != 0;
    }

    /**
     * 移除所有标记
     */
    void removeAllFlag() {
        mRecordFlg = 0;
        // Every registered action gets false, including those whose flag was not set.
        if (mFlagController != null)
            mFlagController.doAllFlag(false);
    }

    /**
     * 移除mRecordFlg中存在的指定标记
     */
    void removeFlag(int flag) {
        if ((mRecordFlg & flag) != 0) {
            // For a single-bit flag that is set, XOR clears it: 0b110 ^ 0b010 gives 0b100.
            mRecordFlg = mRecordFlg ^ flag;
            if (mFlagController != null) {
                mFlagController.onFlagUpdate(mRecordFlg, flag);
            }
        }
    }

    public void setFlagController(DQLiveFlagController controller) {
        mFlagController = controller;
    }

    void triggerAllFlag() {
        if (mFlagController != null)
            mFlagController.doAllFlag(true);
    }
}
