/*
 * Shows one submitted student-card application read-only. The item arrives in the launching bundle
 * under "app_key", and initData writes its student data, travel choices and reason into the views.
 * Each of the three review stages gets a status label coloured by its code and a disabled text
 * field holding that stage's opinion.
 */
package com.ixtetro.absf.activity.home.card;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.ShenXueBean;
import com.ixtetro.absf.widget.HeaderView;

public class StudentDetalisAty extends BaseActivity {
    @BindView(R.id.headerview)
    HeaderView headerview;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_xuehao)
    TextView tv_xuehao;
    @BindView(R.id.tv_yuanxi)
    TextView tv_yuanxi;
    @BindView(R.id.tv_banji)
    TextView tv_banji;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_jiating)
    TextView tv_jiating;
    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.other_edit)
    EditText other_edit;
    @BindView(R.id.edit_reason)
    EditText edit_reason;

    @BindView(R.id.ban_status)
    TextView ban_status;//班主任审核状态
    @BindView(R.id.xi_status)
    TextView xi_status;//辅助员审核状态
    @BindView(R.id.xue_status)
    TextView xue_status;//分校领导审核状态

    @BindView(R.id.edit_xi)
    EditText edit_xi;
    @BindView(R.id.edit_class_reason)
    EditText edit_class_reason;

    @BindView(R.id.xue_opinion)
    EditText xue_opinion;//分校领导意见

    /**
     * Set from the bundle in onGetBundle; when it is null, initData leaves every view as the
     * layout defines it.
     */
    ShenXueBean.RowsBean ooItem=null;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // getParcelable returns null when the key is absent, and initData tolerates that.
        ooItem = bundle.getParcelable("app_key");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_add_xue_zheng_detalis;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerview!=null){
            xiaomiNotch(headerview);
        }
        initData();
    }

    /**
     * 赋值
     */
    private void initData() {
        if (ooItem!=null){

            tv_name.setText(ooItem.getName());
            tv_xuehao.setText(String.valueOf(ooItem.getStu_no()));
            tv_yuanxi.setText(ooItem.getOrg_name());
            tv_banji.setText(ooItem.getClass_mc());
            tv_date.setText(ooItem.getDate_birth());
            tv_jiating.setText(ooItem.getHome_address());
            tv_card.setText(ooItem.getCard());
            tv_choose.setText(ooItem.getTeacher_charge());
            other_edit.setText(ooItem.getTravel_range());
            edit_reason.setText(ooItem.getReason());

            // Status codes map the same way for all three stages: "0" is pending in grey, "1" is
            // passed in green, and any other value, null included, shows as rejected in red; for
            // example, t_status "2" shows 拒绝.
            if ("0".equals(ooItem.getT_status())){
                ban_status.setTextColor(Color.parseColor("#5F6061"));
                ban_status.setText("待审核");
            }else if ("1".equals(ooItem.getT_status())){
                ban_status.setTextColor(Color.parseColor("#23CB6A"));
                ban_status.setText("通过");
            }else {
                ban_status.setTextColor(Color.parseColor("#D04B23"));
                ban_status.setText("拒绝");
            }
            // x_status drives xi_status with the same mapping.
            if ("0".equals(ooItem.getX_status())){
                xi_status.setTextColor(Color.parseColor("#5F6061"));
                xi_status.setText("待审核");
            }else if ("1".equals(ooItem.getX_status())){
                xi_status.setTextColor(Color.parseColor("#23CB6A"));
                xi_status.setText("通过");
            }else {
                xi_status.setTextColor(Color.parseColor("#D04B23"));
                xi_status.setText("拒绝");
            }
            // s_status drives xue_status with the same mapping.
            if ("0".equals(ooItem.getS_status())){
                xue_status.setTextColor(Color.parseColor("#5F6061"));
                xue_status.setText("待审核");
            }else if ("1".equals(ooItem.getS_status())){
                xue_status.setTextColor(Color.parseColor("#23CB6A"));
                xue_status.setText("通过");
            }else {
                xue_status.setTextColor(Color.parseColor("#D04B23"));
                xue_status.setText("拒绝");
            }

            // Each opinion field is disabled so it only displays text; an empty or null opinion
            // writes "" so no earlier text remains.
            if (edit_class_reason!=null){
                edit_class_reason.setEnabled(false);
                if (!TextUtils.isEmpty(ooItem.getC_opinion())){
                    edit_class_reason.setText(ooItem.getC_opinion());
                }else {
                    edit_class_reason.setText("");
                }
            }
            // o_opinion fills edit_xi under the same rule.
            if (edit_xi!=null){
                edit_xi.setEnabled(false);
                if (!TextUtils.isEmpty(ooItem.getO_opinion())){
                    edit_xi.setText(ooItem.getO_opinion());
                }else{
                    edit_xi.setText("");
                }
            }
            // s_opinion fills xue_opinion under the same rule.
            if (xue_opinion!=null){
                xue_opinion.setEnabled(false);
                if (!TextUtils.isEmpty(ooItem.getS_opinion())){
                    xue_opinion.setText(ooItem.getS_opinion());
                }else{
                    xue_opinion.setText("");
                }
            }
        }
    }
}
