/*
 * Holds a response made of a code, a message and a list of language skill entries, and lets
 * Android pass it as a Parcel. The outer object writes its two strings and then the list, and each
 * nested DataBean writes itself. The outer Parcel constructor reads them back in the same order
 * and uses DataBean.CREATOR for each entry. Both levels depend on matching field order between
 * writing and reading.
 */
package com.ixtetro.absf.bean.student.jy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EnglishSkill implements Parcelable {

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
     * Writes Code, Message, then the list. A null list comes back null and an empty list comes
     * back empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Code);
        dest.writeString(this.Message);
        dest.writeTypedList(this.Data);
    }

    public EnglishSkill() {
    }

    /**
     * Reads in writeToParcel order. Data is rebuilt as an ArrayList or null, whatever list type
     * setData was given.
     */
    protected EnglishSkill(Parcel in) {
        this.Code = in.readString();
        this.Message = in.readString();
        this.Data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static final Parcelable.Creator<EnglishSkill> CREATOR = new Parcelable.Creator<EnglishSkill>() {
        @Override
        public EnglishSkill createFromParcel(Parcel source) {
            return new EnglishSkill(source);
        }

        @Override
        public EnglishSkill[] newArray(int size) {
            return new EnglishSkill[size];
        }
    };

    /**
     * One language entry with two ints, which default to 0, and four strings, which default to
     * null and are stored without checks.
     */
    public static class DataBean implements Parcelable {

        private int ID;
        private int StuID;
        private String Language;
        private String MasteDegree;
        private String ReadWwrite;
        private String ListenSay;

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

        public String getLanguage() {
            return Language;
        }

        public void setLanguage(String Language) {
            this.Language = Language;
        }

        public String getMasteDegree() {
            return MasteDegree;
        }

        public void setMasteDegree(String MasteDegree) {
            this.MasteDegree = MasteDegree;
        }

        public String getReadWwrite() {
            return ReadWwrite;
        }

        public void setReadWwrite(String ReadWwrite) {
            this.ReadWwrite = ReadWwrite;
        }

        public String getListenSay() {
            return ListenSay;
        }

        public void setListenSay(String ListenSay) {
            this.ListenSay = ListenSay;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes ID and StuID as ints, then four strings. If ReadWwrite and ListenSay were swapped
         * here but not in the constructor below, each value would come back in the other's field
         * with no error, since both are strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ID);
            dest.writeInt(this.StuID);
            dest.writeString(this.Language);
            dest.writeString(this.MasteDegree);
            dest.writeString(this.ReadWwrite);
            dest.writeString(this.ListenSay);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.ID = in.readInt();
            this.StuID = in.readInt();
            this.Language = in.readString();
            this.MasteDegree = in.readString();
            this.ReadWwrite = in.readString();
            this.ListenSay = in.readString();
        }

        /**
         * createTypedArrayList in the outer constructor calls this creator's createFromParcel once
         * for each written entry.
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
