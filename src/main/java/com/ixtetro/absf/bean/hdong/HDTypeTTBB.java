/*
 * Holds one page of selectable people as a total count and a list. Each RowsBean is Parcelable and
 * carries an account, a name, a yxmc string and a choose flag. writeToParcel and the protected
 * Parcel constructor move those four fields in the same order, and CREATOR calls that constructor.
 */
package com.ixtetro.absf.bean.hdong;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Page of people (teachers) that can be chosen as organizer or adviser.
 */
public class HDTypeTTBB {
    /**
     * Independent of rows.size().
     */
    private int total;
    /**
     * Null until setRows is called.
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

    public static class RowsBean implements Parcelable {
        private String account;
        private String name;
        private String yxmc;
        /**
         * Written into the parcel as a byte, so the selection travels with the row.
         */
        private boolean choose;

        public RowsBean() {
        }

        /**
         * Reads three strings, then the flag byte, in the order writeToParcel writes them; a byte
         * of 1 reads back as 1 != 0, which is true.
         */
        protected RowsBean(Parcel in) {
            account = in.readString();
            name = in.readString();
            yxmc = in.readString();
            choose = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // flags is unused, and null strings are allowed by writeString.
            dest.writeString(account);
            dest.writeString(name);
            dest.writeString(yxmc);
            dest.writeByte((byte) (choose ? 1 : 0));
        }

        /**
         * The required CREATOR field delegates to the protected constructor.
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

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getYxmc() {
            return yxmc;
        }

        public void setYxmc(String yxmc) {
            this.yxmc = yxmc;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
