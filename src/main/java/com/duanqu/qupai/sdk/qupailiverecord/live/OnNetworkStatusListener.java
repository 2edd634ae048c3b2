/*
 * Reports connection status changes and whether the network is busy or free, and asks whether to
 * reconnect.
 */
package com.duanqu.qupai.sdk.qupailiverecord.live;

/**
 * 推流网络状态回调
 */
public interface OnNetworkStatusListener {

    void onConnectionStatusChange(int status);

    /**
     * @return true to reconnect after the connection is lost
     */
    boolean onNetworkReconnect();

    void onNetworkFree();

    void onNetworkBusy();
}
