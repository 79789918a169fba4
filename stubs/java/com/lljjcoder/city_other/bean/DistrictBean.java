package com.lljjcoder.city_other.bean;

/** Stand-in for the CityPicker library: a district (county) of the picker's data file (written from this app's calls). */
public class DistrictBean {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
