/*
 * Authorization request data that adds scope and response type to Info's fields; it is sent as
 * JSON built by RequestSigner or passed as a Parcel. The Parcel constructor reads Info's fields
 * first, then scope and responseType, matching the order writeToParcel writes them. Any new field
 * must be added to both in the same position.
 */
package com.fenrovio.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthorizeInfo extends Info {

    public String scope;

    public String responseType;

    public AuthorizeInfo() {
    }

    public AuthorizeInfo(Parcel in) {
        super(in);
        scope = in.readString();
        responseType = in.readString();
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public String getResponseType() {
        return responseType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(scope);
        dest.writeString(responseType);
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<AuthorizeInfo> CREATOR = new Parcelable.Creator<AuthorizeInfo>() {

        @Override
        public AuthorizeInfo createFromParcel(Parcel source) {
            return new AuthorizeInfo(source);
        }

        @Override
        public AuthorizeInfo[] newArray(int size) {
            return new AuthorizeInfo[size];
        }

    };

}
