/*
 * Copies one list item into a holder the detail page reads. Each setter keeps the list item's
 * field name but stores into a differently named field that the getters expose: setIcon fills
 * authorAvatar and setDtCreate fills sendTime, for example. Only setVideoId and getVideoId share a
 * name. Fields never set stay null.
 */
package com.prilavan.biaoke.event;

/**
 * Carries one video list item to VideoDetalActivity. Senders set the list item's fields, the
 * detail page reads them under its own names: user_id is the author, content the video url.
 */
public class VideoEvent {
    /**
     * Filled by setUserId, not by a setter of its own name.
     */
    private String authorId;
    private String authorName;
    private String authorAvatar;
    private String description;
    /**
     * Kept as the string passed to setDtCreate; nothing here parses or formats it.
     */
    private String sendTime;
    private String coverUrl;
    /**
     * Filled by setContent and read back through getVideoUrl.
     */
    private String videoUrl;
    private String videoTitle;
    private String videoId;
    private String comment;
    private String good;

    public String getAuthorId() {
        return authorId;
    }

    public void setUserId(String userId) {
        this.authorId = userId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setName(String name) {
        this.authorName = name;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setIcon(String icon) {
        this.authorAvatar = icon;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Stores the summary into description, which getDescription returns unchanged.
     */
    public void setSummary(String summary) {
        this.description = summary;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setDtCreate(String dtCreate) {
        this.sendTime = dtCreate;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCover(String cover) {
        this.coverUrl = cover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setContent(String content) {
        this.videoUrl = content;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setTitle(String title) {
        this.videoTitle = title;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setGood(String good) {
        this.good = good;
    }
}
