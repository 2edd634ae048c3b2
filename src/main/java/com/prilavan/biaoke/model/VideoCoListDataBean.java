/*
 * Carries one entry of a video-related list as nineteen String fields with plain getters and
 * setters, and implements Serializable so the whole object can be serialized. Nothing is parsed or
 * checked: ids such as id, user_id, video_id and replay_id stay strings, and any unset field reads
 * back as null.
 */
package com.prilavan.biaoke.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the fields; any change to them
 * breaks reading copies serialized before the change.
 */
public class VideoCoListDataBean implements Serializable {
    private String author;
    private String author_icon;
    private String author_id;
    private String author_name;
    private String commenter;
    private String content;
    /**
     * dt_create is stored as an unparsed string, so ordering or comparing entries by it needs the
     * caller to parse it first; a plain string compare only works if every value shares one
     * fixed-width format.
     */
    private String dt_create;
    private String icon;
    private String id;
    /**
     * is_delete is a string rather than a boolean, so callers must compare it to whatever text the
     * data uses; null here means it was never set.
     */
    private String is_delete;
    private String name;
    private String replay_icon;
    private String replay_id;
    private String replay_name;
    private String replayer;
    private String title;
    private String type;
    private String user_id;
    private String video_id;

    /**
     * Accessor names copy the field names, underscores included, so a rename must change the
     * field, getter and setter together.
     */
    public String getAuthor() {
        return author;
    }

    public String getAuthor_icon() {
        return author_icon;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getCommenter() {
        return commenter;
    }

    public String getContent() {
        return content;
    }

    public String getDt_create() {
        return dt_create;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public String getName() {
        return name;
    }

    public String getReplay_icon() {
        return replay_icon;
    }

    public String getReplay_id() {
        return replay_id;
    }

    public String getReplay_name() {
        return replay_name;
    }

    public String getReplayer() {
        return replayer;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthor_icon(String author_icon) {
        this.author_icon = author_icon;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setCommenter(String commenter) {
        this.commenter = commenter;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDt_create(String dt_create) {
        this.dt_create = dt_create;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReplay_icon(String replay_icon) {
        this.replay_icon = replay_icon;
    }

    public void setReplay_id(String replay_id) {
        this.replay_id = replay_id;
    }

    public void setReplay_name(String replay_name) {
        this.replay_name = replay_name;
    }

    public void setReplayer(String replayer) {
        this.replayer = replayer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
