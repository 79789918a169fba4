/*
 * Models a reply made of a message, a count and a code together with a list of nested DataBean
 * records, and makes both levels Parcelable. The outer writeToParcel writes message, count, code
 * and then the list. The Parcel constructor reads them back in that order, rebuilding each element
 * through DataBean.CREATOR. The nested type's own write and read orders must therefore agree as
 * well. All accessors store and return values unchanged.
 */
package com.ixtetro.absf.bean.teacher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeacherAskList implements Parcelable {

    private String message;
    /**
     * count is its own field and is not computed from data, so it can differ from data.size().
     * When unset, count and code read 0 and message reads null.
     */
    private int count;
    private int code;
    /**
     * getData returns this same reference, so a caller that adds to the returned list changes this
     * object.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeInt(this.count);
        dest.writeInt(this.code);
        // writeTypedList writes the list size and then, for each element, a presence marker
        // followed by its fields, so null elements come back as null. A null list is written as
        // size -1, and createTypedArrayList returns null for it.
        dest.writeTypedList(this.data);
    }

    public TeacherAskList() {
    }

    protected TeacherAskList(Parcel in) {
        this.message = in.readString();
        this.count = in.readInt();
        this.code = in.readInt();
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static final Parcelable.Creator<TeacherAskList> CREATOR = new Parcelable.Creator<TeacherAskList>() {
        @Override
        public TeacherAskList createFromParcel(Parcel source) {
            return new TeacherAskList(source);
        }

        @Override
        public TeacherAskList[] newArray(int size) {
            return new TeacherAskList[size];
        }
    };

    /**
     * DataBean is a static nested class, so new DataBean(source) inside its static CREATOR needs
     * no outer instance. Its eleven fields mix Strings and ints.
     */
    public static class DataBean implements Parcelable {

        private String startTime;
        private String holidayType;
        /**
         * wfInstanceFinalState and wfInstanceFinalStateTxt are stored independently; setting one
         * does not update the other.
         */
        private int wfInstanceFinalState;
        private String refuseReason;
        /**
         * The capitalised field WfInstanceId is reached through getWfInstanceId and
         * setWfInstanceId and is fifth in the parcel order.
         */
        private int WfInstanceId;
        private String reason;
        private String fgxldTeacher;
        private int mainId;
        private String wfInstanceFinalStateTxt;
        /**
         * actualDays is stored as given and is not derived from startTime and endTime.
         */
        private int actualDays;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getHolidayType() {
            return holidayType;
        }

        public void setHolidayType(String holidayType) {
            this.holidayType = holidayType;
        }

        public int getWfInstanceFinalState() {
            return wfInstanceFinalState;
        }

        public void setWfInstanceFinalState(int wfInstanceFinalState) {
            this.wfInstanceFinalState = wfInstanceFinalState;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public int getWfInstanceId() {
            return WfInstanceId;
        }

        public void setWfInstanceId(int WfInstanceId) {
            this.WfInstanceId = WfInstanceId;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getFgxldTeacher() {
            return fgxldTeacher;
        }

        public void setFgxldTeacher(String fgxldTeacher) {
            this.fgxldTeacher = fgxldTeacher;
        }

        public int getMainId() {
            return mainId;
        }

        public void setMainId(int mainId) {
            this.mainId = mainId;
        }

        public String getWfInstanceFinalStateTxt() {
            return wfInstanceFinalStateTxt;
        }

        public void setWfInstanceFinalStateTxt(String wfInstanceFinalStateTxt) {
            this.wfInstanceFinalStateTxt = wfInstanceFinalStateTxt;
        }

        public int getActualDays() {
            return actualDays;
        }

        public void setActualDays(int actualDays) {
            this.actualDays = actualDays;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The eleven writes follow declaration order with types String, String, int, String,
            // int, String, String, int, String, int, String. The Parcel constructor must read the
            // same types in the same order, because a readInt where a String was written misaligns
            // every later field.
            dest.writeString(this.startTime);
            dest.writeString(this.holidayType);
            dest.writeInt(this.wfInstanceFinalState);
            dest.writeString(this.refuseReason);
            dest.writeInt(this.WfInstanceId);
            dest.writeString(this.reason);
            dest.writeString(this.fgxldTeacher);
            dest.writeInt(this.mainId);
            dest.writeString(this.wfInstanceFinalStateTxt);
            dest.writeInt(this.actualDays);
            dest.writeString(this.endTime);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.startTime = in.readString();
            this.holidayType = in.readString();
            this.wfInstanceFinalState = in.readInt();
            this.refuseReason = in.readString();
            this.WfInstanceId = in.readInt();
            this.reason = in.readString();
            this.fgxldTeacher = in.readString();
            this.mainId = in.readInt();
            this.wfInstanceFinalStateTxt = in.readString();
            this.actualDays = in.readInt();
            this.endTime = in.readString();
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
