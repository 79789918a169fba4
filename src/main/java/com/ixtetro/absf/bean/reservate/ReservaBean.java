/*
 * Holds one reservation's answers as a Parcelable so Android can pass them between components. The
 * four fields are a list of consultation types and three text answers. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. CREATOR is what the platform calls
 * to rebuild an instance on the receiving side.
 */
package com.ixtetro.absf.bean.reservate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 预约数据实体
 */
public class ReservaBean implements Parcelable{
    //咨询类型
    private List<String> consultationTypeList;

    public List<String> getConsultationTypeList() {
        return consultationTypeList;
    }

    public void setConsultationTypeList(List<String> consultationTypeList) {
        this.consultationTypeList = consultationTypeList;
    }

    //身体状况
    private String physicalConditions;

    public String getPhysicalConditions() {
        return physicalConditions;
    }

    public void setPhysicalConditions(String physicalConditions) {
        this.physicalConditions = physicalConditions;
    }

    //是否有重大影响
    private String tremendousInfluence;

    public String getTremendousInfluence() {
        return tremendousInfluence;
    }

    public void setTremendousInfluence(String tremendousInfluence) {
        this.tremendousInfluence = tremendousInfluence;
    }

    //是否要求心理辅导
    private String wantCounseling;

    public String getWantCounseling() {
        return wantCounseling;
    }

    public void setWantCounseling(String wantCounseling) {
        this.wantCounseling = wantCounseling;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel layout. The Parcel constructor reads in exactly this
     * sequence, so adding, removing or reordering a field means changing both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker, and createStringArrayList turns it back into null
        // rather than an empty list.
        dest.writeStringList(this.consultationTypeList);
        dest.writeString(this.physicalConditions);
        dest.writeString(this.tremendousInfluence);
        dest.writeString(this.wantCounseling);
    }

    public ReservaBean() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. CREATOR uses this constructor.
     */
    protected ReservaBean(Parcel in) {
        this.consultationTypeList = in.createStringArrayList();
        this.physicalConditions = in.readString();
        this.tremendousInfluence = in.readString();
        this.wantCounseling = in.readString();
    }

    /**
     * The platform looks up this static field by name to unparcel instances, so it must stay
     * public static final and be named CREATOR.
     */
    public static final Parcelable.Creator<ReservaBean> CREATOR = new Parcelable.Creator<ReservaBean>() {
        @Override
        public ReservaBean createFromParcel(Parcel source) {
            return new ReservaBean(source);
        }

        @Override
        public ReservaBean[] newArray(int size) {
            return new ReservaBean[size];
        }
    };
}
