/*
 * Holds twenty-seven String fields for one account, each with a plain getter and setter, and
 * implements Serializable so the whole object can be written with Java serialization. Every field
 * is a String, so values such as lat, lng, age or the two balances need parsing by callers. Three
 * fields, truename, userid and vocation, are declared after the methods. The user_id accessors
 * work on userid.
 */
package com.prilavan.biaoke.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it and makes older serialized copies fail to deserialize with
 * InvalidClassException.
 */
public class LogInDataBean implements Serializable{
    private String account;
    /**
     * Abalance and Bbalance start with capitals; their setters can assign without this. because
     * the lowercase parameters abalance and bbalance do not shadow them.
     */
    private String Abalance;
    private String Bbalance;
    private String address;
    private String age;
    private String alipay;
    private String autograph;
    private String birthday;
    private String constellation;
    private String dt_create;
    private String feelstatus;
    private String follow;
    private String icon;
    private String is_delete;
    private String jpush;
    private String land;
    /**
     * lat and lng are kept as text; a caller converting them with Double.parseDouble gets
     * NumberFormatException for non-numeric text and NullPointerException if they were never set.
     */
    private String lat;
    private String lng;
    private String name;
    private String password;
    private String publish;
    private String sex;
    private String status;
    private String token;

    public String getAbalance() {
        return Abalance;
    }

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getBbalance() {
        return Bbalance;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getDt_create() {
        return dt_create;
    }

    public String getFeelstatus() {
        return feelstatus;
    }

    public String getFollow() {
        return follow;
    }

    public String getIcon() {
        return icon;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public String getJpush() {
        return jpush;
    }

    public String getLand() {
        return land;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPublish() {
        return publish;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getTruename() {
        return truename;
    }

    /**
     * Named for user_id but returns the field userid declared near the end of the class; there is
     * no user_id field here.
     */
    public String getUser_id() {
        return userid;
    }

    public String getVocation() {
        return vocation;
    }

    public void setAbalance(String abalance) {
        Abalance = abalance;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setBbalance(String bbalance) {
        Bbalance = bbalance;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setDt_create(String dt_create) {
        this.dt_create = dt_create;
    }

    public void setFeelstatus(String feelstatus) {
        this.feelstatus = feelstatus;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public void setJpush(String jpush) {
        this.jpush = jpush;
    }

    public void setLand(String land) {
        this.land = land;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    /**
     * Paired with getUser_id; both touch userid, so renaming the field means updating these two
     * methods together.
     */
    public void setUser_id(String userid) {
        this.userid = userid;
    }

    public void setVocation(String vocation) {
        this.vocation = vocation;
    }

    /**
     * truename, userid and vocation sit after the methods but are ordinary instance fields,
     * included in serialization like the others above.
     */
    private String truename;
    private String userid;
    private String vocation;

}
