/*
 * Holds one page of application records as a total count plus a list of RowsBean entries, each
 * carrying an applicant's details and three reviewer account, opinion and status fields. Only
 * RowsBean is Parcelable, so single records, not the whole page, can be written into a Parcel.
 * writeToParcel writes a record, and CREATOR rebuilds it through the protected Parcel constructor,
 * which reads the fields back in the same order. No method computes or checks values; each
 * accessor just stores or returns its field.
 */
package com.ixtetro.absf.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Page of student card applications.
 */
public class ShenXueBean {
    /**
     * Kept apart from rows, and nothing here keeps it equal to rows.size(), so it can describe
     * more records than the list currently holds.
     */
    private int total;
    /**
     * Stays null until setRows is called, so callers that walk it must handle null as well as an
     * empty list.
     */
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
     * Statuses are "0"/"1" strings; c_/o_/s_ fields are the class teacher, office and school reviewers.
     */
    public static class RowsBean implements Parcelable {
        /**
         * Defaults to 0 when never set, which cannot be told apart from a real id of 0.
         */
        private int id;
        private String name;
        /**
         * The only long field, so it crosses the parcel through writeLong and readLong; changing
         * its type means changing both calls together.
         */
        private long stu_no;
        private String org_name;
        private String class_mc;
        private String date_birth;
        private String home_address;
        private String card;
        private String teacher_charge;
        private String travel_range;
        private String reason;
        private String create_time;
        private String c_account;
        private String c_opinion;
        private String t_status;
        private String o_account;
        private String o_opinion;
        private String x_status;
        private String s_account;
        private String s_opinion;
        /**
         * Like every status field here this is a String, so it must be compared with equals rather
         * than ==, for example "1".equals(getS_status()).
         */
        private String s_status;

        /**
         * The no-argument constructor leaves every String null and the numbers at 0.
         */
        public RowsBean() {
        }

        /**
         * Parcel data carries no field names, so this must read in exactly the order writeToParcel
         * writes. If one side gains, loses or reorders a field, every later value shifts, for
         * example a string read where the long stu_no sits.
         */
        protected RowsBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            stu_no = in.readLong();
            org_name = in.readString();
            class_mc = in.readString();
            date_birth = in.readString();
            home_address = in.readString();
            card = in.readString();
            teacher_charge = in.readString();
            travel_range = in.readString();
            reason = in.readString();
            create_time = in.readString();
            c_account = in.readString();
            c_opinion = in.readString();
            t_status = in.readString();
            o_account = in.readString();
            o_opinion = in.readString();
            x_status = in.readString();
            s_account = in.readString();
            s_opinion = in.readString();
            s_status = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeLong(stu_no);
            dest.writeString(org_name);
            dest.writeString(class_mc);
            dest.writeString(date_birth);
            dest.writeString(home_address);
            dest.writeString(card);
            dest.writeString(teacher_charge);
            dest.writeString(travel_range);
            dest.writeString(reason);
            dest.writeString(create_time);
            dest.writeString(c_account);
            dest.writeString(c_opinion);
            dest.writeString(t_status);
            dest.writeString(o_account);
            dest.writeString(o_opinion);
            dest.writeString(x_status);
            dest.writeString(s_account);
            dest.writeString(s_opinion);
            dest.writeString(s_status);
        }

        /**
         * Android unparcels this type through a public static field that must be named CREATOR.
         * createFromParcel delegates to the protected constructor, and newArray only allocates an
         * array whose slots are all null.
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returned as a primitive long, so a record that never had it set reports 0, not null.
         */
        public long getStu_no() {
            return stu_no;
        }

        public void setStu_no(long stu_no) {
            this.stu_no = stu_no;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getClass_mc() {
            return class_mc;
        }

        public void setClass_mc(String class_mc) {
            this.class_mc = class_mc;
        }

        public String getDate_birth() {
            return date_birth;
        }

        public void setDate_birth(String date_birth) {
            this.date_birth = date_birth;
        }

        public String getHome_address() {
            return home_address;
        }

        public void setHome_address(String home_address) {
            this.home_address = home_address;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getTeacher_charge() {
            return teacher_charge;
        }

        public void setTeacher_charge(String teacher_charge) {
            this.teacher_charge = teacher_charge;
        }

        public String getTravel_range() {
            return travel_range;
        }

        public void setTravel_range(String travel_range) {
            this.travel_range = travel_range;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getC_account() {
            return c_account;
        }

        public void setC_account(String c_account) {
            this.c_account = c_account;
        }

        public String getC_opinion() {
            return c_opinion;
        }

        public void setC_opinion(String c_opinion) {
            this.c_opinion = c_opinion;
        }

        public String getT_status() {
            return t_status;
        }

        public void setT_status(String t_status) {
            this.t_status = t_status;
        }

        public String getO_account() {
            return o_account;
        }

        public void setO_account(String o_account) {
            this.o_account = o_account;
        }

        public String getO_opinion() {
            return o_opinion;
        }

        public void setO_opinion(String o_opinion) {
            this.o_opinion = o_opinion;
        }

        public String getX_status() {
            return x_status;
        }

        public void setX_status(String x_status) {
            this.x_status = x_status;
        }

        public String getS_account() {
            return s_account;
        }

        public void setS_account(String s_account) {
            this.s_account = s_account;
        }

        public String getS_opinion() {
            return s_opinion;
        }

        public void setS_opinion(String s_opinion) {
            this.s_opinion = s_opinion;
        }

        public String getS_status() {
            return s_status;
        }

        public void setS_status(String s_status) {
            this.s_status = s_status;
        }
    }
}
