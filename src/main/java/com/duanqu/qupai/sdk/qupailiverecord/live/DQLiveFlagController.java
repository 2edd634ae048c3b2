/*
 * Maps flag values to actions and runs them when the flag manager reports a change, or runs all of
 * them at once.
 */
package com.duanqu.qupai.sdk.qupailiverecord.live;

import android.util.SparseArray;

/**
 * 直播标记控制器
 */
class DQLiveFlagController {

    SparseArray<DQLiveFlagAction> mActionMap = new SparseArray<>();

    void clear() {
        mActionMap.clear();
    }

    void doAllFlag(boolean add) {
        // Calls every registered action with the same add value, in the ascending key order in
        // which SparseArray keeps them.
        for (int i = 0, len = mActionMap.size(); i < len; i++) {
            mActionMap.get(mActionMap.keyAt(i)).doAction(add);
        }
    }

    DQLiveFlagAction findAction(int flag) {
        return mActionMap.get(flag);
    }

    /**
     * Looks up the action by the exact operation flag, so a combined mask needs its own entry;
     * with recordFlg 0b101 and oprFlg 0b100 the action gets true.
     */
    void onFlagUpdate(int recordFlg, int oprFlg) {
        DQLiveFlagAction action = mActionMap.get(oprFlg);
        if (action != null)
            action.doAction((recordFlg & oprFlg) != 0);
    }

    void put(int flag, DQLiveFlagAction action) {
        mActionMap.put(flag, action);
    }

    void remove(int flag) {
        mActionMap.remove(flag);
    }
}
