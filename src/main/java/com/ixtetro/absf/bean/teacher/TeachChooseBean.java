/*
 * Carries one selectable entry of five Strings plus the isChoose and isTeacher flags, and is
 * Parcelable so it can pass between Android components. writeToParcel writes the fields in a fixed
 * order. The Parcel constructor, which CREATOR calls when unparcelling, reads them back in that
 * same order.
 */
package com.ixtetro.absf.bean.teacher;

import android.os.Parcel;
import android.os.Parcelable;

public class TeachChooseBean implements Parcelable {
    private String jsdm;
    public String getJsdm() {
        return jsdm;
    }

    public void setJsdm(String jsdm) {
        this.jsdm = jsdm;
    }
    private String gh;
    private String jsxm;
    private String yxdm;
    private String yxmc;
    /**
     * These defaults apply only when the no-argument constructor is used. The Parcel constructor
     * overwrites both with the stored bytes.
     */
    private boolean isChoose = false;
    private boolean isTeacher = true;


    public TeachChooseBean() {
    }

    protected TeachChooseBean(Parcel in) {
        jsdm = in.readString();
        gh = in.readString();
        jsxm = in.readString();
        yxdm = in.readString();
        yxmc = in.readString();
        // Each boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        isChoose = in.readByte() != 0;
        isTeacher = in.readByte() != 0;
    }

    public static final Creator<TeachChooseBean> CREATOR = new Creator<TeachChooseBean>() {
        @Override
        public TeachChooseBean createFromParcel(Parcel in) {
            return new TeachChooseBean(in);
        }

        @Override
        public TeachChooseBean[] newArray(int size) {
            return new TeachChooseBean[size];
        }
    };

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isTeacher() {
        return isTeacher;
    }

    public void setTeacher(boolean teacher) {
        isTeacher = teacher;
    }

    public String getGh() {
        return gh;
    }

    public void setGh(String gh) {
        this.gh = gh;
    }

    public String getJsxm() {
        return jsxm;
    }

    public void setJsxm(String jsxm) {
        this.jsxm = jsxm;
    }

    public String getYxdm() {
        return yxdm;
    }

    public void setYxdm(String yxdm) {
        this.yxdm = yxdm;
    }

    public String getYxmc() {
        return yxmc;
    }

    public void setYxmc(String yxmc) {
        this.yxmc = yxmc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field. Adding a field in only one
        // of the two places shifts every later read onto the wrong data.
        dest.writeString(jsdm);
        dest.writeString(gh);
        dest.writeString(jsxm);
        dest.writeString(yxdm);
        dest.writeString(yxmc);
        dest.writeByte((byte) (isChoose ? 1 : 0));
        dest.writeByte((byte) (isTeacher ? 1 : 0));
    }
}
