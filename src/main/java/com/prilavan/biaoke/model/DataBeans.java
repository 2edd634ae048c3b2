/*
 * Holds nine String fields for one record, each with a plain getter and setter; nothing is
 * validated or derived.
 */
package com.prilavan.biaoke.model;

public class DataBeans {
    private String author_id;
    private String content;
    private String dt_create;
    /**
     * id is a String like every other field, so ordering or arithmetic on it requires parsing by
     * the caller, and two ids must be compared with equals rather than ==.
     */
    private String id;
    private String is_delete;
    /**
     * replay_id is kept separate from id and author_id; the class never relates it to either.
     */
    private String replay_id;
    private String type;
    private String user_id;
    private String video_id;

    public String getAuthor_id() {
        return author_id;
    }

    public String getContent() {
        return content;
    }

    public String getDt_create() {
        return dt_create;
    }

    public String getId() {
        return id;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public String getReplay_id() {
        return replay_id;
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

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDt_create(String dt_create) {
        this.dt_create = dt_create;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public void setReplay_id(String replay_id) {
        this.replay_id = replay_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Stores null or any text unchanged; the implicit no-argument constructor leaves all nine
     * fields null until their setters run.
     */
    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
