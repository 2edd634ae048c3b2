/*
 * Holds an int stutas, an int success and a String msg, each with a plain getter and setter.
 */
package com.prilavan.biaoke.model;

import java.io.Serializable;

/**
 * 注册返回数据
 */
public class RegisterBean implements Serializable {

    /**
     * Both int fields default to 0 until set, so an unset success reads as 0, never as null.
     */
    private int stutas;
    private int success;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public int getStutas() {
        return stutas;
    }

    public int getSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStutas(int stutas) {
        this.stutas = stutas;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
