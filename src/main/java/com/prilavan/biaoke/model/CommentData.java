/*
 * Holds one record of twenty-two fields, twenty-one of them Strings and one an ArrayList of
 * Comment, each with a plain getter and setter. No method validates, converts or derives anything,
 * so every field stays null until its setter runs. Callers must parse numeric-looking values such
 * as click, good or length themselves. No constructor is declared, so the implicit no-argument one
 * creates instances.
 */
package com.prilavan.biaoke.model;

import java.util.ArrayList;

public class CommentData {
    private String click;
    private String collection;
    private String comment;
    /**
     * Separate from the String field comment above; the class never links the two, so setting one
     * leaves the other unchanged.
     */
    private ArrayList<Comment> comment_list;
    private String content;
    private String cover;
    private String dt_create;
    /**
     * The five first_ fields form their own group and are never filled from content, dt_create,
     * icon or name; each must be set on its own.
     */
    private String first_content;
    private String first_dt_create;
    private String first_icon;
    private String first_id;
    private String first_name;
    private String good;
    private String icon;
    private String is_delete;
    private String length;
    private String name;
    private String status;
    private String summary;
    private String title;
    private String user_id;
    private String video_id;

    public String getClick() {
        return click;
    }

    public String getCollection() {
        return collection;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing items through it
     * changes this object; it is null if the setter was never called.
     */
    public ArrayList<Comment> getComment_list() {
        return comment_list;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getDt_create() {
        return dt_create;
    }

    public String getFirst_content() {
        return first_content;
    }

    public String getFirst_dt_create() {
        return first_dt_create;
    }

    public String getFirst_icon() {
        return first_icon;
    }

    public String getFirst_id() {
        return first_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getGood() {
        return good;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the raw String; nothing here turns it into a boolean, so the caller decides how its
     * text is tested.
     */
    public String getIs_delete() {
        return is_delete;
    }

    public String getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Stores the given list as it is, without copying, so later changes the caller makes to that
     * list show through getComment_list.
     */
    public void setComment_list(ArrayList<Comment> comment_list) {
        this.comment_list = comment_list;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDt_create(String dt_create) {
        this.dt_create = dt_create;
    }

    public void setFirst_content(String first_content) {
        this.first_content = first_content;
    }

    public void setFirst_dt_create(String first_dt_create) {
        this.first_dt_create = first_dt_create;
    }

    public void setFirst_icon(String first_icon) {
        this.first_icon = first_icon;
    }

    public void setFirst_id(String first_id) {
        this.first_id = first_id;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Like every other setter here, it accepts null or any text without checks.
     */
    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
