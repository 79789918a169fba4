/*
 * Holds a response made of a code, a message and a list of training entries, and lets Android pass
 * it as a Parcel. Writing goes from the outer strings into the list, where Parcel calls each
 * nested DataBean's writeToParcel. Reading follows the same sequence, with DataBean.CREATOR
 * rebuilding each entry. Parcel data is positional at both levels, so every write method and its
 * matching constructor must list the fields in the same order.
 */
package com.ixtetro.absf.bean.student.jy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EducationSkills implements Parcelable {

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
     * Writes Code and Message, then the list with its element count followed by each entry. A null
     * Data is written as a marker and is read back as null rather than as an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Code);
        dest.writeString(this.Message);
        dest.writeTypedList(this.Data);
    }

    public EducationSkills() {
    }

    /**
     * Mirrors writeToParcel. The list is rebuilt as an ArrayList, or null if null was written,
     * whatever list type was passed to setData.
     */
    protected EducationSkills(Parcel in) {
        this.Code = in.readString();
        this.Message = in.readString();
        this.Data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static final Parcelable.Creator<EducationSkills> CREATOR = new Parcelable.Creator<EducationSkills>() {
        @Override
        public EducationSkills createFromParcel(Parcel source) {
            return new EducationSkills(source);
        }

        @Override
        public EducationSkills[] newArray(int size) {
            return new EducationSkills[size];
        }
    };

    /**
     * One training entry with two int identifiers, which default to 0 when unset, and six strings,
     * which default to null. The dates are free text and are not parsed.
     */
    public static class DataBean implements Parcelable {

        private int ID;
        private int StuID;
        private String SchoolName;
        private String BeginDate;
        private String EndDate;
        private String StudyMode;
        private String TrainContent;
        private String CreateDate;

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

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String SchoolName) {
            this.SchoolName = SchoolName;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getStudyMode() {
            return StudyMode;
        }

        public void setStudyMode(String StudyMode) {
            this.StudyMode = StudyMode;
        }

        public String getTrainContent() {
            return TrainContent;
        }

        public void setTrainContent(String TrainContent) {
            this.TrainContent = TrainContent;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the ints before the strings. With ID 12 and StuID 5, it writes 12 and 5, then
         * SchoolName, BeginDate, EndDate, StudyMode, TrainContent and CreateDate. If BeginDate and
         * EndDate were swapped here alone, the two dates would come back reversed without any
         * error.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ID);
            dest.writeInt(this.StuID);
            dest.writeString(this.SchoolName);
            dest.writeString(this.BeginDate);
            dest.writeString(this.EndDate);
            dest.writeString(this.StudyMode);
            dest.writeString(this.TrainContent);
            dest.writeString(this.CreateDate);
        }

        public DataBean() {
        }

        /**
         * Must match writeToParcel above: two readInt calls, then six readString calls. Reading a
         * string where an int was written would misalign every field after it.
         */
        protected DataBean(Parcel in) {
            this.ID = in.readInt();
            this.StuID = in.readInt();
            this.SchoolName = in.readString();
            this.BeginDate = in.readString();
            this.EndDate = in.readString();
            this.StudyMode = in.readString();
            this.TrainContent = in.readString();
            this.CreateDate = in.readString();
        }

        /**
         * The outer constructor uses this creator through createTypedArrayList, so each entry in
         * Data is rebuilt by createFromParcel.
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
