/*
 * Carries one project record of nine text fields and lets Android move it between components as a
 * Parcel. The getters and setters store and return values with no checks, so any field may be
 * null. writeToParcel and the Parcel constructor form a pair. Parcel data holds no field names, so
 * both must list the fields in the same order. CREATOR is the entry point Android uses to rebuild
 * an instance from a Parcel.
 */
package com.ixtetro.absf.bean.scientific;

import android.os.Parcel;
import android.os.Parcelable;

public class HorizontalProjects implements Parcelable {
    private String projectName;
    private String departmentName;
    private String projectSource;
    private String firstAuthor;
    private String itemTime;
    private String endTime;
    private String contractFunds;
    private String userName;
    private String rank;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getProjectSource() {
        return projectSource;
    }

    public void setProjectSource(String projectSource) {
        this.projectSource = projectSource;
    }

    public String getFirstAuthor() {
        return firstAuthor;
    }

    public void setFirstAuthor(String firstAuthor) {
        this.firstAuthor = firstAuthor;
    }

    public String getItemTime() {
        return itemTime;
    }

    public void setItemTime(String itemTime) {
        this.itemTime = itemTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getContractFunds() {
        return contractFunds;
    }

    public void setContractFunds(String contractFunds) {
        this.contractFunds = contractFunds;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content this flag set
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine strings in declaration order and ignores flags. A null field is written as a
     * null marker and read back as null. A new field must be added here and at the same position
     * in the Parcel constructor, or every later value shifts by one. If endTime and contractFunds
     * were swapped in only one place, each value would land in the other's field with no error,
     * since both are strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectName);
        dest.writeString(this.departmentName);
        dest.writeString(this.projectSource);
        dest.writeString(this.firstAuthor);
        dest.writeString(this.itemTime);
        dest.writeString(this.endTime);
        dest.writeString(this.contractFunds);
        dest.writeString(this.userName);
        dest.writeString(this.rank);
    }

    /**
     * Creates an empty record for filling through the setters; every field starts as null.
     */
    public HorizontalProjects() {
    }

    /**
     * CREATOR calls this to read the strings back in exactly the order writeToParcel wrote them.
     */
    protected HorizontalProjects(Parcel in) {
        this.projectName = in.readString();
        this.departmentName = in.readString();
        this.projectSource = in.readString();
        this.firstAuthor = in.readString();
        this.itemTime = in.readString();
        this.endTime = in.readString();
        this.contractFunds = in.readString();
        this.userName = in.readString();
        this.rank = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling. newArray
     * returns an array of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<HorizontalProjects> CREATOR = new Parcelable.Creator<HorizontalProjects>() {
        @Override
        public HorizontalProjects createFromParcel(Parcel source) {
            return new HorizontalProjects(source);
        }

        @Override
        public HorizontalProjects[] newArray(int size) {
            return new HorizontalProjects[size];
        }
    };
}
