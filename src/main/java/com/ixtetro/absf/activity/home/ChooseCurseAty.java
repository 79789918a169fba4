/*
 * Lists the student's course-selection categories with credit progress and opens the next screen
 * for the row the user picks. On start, sendIntent signs a query string and calls NetHttpUtlis.
 * The parsed ChooseCurseBean rows are added to mData, which the adapter reads, and the tip layout
 * shows the content, empty, data-error or network-error state. Each row is bound in convert, which
 * formats progress, decides whether the choose button shows and sets listeners that pass the row's
 * codes and text to other activities in a Bundle.
 */
package com.ixtetro.absf.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.ChooseCurseBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.MD5Util;
import com.ixtetro.absf.widget.HeaderView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 学生选课界面
 */
public class ChooseCurseAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView headerView;
    @BindView(R.id.work_recycle)
    RecyclerView work_recycle;
    @BindView(R.id.tipLayout)
    TipLayout mTiplayout;
    /**
     * Shared with adapter and only appended to, in sendIntent's success path.
     */
    List<ChooseCurseBean.DataBean> mData = new ArrayList<>();
    MCommonAdapter<ChooseCurseBean.DataBean> adapter = null;
    String sign = "";
    /**
     * Last parsed response; it is replaced on every successful call.
     */
    ChooseCurseBean curseBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_workload_mine_ll;
    }

    @Override

    public void initActivity(Bundle savedInstanceState) {
        if (headerView != null) {
            xiaomiNotch(headerView);
            headerView.setText("学生选课");
            // The right header text opens the already-selected list with no extras.
            headerView.setRightText("已选课程",getResources().getColor(R.color.ab_all_text_color));
            headerView.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(null,ChooseAllSelectAty.class);
                }
            });
        }
        initRecycle();
    }


    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        work_recycle.setLayoutManager(manager);
        // Listeners are set again on every bind because rows are recycled; each one must capture
        // the item shown now, not an item bound earlier.
        adapter = new MCommonAdapter<ChooseCurseBean.DataBean>(activity, R.layout.item_ab_workload_view_ll, mData) {
            @Override
            protected void convert(ViewHolder holder, final ChooseCurseBean.DataBean oo, int position) {
                try {

                    // Progress is yxygxf / zxf × 100 with at most two decimals, in the default
                    // locale's format. Example: "10" over "30" gives "33.33%". Null or non-numeric
                    // values throw, and the progress text is cleared. A zxf of "0" does not
                    // throw: float division gives Infinity or NaN, and that value is formatted and
                    // shown.
                    String yxygxfText = oo.getYxygxf();
                    String zxfText = oo.getZxf();
                    float yxygxf = Float.parseFloat(yxygxfText);
                    float zxf = Float.parseFloat(zxfText);
                    float ratio = yxygxf / zxf;
                    float percent = ratio * 100;
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    // 设置精确到小数点后2位
                    numberFormat.setMaximumFractionDigits(2);
                    String result = numberFormat.format(percent);
                    holder.setText(R.id.tv_jindu, result + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.setText(R.id.tv_jindu, "");
                }
                View tv_choose=holder.getView(R.id.tv_choose);
                // Rows in this category get INVISIBLE, which keeps the button's space; the sign
                // check below can still override this.
                if ("补重修报名".equals(oo.getKcdlmc())) {
                    tv_choose.setVisibility(View.INVISIBLE);
                }else{
                    tv_choose.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_kcdlmc,oo.getKcdlmc());
                holder.setText(R.id.tv_jhfxmc,oo.getJhfxmc());
                holder.setText(R.id.tv_jhkczmc,oo.getJhkczmc());
                holder.setText(R.id.tv_zxf,oo.getZxf());
                holder.setText(R.id.tv_yxygxf,oo.getYxygxf());
                holder.setText(R.id.tv_curyxxf, oo.getCuryxxf());

                // This check runs after the category check and wins over it. Sign "1" shows the
                // button even for a "补重修报名" row, "0" removes it with GONE, and any other value
                // keeps the earlier choice.
                if ("1".equals(oo.getSign())) {
                    tv_choose.setVisibility(View.VISIBLE);

                } else if ("0".equals(oo.getSign())){
                    tv_choose.setVisibility(View.GONE);
                }
                // A whole-row tap is ignored for "补重修报名". Otherwise it passes the four codes and a
                // summary such as kcdlmc + "学分完成情况 : 10/30" to ChooseSelectAty.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("补重修报名".equals(oo.getKcdlmc())){
                            return;
                        }
                        Bundle bundle=new Bundle();
                        bundle.putString("kcdldm",oo.getKcdldm());
                        bundle.putString("jhkczdm",oo.getJhkczdm());
                        bundle.putString("jhfxdm",oo.getJhfxdm());
                        bundle.putString("jxjhdm",oo.getJxjhdm());
                        String loadData=new StringBuffer().append(oo.getKcdlmc()).append("学分完成情况 : ")
                                .append(oo.getYxygxf()+"/"+oo.getZxf()).toString();
                        bundle.putString("data",loadData);
                        startActivity(bundle, ChooseSelectAty.class);
                    }
                });

                tv_choose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // type is parsed as a decimal integer; only 200 and 100 open a screen, and
                        // any other number does nothing.
                        int types = Integer.parseInt(oo.getType());
                        Bundle bundle = new Bundle();
                        StringBuffer sb = null;

                        switch (types) {
                            // Case 200 passes the four codes and text with the credit counts
                            // appended, for example kcdlmc + jhkczmc + " 学生选课:10/30", to
                            // StudentLimitAty.
                            case 200:
                                sb = new StringBuffer();
                                bundle.putString("kcdldm",oo.getKcdldm());
                                bundle.putString("jhkczdm",oo.getJhkczdm());
                                bundle.putString("jhfxdm",oo.getJhfxdm());
                                bundle.putString("jxjhdm",oo.getJxjhdm());

                                bundle.putString("data",sb.append(oo.getKcdlmc()).append(oo.getJhkczmc())
                                        .append(" 学生选课:").append(oo.getYxygxf()+"/"+oo.getZxf()).toString());
                                startActivity(bundle, StudentLimitAty.class);
                                break;
                            // Case 100 sends no codes. Its text stops after " 学生选课:", and the
                            // counts travel separately under "other", for example "10/30".
                            case 100:
                                sb = new StringBuffer();
                                bundle.putString("data",sb.append(oo.getKcdlmc()).append(oo.getJhkczmc())
                                        .append(" 学生选课:").toString());
                                bundle.putString("other",oo.getYxygxf()+"/"+oo.getZxf());

                                startActivity(bundle, ChooseCurseDetalisAty.class);
                                break;
                        }
                    }

                });


            }
        };

        work_recycle.setAdapter(adapter);
        // The first load happens here, before the retry listener is set; without a network the
        // error view shows and nothing loads until retry.
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            sendIntent();

        } else {
            if (mTiplayout != null) {
                mTiplayout.showNetError();
            }
        }
        if (mTiplayout != null){
            // Retry checks the network again, so a tap while still offline only shows the error
            // again.
            mTiplayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                if (NetworkUtils.isNetWorkAvailable(activity)) {
                    sendIntent();
                } else {
                    mTiplayout.showNetError();
                }
            }
        });
        }
    }

    private void sendIntent() {
        // Signed over userkey, webid and websecret; only userkey, webid and the upper-cased sign
        // go into the query string.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userkey", user_key);
        maps.put("webid", "YOUR_WEB_ID");
        maps.put("websecret", "YOUR_WEB_SECRET");
        sign = MD5Util.createSign(maps);
        maps.put("sign", sign.toUpperCase());
        StringBuffer sb = new StringBuffer();
        sb.append("userkey=" + user_key)
                .append("&webid=YOUR_WEB_ID")
                .append("&sign=" + sign.toUpperCase());
        // Loading is turned on here and turned off in both onSuccess and onFile.
        setVisiable(true);
        NetHttpUtlis.getInstance(activity).onGetVVData(ThridHawkey.SCHOOL_MAIN_GET_KEY, sb.toString(), new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                setVisiable(false);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Code 1 appends data, which adds nothing when data is null; any other
                            // code shows msg. A null parse result reaches the else branch and
                            // throws there, and the catch then shows the data-error view.
                            curseBean = JSON.parseObject(result, ChooseCurseBean.class);
                            if (curseBean != null && curseBean.getCode() == 1) {
                                if (curseBean.getData() != null) {
                                    mData.addAll(curseBean.getData());
                                }
                            } else {
                                ToastUtil.showShortToast(activity, curseBean.getMsg());
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // The empty view shows only when no rows exist after this response,
                            // counting rows left from earlier loads, since mData is not cleared.
                            if (adapter != null && adapter.getCount() == 0) {
                                mTiplayout.showEmpty();
                            } else {
                                mTiplayout.showContent();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mTiplayout != null) {
                                mTiplayout.showDataError();
                            }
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
}
