/*
 * Lets the user enter a bank card number and bank name and submits them to a card-binding
 * endpoint. On setup it attaches listeners, then loads the personal profile to pre-fill both
 * fields. Two text watchers copy each field into id_bank and YHMC, and the submit handler reads
 * those copies rather than the views. Submitting builds a GET URL, shows a loading state,
 * normalises the reply text and checks it for success or failure words. Both network callbacks
 * post their work to mHandler before touching the UI.
 */
package com.ixtetro.absf.activity.teacher;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.PersonalBean;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.StringUnicodeUtil;
import com.ixtetro.absf.utlis.duplicate.PreventRepeatUtlis;
import com.ixtetro.absf.widget.HeaderView;

/**
 * 钱包-绑定-银行卡
 */
public class PayCardBindAty extends BaseActivity {

    /**
     * Filled by PayCardBindAty_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.edit_bank_name)
    EditText edit_bank_name;//银行卡名称
    @BindView(R.id.edit_bank)
    EditText edit_bank;//银行卡账号
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.tv_commit)
    View tv_commit;

    /**
     * Kept equal to edit_bank's text by its watcher, and set to "" when the field is empty, so the
     * submit check can use TextUtils.isEmpty; getInfo also overwrites it.
     */
    private String id_bank = "";//银行卡账号
    /**
     * Mirrors edit_bank_name; unlike the card number it is not required and may be sent empty.
     */
    private String YHMC = "";
    /**
     * Sent unchanged as the YHZHDM parameter of every bind request; nothing here changes it.
     */
    int YHZHDM = 1;
    private PersonalBean objBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_pay_card_binding_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null)
            xiaomiNotch(head_view);
    }

    @Override
    public void initListener() {
        super.initListener();
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap proceeds only when isFastClick() returns true.
                if (!PreventRepeatUtlis.isFastClick())
                    return;
                // Only the card number is validated before sending; an empty bank name is allowed.
                if (TextUtils.isEmpty(id_bank)) {
                    ToastUtil.showShortToast(activity, "请输入银行卡号");
                    return;
                }

                UserBean loginBeance = AppApplication.getInstance().getUserBean();
                // With no logged-in user or a null key the tap does nothing, and no message is
                // shown; the URL itself uses the inherited user_key, not loginBeance's key.
                if (loginBeance != null && loginBeance.getUserKey() != null) {
                    okHttpTokenData(user_key, id_bank, YHMC);
                }
            }
        });
        edit_bank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit replaces id_bank with the field's whole current text, not just the
                // changed part.
                if (!TextUtils.isEmpty(s.toString())) {
                    id_bank = s.toString();
                } else {
                    id_bank = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_bank_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    YHMC = s.toString();
                } else {
                    YHMC = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs after the watchers are attached, so the setText calls in getInfo's success callback
        // also pass through them.
        getInfo();//从接口获取个人信息对象
    }


    private void okHttpTokenData(String user_key, String bankNo, String YHMC) {
        // Only the card number and bank name go through Uri.encode (a name "Bank A" becomes
        // "Bank%20A"); user_key and YHZHDM are inserted as they are.
        String url = ThridHawkey.BINDING_CARD_KEY + "/?s=api/abaPush/in_up_banks&userkey=" + user_key + "&YHZH=" + Uri.encode(bankNo) + "&YHZHDM=" + YHZHDM + "&YHMC=" + Uri.encode(YHMC);
        // Logs only the base path, without the query values.
        LogUtil.e("----url----" + ThridHawkey.BINDING_CARD_KEY + "/?s=api/abaPush/in_up_banks");
        setVisiable(true);
        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        // "\\s*" deletes every whitespace character, including any inside the
                        // message, and the now-empty pre pair is then removed, so
                        // "<pre>\n</pre>{...}" becomes "{...}".
                        String str = result.replaceAll("\\s*", "").replace("<pre></pre>", "");
                        LogUtil.e("----str----" + str);
                        str = StringUnicodeUtil.unicodeStr2String(str);
                        LogUtil.e("----str----" + str);
                        // Success closes the screen; a reply containing neither word shows nothing
                        // and leaves the screen open with the loading state already cleared.
                        if (str.contains("成功")) {
                            ToastUtil.showShortToast(activity, "操作成功");
                            finish();
                        } else if (str.contains("失败")) {
                            ToastUtil.showShortToast(activity, "操作失败");
                        }
                    }
                });
            }

            @Override
            public void onFile(final String message) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showShortToast(activity, message);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取个人信息
     */
    private void getInfo() {
        // Profile request bound to the activity lifecycle, with threading supplied by
        // applySchedulers().
        Http.http.createApi(MineApi.class)
                .getDataCenterInfo(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack<String>() {
                    @Override
                    public void success(String result) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(result)) {
                            objBean = JsonUtil.fromJson(result, PersonalBean.class);
                            // The card number is always written from the profile, but the bank
                            // name only when it is non-empty, so an empty server name keeps
                            // whatever the field held.
                            edit_bank.setText(objBean.getYhkh());//银行帐号
                            id_bank = objBean.getYhkh();
                            if (!TextUtils.isEmpty(objBean.getYhmc())) { //如果银行名称不为空
                                edit_bank_name.setText(objBean.getYhmc());//银行名称show
                                YHMC = objBean.getYhmc();
                            }
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        mProgressBar.setVisibility(View.GONE);
                        // The error is shown only when CheckUtil.isNull rejects its text.
                        if (!CheckUtil.isNull(error.toString())) {
                            activity.showMessage(error);
                        }
                    }
                }));
    }
}
