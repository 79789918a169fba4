package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK, written from this app's calls: one location result. The
 * stand-in client hands out the device's fix (type 61 GPS, 161 network) or, without one, type
 * TypeServerError (167, the code the screens treat as "no fix") with no position or address.
 */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private double latitude;
    private double longitude;
    private String addrStr;
    private String locationDescribe;
    private String province;
    private String city;
    private String district;

    public int getLocType() {
        return locType;
    }

    /** A fix: its type, and empty address texts (the stand-in looks up no address). */
    void setLocType(int locType) {
        this.locType = locType;
        addrStr = "";
        locationDescribe = "";
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

}
