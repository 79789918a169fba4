/*
 * Carries one page of scheduling rows: total is an int count and rows a list of RowsBean, whose
 * seventeen String fields are plain getter and setter pairs. Only RowsBean is Parcelable, so
 * single rows can go through an Android Parcel while the outer page object cannot. Parceling
 * writes the fields in a fixed sequence in writeToParcel and reads them back in the same sequence
 * in the Parcel constructor, which Android reaches through CREATOR.
 */
package com.ixtetro.absf.bean.teacher;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 课程安排分页列表。
 */
public class TeachKeBean {
    /**
     * Defaults to 0 when never set; nothing ties it to rows.size(), so it can differ from the
     * number of rows held, and rows itself is null until setRows is called.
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
     * 一次排课；xq 是星期几（"1" 到 "7"），jcdm 是节次。
     */
    public static class RowsBean implements Parcelable {
        /**
         * Declaration order is not used by the parceling code; what matters is that writeToParcel
         * and RowsBean(Parcel) list these seventeen fields in the same sequence.
         */
        private String kcmc;
        private String kcbh;
        private String pkrs;
        private String jxbmc;
        private String jxhjmc;
        private String jxcddm;
        private String jxcdmc;
        private String jsdm;
        private String jsxm;
        private String gh;
        private String pkrq;
        private String zc;
        private String xq;
        private String jcdm;
        private String xnxqdm;
        private String dgksdm;
        private String jxbdm;

        public String getKcmc() {
            return kcmc;
        }

        public void setKcmc(String kcmc) {
            this.kcmc = kcmc;
        }

        public String getKcbh() {
            return kcbh;
        }

        public void setKcbh(String kcbh) {
            this.kcbh = kcbh;
        }

        public String getPkrs() {
            return pkrs;
        }

        public void setPkrs(String pkrs) {
            this.pkrs = pkrs;
        }

        public String getJxbmc() {
            return jxbmc;
        }

        public void setJxbmc(String jxbmc) {
            this.jxbmc = jxbmc;
        }

        public String getJxhjmc() {
            return jxhjmc;
        }

        public void setJxhjmc(String jxhjmc) {
            this.jxhjmc = jxhjmc;
        }

        public String getJxcddm() {
            return jxcddm;
        }

        public void setJxcddm(String jxcddm) {
            this.jxcddm = jxcddm;
        }

        public String getJxcdmc() {
            return jxcdmc;
        }

        public void setJxcdmc(String jxcdmc) {
            this.jxcdmc = jxcdmc;
        }

        public String getJsdm() {
            return jsdm;
        }

        public void setJsdm(String jsdm) {
            this.jsdm = jsdm;
        }

        public String getJsxm() {
            return jsxm;
        }

        public void setJsxm(String jsxm) {
            this.jsxm = jsxm;
        }

        public String getGh() {
            return gh;
        }

        public void setGh(String gh) {
            this.gh = gh;
        }

        public String getPkrq() {
            return pkrq;
        }

        public void setPkrq(String pkrq) {
            this.pkrq = pkrq;
        }

        public String getZc() {
            return zc;
        }

        public void setZc(String zc) {
            this.zc = zc;
        }

        public String getXq() {
            return xq;
        }

        public void setXq(String xq) {
            this.xq = xq;
        }

        public String getJcdm() {
            return jcdm;
        }

        public void setJcdm(String jcdm) {
            this.jcdm = jcdm;
        }

        public String getXnxqdm() {
            return xnxqdm;
        }

        public void setXnxqdm(String xnxqdm) {
            this.xnxqdm = xnxqdm;
        }

        public String getDgksdm() {
            return dgksdm;
        }

        public void setDgksdm(String dgksdm) {
            this.dgksdm = dgksdm;
        }

        public String getJxbdm() {
            return jxbdm;
        }

        public void setJxbdm(String jxbdm) {
            this.jxbdm = jxbdm;
        }

        /**
         * Explicit no-argument constructor, needed because declaring RowsBean(Parcel) removes
         * Java's implicit default one; it keeps new RowsBean() available, with every field null.
         */
        public RowsBean() {
        }

        /**
         * Reads the seventeen Strings in exactly the order writeToParcel writes them, because
         * Parcel values carry no field names; if kcbh were read before kcmc, each would receive
         * the other's value, and a new field placed differently in the two methods would shift
         * every later field.
         */
        protected RowsBean(Parcel in) {
            kcmc = in.readString();
            kcbh = in.readString();
            pkrs = in.readString();
            jxbmc = in.readString();
            jxhjmc = in.readString();
            jxcddm = in.readString();
            jxcdmc = in.readString();
            jsdm = in.readString();
            jsxm = in.readString();
            gh = in.readString();
            pkrq = in.readString();
            zc = in.readString();
            xq = in.readString();
            jcdm = in.readString();
            xnxqdm = in.readString();
            dgksdm = in.readString();
            jxbdm = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes kcmc first and jxbdm last; a null field is written as a null String and read
            // back as null, so unset values survive the round trip.
            dest.writeString(kcmc);
            dest.writeString(kcbh);
            dest.writeString(pkrs);
            dest.writeString(jxbmc);
            dest.writeString(jxhjmc);
            dest.writeString(jxcddm);
            dest.writeString(jxcdmc);
            dest.writeString(jsdm);
            dest.writeString(jsxm);
            dest.writeString(gh);
            dest.writeString(pkrq);
            dest.writeString(zc);
            dest.writeString(xq);
            dest.writeString(jcdm);
            dest.writeString(xnxqdm);
            dest.writeString(dgksdm);
            dest.writeString(jxbdm);
        }

        @Override
        public int describeContents() {
            // Returns 0 because the object holds only Strings and no file descriptors that need
            // special marshalling.
            return 0;
        }

        /**
         * Android looks up this static CREATOR field to rebuild Parcelable objects; without it,
         * reading a RowsBean from a Parcel fails at runtime.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                // Delegates to the protected constructor, so the read order is kept in one place.
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, used when a Parcel reads a
                // typed array of rows.
                return new RowsBean[size];
            }
        };
    }
}
