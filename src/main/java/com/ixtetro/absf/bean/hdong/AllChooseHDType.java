/*
 * Wraps a list of HDTypeTTBB.RowsBean so the whole list can travel through an Android Parcel.
 * writeToParcel writes it as a typed list, and the Parcel constructor rebuilds it with
 * RowsBean.CREATOR, so both sides must change together.
 */
package com.ixtetro.absf.bean.hdong;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AllChooseHDType implements Parcelable {
    private List<HDTypeTTBB.RowsBean> data;

    public List<HDTypeTTBB.RowsBean> getData() {
        return data;
    }

    public void setData(List<HDTypeTTBB.RowsBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null rather than an empty list.
        dest.writeTypedList(data);
    }

    protected AllChooseHDType(Parcel dest) {
        // Reads exactly what writeToParcel wrote; changing one side without the other misreads the
        // rest of the parcel.
        data = dest.createTypedArrayList(HDTypeTTBB.RowsBean.CREATOR);
    }

    public AllChooseHDType(){

    }

    public static final Creator<AllChooseHDType> CREATOR = new Creator<AllChooseHDType>() {
        @Override
        public AllChooseHDType createFromParcel(Parcel source) {
            return new AllChooseHDType(source);
        }

        @Override
        public AllChooseHDType[] newArray(int size) {
            return new AllChooseHDType[size];
        }
    };
}
