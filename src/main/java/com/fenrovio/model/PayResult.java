/*
 * Payment result with no fields of its own. It inherits Result's writeToParcel, so its Parcel
 * holds only the result code and message, and CREATOR rebuilds it through Result's Parcel
 * constructor.
 */
package com.fenrovio.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayResult extends Result {

    public PayResult() {
    }

    public PayResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PayResult> CREATOR = new Parcelable.Creator<PayResult>() {

        @Override
        public PayResult createFromParcel(Parcel source) {
            return new PayResult(source);
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }

    };

}
