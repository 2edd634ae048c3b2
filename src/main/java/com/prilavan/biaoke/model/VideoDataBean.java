package com.prilavan.biaoke.model;

/**
 * One video list item of /userapi/uservideo.
 */
public class VideoDataBean extends HotFraDataBean {
}
