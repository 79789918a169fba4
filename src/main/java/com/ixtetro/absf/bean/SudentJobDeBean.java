/*
 * Wraps a single DataBean under a String code and message, rather than a list of rows as in
 * StudentJiuYe and StudentTouYe. The DataBean is a flat record of thirty fields: four primitive
 * ints, two Object fields and twenty-four Strings. All methods are plain accessors; values go in
 * through setters and come out unchanged, with no defaults beyond Java's own, 0 for ints and null
 * for references.
 */
package com.ixtetro.absf.bean;

public class SudentJobDeBean {

    private String Code;
    private String Message;
    /**
     * A single object, not a list; it stays null until setData runs, so reading fields through
     * getData() on a fresh bean throws a NullPointerException.
     */
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested type, named SudentJobDeBean.DataBean from outside; several field names (ZWMC,
     * GZDD, GZNX, DWMC, XL, ZNMS, LXR, LXDH) also appear in the row types of StudentJiuYe and
     * StudentTouYe, but no code here converts between them.
     */
    public static class DataBean {

        /**
         * ID is a primitive int, so an unset ID is 0 and indistinguishable from a real 0; the same
         * holds for DWID, SFSHYG and RQ below.
         */
        private int ID;
        private String ZWMC;
        private String FBSJ;
        private String GZDD;
        private String ZPRS;
        private String GZNX;
        /**
         * XLM and XL are two separate String fields with their own accessors; setting one leaves
         * the other untouched.
         */
        private String XLM;
        private String ZN;
        private String ZNMS;
        private String DZYX;
        private String LXR;
        private String LXDH;
        private String XZDY;
        /**
         * ZWM is a different field from ZWMC, as ZN is from ZNMS; each of these is stored and read
         * independently.
         */
        private String ZWM;
        private int DWID;
        /**
         * Held as an int with no range check, so any integer can be stored; what particular values
         * mean is left to callers.
         */
        private int SFSHYG;
        private String SHSJ;
        private String XL;
        private String ZPLX;
        private int RQ;
        private String DWMC;
        private String DWDZ;
        private String DWYZBM;
        /**
         * DWZY and DWCZ are declared as Object, so getDWZY and getDWCZ return whatever was stored
         * without a cast; callers must test the runtime type before use.
         */
        private Object DWZY;
        private String DWLXR;
        private String DWDH;
        private Object DWCZ;
        private String DWHY;
        private String DWGM;
        private String LogoTP;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getZWMC() {
            return ZWMC;
        }

        public void setZWMC(String ZWMC) {
            this.ZWMC = ZWMC;
        }

        public String getFBSJ() {
            return FBSJ;
        }

        public void setFBSJ(String FBSJ) {
            this.FBSJ = FBSJ;
        }

        public String getGZDD() {
            return GZDD;
        }

        public void setGZDD(String GZDD) {
            this.GZDD = GZDD;
        }

        public String getZPRS() {
            return ZPRS;
        }

        public void setZPRS(String ZPRS) {
            this.ZPRS = ZPRS;
        }

        public String getGZNX() {
            return GZNX;
        }

        public void setGZNX(String GZNX) {
            this.GZNX = GZNX;
        }

        public String getXLM() {
            return XLM;
        }

        public void setXLM(String XLM) {
            this.XLM = XLM;
        }

        public String getZN() {
            return ZN;
        }

        public void setZN(String ZN) {
            this.ZN = ZN;
        }

        public String getZNMS() {
            return ZNMS;
        }

        public void setZNMS(String ZNMS) {
            this.ZNMS = ZNMS;
        }

        public String getDZYX() {
            return DZYX;
        }

        public void setDZYX(String DZYX) {
            this.DZYX = DZYX;
        }

        public String getLXR() {
            return LXR;
        }

        public void setLXR(String LXR) {
            this.LXR = LXR;
        }

        public String getLXDH() {
            return LXDH;
        }

        public void setLXDH(String LXDH) {
            this.LXDH = LXDH;
        }

        public String getXZDY() {
            return XZDY;
        }

        public void setXZDY(String XZDY) {
            this.XZDY = XZDY;
        }

        public String getZWM() {
            return ZWM;
        }

        public void setZWM(String ZWM) {
            this.ZWM = ZWM;
        }

        public int getDWID() {
            return DWID;
        }

        public void setDWID(int DWID) {
            this.DWID = DWID;
        }

        public int getSFSHYG() {
            return SFSHYG;
        }

        public void setSFSHYG(int SFSHYG) {
            this.SFSHYG = SFSHYG;
        }

        public String getSHSJ() {
            return SHSJ;
        }

        public void setSHSJ(String SHSJ) {
            this.SHSJ = SHSJ;
        }

        public String getXL() {
            return XL;
        }

        public void setXL(String XL) {
            this.XL = XL;
        }

        public String getZPLX() {
            return ZPLX;
        }

        public void setZPLX(String ZPLX) {
            this.ZPLX = ZPLX;
        }

        public int getRQ() {
            return RQ;
        }

        public void setRQ(int RQ) {
            this.RQ = RQ;
        }

        public String getDWMC() {
            return DWMC;
        }

        public void setDWMC(String DWMC) {
            this.DWMC = DWMC;
        }

        public String getDWDZ() {
            return DWDZ;
        }

        public void setDWDZ(String DWDZ) {
            this.DWDZ = DWDZ;
        }

        public String getDWYZBM() {
            return DWYZBM;
        }

        public void setDWYZBM(String DWYZBM) {
            this.DWYZBM = DWYZBM;
        }

        public Object getDWZY() {
            return DWZY;
        }

        public void setDWZY(Object DWZY) {
            this.DWZY = DWZY;
        }

        public String getDWLXR() {
            return DWLXR;
        }

        public void setDWLXR(String DWLXR) {
            this.DWLXR = DWLXR;
        }

        public String getDWDH() {
            return DWDH;
        }

        public void setDWDH(String DWDH) {
            this.DWDH = DWDH;
        }

        public Object getDWCZ() {
            return DWCZ;
        }

        public void setDWCZ(Object DWCZ) {
            this.DWCZ = DWCZ;
        }

        public String getDWHY() {
            return DWHY;
        }

        public void setDWHY(String DWHY) {
            this.DWHY = DWHY;
        }

        public String getDWGM() {
            return DWGM;
        }

        public void setDWGM(String DWGM) {
            this.DWGM = DWGM;
        }

        public String getLogoTP() {
            return LogoTP;
        }

        /**
         * The parameter logoTP differs from the field LogoTP only in case, so the unqualified
         * assignment target resolves to the field and no this prefix is needed; renaming the
         * parameter to LogoTP would make it assign to itself.
         */
        public void setLogoTP(String logoTP) {
            LogoTP = logoTP;
        }
    }
}
