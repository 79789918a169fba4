/*
 * Holds a paged result: four int paging counters, one ConditionBean and a list of RowsBean
 * entries. All three classes implement Android Parcelable so they can cross Intent or Bundle
 * boundaries. writeToParcel writes fields in a fixed order, and the matching Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The nested condition and rows are
 * written by their own writeToParcel methods and rebuilt through their own CREATORs.
 */
package com.ixtetro.absf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Describe:群申请人的Bean
 */

public class PeopleApplyBean implements Parcelable {

    /**
     * The four paging ints are passed through unchanged. Nothing checks that offset, limit or
     * pageSize agree with total or with the size of rows.
     */
    private int total;
    private int pageSize;
    private int offset;
    private int limit;
    private ConditionBean condition;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public ConditionBean getCondition() {
        return condition;
    }

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * The public no-arg constructor is kept for normal creation. The Parcel constructor below is
     * used only when unparceling.
     */
    public PeopleApplyBean(){}
    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is total, pageSize, offset, limit, condition, rows. The constructor
        // below must read in exactly this order, or every later value is read from the wrong
        // bytes.
        dest.writeInt(this.total);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.offset);
        dest.writeInt(this.limit);
        // writeParcelable records the class name before the content. A null condition is written
        // as a null marker, and readParcelable turns it back into null.
        dest.writeParcelable(this.condition, flags);
        // writeTypedList writes the size and then each RowsBean without its class name. A null
        // list is written as -1, and createTypedArrayList returns null for it, so null survives
        // the round trip.
        dest.writeTypedList(this.rows);
    }

    protected PeopleApplyBean(Parcel in) {
        this.total = in.readInt();
        this.pageSize = in.readInt();
        this.offset = in.readInt();
        this.limit = in.readInt();
        // The ConditionBean class loader is passed so the class named in the parcel can be
        // resolved when the object is rebuilt.
        this.condition = in.readParcelable(ConditionBean.class.getClassLoader());
        // Each element is rebuilt with RowsBean.CREATOR, which matches how writeTypedList stored
        // them.
        this.rows = in.createTypedArrayList(RowsBean.CREATOR);
    }

    /**
     * Android looks up a public static field with exactly this name to unparcel the class, so it
     * must not be renamed.
     */
    public static final Creator<PeopleApplyBean> CREATOR = new Creator<PeopleApplyBean>() {
        @Override
        public PeopleApplyBean createFromParcel(Parcel source) {
            return new PeopleApplyBean(source);
        }

        @Override
        public PeopleApplyBean[] newArray(int size) {
            // Returns an array of the given size whose entries are all null.
            return new PeopleApplyBean[size];
        }
    };

    /**
     * Wraps a single string. writeString and readString keep a null userId as null.
     */
    public static class ConditionBean implements Parcelable {

        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public ConditionBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userId);
        }

        protected ConditionBean(Parcel in) {
            this.userId = in.readString();
        }

        public static final Creator<ConditionBean> CREATOR = new Creator<ConditionBean>() {
            @Override
            public ConditionBean createFromParcel(Parcel source) {
                return new ConditionBean(source);
            }

            @Override
            public ConditionBean[] newArray(int size) {
                return new ConditionBean[size];
            }
        };
    }

    /**
     * Each of the eleven fields is a string, written and read in the same order.
     */
    public static class RowsBean implements Parcelable {

        private String sqxx;
        private String userid;
        private String sqzy;
        private String pxxsdm;
        private String pxccdm;
        private String sqly;
        private String kssj;
        private String jssj;
        private String jsxm;
        private String pxcc;
        private String pxxs;

        public String getSqxx() {
            return sqxx;
        }

        public void setSqxx(String sqxx) {
            this.sqxx = sqxx;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getSqzy() {
            return sqzy;
        }

        public void setSqzy(String sqzy) {
            this.sqzy = sqzy;
        }

        public String getPxxsdm() {
            return pxxsdm;
        }

        public void setPxxsdm(String pxxsdm) {
            this.pxxsdm = pxxsdm;
        }

        public String getPxccdm() {
            return pxccdm;
        }

        public void setPxccdm(String pxccdm) {
            this.pxccdm = pxccdm;
        }

        public String getSqly() {
            return sqly;
        }

        public void setSqly(String sqly) {
            this.sqly = sqly;
        }

        public String getKssj() {
            return kssj;
        }

        public void setKssj(String kssj) {
            this.kssj = kssj;
        }

        public String getJssj() {
            return jssj;
        }

        public void setJssj(String jssj) {
            this.jssj = jssj;
        }

        public String getJsxm() {
            return jsxm;
        }

        public void setJsxm(String jsxm) {
            this.jsxm = jsxm;
        }

        public String getPxcc() {
            return pxcc;
        }

        public void setPxcc(String pxcc) {
            this.pxcc = pxcc;
        }

        public String getPxxs() {
            return pxxs;
        }

        public void setPxxs(String pxxs) {
            this.pxxs = pxxs;
        }

        public RowsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must stay identical to the reads in the Parcel constructor below. Adding
            // a field means adding it at the same position in both places.
            dest.writeString(this.sqxx);
            dest.writeString(this.userid);
            dest.writeString(this.sqzy);
            dest.writeString(this.pxxsdm);
            dest.writeString(this.pxccdm);
            dest.writeString(this.sqly);
            dest.writeString(this.kssj);
            dest.writeString(this.jssj);
            dest.writeString(this.jsxm);
            dest.writeString(this.pxcc);
            dest.writeString(this.pxxs);
        }

        /**
         * Mirrors writeToParcel field by field. A null string written there comes back as null
         * here.
         */
        protected RowsBean(Parcel in) {
            this.sqxx = in.readString();
            this.userid = in.readString();
            this.sqzy = in.readString();
            this.pxxsdm = in.readString();
            this.pxccdm = in.readString();
            this.sqly = in.readString();
            this.kssj = in.readString();
            this.jssj = in.readString();
            this.jsxm = in.readString();
            this.pxcc = in.readString();
            this.pxxs = in.readString();
        }

        /**
         * Is used by createTypedArrayList in the outer class to rebuild each row.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel source) {
                return new RowsBean(source);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };
    }
}
