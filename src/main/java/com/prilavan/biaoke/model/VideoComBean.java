package com.prilavan.biaoke.model;

/**
 * The bare result of /api/comment_add: success and message.
 */
public class VideoComBean extends SendCodeBean {
}
