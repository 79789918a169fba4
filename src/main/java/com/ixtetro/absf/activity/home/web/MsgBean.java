/*
 * Notice message bean that carries a notice's title, appType and noticeId between components as a
 * Parcelable. SurveyLogisticWebAty reads all three fields from it.
 */
package com.ixtetro.absf.activity.home.web;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 公告消息Bean
 */

public class MsgBean implements Parcelable {

    private String title;
    private String appType;
    private String noticeId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order title, appType, noticeId must match the read order in the Parcel
        // constructor. Changing one without the other would put values into the wrong fields.
        dest.writeString(this.title);
        dest.writeString(this.appType);
        dest.writeString(this.noticeId);
    }

    public MsgBean() {
    }

    protected MsgBean(Parcel in) {
        this.title = in.readString();
        this.appType = in.readString();
        this.noticeId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds the bean, for example
     * through Bundle.getParcelable.
     */
    public static final Parcelable.Creator<MsgBean> CREATOR = new Parcelable.Creator<MsgBean>() {
        @Override
        public MsgBean createFromParcel(Parcel source) {
            return new MsgBean(source);
        }

        @Override
        public MsgBean[] newArray(int size) {
            return new MsgBean[size];
        }
    };
}
