/*
 * Fills the activity summary fields from one MyInforBean.RowsBean: registration period, activity
 * period, departments, number, address, year, sign-in mode and labels. setData posts all updates
 * to the UI thread through the host activity, so it can be called from a background callback.
 */
package com.ixtetro.absf.activity.home.event;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.hdong.MyInforBean;

import java.util.List;

public class MyInforOneFrag extends BaseFragment {
    @BindView(R.id.tv_bao_date)
    TextView tv_bao_date;

    @BindView(R.id.tv_huo_date)
    TextView tv_huo_date;

    @BindView(R.id.tv_scopeDepartments)
    TextView tv_scopeDepartments;

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.tv_lables)
    TextView tv_lables;

    @BindView(R.id.tv_addr)
    TextView tv_addr;

    @BindView(R.id.tv_nianji)
    TextView tv_nianji;

    @BindView(R.id.tv_sign)
    TextView tv_sign;

    @Override
    public int getLayoutResId() {
        return R.layout.ab_add_information_first;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {

    }

    public void setData(MyInforBean.RowsBean mData) {
        // Views may be touched only on the UI thread, so the whole update is posted through
        // activity, which must be attached when setData is called.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mData != null) {
                    // Each period is shown as its start and end joined by "至".
                    tv_bao_date.setText(mData.getApplyStartTime() + "至" + mData.getApplyEndTime());
                    tv_huo_date.setText(mData.getActivityStartTime() + "至" + mData.getActivityEndTime());
                    tv_scopeDepartments.setText(mData.getScopeDepartments());
                    // The number is converted to text because TextView.setText(int) would treat it
                    // as a string resource id.
                    tv_number.setText(String.valueOf(mData.getNumber()));
                    tv_addr.setText(mData.getActivitySite());
                    tv_nianji.setText(mData.getEnrollmentYear());
                    // Only "1" shows the sign-in label; null or any other value shows the
                    // no-sign-in label.
                    if("1".equals(mData.getIsSignIn())){
                        tv_sign.setText("签到");
                    }else{
                        tv_sign.setText("不签到");
                    }
                    List<MyInforBean.RowsBean.LabelListBean> labelList = mData.getLabelList();
                    // Labels are joined by commas with none after the last one, so labels A, B and
                    // C give "A,B,C". With a null or empty label list, tv_lables keeps its
                    // previous text.
                    if (labelList != null && labelList.size() > 0) {
                        StringBuffer sbufer = new StringBuffer("");
                        for (int i = 0; i < labelList.size(); i++) {
                            MyInforBean.RowsBean.LabelListBean labelListBean = labelList.get(i);
                            if (i == labelList.size() - 1) {
                                sbufer.append(labelListBean.getSubclassName());
                            } else {
                                sbufer.append(labelListBean.getSubclassName());
                                sbufer.append(",");
                            }
                        }
                        tv_lables.setText(sbufer.toString());
                    }
                }
            }
        });

    }

}
