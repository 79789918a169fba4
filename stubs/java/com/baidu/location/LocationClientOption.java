package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK: the location request settings, written for this app's
 * location helper. The stand-in client reports no fix, so it accepts them and uses none.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String type) {
    }

    public void setScanSpan(int millis) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setOpenGps(boolean open) {
    }
}
