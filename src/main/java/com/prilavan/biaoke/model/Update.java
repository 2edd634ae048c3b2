/*
 * Holds four Strings, versionName, versionCode, content and apk, each with a plain getter and
 * setter.
 */
package com.prilavan.biaoke.model;

/**
 * 更新
 */
public class Update {

    private String versionName;
    /**
     * versionCode is text, so comparing codes numerically needs Integer.parseInt first; comparing
     * the Strings directly would rank "9" above "10".
     */
    private String versionCode;
    private String content;
    private String apk;

    public String getApk() {
        return apk;
    }

    public String getContent() {
        return content;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
