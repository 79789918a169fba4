/*
 * Holds one credits entry as five Strings plus a checked flag, and makes it Parcelable.
 * writeToParcel and the Parcel constructor handle the same six values in the same order. A Parcel
 * carries no field names, so reordering either side shifts every later value.
 */
package com.ixtetro.absf.bean.hdong;

import android.os.Parcel;
import android.os.Parcelable;

public class HDXueBean implements Parcelable {

    private String creditsId;
    private String creditsType;
    private String creditsName;
    private String creditsNumber;
    private String credits;
    /**
     * Starts false, both for the no-arg constructor and before a parcel overwrites it.
     */
    private boolean ischeck = false;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(creditsId);
        dest.writeString(creditsType);
        dest.writeString(creditsName);
        dest.writeString(creditsNumber);
        dest.writeString(credits);
        // The flag goes out as a single byte: true becomes 1 and false becomes 0.
        dest.writeByte(ischeck ? (byte) 1 : (byte) 0);
    }

    public HDXueBean() {

    }

    protected HDXueBean(Parcel in) {
        creditsId = in.readString();
        creditsType = in.readString();
        creditsName = in.readString();
        creditsNumber = in.readString();
        credits = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true restores true and 0 restores
        // false.
        ischeck = in.readByte() != 0;
    }

    public static final Creator<HDXueBean> CREATOR = new Creator<HDXueBean>() {
        @Override
        public HDXueBean createFromParcel(Parcel source) {
            return new HDXueBean(source);
        }

        @Override
        public HDXueBean[] newArray(int size) {
            return new HDXueBean[size];
        }
    };

    public String getCreditsId() {
        return creditsId;
    }

    public void setCreditsId(String creditsId) {
        this.creditsId = creditsId;
    }

    public String getCreditsType() {
        return creditsType;
    }

    public void setCreditsType(String creditsType) {
        this.creditsType = creditsType;
    }

    public String getCreditsName() {
        return creditsName;
    }

    public void setCreditsName(String creditsName) {
        this.creditsName = creditsName;
    }

    public String getCreditsNumber() {
        return creditsNumber;
    }

    public void setCreditsNumber(String creditsNumber) {
        this.creditsNumber = creditsNumber;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
