/*
 * Shows a read-only detail of an existing appointment passed as a ReservaBean under "type_key".
 * onGetBundle stores the bean in item, and initActivity reads it. initActivity disables the
 * fields, fills them from the bean and joins the category list into one comma-separated line. When
 * item is null the fields stay empty.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.reservate.ReservaBean;
import com.ixtetro.absf.widget.HeaderView;

import java.util.List;

public class ConsulteDetalisAty extends BaseActivity {
    ReservaBean item = null;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.edit_tremendousInfluence)
    EditText edit_tremendousInfluence;
    @BindView(R.id.edit_wantCounseling)
    EditText edit_wantCounseling;
    @BindView(R.id.edit_physicalConditions)
    TextView edit_physicalConditions;
    @BindView(R.id.head_view)
    HeaderView head_view;

    @Override
    public void onGetBundle(Bundle parme) {
        super.onGetBundle(parme);
        // A missing key leaves item null.
        item = parme.getParcelable("type_key");
    }

    /**
     * 界面初始化
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        // Disabled so the values can be read but not edited.
        edit_tremendousInfluence.setEnabled(false);
        edit_wantCounseling.setEnabled(false);
        edit_physicalConditions.setEnabled(false);
        if (item != null) {
            edit_tremendousInfluence.setText(item.getTremendousInfluence());
            edit_wantCounseling.setText(item.getWantCounseling());
            edit_physicalConditions.setText(item.getPhysicalConditions());
            // For example, ["A", "B", "C"] becomes "A,B,C"; a null or empty list leaves tv_type as
            // it was.
            List<String> stringList = item.getConsultationTypeList();
            if (stringList != null && stringList.size() > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < stringList.size(); i++) {
                    if (i == stringList.size() - 1) {
                        sb.append(stringList.get(i));
                    } else {
                        sb.append(stringList.get(i) + ",");
                    }
                }
                tv_type.setText(sb.toString());
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_make_appoint_detalis;
    }
}
