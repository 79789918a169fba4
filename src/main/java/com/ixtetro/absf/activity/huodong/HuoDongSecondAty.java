/*
 * Second form step: two text fields edit the introduction and the participation instructions of
 * the AllHuoBean obtained from HuoDongUtlis. initActivity loads the bean and copies its saved text
 * into the fields, and only then attaches watchers that write every edit back to the bean. The
 * next button requires a non-empty introduction and opens AllHuoFinishAty for a result. A
 * RESULT_OK from there is passed back to this screen's caller and closes this screen.
 */
package com.ixtetro.absf.activity.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.hdong.AllHuoBean;
import com.ixtetro.absf.bean.hdong.HuoDongUtlis;
import com.ixtetro.absf.widget.HeaderView;

//这个是我要发起活动下一步[活动介绍,参与须知]
public class HuoDongSecondAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.edit_introduce)
    EditText edit_introduce;
    @BindView(R.id.edit_guidel)
    EditText edit_guidel;

    /**
     * The bean being edited. When it is null, the fields still accept text, but nothing is saved
     * and the next button does nothing.
     */
    AllHuoBean oItem = null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_add_huo_dong_second_layout;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null)
            xiaomiNotch(head_view);
        oItem = HuoDongUtlis.getInstance().getoItem();

        if (oItem != null) {
            LogUtil.e("-----data----", oItem.toString());
            if (!TextUtils.isEmpty(oItem.getIntroduce()))
                edit_introduce.setText(oItem.getIntroduce());
            // The instructions field is cleared explicitly when the bean has none, while the
            // introduction field keeps whatever it already held.
            if (!TextUtils.isEmpty(oItem.getInstructions()))
            edit_guidel.setText(oItem.getInstructions());
            else
                edit_guidel.setText("");

        }
        // The watchers are attached after the fields are filled, so restoring saved text does not
        // trigger writes back into the bean.
        initListener();
    }

    @Override
    public void initListener() {
        edit_introduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field stores an empty string rather than null.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    if (oItem != null)
                        oItem.setIntroduce("");
                } else {
                    if (oItem != null)
                        oItem.setIntroduce(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edit_guidel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    if (oItem != null)
                        oItem.setInstructions("");
                } else {
                    if (oItem != null)
                        oItem.setInstructions(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @OnClick({R.id.tv_shangbu, R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:

                if (oItem != null) {
                    // Only the introduction is mandatory; empty instructions still pass.
                    if (TextUtils.isEmpty(oItem.getIntroduce())) {
                        ToastUtil.showShortToast(activity, "请填写活动介绍");
                        return;
                    }
                    // The request code 0x120 must match the check in onActivityResult.
                    startForResult(null, 0x120, AllHuoFinishAty.class);
                }

                break;
            case R.id.tv_shangbu:
                finish();

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful final step is reported upward as RESULT_OK and closes this screen; a cancel
        // or any other code leaves it open for further edits.
        if (requestCode == 0x120 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
