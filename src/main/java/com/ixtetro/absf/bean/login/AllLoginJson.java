/*
 * Pairs a user id string with a second string and lets Android pass the pair between components as
 * a Parcel. writeToParcel flattens both strings, and CREATOR rebuilds an instance through the
 * protected Parcel constructor, which must read them back in the same order.
 */
package com.ixtetro.absf.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

public class AllLoginJson implements Parcelable {
    private String user_id;
    private String all_json;
    public AllLoginJson(String user_id,String all_json){
        this.user_id=user_id;
        this.all_json=all_json;
    }
    public static final Creator<AllLoginJson> CREATOR = new Creator<AllLoginJson>() {
        @Override
        public AllLoginJson createFromParcel(Parcel in) {
            return new AllLoginJson(in);
        }

        @Override
        public AllLoginJson[] newArray(int size) {
            return new AllLoginJson[size];
        }
    };

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAll_json() {
        return all_json;
    }

    public void setAll_json(String all_json) {
        this.all_json = all_json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. user_id is written before all_json, and because both are
     * Strings, reordering only one side would swap the values without any error.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(user_id);
        parcel.writeString(all_json);
    }

    public AllLoginJson() {
    }

    protected AllLoginJson(Parcel in){
        user_id=in.readString();
        all_json=in.readString();
    }
}
