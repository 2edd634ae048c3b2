/*
 * Wraps one typed data payload with a set of String and int fields and status-code constants.
 * isSuccess is the only method that combines fields, requiring both the success code and a
 * non-null payload.
 */
package com.prilavan.biaoke.model;

/**
 * 请求返回对象
 */
public class ResultBean<T> {

    public static final int RESULT_ERROR=-1;//请求失败
    public static final int RESULT_SUCCESS=200;//请求成功
    public static final int RESULT_NOT_LOGIN=201;//未登录
    public static final int RESULT_TOKEN_EXPRIED=202;//token失效
    public static final int RESULT_NOT_PERMISSION=203;//权限不足
    /**
     * Of the six constants, only RESULT_SUCCESS is compared with anything in this class, and only
     * against the int field success, never against the String status.
     */
    public static final int RESULT_NOT_FIND=404;

    private int success;
    private String status;
    private String collection;

    public String getGood() {
        return good;
    }

    public String getGood_count() {
        return good_count;
    }

    private String good;
    private String good_count;

    public String getFollow() {
        return follow;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    private String follow;
    private String comment_count;

    public String getMessage() {
        return message;
    }

    public String getCount() {
        return count;
    }

    public String getPage() {
        return page;
    }

    private String message;
    private String count;
    private String page;

    /**
     * The generic payload; its type T is fixed by the caller's declaration, and it stays null
     * until setData runs.
     */
    private T data;
    public String getCollection() {
        return collection;
    }

    public int getSuccess() {
        return success;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Gives true only when success equals 200 and data is non-null: a response with success 200
     * but no data gives false, and success 201 with data also gives false.
     */
    public boolean isSuccess() {
        return success == RESULT_SUCCESS && data != null;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public void setGood_count(String good_count) {
        this.good_count = good_count;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }
}
