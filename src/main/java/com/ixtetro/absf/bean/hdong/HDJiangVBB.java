/*
 * Holds one page of award rows as a total count and a list. Each RowsBean is Parcelable and
 * carries an id, two names, a places count and a check flag. writeToParcel writes a row, and
 * CREATOR rebuilds it through the protected constructor, which reads the same five fields in the
 * same order.
 */
package com.ixtetro.absf.bean.hdong;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Page of activity awards (prizes).
 */
public class HDJiangVBB {
    /**
     * Not tied to rows.size().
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
        private int awardId;
        private String awardName;
        private String prizeName;
        private int places;
        /**
         * Unlike the choose flags on the non-Parcelable beans, this one is written into the
         * parcel, so it survives being passed through a Parcel.
         */
        private boolean ischeck;

        public RowsBean() {
        }

        /**
         * Must read in the order writeToParcel writes: int, string, string, int, byte. Any
         * mismatch shifts every later value.
         */
        protected RowsBean(Parcel in) {
            awardId = in.readInt();
            awardName = in.readString();
            prizeName = in.readString();
            places = in.readInt();
            // Parcel has no boolean read here, so the flag comes back from a byte: true was
            // written as 1 and reads back as 1 != 0, which is true. Any nonzero byte would also
            // read as true.
            ischeck = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes all five fields; flags is ignored.
            dest.writeInt(awardId);
            dest.writeString(awardName);
            dest.writeString(prizeName);
            dest.writeInt(places);
            dest.writeByte((byte) (ischeck ? 1 : 0));
        }

        /**
         * Android requires a public static field named CREATOR to rebuild rows; newArray only
         * allocates slots that are null.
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

        public int getAwardId() {
            return awardId;
        }

        public void setAwardId(int awardId) {
            this.awardId = awardId;
        }

        public String getAwardName() {
            return awardName;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public int getPlaces() {
            return places;
        }

        public void setPlaces(int places) {
            this.places = places;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
