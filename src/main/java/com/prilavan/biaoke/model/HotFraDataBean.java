/*
 * Adds a read-only address string to CommentData; AliveDataBean, SendDataBean and VideoDataBean
 * reuse it unchanged.
 */
package com.prilavan.biaoke.model;

/**
 * One video list item (/userapi/biaoke): the CommentData video row plus the author's address.
 */
public class HotFraDataBean extends CommentData {
    private String address;

    public String getAddress() {
        return address;
    }
}
