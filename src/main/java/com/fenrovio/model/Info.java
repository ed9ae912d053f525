/*
 * Base for the request models sent to the wallet: a request type, an app key and a package name,
 * which move through a Parcel in a fixed order. Subclasses add their own fields to the same
 * Parcel.
 */
package com.fenrovio.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class Info implements Parcelable {

    public int type; // 请求类型
    public String appKey;
    public String packageName;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Info() {
    }

    /**
     * Reads in the same order writeToParcel writes (int, then two strings), so a subclass must
     * read these three first, before its own fields.
     */
    public Info(Parcel in) {
        type = in.readInt();
        appKey = in.readString();
        packageName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(appKey);
        dest.writeString(packageName);
    }
}
