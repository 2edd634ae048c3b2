/*
 * Holds an int success, a String message and an int status, and implements Parcelable so it can
 * cross Android Parcels.
 */
package com.prilavan.biaoke.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SendCodeBean implements Parcelable {

    int success;
    String message;
    int status;


    public static final Creator<SendCodeBean> CREATOR = new Creator<SendCodeBean>() {
        @Override
        public SendCodeBean createFromParcel(Parcel in) {
            // Rebuilds through the public no-argument constructor and direct field writes, reading
            // int, String, int in the same order writeToParcel writes them; a different order
            // would put wrong values into the fields.
            SendCodeBean bean=new SendCodeBean();
            bean.success=in.readInt();
            bean.message=in.readString();
            bean.status=in.readInt();
            return bean;
        }

        @Override
        public SendCodeBean[] newArray(int size) {
            return new SendCodeBean[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public int getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SendCodeBean() {

    }

    protected SendCodeBean(Parcel in) {
        success = in.readInt();
        message = in.readString();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order success, message, status must stay matched with both readers, CREATOR
        // and the protected Parcel constructor.
        parcel.writeInt(success);
        parcel.writeString(message);
        parcel.writeInt(status);
    }
}
