package com.lljjcoder.city_other.bean;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the CityPicker library: a city of the picker's data file with its districts (written from this app's calls). */
public class CityBean {

    private String name;
    private List<DistrictBean> districtList = new ArrayList<DistrictBean>();

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }

    @Override
    public String toString() {
        return name;
    }
}
