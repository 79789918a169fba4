/*
 * Models a top-level record made of an integer code, a message and a list of nested DataBean rows,
 * where each row is a bag of String values with one getter and setter per field. Nothing here
 * parses, converts or totals the values; callers read a row's strings and interpret them. A fresh
 * instance has code 0 and null msg and data, so readers must null-check the list before iterating.
 */
package com.ixtetro.absf.bean.mine;

import java.util.List;

public class SalaryBean {
    /**
     * code is a primitive int, so when never set it reads as 0, which cannot be told apart from an
     * explicit 0.
     */
    private int code;
    private String msg;
    /**
     * data stays null rather than empty when never assigned; setData keeps the given list
     * reference without copying.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so rows can be created with new SalaryBean.DataBean() without an enclosing
     * SalaryBean instance; every one of its fields has exactly one getter and one setter.
     */
    public static class DataBean {
        /**
         * ffDate is a String here, whereas SalaryBeanNew declares a field of the same name as
         * Integer, so values cannot be copied between the two without parsing.
         */
        private String ffDate;
        private String ffnd;
        private String ffyf;
        private String ffcs;
        private String grzh;
        private String gh;
        private String gsdm;
        private String gwgz;
        /**
         * The gz fields are listed in string order rather than numeric order: gz1, gz10, gz11 and
         * gz12 come before gz3, and gz7 and gz9 close the run, so look members up by name, not by
         * position. The numbers also skip values; for example gz2, gz5, gz6 and gz8 do not exist,
         * so a getter for an absent number cannot be assumed.
         */
        private String gz1;
        private String gz10;
        private String gz11;
        private String gz12;
        private String gz16;
        private String gz18;
        private String gz20;
        private String gz22;
        private String gz23;
        private String gz24;
        private String gz25;
        private String gz26;
        private String gz27;
        private String gz29;
        private String gz3;
        private String gz31;
        private String gz32;
        private String gz36;
        private String gz37;
        private String gz4;
        private String gz41;
        private String gz42;
        private String gz43;
        private String gz44;
        private String gz45;
        private String gz46;
        private String gz53;
        private String gz55;
        private String gz57;
        private String gz62;
        private String gz7;
        private String gz9;
        private String grsds;
        private String kkhj;
        private String sfhj;
        private String yfhj;
        private String zyxm;

        /**
         * Accessors are declared in a different order from the fields, starting with gsdm, gh and
         * zyxm, so a field's accessor pair does not sit in the same position as its declaration.
         */
        public String getGsdm() {
            return gsdm;
        }

        public void setGsdm(String gsdm) {
            this.gsdm = gsdm;
        }

        public String getGh() {
            return gh;
        }

        public void setGh(String gh) {
            this.gh = gh;
        }

        public String getZyxm() {
            return zyxm;
        }

        public void setZyxm(String zyxm) {
            this.zyxm = zyxm;
        }

        /**
         * Values come back exactly as stored, as Strings. A caller doing arithmetic must parse
         * them and handle null, since an unset field returns null.
         */
        public String getGz55() {
            return gz55;
        }

        public void setGz55(String gz55) {
            this.gz55 = gz55;
        }

        public String getGrzh() {
            return grzh;
        }

        public void setGrzh(String grzh) {
            this.grzh = grzh;
        }

        /**
         * yfhj, kkhj and sfhj are stored independently; nothing here computes one from the others
         * or checks them against each other.
         */
        public String getYfhj() {
            return yfhj;
        }

        public void setYfhj(String yfhj) {
            this.yfhj = yfhj;
        }

        public String getKkhj() {
            return kkhj;
        }

        public void setKkhj(String kkhj) {
            this.kkhj = kkhj;
        }

        public String getFfcs() {
            return ffcs;
        }

        public void setFfcs(String ffcs) {
            this.ffcs = ffcs;
        }

        public String getFfnd() {
            return ffnd;
        }

        public void setFfnd(String ffnd) {
            this.ffnd = ffnd;
        }

        public String getFfyf() {
            return ffyf;
        }

        public void setFfyf(String ffyf) {
            this.ffyf = ffyf;
        }

        /**
         * getFfDate returns the raw String without parsing or formatting, so any format conversion
         * is left to the caller.
         */
        public String getFfDate() {
            return ffDate;
        }

        public void setFfDate(String ffDate) {
            this.ffDate = ffDate;
        }

        public String getSfhj() {
            return sfhj;
        }

        public void setSfhj(String sfhj) {
            this.sfhj = sfhj;
        }

        public String getGrsds() {
            return grsds;
        }

        public void setGrsds(String grsds) {
            this.grsds = grsds;
        }

        public String getGwgz() {
            return gwgz;
        }

        public void setGwgz(String gwgz) {
            this.gwgz = gwgz;
        }

        /**
         * Setting one gz field never touches another; each pair reads and writes only its own
         * field.
         */
        public String getGz1() {
            return gz1;
        }

        public void setGz1(String gz1) {
            this.gz1 = gz1;
        }

        public String getGz3() {
            return gz3;
        }

        public void setGz3(String gz3) {
            this.gz3 = gz3;
        }

        public String getGz4() {
            return gz4;
        }

        public void setGz4(String gz4) {
            this.gz4 = gz4;
        }

        public String getGz7() {
            return gz7;
        }

        public void setGz7(String gz7) {
            this.gz7 = gz7;
        }

        public String getGz46() {
            return gz46;
        }

        public void setGz46(String gz46) {
            this.gz46 = gz46;
        }

        public String getGz9() {
            return gz9;
        }

        public void setGz9(String gz9) {
            this.gz9 = gz9;
        }

        public String getGz10() {
            return gz10;
        }

        public void setGz10(String gz10) {
            this.gz10 = gz10;
        }

        public String getGz11() {
            return gz11;
        }

        public void setGz11(String gz11) {
            this.gz11 = gz11;
        }

        public String getGz12() {
            return gz12;
        }

        public void setGz12(String gz12) {
            this.gz12 = gz12;
        }

        public String getGz18() {
            return gz18;
        }

        public void setGz18(String gz18) {
            this.gz18 = gz18;
        }

        public String getGz20() {
            return gz20;
        }

        public void setGz20(String gz20) {
            this.gz20 = gz20;
        }

        public String getGz22() {
            return gz22;
        }

        public void setGz22(String gz22) {
            this.gz22 = gz22;
        }

        public String getGz24() {
            return gz24;
        }

        public void setGz24(String gz24) {
            this.gz24 = gz24;
        }

        public String getGz25() {
            return gz25;
        }

        public void setGz25(String gz25) {
            this.gz25 = gz25;
        }

        public String getGz26() {
            return gz26;
        }

        public void setGz26(String gz26) {
            this.gz26 = gz26;
        }

        /**
         * gz23 sits between gz26 and gz27 in accessor order even though it precedes gz24 among the
         * fields; the ordering has no effect on behaviour.
         */
        public String getGz23() {
            return gz23;
        }

        public void setGz23(String gz23) {
            this.gz23 = gz23;
        }

        public String getGz27() {
            return gz27;
        }

        public void setGz27(String gz27) {
            this.gz27 = gz27;
        }

        public String getGz41() {
            return gz41;
        }

        public void setGz41(String gz41) {
            this.gz41 = gz41;
        }

        public String getGz37() {
            return gz37;
        }

        public void setGz37(String gz37) {
            this.gz37 = gz37;
        }

        public String getGz42() {
            return gz42;
        }

        public void setGz42(String gz42) {
            this.gz42 = gz42;
        }

        public String getGz43() {
            return gz43;
        }

        public void setGz43(String gz43) {
            this.gz43 = gz43;
        }

        public String getGz44() {
            return gz44;
        }

        public void setGz44(String gz44) {
            this.gz44 = gz44;
        }

        public String getGz45() {
            return gz45;
        }

        public void setGz45(String gz45) {
            this.gz45 = gz45;
        }

        public String getGz32() {
            return gz32;
        }

        public void setGz32(String gz32) {
            this.gz32 = gz32;
        }

        public String getGz36() {
            return gz36;
        }

        public void setGz36(String gz36) {
            this.gz36 = gz36;
        }

        public String getGz29() {
            return gz29;
        }

        public void setGz29(String gz29) {
            this.gz29 = gz29;
        }

        public String getGz31() {
            return gz31;
        }

        public void setGz31(String gz31) {
            this.gz31 = gz31;
        }

        public String getGz53() {
            return gz53;
        }

        public void setGz53(String gz53) {
            this.gz53 = gz53;
        }

        public String getGz16() {
            return gz16;
        }

        public void setGz16(String gz16) {
            this.gz16 = gz16;
        }

        /**
         * gz62 is the highest number present, and no field exists between gz57 and gz62.
         */
        public String getGz62() {
            return gz62;
        }

        public void setGz62(String gz62) {
            this.gz62 = gz62;
        }

        public String getGz57() {
            return gz57;
        }

        /**
         * Like every setter in DataBean, setGz57 accepts null and empty strings without complaint.
         */
        public void setGz57(String gz57) {
            this.gz57 = gz57;
        }
    }
}
