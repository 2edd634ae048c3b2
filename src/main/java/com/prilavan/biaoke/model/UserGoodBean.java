/*
 * Adds host_name to CollectData, so one row names the video owner beside host_id.
 */
package com.prilavan.biaoke.model;

/**
 * One like received (/api/user_good): the liker (user_*), the video and its owner (host_*).
 */
public class UserGoodBean extends CollectData {
    private String host_name;

    public String getHost_name() {
        return host_name;
    }
}
