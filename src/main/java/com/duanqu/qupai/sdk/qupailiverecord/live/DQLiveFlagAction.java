/*
 * Runs when a live flag is added or removed; isAdd says which.
 */
package com.duanqu.qupai.sdk.qupailiverecord.live;

/**
 * 直播标记对应的操作
 */
interface DQLiveFlagAction {

    Object doAction(boolean isAdd);
}
