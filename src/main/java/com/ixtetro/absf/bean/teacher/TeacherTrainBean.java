/*
 * Carries a response made of a message, a result string, two int values and a list of DataBean
 * records, and lets both levels travel through an Android Parcel. writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor reads them back in that same order. The CREATOR
 * objects are what the platform calls to rebuild instances, and the outer class passes
 * DataBean.CREATOR to rebuild the list. The parcel carries no field names, so the write and read
 * sequences in each class must stay in step.
 */
package com.ixtetro.absf.bean.teacher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeacherTrainBean implements Parcelable {

    private String message;
    private String result;
    /**
     * count and code are ints, so they default to 0, and nothing here ties count to the size of
     * data.
     */
    private int count;
    private int code;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Writes message, result, count, code, then data, and the Parcel constructor must read them in
     * exactly this order. For example, with count 3 and code 200, reading code before count would
     * give count 200 and code 3, and no error would be raised.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.result);
        dest.writeInt(this.count);
        dest.writeInt(this.code);
        // writeTypedList has each DataBean write itself. A null list is written as a marker so it
        // comes back null, while an empty list comes back as an empty list.
        dest.writeTypedList(this.data);
    }

    public TeacherTrainBean() {
    }

    /**
     * CREATOR uses this constructor to rebuild an instance. Each read consumes the next value in
     * the parcel, so the order here mirrors writeToParcel.
     */
    protected TeacherTrainBean(Parcel in) {
        this.message = in.readString();
        this.result = in.readString();
        this.count = in.readInt();
        this.code = in.readInt();
        // createTypedArrayList yields an ArrayList, or null for a null marker, whatever list type
        // was written, and it uses DataBean.CREATOR to build each element.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * The platform finds this field by its name and modifiers when it unparcels the class.
     * newArray returns an array of nulls of the given size.
     */
    public static final Creator<TeacherTrainBean> CREATOR = new Creator<TeacherTrainBean>() {
        @Override
        public TeacherTrainBean createFromParcel(Parcel source) {
            return new TeacherTrainBean(source);
        }

        @Override
        public TeacherTrainBean[] newArray(int size) {
            return new TeacherTrainBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static class DataBean implements Parcelable {
        private String startTime;
        private String content;
        private String trainingForm;
        /**
         * wfInstanceFinalState, mainId and isConfirm are the only int fields in DataBean, and they
         * default to 0 when unset. The other nine fields are strings.
         */
        private int wfInstanceFinalState;
        private String plan;
        private String fundingUnit;
        private String company;
        private int mainId;
        /**
         * wfInstanceFinalStateTxt and confirm are stored separately from the int fields with
         * similar names, and no setter here keeps either pair consistent.
         */
        private String wfInstanceFinalStateTxt;
        private int isConfirm;
        private String endTime;
        private String confirm;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTrainingForm() {
            return trainingForm;
        }

        public void setTrainingForm(String trainingForm) {
            this.trainingForm = trainingForm;
        }

        public int getWfInstanceFinalState() {
            return wfInstanceFinalState;
        }

        public void setWfInstanceFinalState(int wfInstanceFinalState) {
            this.wfInstanceFinalState = wfInstanceFinalState;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public String getFundingUnit() {
            return fundingUnit;
        }

        public void setFundingUnit(String fundingUnit) {
            this.fundingUnit = fundingUnit;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public int getMainId() {
            return mainId;
        }

        public void setMainId(int mainId) {
            this.mainId = mainId;
        }

        public String getWfInstanceFinalStateTxt() {
            return wfInstanceFinalStateTxt;
        }

        public void setWfInstanceFinalStateTxt(String wfInstanceFinalStateTxt) {
            this.wfInstanceFinalStateTxt = wfInstanceFinalStateTxt;
        }

        public int getIsConfirm() {
            return isConfirm;
        }

        public void setIsConfirm(int isConfirm) {
            this.isConfirm = isConfirm;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getConfirm() {
            return confirm;
        }

        public void setConfirm(String confirm) {
            this.confirm = confirm;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all twelve fields in declaration order, which is the same order the Parcel
         * constructor reads them. A new field must be added at the same position in both places,
         * or every later value shifts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.startTime);
            dest.writeString(this.content);
            dest.writeString(this.trainingForm);
            dest.writeInt(this.wfInstanceFinalState);
            dest.writeString(this.plan);
            dest.writeString(this.fundingUnit);
            dest.writeString(this.company);
            dest.writeInt(this.mainId);
            dest.writeString(this.wfInstanceFinalStateTxt);
            dest.writeInt(this.isConfirm);
            dest.writeString(this.endTime);
            dest.writeString(this.confirm);
        }

        public DataBean() {
        }

        /**
         * Reads in the same order that writeToParcel writes, and readString returns null wherever
         * null was written.
         */
        protected DataBean(Parcel in) {
            this.startTime = in.readString();
            this.content = in.readString();
            this.trainingForm = in.readString();
            this.wfInstanceFinalState = in.readInt();
            this.plan = in.readString();
            this.fundingUnit = in.readString();
            this.company = in.readString();
            this.mainId = in.readInt();
            this.wfInstanceFinalStateTxt = in.readString();
            this.isConfirm = in.readInt();
            this.endTime = in.readString();
            this.confirm = in.readString();
        }

        /**
         * The outer class's createTypedArrayList uses this creator to rebuild each list element.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
