package com.ixtetro.absf.bean.student.jy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Wraps a reply with a code string, a message string and a list of activity records, and makes it
 * passable as an Android Parcel. The outer writeToParcel writes the two strings and then the typed
 * list. The protected constructor reads them in that same order and uses DataBean.CREATOR to
 * rebuild each record. Every record flattens two ints followed by seven strings. Its constructor
 * must consume them in exactly that sequence, because a Parcel carries no field names, only
 * positions.
 */
public class SocialSkills implements Parcelable {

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
        dest.writeString(this.Code);
        dest.writeString(this.Message);
        // A null Data is written as a count of -1 and read back as null. An empty list is written
        // as a count of 0 and comes back as an empty list.
        dest.writeTypedList(this.Data);
    }

    public SocialSkills() {
    }

    protected SocialSkills(Parcel in) {
        this.Code = in.readString();
        this.Message = in.readString();
        // createTypedArrayList calls DataBean.CREATOR once per stored entry, so it depends on each
        // record reading exactly as many values as it wrote. If it reads one too few or one too
        // many, every following record is misaligned.
        this.Data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * The platform finds this factory by the name CREATOR. newArray is used when a whole array of
     * these objects is unparceled.
     */
    public static final Creator<SocialSkills> CREATOR = new Creator<SocialSkills>() {
        @Override
        public SocialSkills createFromParcel(Parcel source) {
            return new SocialSkills(source);
        }

        @Override
        public SocialSkills[] newArray(int size) {
            return new SocialSkills[size];
        }
    };

    public static class DataBean implements Parcelable {

        private int ID;
        private int StuID;
        private String ActivityTheme;
        private String ActivityLocation;
        private String ActivityCcontent;
        private String Enlightenment;
        private String SchoolYear;
        private String ActivityDate;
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

        public String getActivityTheme() {
            return ActivityTheme;
        }

        public void setActivityTheme(String ActivityTheme) {
            this.ActivityTheme = ActivityTheme;
        }

        public String getActivityLocation() {
            return ActivityLocation;
        }

        public void setActivityLocation(String ActivityLocation) {
            this.ActivityLocation = ActivityLocation;
        }

        public String getActivityCcontent() {
            return ActivityCcontent;
        }

        public void setActivityCcontent(String ActivityCcontent) {
            this.ActivityCcontent = ActivityCcontent;
        }

        public String getEnlightenment() {
            return Enlightenment;
        }

        public void setEnlightenment(String Enlightenment) {
            this.Enlightenment = Enlightenment;
        }

        public String getSchoolYear() {
            return SchoolYear;
        }

        public void setSchoolYear(String SchoolYear) {
            this.SchoolYear = SchoolYear;
        }

        public String getActivityDate() {
            return ActivityDate;
        }

        public void setActivityDate(String ActivityDate) {
            this.ActivityDate = ActivityDate;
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is ID, StuID, then seven strings. Since all seven are strings, putting two
            // of them in the wrong order still runs without error but silently swaps their values,
            // for example ActivityDate and CreateTime.
            dest.writeInt(this.ID);
            dest.writeInt(this.StuID);
            dest.writeString(this.ActivityTheme);
            dest.writeString(this.ActivityLocation);
            dest.writeString(this.ActivityCcontent);
            dest.writeString(this.Enlightenment);
            dest.writeString(this.SchoolYear);
            dest.writeString(this.ActivityDate);
            dest.writeString(this.CreateTime);
        }

        public DataBean() {
        }

        /**
         * Reads must follow the write sequence above one for one. A field added to writeToParcel
         * but not here shifts every later string into the wrong field.
         */
        protected DataBean(Parcel in) {
            this.ID = in.readInt();
            this.StuID = in.readInt();
            this.ActivityTheme = in.readString();
            this.ActivityLocation = in.readString();
            this.ActivityCcontent = in.readString();
            this.Enlightenment = in.readString();
            this.SchoolYear = in.readString();
            this.ActivityDate = in.readString();
            this.CreateTime = in.readString();
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // The array comes back filled with nulls, and the caller fills it in.
                return new DataBean[size];
            }
        };
    }
}
