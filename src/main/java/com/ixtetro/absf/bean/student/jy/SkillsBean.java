/*
 * Carries a reply made of a code string, a message string and a list of skill entries, and lets
 * Android pass it between components as a Parcel. writeToParcel flattens Code, Message and then
 * the list, and the protected Parcel constructor reads them back in that same order. The platform
 * rebuilds objects through the CREATOR fields. The nested DataBean entries flatten their own two
 * ints and two strings the same way, and the outer object delegates each list element to them.
 */
package com.ixtetro.absf.bean.student.jy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SkillsBean implements Parcelable {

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in SkillsBean(Parcel). Swapping the two
        // strings would make Code and Message trade values on the receiving side.
        dest.writeString(this.Code);
        dest.writeString(this.Message);
        // writeTypedList puts the element count before the entries and writes -1 for a null list,
        // so a null Data comes back as null rather than as an empty list.
        dest.writeTypedList(this.Data);
    }

    public SkillsBean() {
    }

    protected SkillsBean(Parcel in) {
        this.Code = in.readString();
        this.Message = in.readString();
        // DataBean.CREATOR builds each element, and the result is a fresh ArrayList, not the list
        // instance that was written.
        this.Data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparceling, so it has to stay
     * public, static and final with this name.
     */
    public static final Creator<SkillsBean> CREATOR = new Creator<SkillsBean>() {
        @Override
        public SkillsBean createFromParcel(Parcel source) {
            return new SkillsBean(source);
        }

        @Override
        public SkillsBean[] newArray(int size) {
            return new SkillsBean[size];
        }
    };

    public static class DataBean implements Parcelable {

        private int ID;
        private int StuID;
        private String Skill;
        private String SkilledDegree;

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

        public String getSkill() {
            return Skill;
        }

        public void setSkill(String Skill) {
            this.Skill = Skill;
        }

        public String getSkilledDegree() {
            return SkilledDegree;
        }

        public void setSkilledDegree(String SkilledDegree) {
            this.SkilledDegree = SkilledDegree;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The two ints go first and then the two strings, mirroring DataBean(Parcel). Any new
            // field has to be inserted at the same position in both methods.
            dest.writeInt(this.ID);
            dest.writeInt(this.StuID);
            dest.writeString(this.Skill);
            dest.writeString(this.SkilledDegree);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.ID = in.readInt();
            this.StuID = in.readInt();
            this.Skill = in.readString();
            this.SkilledDegree = in.readString();
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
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
