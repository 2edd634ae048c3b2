package com.prilavan.biaoke.model;

/**
 * One video list item of /api/user_publish.
 */
public class SendDataBean extends HotFraDataBean {
}
