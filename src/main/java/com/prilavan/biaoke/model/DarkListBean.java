/*
 * Holds five String fields with a getter and setter each, doing no checks or conversions.
 */
package com.prilavan.biaoke.model;

public class DarkListBean {
    /**
     * The fields have package access rather than private, so other classes in this package can
     * read and write them directly, bypassing the setters.
     */
    String autograph;
    String b_id;
    String icon;
    String name;
    String user_id;

    public String getAutograph() {
        return autograph;
    }

    public String getB_id() {
        return b_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setB_id(String b_id) {
        this.b_id = b_id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
