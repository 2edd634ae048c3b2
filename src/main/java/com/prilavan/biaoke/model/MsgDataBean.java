/*
 * Holds the two unread counts as strings exactly as received; only getters are offered, so the
 * values come from whatever fills the fields.
 */
package com.prilavan.biaoke.model;

/**
 * Unread counts of /userapi/message: new likes and new comments.
 */
public class MsgDataBean extends MessageBean {
    private String good;
    private String comment;

    public String getGood() {
        return good;
    }

    public String getComment() {
        return comment;
    }
}
