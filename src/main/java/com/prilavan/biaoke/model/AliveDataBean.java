package com.prilavan.biaoke.model;

/**
 * One video list item of /api/dynamic.
 */
public class AliveDataBean extends HotFraDataBean {
}
