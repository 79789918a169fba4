/*
 * Carries one page of leave requests as a total plus a list of RowsBean entries. RowsBean can be
 * flattened into an Android Parcel, so a single request can be handed between components;
 * writeToParcel and the Parcel constructor form a pair that must write and read the same fields in
 * the same order. The outer page class itself is not parcelable.
 */
package com.ixtetro.absf.bean.student;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 学生请假分页列表。
 */
public class StudentList {
    /**
     * Set independently of rows, so it is not kept equal to rows.size().
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一条请假。status 为 2 时 checkOpinion 是拒绝理由。
     */
    public static class RowsBean implements Parcelable {
        private int id;
        /**
         * An int code kept apart from statusName, which is not derived from it here; only the
         * value 2 has a meaning stated in the class comment.
         */
        private int status;
        private String statusName;
        private String userName;
        private String leaveTypeName;
        private String startTime;
        private String endTime;
        private String createTime;
        private String leaveDays;
        private String leaveReason;
        private String checkOpinion;
        private List<String> leaveImageArr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getLeaveTypeName() {
            return leaveTypeName;
        }

        public void setLeaveTypeName(String leaveTypeName) {
            this.leaveTypeName = leaveTypeName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLeaveDays() {
            return leaveDays;
        }

        public void setLeaveDays(String leaveDays) {
            this.leaveDays = leaveDays;
        }

        public String getLeaveReason() {
            return leaveReason;
        }

        public void setLeaveReason(String leaveReason) {
            this.leaveReason = leaveReason;
        }

        public String getCheckOpinion() {
            return checkOpinion;
        }

        public void setCheckOpinion(String checkOpinion) {
            this.checkOpinion = checkOpinion;
        }

        public List<String> getLeaveImageArr() {
            return leaveImageArr;
        }

        public void setLeaveImageArr(List<String> leaveImageArr) {
            this.leaveImageArr = leaveImageArr;
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument one;
         * without it, new RowsBean() would not compile.
         */
        public RowsBean() {
        }

        /**
         * Parcel data carries no field names, so values come back purely by position: two ints,
         * then nine strings, then the string list, exactly as writeToParcel wrote them. Adding,
         * removing or reordering a field on one side only shifts every later value into the wrong
         * field.
         */
        protected RowsBean(Parcel in) {
            id = in.readInt();
            status = in.readInt();
            statusName = in.readString();
            userName = in.readString();
            leaveTypeName = in.readString();
            startTime = in.readString();
            endTime = in.readString();
            createTime = in.readString();
            leaveDays = in.readString();
            leaveReason = in.readString();
            checkOpinion = in.readString();
            // Pairs with writeStringList; a null list written there reads back as null here, not
            // as an empty list.
            leaveImageArr = in.createStringArrayList();
        }

        /**
         * The flags argument is not consulted; each field is written the same way regardless.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(status);
            dest.writeString(statusName);
            dest.writeString(userName);
            dest.writeString(leaveTypeName);
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeString(createTime);
            dest.writeString(leaveDays);
            dest.writeString(leaveReason);
            dest.writeString(checkOpinion);
            dest.writeStringList(leaveImageArr);
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the flattened contents hold no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static final field by name to rebuild RowsBean objects from
         * a Parcel; createFromParcel delegates to the Parcel constructor, and newArray only
         * allocates an array of nulls of the requested size.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };
    }
}
