/*
 * Wraps a list of HDXueBean so it can pass through an Android Parcel. Unlike the typed-list
 * wrappers here, it uses writeList and readList, which store each element with its class, so
 * reading needs a class loader.
 */
package com.ixtetro.absf.bean.hdong;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChooseHDXueTT implements Parcelable {

    private List<HDXueBean> data;

    public List<HDXueBean> getData() {
        return data;
    }

    public void setData(List<HDXueBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(data);
    }

    public ChooseHDXueTT(){

    }
    protected ChooseHDXueTT(Parcel dest){
        // The list is created first because readList only appends into an existing list; the
        // restored data is therefore a list, not null.
        data = new ArrayList<>();
        // HDXueBean's class loader lets Parcel find HDXueBean.CREATOR for each element it reads.
        dest.readList(data,HDXueBean.class.getClassLoader());
    }

    public static final Creator<ChooseHDXueTT> CREATOR = new Creator<ChooseHDXueTT>() {
        @Override
        public ChooseHDXueTT createFromParcel(Parcel source) {
            return new ChooseHDXueTT(source);
        }

        @Override
        public ChooseHDXueTT[] newArray(int size) {
            return new ChooseHDXueTT[size];
        }
    };
}
