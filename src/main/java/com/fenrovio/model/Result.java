/*
 * Base result shared by authorization and payment outcomes: an int code from ResultCode and an
 * optional message, which stays null when the intent carries no result_msg.
 */
package com.fenrovio.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class Result implements Parcelable {

    public int resultCode; // 结果码
    public String message; // 结果描述

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public Result() {
    }

    /**
     * Reads in the order writeToParcel writes, code then message; subclasses write their own
     * fields after calling super.
     */
    public Result(Parcel in) {
        resultCode = in.readInt();
        message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeString(message);
    }
}
