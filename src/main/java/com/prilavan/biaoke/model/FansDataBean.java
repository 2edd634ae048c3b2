/*
 * Extends DarkListBean's user row with a read-only video_id string; the class has no setters.
 */
package com.prilavan.biaoke.model;

/**
 * One user row of the following and fans lists.
 */
public class FansDataBean extends DarkListBean {
    private String video_id;

    public String getVideo_id() {
        return video_id;
    }
}
