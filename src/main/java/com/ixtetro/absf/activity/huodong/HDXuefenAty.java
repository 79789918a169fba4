/*
 * Lets the user add a credit entry, a credit name typed into tv_type plus a credit value typed
 * into edit_xuef, and sends it to the server. Text watchers copy both fields into creditsName and
 * credits as the user types. The save button checks those two strings before calling
 * getAtyCInsert. On a non-empty server result the activity returns RESULT_OK to its caller and
 * closes. At start-up it also loads the list of credit types into xuefens and mString.
 */
package com.ixtetro.absf.activity.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.hdong.AddXuefen;
import com.ixtetro.absf.jiguangim.keyboard.adpater.TextWatcherAdapter;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动模块 - 增加学分
 */

public class HDXuefenAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;

    @BindView(R.id.edit_xuef)
    EditText edit_xuef;

    @BindView(R.id.all_view)
    View all_view;

    @BindView(R.id.tv_type)
    EditText tv_type;

    /**
     * Kept in step with tv_type and edit_xuef by the watchers in initListener. Cleared text is
     * stored as "", so the save check treats a wiped field the same as one never filled.
     */
    String creditsName, credits;

    /**
     * Filled in response order by getAtyListCredType. mString gets a name only for elements that
     * carry activityCreditsTypeName, while xuefens gets one AddXuefen per element, so the two
     * lists can differ in length and index.
     */
    List<String> mString = new ArrayList<>();
    int index = 0;
    List<AddXuefen> xuefens = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ab_huodong_xuefen_setting;
    }

    @Override
    public void initActivity(Bundle bundle) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        // The watchers must be attached here, before the user types, or creditsName and credits
        // stay null and the save check always fails.
        initListener();
        findViewById(R.id.tv_bao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked before the value, so with both empty only the name prompt
                // shows, and no request is sent until both are non-empty.
                if (TextUtils.isEmpty(creditsName)) {
                    ToastUtil.showShortToast(activity, "请设置学分名称");
                    return;
                }
                if (TextUtils.isEmpty(credits)) {
                    ToastUtil.showShortToast(activity, "请设置所得学分");
                    return;
                }
                getAtyCInsert();
            }
        });
        getAtyListCredType();
    }

    @Override
    public void initListener() {
        tv_type.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s.toString())) {
                    creditsName = "";
                } else {
                    creditsName = s.toString();
                }
            }
        });
        edit_xuef.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s.toString())) {
                    credits = "";
                } else {
                    credits = s.toString();
                }
            }
        });
    }

    /**
     * Sends user_key, credits and creditsName in that order. setVisiable(true) here is paired with
     * setVisiable(false) in both callbacks.
     */
    private void getAtyCInsert() {
        setVisiable(true);
        Http.http.createApi(HuoDongApi.class).getAtyCInsert(user_key, credits, creditsName).compose(bindToLifecycle()).compose(applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String result) {
                setVisiable(false);
                // An empty result hides the indicator but leaves the screen open. Any other result
                // sends back the "update" extra with RESULT_OK, which the caller treats as a cue
                // to reload.
                if(!TextUtils.isEmpty(result)){
                    Intent intent = new Intent();
                    intent.putExtra("update", "update");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void fail(Object e) {
                setVisiable(false);
                // A message is shown only when CheckUtil.isNull does not flag the error text.
                if (!CheckUtil.isNull(e.toString()))
                    activity.showMessage(e);
            }
        }));
    }

    /**
     * The loop has no break, so the last matching position wins: names [A, B, A] with str "A" give
     * 2. The result is -1 when the list is empty or nothing matches.
     */
    private int getIndexStr(String str){
        int pos = -1;
        if(xuefens != null && xuefens.size()>0)
            for (int index = 0; index < xuefens.size(); index++) {
                AddXuefen aa = xuefens.get(index);
                if(aa.getActivityCreditsTypeName().equals(str)) {
                    pos = index;
                }
            }
        return pos;
    }

    /**
     * The id of every match is appended with no separator. Ids 3 and 12 both named "A" give "312",
     * and no match gives an empty string.
     */
    private String getIdsStr(String str){
        StringBuffer idsStr = new StringBuffer();
        if(xuefens != null && xuefens.size()>0) {
            for (int index = 0; index < xuefens.size(); index++) {
                AddXuefen aa = xuefens.get(index);
                if(aa.getActivityCreditsTypeName().equals(str)) {
                    idsStr.append(aa.getId());
                }
            }
        }
        return idsStr.toString();
    }

    /**
     * Expects the result to be a JSON array of credit types. If it is not one, the exception is
     * printed and both lists stay as they were.
     */
    private void getAtyListCredType() {
        setVisiable(true);
        Http.http.createApi(HuoDongApi.class).getAtyListCredType(user_key).compose(bindToLifecycle()).compose(applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String result) {
                setVisiable(false);
                if(!TextUtils.isEmpty(result)){
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        if(jsonArray.length() >0){
                            for (int index=0;index<jsonArray.length();index++){
                                JSONObject jsonObject = jsonArray.optJSONObject(index);
                                AddXuefen addXuefen = new AddXuefen();
                                // Each key is optional. A missing id leaves the AddXuefen at its
                                // default, and a missing name keeps the entry out of mString but
                                // still adds it to xuefens.
                                if(jsonObject.has("id")){
                                    int id = jsonObject.optInt("id");
                                    addXuefen.setId(id);
                                }
                                if(jsonObject.has("activityCreditsTypeName")){
                                    String activityCreditsTypeName = jsonObject.optString("activityCreditsTypeName");
                                    addXuefen.setActivityCreditsTypeName(activityCreditsTypeName);
                                    mString.add(activityCreditsTypeName);
                                }
                                xuefens.add(addXuefen);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(Object e) {
                setVisiable(false);
                if (!CheckUtil.isNull(e.toString()))
                    activity.showMessage(e);
            }
        }));
    }
}
