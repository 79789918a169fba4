package com.lljjcoder.city_other.bean;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the CityPicker library: a province of the picker's data file with its cities (written from this app's calls). */
public class ProvinceBean {

    private String name;
    private List<CityBean> cityList = new ArrayList<CityBean>();

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
