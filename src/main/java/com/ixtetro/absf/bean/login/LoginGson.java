/*
 * Carries a user id and a companion string across Android component boundaries as a Parcelable,
 * with the same two-field layout as AllLoginJson but a field named json.
 */
package com.ixtetro.absf.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginGson implements Parcelable {
    private String user_id;
    private String json;
    public LoginGson(String user_id,String json){
        this.user_id=user_id;
        this.json=json;
    }
    public static final Creator<LoginGson> CREATOR = new Creator<LoginGson>() {
        @Override
        public LoginGson createFromParcel(Parcel in) {
            return new LoginGson(in);
        }

        @Override
        public LoginGson[] newArray(int size) {
            return new LoginGson[size];
        }
    };

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes user_id then json, and the Parcel constructor reads them in that same order. Null
     * fields survive the round trip because Parcel.writeString and readString both accept null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(user_id);
        parcel.writeString(json);
        
    }

    public LoginGson() {
    }

    protected LoginGson(Parcel in){
        user_id=in.readString();
        json=in.readString();
    }
}
