/*
 * Shows a one-line borrowing summary and a salary list for the current `account`. `initFragment`
 * sets up the list over `mData`, then fires two independent requests with the same credentials.
 * `getjingqi` reads the first element of its response (parsed with fastjson) into `tv_xin`.
 * `getListsalary` parses its response with org.json, builds a `SalaryBeanNew` per element, appends
 * them to `mData`, sorts by `ffDate` newest first and refreshes the adapter. Both requests share
 * the `setVisiable` toggle, so the first to finish turns it off while the other may still be
 * pending.
 */
package com.ixtetro.absf.activity.mine.detalis;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.mine.SalaryBean;
import com.ixtetro.absf.bean.mine.SalaryBeanNew;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FinancialFragment extends BaseFragment {

    public static final String Tag = "FinancialFragment";

    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_xin)
    TextView tv_xin;

    /**
     * Shared by reference with the adapter. `getListsalary` appends to it and sorts it in place.
     */
    List<SalaryBeanNew> mData = new ArrayList<>();
    MCommonAdapter<SalaryBeanNew> adapter = null;
    private String ffnd = "";
    private String ffyfStart = "";
    private String ffyfEnd = "";

    SalaryBean objBean = null;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setNestedScrollingEnabled(false);
        adapter = new MCommonAdapter<SalaryBeanNew>(activity, R.layout.item_ab_financial_view_ll, mData) {

            @Override
            protected void convert(ViewHolder holder, SalaryBeanNew salaryBean, int position) {
                // `ffDate` is an int, so it is turned into a string before being set as text.
                holder.setText(R.id.tv_date, String.valueOf(salaryBean.getFfDate()));
                holder.setText(R.id.tv_count, salaryBean.getGz55());
                holder.setText(R.id.tv_zhanghao, salaryBean.getGrzh());
                holder.setText(R.id.tv_ying, salaryBean.getYfhj());
                holder.setText(R.id.tv_kou, salaryBean.getKkhj());
            }
        };
        mRecycleView.setAdapter(adapter);
        // The two requests are not ordered; each callback updates only its own view, so either may
        // finish first.
        getjingqi();
        getListsalary();
    }

    /**
     * Fetches borrowing information and writes a one-line summary into `tv_xin`.
     */
    private void getjingqi() {
        setVisiable(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("gh", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.BORROWING_INFORMATION_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            JSONObject object = JSON.parseObject(result);
                            // The `containsKey` check keeps `getInteger` from returning null and
                            // failing when unboxed. A response without `code` 1 changes nothing on
                            // screen and shows no toast.
                            if (object.containsKey("code") && object.getInteger("code") == 1) {
                                JSONArray jsonArray = object.getJSONArray("data");
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    // Only the first element is summarised; any further elements
                                    // are ignored.
                                    JSONObject item = jsonArray.getJSONObject(0);
                                    // Each key that is present is appended with its label and two
                                    // trailing spaces. For example, `zy` "A", `jkje` "100" and
                                    // `whje` "40" give "A  借款:100  未还:40  ".
                                    StringBuffer stb = new StringBuffer();
                                    if (item.containsKey("zy")) {
                                        stb.append(item.getString("zy"));
                                        stb.append("  ");
                                    }
                                    if (item.containsKey("jkje")) {
                                        stb.append("借款:");
                                        stb.append(item.getString("jkje"));
                                        stb.append("  ");
                                    }
                                    if (item.containsKey("whje")) {
                                        stb.append("未还:");
                                        stb.append(item.getString("whje"));
                                        stb.append("  ");
                                    }
                                    tv_xin.setText(stb.toString());
                                } else {
                                    // A missing or empty `data` array shows a fixed no-debt text.
                                    tv_xin.setText("暂无欠款信息");
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions, such as `result` not being a JSON object, are printed,
                            // and `tv_xin` keeps its previous text.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches recent salary records, adds them to `mData` and shows them newest first.
     */
    private void getListsalary() {
        setVisiable(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", ThridHawkey.APP_ID_KEY);
        map.put("secretKey", ThridHawkey.SECRET_KEY);
        map.put("gh", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.RECENT_WAGE_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            // The `org.json.JSONObject` constructor throws on malformed text,
                            // which ends up in the outer catch with nothing added.
                            org.json.JSONObject object = new org.json.JSONObject(result);
                            // Without a `data` key, the list is neither changed nor refreshed.
                            if (object.has("data")) {
                                org.json.JSONArray data = object.optJSONArray("data");
                                if (data != null && data.length() > 0) {
                                    SalaryBeanNew salaryBeanNew;
                                    org.json.JSONObject jsonObject;
                                    for (int i = 0; i < data.length(); i++) {
                                        jsonObject = data.optJSONObject(i);
                                        salaryBeanNew = new SalaryBeanNew();
                                        // Each field is copied only when its key exists; a missing
                                        // key leaves that property as the new bean had it.
                                        // `optInt` and `optString` coerce values to int and
                                        // string.
                                        if (jsonObject.has("ffDate")) {
                                            salaryBeanNew.setFfDate(jsonObject.optInt("ffDate"));
                                        }
                                        if (jsonObject.has("gz55")) {
                                            salaryBeanNew.setGz55(jsonObject.optString("gz55"));
                                        }
                                        if (jsonObject.has("grzh")) {
                                            salaryBeanNew.setGrzh(jsonObject.optString("grzh"));
                                        }
                                        if (jsonObject.has("yfhj")) {
                                            salaryBeanNew.setYfhj(jsonObject.optString("yfhj"));
                                        }
                                        if (jsonObject.has("kkhj")) {
                                            salaryBeanNew.setKkhj(jsonObject.optString("kkhj"));
                                        }
                                        mData.add(salaryBeanNew);
                                    }
                                }
                                try {
                                    // newest pay date first
                                    Collections.sort(mData, new Comparator() {
                                        @Override
                                        public int compare(Object o1, Object o2) {
                                            if (o1 instanceof SalaryBeanNew && o2 instanceof SalaryBeanNew) {
                                                SalaryBeanNew b1 = (SalaryBeanNew) o1;
                                                SalaryBeanNew b2 = (SalaryBeanNew) o2;
                                                return b2.getFfDate() - b1.getFfDate();
                                            } else {
                                                // A non-`SalaryBeanNew` element throws here; the
                                                // empty catch below swallows it, and the list keeps
                                                // whatever order it reached.
                                                throw new ClassCastException("不能转换为Emp类型");
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                }
                                // The adapter is notified only after sorting, so the list is shown
                                // in date order.
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }


    @Override
    public int getLayoutResId() {
        // This layout must provide the `recycleview` and `tv_xin` ids that the binding class looks
        // up.
        return R.layout.fragment_financial;
    }
}
