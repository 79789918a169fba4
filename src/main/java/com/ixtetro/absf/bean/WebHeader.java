/*
 * Carries one key and value pair as a Parcelable so it can travel inside a Parcel. The Parcel
 * constructor reads key, then value, in the same order writeToParcel writes them.
 */
package com.ixtetro.absf.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One extra request header handed to HomeWebAty under "head_key".
 */
public class WebHeader implements Parcelable {
    private String key;
    private String value;

    public WebHeader() {
    }

    /**
     * Either field may be null, because writeString accepts null and readString returns it as
     * null.
     */
    protected WebHeader(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    /**
     * Android requires this public static CREATOR field to rebuild the object; it delegates to the
     * protected constructor.
     */
    public static final Creator<WebHeader> CREATOR = new Creator<WebHeader>() {
        @Override
        public WebHeader createFromParcel(Parcel in) {
            return new WebHeader(in);
        }

        @Override
        public WebHeader[] newArray(int size) {
            return new WebHeader[size];
        }
    };

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
