/*
 * Carries two string paths, one for a video and one for its image, and implements Android's
 * Parcelable so an instance can be written to a Parcel and rebuilt from it.
 */
package com.ixtetro.absf.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoBean implements Parcelable {
     private String videoPath;
    private String videoIamgePath;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoIamgePath() {
        return videoIamgePath;
    }

    public void setVideoIamgePath(String videoIamgePath) {
        this.videoIamgePath = videoIamgePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes videoPath before videoIamgePath; the Parcel constructor reads them in the same
        // order, so both methods must change together or the two values swap.
        parcel.writeString(this.videoPath);
        parcel.writeString(this.videoIamgePath);
    }

    public VideoBean() {
    }

    protected VideoBean(Parcel in) {
        this.videoPath = in.readString();
        this.videoIamgePath = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray returns an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<VideoBean> CREATOR = new Parcelable.Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
}
