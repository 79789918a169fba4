/*
 * Loads the place list once per process into a static list that every picker built later reuses. A
 * missing or unreadable file leaves that list empty for good, and the picker then reports nothing
 * on 确定.
 */
package com.lljjcoder.city_other;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.city_other.bean.CityBean;
import com.lljjcoder.city_other.bean.DistrictBean;
import com.lljjcoder.city_other.bean.ProvinceBean;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the CityPicker library, written from this app's calls: a province / city /
 * district picker over the small data file city_data.json shipped beside this class as a Java
 * resource (stubs/resources). It is the options picker stand-in with three linked columns;
 * 确定 reports the three beans to OnCityItemClickListener.onSelected, 取消 or back calls onCancel.
 * The Builder's look settings are accepted and not used.
 */
public class CityPickerView {

    private static List<ProvinceBean> sProvinces;

    private final OptionsPickerView<String> mPicker;
    private OnCityItemClickListener mListener;

    public interface OnCityItemClickListener {
        void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

        void onCancel();
    }

    private CityPickerView(Context context) {
        final List<ProvinceBean> provinces = provinces();
        mPicker = new OptionsPickerView<String>(context, "选择地区", Color.BLACK, true, new int[3],
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int p, int c, int d, View v) {
                        if (mListener == null || provinces.isEmpty()) {
                            return;
                        }
                        ProvinceBean province = provinces.get(p);
                        CityBean city = province.getCityList().get(c);
                        mListener.onSelected(province, city, city.getDistrictList().get(d));
                    }
                }, null);
        mPicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        List<String> provinceNames = new ArrayList<String>();
        List<List<String>> cityNames = new ArrayList<List<String>>();
        List<List<List<String>>> districtNames = new ArrayList<List<List<String>>>();
        for (ProvinceBean province : provinces) {
            provinceNames.add(province.getName());
            List<String> cities = new ArrayList<String>();
            List<List<String>> districtsByCity = new ArrayList<List<String>>();
            for (CityBean city : province.getCityList()) {
                cities.add(city.getName());
                List<String> districts = new ArrayList<String>();
                for (DistrictBean district : city.getDistrictList()) {
                    districts.add(district.getName());
                }
                districtsByCity.add(districts);
            }
            cityNames.add(cities);
            districtNames.add(districtsByCity);
        }
        mPicker.setPicker(provinceNames, cityNames, districtNames);
    }

    private static synchronized List<ProvinceBean> provinces() {
        if (sProvinces == null) {
            sProvinces = Collections.emptyList();
            InputStream in = CityPickerView.class.getResourceAsStream("city_data.json");
            if (in == null) {
                Log.w("CityPickerView", "city_data.json is not on the class path: the picker has no places");
            } else {
                try {
                    List<ProvinceBean> list = new Gson().fromJson(new InputStreamReader(in, "UTF-8"),
                            new TypeToken<List<ProvinceBean>>() {
                            }.getType());
                    sProvinces = list != null ? list : sProvinces;
                    in.close();
                } catch (Exception e) {
                    Log.w("CityPickerView", "city_data.json cannot be read", e);
                }
            }
        }
        return sProvinces;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void show() {
        mPicker.show();
    }

    public static class Builder {

        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * The library applies these look settings to its picker; here each one only returns the
         * builder.
         */
        public Builder textSize(int size) {
            return this;
        }

        public Builder titleTextColor(String color) {
            return this;
        }

        public Builder backgroundPop(int color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder textColor(int color) {
            return this;
        }

        /**
         * The library's wheels follow these cyclic flags; the wheels of this stub never loop,
         * whatever is passed, because OptionsPickerView calls setNotLoop on each one.
         */
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public CityPickerView build() {
            return new CityPickerView(mContext);
        }
    }
}
