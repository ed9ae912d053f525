/*
 * Authorization result carrying the auth code that handleIntent copies from the
 * result_authorize_code extra; authCode stays null when that extra is absent. The Parcel holds
 * Result's fields followed by authCode.
 */
package com.fenrovio.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthorizeResult extends Result {

    public String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public AuthorizeResult() {
    }

    public AuthorizeResult(Parcel in) {
        super(in);
        authCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(authCode);
    }

    /**
     * Rebuilds instances through the Parcel constructor, so its read order must keep matching
     * writeToParcel.
     */
    public static final Parcelable.Creator<AuthorizeResult> CREATOR = new Parcelable.Creator<AuthorizeResult>() {

        @Override
        public AuthorizeResult createFromParcel(Parcel source) {
            return new AuthorizeResult(source);
        }

        @Override
        public AuthorizeResult[] newArray(int size) {
            return new AuthorizeResult[size];
        }

    };

}
