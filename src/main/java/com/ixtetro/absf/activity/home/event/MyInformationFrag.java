/*
 * Shows an activity's arrangements, its introduction and its admission rule from one
 * MyInforBean.RowsBean. setData writes the two texts directly, then maps the numeric admission
 * code to a rule name. For codes 1 and 2 it also sets an explanatory text.
 */
package com.ixtetro.absf.activity.home.event;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.hdong.MyInforBean;

public class MyInformationFrag extends BaseFragment {


    @BindView(R.id.tv_introduce)
    TextView tv_introduce;

    @BindView(R.id.tv_admissions)
    TextView tv_admissions;

    @BindView(R.id.introduce_tv)
    TextView introduce_tv;

    @BindView(R.id.addmiss_type)
    TextView addmiss_type;

    @Override
    public int getLayoutResId() {
        return R.layout.ab_my_post_information;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {

    }

    public void setData(MyInforBean.RowsBean mDto) {
        if (mDto != null) {
            tv_introduce.setText(mDto.getInstructions());//活动安排
            introduce_tv.setText(mDto.getIntroduce());
            // parseInt throws NumberFormatException when the admission value is null or not a
            // plain integer, so the switch is reached only with a numeric code.
            int admissions = Integer.parseInt(mDto.getAdmissions());//录取规则
            // Code 1 is first-come registration up to the participant limit, and code 2 is a
            // random draw once registration closes. Code 3 is review and sets only the rule name.
            // Any other code leaves both views unchanged.
            switch (admissions) {
                case 1:
                    if (tv_admissions != null) {
                        tv_admissions.setText("报名制");
                    }
                    if(addmiss_type!=null){
                        addmiss_type.setText("报名先到先得，报名人数达到预设的最大参与人数,则无法继续报名，报名成功者即可参与活动");
                    }
                    break;
                case 2:
                    if (tv_admissions != null) {
                        tv_admissions.setText("中签制");
                    }
                    if(addmiss_type != null){
                        addmiss_type.setText("截止活动报名结束时，随机在报名的总人数中抽取，中签者即可参与活动");
                    }

                    break;
                case 3:
                    if(tv_admissions != null){
                        tv_admissions.setText("评审制");
                    }
                    break;
                default:
                    break;

            }
        }

    }

}
