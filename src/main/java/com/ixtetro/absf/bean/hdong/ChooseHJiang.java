/*
 * Wraps a list of HDJiangVBB.RowsBean so it can cross an Android Parcel. writeToParcel writes it
 * as a typed list and the Parcel constructor rebuilds it with RowsBean.CREATOR, so the two must
 * stay in step.
 */
package com.ixtetro.absf.bean.hdong;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChooseHJiang implements Parcelable {
   private List<HDJiangVBB.RowsBean> jiangDto ;

    public List<HDJiangVBB.RowsBean> getJiangDto() {
        return jiangDto;
    }

    public void setJiangDto(List<HDJiangVBB.RowsBean> jiangDto) {
        this.jiangDto = jiangDto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(jiangDto);
    }

    public ChooseHJiang(){

    }

    protected ChooseHJiang(Parcel dest){
        // A null list, written as a length of -1, comes back as null, not as an empty list.
        jiangDto = dest.createTypedArrayList(HDJiangVBB.RowsBean.CREATOR);
    }


    public static final Creator<ChooseHJiang> CREATOR = new Creator<ChooseHJiang>() {
        @Override
        public ChooseHJiang createFromParcel(Parcel source) {
            return new ChooseHJiang(source);
        }

        @Override
        public ChooseHJiang[] newArray(int size) {
            return new ChooseHJiang[size];
        }
    };
}
