/*
 * Payment request data: Info's fields plus an order number. HaloClient.pay completes it with type,
 * app key and package before RequestSigner serializes it. Parcelling writes Info's fields and then
 * orderNo, and the Parcel constructor reads them back in the same order.
 */
package com.fenrovio.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayInfo extends Info {

    public String orderNo;

    public PayInfo() {
    }

    public PayInfo(Parcel in) {
        super(in);
        orderNo = in.readString();
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(orderNo);
    }

    public static final Parcelable.Creator<PayInfo> CREATOR = new Parcelable.Creator<PayInfo>() {

        @Override
        public PayInfo createFromParcel(Parcel source) {
            return new PayInfo(source);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }

    };

}
