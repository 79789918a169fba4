/*
 * Holds a response of the form code, message and one nested DataBean record, as plain getters and
 * setters with no validation. The outer object holds the DataBean by reference, so changes made
 * through getData() show up in the parent. Nothing here builds or fills the record. Whatever
 * creates it must call setData, or getData() returns null.
 */
package com.ixtetro.absf.bean;

public class MyResumeBean {

    /**
     * The fields begin with capital letters, and their accessors keep that spelling, as in getCode
     * and setCode. Code is a String here, so any status check compares text, not numbers.
     */
    private String Code;
    private String Message;
    /**
     * Stays null until setData is called. Callers must null-check it before reading nested fields.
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
     * Is static, so a DataBean can be created and filled without an enclosing MyResumeBean.
     */
    public static class DataBean {

        /**
         * Is declared apart from the other fields but works like them: a string that is null until
         * set.
         */
        private String XXMC;

        public String getXXMC() {
            return XXMC;
        }

        public void setXXMC(String XXMC) {
            this.XXMC = XXMC;
        }

        /**
         * ID and StuID are two separate ints. Both start at 0, so an unset id cannot be told apart
         * from a real 0.
         */
        private int ID;
        private int StuID;
        /**
         * These string fields are stored exactly as given, with no trimming, format check or
         * length limit.
         */
        private String CSRQ;
        private String SJHM;
        private String DZYX;
        private String MZMC;
        private String XBMC;
        private String ZZMMMC;
        private String XLMC;
        private String Intention;
        private String Industry;
        /**
         * Is an int with no unit attached. An unset value reads as 0.
         */
        private int MonthlyPay;
        private String WorkingPlace;
        private String ComputerGrade;
        private String SpecialHobby;
        private String Letter;
        private String SelfIntroduction;
        /**
         * The timestamps stay plain strings. Nothing here compares them, and nothing keeps
         * ModifyTime at or after CreateTime.
         */
        private String CreateTime;
        private String ModifyTime;
        /**
         * Holds whatever string is set. Nothing here loads or checks it.
         */
        private String Photo;
        private String XM;

        private String XH;
        private String ZYMC;
        private String ZYFX;
        /**
         * Height and Weight are ints that default to 0. A 0 may mean "not provided", so callers
         * displaying them must handle that case.
         */
        private int Height;
        private int Weight;
        private String Marital;
        private String Health;


        public String getXM() {
            return XM;
        }
        public void setXM(String XM) {
            this.XM = XM;
        }
        public String getXH() {
            return XH;
        }
        public void setXH(String XH) {
            this.XH = XH;
        }
        public String getCSRQ() {
            return CSRQ;
        }
        public void setCSRQ(String CSRQ) {
            this.CSRQ = CSRQ;
        }
        public String getXLMC() {
            return XLMC;
        }
        public void setXLMC(String XLMC) {
            this.XLMC = XLMC;
        }
        public String getMZMC() {
            return MZMC;
        }
        public void setMZMC(String MZMC) {
            this.MZMC = MZMC;
        }
        public String getXBMC() {
            return XBMC;
        }
        public void setXBMC(String XBMC) {
            this.XBMC = XBMC;
        }
        public String getZZMMMC() {
            return ZZMMMC;
        }
        public void setZZMMMC(String ZZMMMC) {
            this.ZZMMMC = ZZMMMC;
        }
        public String getZYMC() {
            return ZYMC;
        }
        public void setZYMC(String ZYMC) {
            this.ZYMC = ZYMC;
        }
        public String getZYFX() {
            return ZYFX;
        }
        public void setZYFX(String ZYFX) {
            this.ZYFX = ZYFX;
        }
        public String getSJHM() {
            return SJHM;
        }
        public void setSJHM(String SJHM) {
            this.SJHM = SJHM;
        }
        public String getDZYX() {
            return DZYX;
        }
        public void setDZYX(String DZYX) {
            this.DZYX = DZYX;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getStuID() {
            return StuID;
        }

        public void setStuID(int StuID) {
            this.StuID = StuID;
        }

        public String getIntention() {
            return Intention;
        }

        public void setIntention(String Intention) {
            this.Intention = Intention;
        }

        public int getMonthlyPay() {
            return MonthlyPay;
        }

        public void setMonthlyPay(int MonthlyPay) {
            this.MonthlyPay = MonthlyPay;
        }

        public String getWorkingPlace() {
            return WorkingPlace;
        }

        public void setWorkingPlace(String WorkingPlace) {
            this.WorkingPlace = WorkingPlace;
        }

        public String getSpecialHobby() {
            return SpecialHobby;
        }

        public void setSpecialHobby(String SpecialHobby) {
            this.SpecialHobby = SpecialHobby;
        }

        public String getLetter() {
            return Letter;
        }

        public void setLetter(String Letter) {
            this.Letter = Letter;
        }

        public String getSelfIntroduction() {
            return SelfIntroduction;
        }

        public void setSelfIntroduction(String SelfIntroduction) {
            this.SelfIntroduction = SelfIntroduction;
        }

        public String getIndustry() {
            return Industry;
        }

        /**
         * From here the setter parameters are lowercase. They differ from the capitalized fields,
         * so plain assignment reaches the field without this.
         */
        public void setIndustry(String industry) {
            Industry = industry;
        }

        public String getComputerGrade() {
            return ComputerGrade;
        }

        public void setComputerGrade(String computerGrade) {
            ComputerGrade = computerGrade;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getModifyTime() {
            return ModifyTime;
        }

        public void setModifyTime(String modifyTime) {
            ModifyTime = modifyTime;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String photo) {
            Photo = photo;
        }

        public int getHeight() {
            return Height;
        }

        public void setHeight(int height) {
            Height = height;
        }

        public int getWeight() {
            return Weight;
        }

        public void setWeight(int weight) {
            Weight = weight;
        }

        public String getMarital() {
            return Marital;
        }

        public void setMarital(String marital) {
            Marital = marital;
        }

        public String getHealth() {
            return Health;
        }

        public void setHealth(String health) {
            Health = health;
        }

    }
}
