package com.prilavan.biaoke.model;

/**
 * One comment or reply in CommentData.comment_list.
 */
public class Comment extends VideoCoListDataBean {
}
