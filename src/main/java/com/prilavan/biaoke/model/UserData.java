/*
 * Holds one user's profile as plain String fields, each with a getter and setter. It implements
 * Serializable so an instance can pass whole through Java serialization. No field is parsed,
 * validated or defaulted: every value stays null until its setter runs and is returned exactly as
 * stored.
 */
package com.prilavan.biaoke.model;

import java.io.Serializable;

/**
 * @describe: 用户信息实体类
 */
public class UserData implements Serializable {

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing
     * or retyping any field changes it and makes earlier serialized copies fail to deserialize
     * with InvalidClassException.
     */
    private String Abalance;
    private String Bbalance;
    private String account;
    private String address;
    /**
     * age, lat and lng are kept as text like every other field, so a caller doing arithmetic must
     * parse them and handle null or non-numeric strings itself.
     */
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
    private String lat;
    private String lng;
    private String name;
    /**
     * Stored and returned as given, with no hashing or checks; toString does not print it.
     */
    private String password;
    private String publish;
    private String sex;
    private String status;
    private String token;
    private String truename;
    private String user_id;
    private String vocation;

    /**
     * Getters and setters mirror the field names exactly, underscores and the leading capitals of
     * Abalance and Bbalance included, so renaming a field means renaming its accessor pair to keep
     * them in step.
     */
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

    public String getUser_id() {
        return user_id;
    }

    public String getVocation() {
        return vocation;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the field
     * without needing this.
     */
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

    /**
     * Same case-only difference as setAbalance, so Bbalance is assigned directly.
     */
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

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVocation(String vocation) {
        this.vocation = vocation;
    }

    @Override
    public String toString() {
        // Prints only token, name, sex, age and user_id and leaves every other field out; a null
        // field appears as the text null inside the quotes, e.g. name='null'.
        return "UserData{" +
                "token='" + token + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                ", user_id='" + user_id + '\'' +
                '}';
    }
}
