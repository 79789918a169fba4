/*
 * Shows one student's application read-only and lets the reviewer approve or reject it. The item
 * arrives through the bundle in onGetBundle. initActivity attaches a watcher that copies
 * edit_liyou into opinion and then fills the labels from the item. The two buttons set status
 * before getZhappApprove posts userkey, id, status and opinion through MineApi. A non-empty
 * success reply is shown and closes the screen, and a failure is passed to showMessage.
 */
package com.ixtetro.absf.activity.home.card;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.ShenXueBean;
import com.ixtetro.absf.widget.HeaderView;

import java.util.HashMap;
import java.util.Map;

/**
 * 学生学政审核申请
 */
public class XueZhengApplyAty extends BaseActivity {
    /**
     * XueZhengApplyAty_ViewBinding fills these fields, so they must stay non-private for it to
     * assign them.
     */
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
    @BindView(R.id.edit_liyou)
    EditText edit_liyou;

    /**
     * Application shown on this screen; it stays null if the bundle had no parcelable under
     * app_key.
     */
    ShenXueBean.RowsBean ooItem = null;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        ooItem = bundle.getParcelable("app_key");
    }

    /**
     * Application id sent to the server; it remains empty when ooItem is null, and that empty
     * value is still posted on a click.
     */
    private String id = "";

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerview!=null){
            xiaomiNotch(headerview);
        }

        // Keeps opinion equal to the current text of edit_liyou after each edit, so the click
        // handler and the request read it without touching the view.
        edit_liyou.addTextChangedListener(new TextWatcher() {
                                                   @Override
                                                   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                   }

                                                   @Override
                                                   public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                       if (TextUtils.isEmpty(s.toString())){
                                                           opinion ="";
                                                       } else {
                                                           opinion =s.toString();
                                                       }
                                                   }

                                                   @Override
                                                   public void afterTextChanged(Editable s) {

                                                   }
                                               }
        );
        // Runs after the watcher is attached; initData never writes edit_liyou, so opinion starts
        // empty until the reviewer types.
        initData();
    }

    private void initData() {
               // getStu_no and getId go through String.valueOf, so non-string values appear as
               // their text form. edit_reason and other_edit are filled and then disabled, so the
               // reviewer cannot change the applicant's text.
               if (ooItem != null) {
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
                edit_reason.setEnabled(false);
                other_edit.setEnabled(false);
                id = String.valueOf(ooItem.getId());
            }
    }


    /**
     * status is "1" for approve and "2" for reject, chosen on each click in onClick.
     */
    private String status = "";
    private String opinion = "";

    @OnClick({R.id.tv_ju, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            // Rejecting needs a reason: with an empty opinion a toast is shown and no request is
            // made. Every path that sends sets status first, so a value left from an aborted
            // reject is never sent.
            case R.id.tv_ju:
                status = "2";
                if (TextUtils.isEmpty(opinion)){
                    ToastUtil.showShortToast(activity,"请填写拒绝理由");
                    return;
                }
                getZhappApprove();
                break;
            case R.id.tv_ok:
                // Approving sends whatever opinion holds, including an empty string.
                status = "1";
                getZhappApprove();
                break;
        }
    }


    /**
     * 学政申请审核
     */
    private void getZhappApprove() {
        // The loading state is switched on here and off in both callbacks, so each way out of the
        // request must call setVisiable(false).
        setVisiable(true);
        Map<String, Object> oomap = new HashMap<>();
        oomap.put("userkey", user_key);
        oomap.put("id", id);
        oomap.put("status", status);
        oomap.put("opinion", opinion);

        Http.http.createApi(MineApi.class)
                .getZhappApprove(oomap)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack<String>() {
                               @Override
                               public void success(String str) {
                                   setVisiable(false);
                                   // Only a non-empty reply is toasted and closes the activity; an
                                   // empty one leaves the screen open with the loader hidden.
                                   if (!TextUtils.isEmpty(str)) {
                                       try {
                                           ToastUtil.showShortToast(activity, str);
                                           finish();
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                   }
                               }

                               @Override
                               public void fail(Object o) {
                                   setVisiable(false);
                                   if (!TextUtils.isEmpty(o.toString())) {
                                       activity.showMessage(o);
                                   }
                               }

                           }
                ));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_add_xue_zheng_apply_detalis;
    }
}
