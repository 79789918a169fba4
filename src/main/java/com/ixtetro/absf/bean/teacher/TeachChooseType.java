/*
 * Wraps a List of TeachChooseBean so the whole list can cross a Parcel. writeTypedList writes the
 * size and then each element through its writeToParcel. The Parcel constructor rebuilds an
 * ArrayList of new objects with TeachChooseBean.CREATOR, and a null list comes back as null.
 * getList returns the held reference, so callers share it.
 */
package com.ixtetro.absf.bean.teacher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeachChooseType implements Parcelable {

    private List<TeachChooseBean> list;

    public List<TeachChooseBean> getList() {
        return list;
    }

    public void setList(List<TeachChooseBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    public TeachChooseType() {
    }

    protected TeachChooseType(Parcel in) {
        this.list = in.createTypedArrayList(TeachChooseBean.CREATOR);
    }

    public static final Parcelable.Creator<TeachChooseType> CREATOR = new Parcelable.Creator<TeachChooseType>() {
        @Override
        public TeachChooseType createFromParcel(Parcel source) {
            return new TeachChooseType(source);
        }

        @Override
        public TeachChooseType[] newArray(int size) {
            return new TeachChooseType[size];
        }
    };
}
