/*
 * Wraps a list of scholarship entries whose element type can be passed between Android components
 * through a Parcel. writeToParcel writes ten fields in a fixed order, and the Parcel constructor
 * reads them back in exactly that order; nothing else ties the two together. Any field added,
 * removed or retyped must change both methods the same way, or later fields will be read at the
 * wrong offsets. CREATOR is how the framework rebuilds an instance from a Parcel.
 */
package com.ixtetro.absf.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Scholarship applications / scholarships open for application.
 */
public class ScholarBean {
    /**
     * Only ListBean is Parcelable; the outer wrapper is not, so the list itself must be passed
     * entry by entry or as a parcelable list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * status, fileStatus and prizeStatus hold enum constant names (Application*Enum.valueOf).
     */
    public static class ListBean implements Parcelable {
        /**
         * applicationId is a String, while prizeId is a long and is written with writeLong;
         * changing either type means changing its write and read calls together.
         */
        private String applicationId;
        private long prizeId;
        private String prizeName;
        private String scholarshipName;
        private String requirement;
        private String endDate;
        private String status;
        private String fileStatus;
        private String prizeStatus;
        /**
         * A boolean, but a Parcel has no boolean write here, so it travels as one byte.
         */
        private boolean applyStatus;

        /**
         * A no-argument constructor so that deserializers can build an empty instance and fill it
         * with setters.
         */
        public ListBean() {
        }

        /**
         * The reads must match writeToParcel exactly. For example, readLong here must come second
         * because writeLong(prizeId) is the second write. Swapping any two reads breaks decoding
         * of every later field.
         */
        protected ListBean(Parcel in) {
            // Null strings survive the round trip, because Parcel.writeString accepts null and
            // readString returns it.
            applicationId = in.readString();
            prizeId = in.readLong();
            prizeName = in.readString();
            scholarshipName = in.readString();
            requirement = in.readString();
            endDate = in.readString();
            status = in.readString();
            fileStatus = in.readString();
            prizeStatus = in.readString();
            // Any nonzero byte reads as true. writeToParcel only writes 1 or 0, so true maps to 1,
            // and 1 maps back to true.
            applyStatus = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor or other special object.
            return 0;
        }

        /**
         * The flags argument is not used: every field is written the same way no matter what flags
         * are passed.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(applicationId);
            dest.writeLong(prizeId);
            dest.writeString(prizeName);
            dest.writeString(scholarshipName);
            dest.writeString(requirement);
            dest.writeString(endDate);
            dest.writeString(status);
            dest.writeString(fileStatus);
            dest.writeString(prizeStatus);
            // Encodes the boolean as a single byte, 1 or 0, which the constructor decodes with a
            // nonzero test.
            dest.writeByte((byte) (applyStatus ? 1 : 0));
        }

        /**
         * Must be public, static and named CREATOR, because the Android framework finds it by that
         * name to rebuild ListBean instances.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of nulls of the requested size; the framework fills it
                // afterwards.
                return new ListBean[size];
            }
        };

        public String getApplicationId() {
            return applicationId;
        }

        public void setApplicationId(String applicationId) {
            this.applicationId = applicationId;
        }

        public long getPrizeId() {
            return prizeId;
        }

        public void setPrizeId(long prizeId) {
            this.prizeId = prizeId;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public String getScholarshipName() {
            return scholarshipName;
        }

        public void setScholarshipName(String scholarshipName) {
            this.scholarshipName = scholarshipName;
        }

        public String getRequirement() {
            return requirement;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * status, fileStatus and prizeStatus are stored as raw strings with no check here. A value
         * that names no enum constant only fails when a caller converts it.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFileStatus() {
            return fileStatus;
        }

        public void setFileStatus(String fileStatus) {
            this.fileStatus = fileStatus;
        }

        public String getPrizeStatus() {
            return prizeStatus;
        }

        public void setPrizeStatus(String prizeStatus) {
            this.prizeStatus = prizeStatus;
        }

        public boolean isApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(boolean applyStatus) {
            this.applyStatus = applyStatus;
        }
    }
}
