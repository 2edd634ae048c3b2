/*
 * Carries a single userid String across Android Parcels: writeToParcel writes it, and CREATOR
 * rebuilds the object through the protected Parcel constructor, which reads it back.
 */
package com.prilavan.biaoke.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ForgetPwdDataBean implements Parcelable {
    public ForgetPwdDataBean() {

    }

    String userid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public static final Creator<ForgetPwdDataBean> CREATOR = new Creator<ForgetPwdDataBean>() {
        @Override
        public ForgetPwdDataBean createFromParcel(Parcel in) {
            return new ForgetPwdDataBean(in);
        }

        @Override
        public ForgetPwdDataBean[] newArray(int size) {
            return new ForgetPwdDataBean[size];
        }
    };

    protected ForgetPwdDataBean(Parcel in) {
        // Reads exactly the one String that writeToParcel writes; adding a field means writing and
        // reading it in the same order in both places.
        userid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(userid);
    }
}
