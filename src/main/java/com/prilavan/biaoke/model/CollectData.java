/*
 * Adds a read-only host_id to CommentData's fields; UserGoodBean extends it further with
 * host_name.
 */
package com.prilavan.biaoke.model;

/**
 * One collected video (/api/user_collection), with the user id of its owner.
 */
public class CollectData extends CommentData {
    private String host_id;

    public String getHost_id() {
        return host_id;
    }
}
