/*
 * Holds a response made of a code, a message and a list of certificate entries, and lets Android
 * pass the whole structure as a Parcel. The outer object writes its two strings and then hands the
 * list to Parcel, which calls writeToParcel on each nested DataBean. Reading runs the same path in
 * the same order, with the outer constructor using DataBean.CREATOR to rebuild each entry. Both
 * levels rely on positional layout, so each write method and its matching constructor must keep
 * the same field order.
 */
package com.ixtetro.absf.bean.student.jy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AwarsSkill implements Parcelable {

    private String Code;
    private String Message;
    private List<DataBean> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Code, then Message, then the list. A null list is written as a marker and comes back
     * null, and an empty list comes back empty. Each non-null entry is written by its own
     * writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Code);
        dest.writeString(this.Message);
        dest.writeTypedList(this.Data);
    }

    public AwarsSkill() {
    }

    /**
     * Reads in the same order as writeToParcel. createTypedArrayList returns an ArrayList or null,
     * so a list of another type set through setData comes back as an ArrayList with the same
     * elements.
     */
    protected AwarsSkill(Parcel in) {
        this.Code = in.readString();
        this.Message = in.readString();
        this.Data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static final Parcelable.Creator<AwarsSkill> CREATOR = new Parcelable.Creator<AwarsSkill>() {
        @Override
        public AwarsSkill createFromParcel(Parcel source) {
            return new AwarsSkill(source);
        }

        @Override
        public AwarsSkill[] newArray(int size) {
            return new AwarsSkill[size];
        }
    };

    /**
     * One certificate entry. ID and StuID are ints that default to 0 when unset, while the six
     * strings default to null.
     */
    public static class DataBean implements Parcelable {

        private int ID;
        private int StuID;
        private String BegingYear;
        private String EndYear;
        private String CertificateName;
        private String GrantDate;
        private String GrantOrg;
        private String CreateTime;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getStuID() {
            return StuID;
        }

        public void setStuID(int StuID) {
            this.StuID = StuID;
        }

        public String getBegingYear() {
            return BegingYear;
        }

        public void setBegingYear(String BegingYear) {
            this.BegingYear = BegingYear;
        }

        public String getEndYear() {
            return EndYear;
        }

        public void setEndYear(String EndYear) {
            this.EndYear = EndYear;
        }

        public String getCertificateName() {
            return CertificateName;
        }

        public void setCertificateName(String CertificateName) {
            this.CertificateName = CertificateName;
        }

        public String getGrantDate() {
            return GrantDate;
        }

        public void setGrantDate(String GrantDate) {
            this.GrantDate = GrantDate;
        }

        public String getGrantOrg() {
            return GrantOrg;
        }

        public void setGrantOrg(String GrantOrg) {
            this.GrantOrg = GrantOrg;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the two ints first, then six strings. With ID 7 and StuID 3, it writes 7 and 3,
         * then BegingYear through CreateTime. If GrantDate and GrantOrg were swapped here but not
         * in the constructor below, each value would come back in the other's field without any
         * error, since both are strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ID);
            dest.writeInt(this.StuID);
            dest.writeString(this.BegingYear);
            dest.writeString(this.EndYear);
            dest.writeString(this.CertificateName);
            dest.writeString(this.GrantDate);
            dest.writeString(this.GrantOrg);
            dest.writeString(this.CreateTime);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.ID = in.readInt();
            this.StuID = in.readInt();
            this.BegingYear = in.readString();
            this.EndYear = in.readString();
            this.CertificateName = in.readString();
            this.GrantDate = in.readString();
            this.GrantOrg = in.readString();
            this.CreateTime = in.readString();
        }

        /**
         * The outer class's Parcel constructor passes this to createTypedArrayList, so every list
         * entry is rebuilt through it.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
