/*
 * Holds nineteen String fields describing one profile, each with a plain getter and setter, and
 * implements Serializable so it can be passed whole through Java serialization. Field declarations
 * are scattered among the methods, with mobile, concern, publish, issue and userid placed after
 * their accessors; placement has no effect on behaviour. Nothing is validated or derived, so every
 * field is null until set.
 */
package com.prilavan.biaoke.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the class structure, so any added or
 * removed field changes it and older serialized copies no longer load.
 */
public class PersonInfoBean implements Serializable{

    /**
     * user_follow, follow_status and follow are three independent fields; setting one never
     * updates the others, so callers must fill each one they read.
     */
    private String user_follow;
    private String follow_status;
    private String follow;
    private String age;
    private String icon;
    private String name;
    private String autograph;
    private String sex;
    private String feelstatus;
    private String constellation;
    private String birthday;
    private String address;
    private String account;
    private String vocation;

    public String getAge() {
        return age;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getSex() {
        return sex;
    }

    public String getFeelstatus() {
        return feelstatus;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getAccount() {
        return account;
    }

    public String getVocation() {
        return vocation;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Declared after getMobile, which is legal in Java because fields are visible throughout the
     * class body regardless of order.
     */
    private String mobile;

    public void setAge(String age) {
        this.age = age;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setFeelstatus(String feelstatus) {
        this.feelstatus = feelstatus;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setVocation(String vocation) {
        this.vocation = vocation;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public String getUser_follow() {
        return user_follow;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }

    public void setUser_follow(String user_follow) {
        this.user_follow = user_follow;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    /**
     * concern and publish are plain text here; no method relates them to follow or user_follow.
     */
    public String getConcern() {
        return concern;
    }

    public void setConcern(String concern) {
        this.concern = concern;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    private String concern;
    private String publish;

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    private String issue;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * userid is spelled without an underscore, unlike the user_follow field above, so its accessor
     * pair is getUserid and setUserid.
     */
    private String userid;
}
