/*
 * Lets a student add or edit one language skill: a language name plus three levels (mastery,
 * read/write, listen/speak) picked from a server dictionary. onGetBundle may preload an existing
 * skill, initActivity wires the header submit button and starts the dictionary request, and only
 * after that request succeeds are the preloaded codes turned into display text. The three pickers
 * share one list of texts (SLCDDMStrs) and one parsed dictionary (SLCDDMBean), storing codes in
 * level, readwritelevel and listensaylevel. saveData sends everything as a signed request and
 * returns RESULT_OK when the server accepts it.
 */
package com.ixtetro.absf.activity.home.jy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.KeyBoardUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.MyTypeResume;
import com.ixtetro.absf.bean.student.jy.EnglishSkill;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.MD5Util;
import com.ixtetro.absf.utlis.duplicate.PreventRepeatUtlis;
import com.ixtetro.absf.utlis.zujian.ShopZujian;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 学生添加语言技能
 *
 */
public class AddStuEngLishSkillAty extends BaseActivity {


    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.tv_zhang)
    TextView tv_zhang;
    @BindView(R.id.tv_du)
    TextView tv_du;
    @BindView(R.id.tv_ting)
    TextView tv_ting;
    @BindView(R.id.item_view)
    View item_view;

    /**
     * Rebuilt just before each request so the signed map carries the current time.
     */
    private String timestamp;
    /**
     * Non-null only when an existing skill was passed in; its presence decides whether the views
     * are refilled after the dictionary loads.
     */
    EnglishSkill.DataBean skillBean = null;
    /**
     * Holds a dictionary code, not display text; it stays empty until a level is chosen or
     * preloaded, and empty blocks the save.
     */
    private String readwritelevel = "";//读写能力
    private String listensaylevel = "";//听说能力
    //语言水平等级
    MyTypeResume SLCDDMBean = null;
    /**
     * Display texts in dictionary order; stays empty until the dictionary request succeeds, and
     * all three pickers return early while it is empty.
     */
    List<String> SLCDDMStrs = new ArrayList<>();//语言水平等级
    /**
     * Starting positions for the three pickers, kept in step with the chosen codes through
     * getStringIndex.
     */
    int SLCDDMSIndex = 0;
    int DUIndex = 0;
    int TINGIndex = 0;


    // 以下是实体字段
    private int id = 0;
    private String name = "";
    private String level = "";//掌握程度

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // An absent "type_key" leaves skillBean null, so the fields keep their empty defaults.
        skillBean = bundle.getParcelable("type_key");
        if (skillBean != null) {
            id = skillBean.getID();
            name = skillBean.getLanguage();
            level = skillBean.getMasteDegree();
            readwritelevel = skillBean.getReadWwrite();
            listensaylevel = skillBean.getListenSay();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.ab_student_add_english_skills_ll;
    }


    @OnClick({R.id.zhang_view, R.id.du_view, R.id.ting_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhang_view://掌握程度
                KeyBoardUtil.hideSoftKeyboard(activity);
                // Without loaded texts there is nothing to pick from, so no window opens.
                if (SLCDDMStrs.size() == 0) {
                    return;
                }

                ShopZujian.getInstance().onShowWindow("掌握程度", activity, SLCDDMSIndex, SLCDDMStrs, item_view, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_zhang.setText(str);
                        // The picker returns display text, which is mapped back to its code before
                        // storing; the index is then recomputed from that code.
                        level = getTxtValue(str);
                        SLCDDMSIndex = getStringIndex(level);
                    }
                });


                break;
            case R.id.du_view://读写能力
                KeyBoardUtil.hideSoftKeyboard(activity);
                if (SLCDDMStrs.size() == 0) {
                    return;
                }

                ShopZujian.getInstance().onShowWindow("读写能力", activity, DUIndex, SLCDDMStrs, item_view, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_du.setText(str);
                        readwritelevel = getTxtValue(str);
                        DUIndex = getStringIndex(readwritelevel);
                    }
                });


                break;

            case R.id.ting_view://听说能力

                KeyBoardUtil.hideSoftKeyboard(activity);
                if (SLCDDMStrs.size() == 0) {
                    return;
                }

                ShopZujian.getInstance().onShowWindow("听说能力", activity, TINGIndex, SLCDDMStrs, item_view, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_ting.setText(str);
                        listensaylevel = getTxtValue(str);
                        TINGIndex = getStringIndex(listensaylevel);
                    }
                });

                break;
            default:
                break;

        }
    }


    @Override
    public void initActivity(Bundle bundle) {

        if (head_view != null) {
            xiaomiNotch(head_view);
            // The header's right text acts as the submit button.
            head_view.setRightText("完成", getResources().getColor(R.color.ab_all_text_color));
            head_view.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The save goes ahead only when PreventRepeatUtlis.isFastClick() returns true.
                    if (!PreventRepeatUtlis.isFastClick()) {
                        return;
                    }
                    // The name is read from the field at submit time, while the three levels come
                    // from the pickers or the preloaded skill.
                    name = edit_name.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showShortToast(activity, "请输入语言名称");
                        return;
                    }
                    if (TextUtils.isEmpty(level)) {
                        ToastUtil.showShortToast(activity, "请选择掌握程度");
                        return;
                    }
                    if (TextUtils.isEmpty(readwritelevel)) {
                        ToastUtil.showShortToast(activity, "请选择读写能力");
                        return;
                    }
                    if (TextUtils.isEmpty(listensaylevel)) {
                        ToastUtil.showShortToast(activity, "请选择听说能力");
                        return;
                    }

                    saveData();

                }
            });
        }

        // Runs after the header is set up; until it succeeds the pickers stay inert and preloaded
        // values are not shown.
        getSLCDDMData();
    }

    // 语言水平等级
    private void getSLCDDMData() {
        setVisiable(true);
        // Fourteen-digit local time string, year first.
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("lxdm", "SLCDDM");
        // The signature is computed before "sign" is added, so it covers only appid, timestamp and
        // lxdm; it is uppercased before sending.
        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_DIC_KEY, map, new OnEvnentListener() {

            @Override
            public void onSuccess(String result) {
                // Both callbacks post through mHandler so the view updates run on that handler's
                // thread rather than the network callback's thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            // Parse failures are caught below, leaving the texts empty and the
                            // pickers inert.
                            SLCDDMBean = JsonUtil.fromJson(result, MyTypeResume.class);
                            if (SLCDDMBean != null && SLCDDMBean.getData() != null) {
                                List<MyTypeResume.DataBean> data = SLCDDMBean.getData();
                                if (data.size() > 0 && data != null) {
                                    for (int i = 0; i < data.size(); i++) {
                                        MyTypeResume.DataBean bean = data.get(i);
                                        SLCDDMStrs.add(bean.getText());
                                    }
                                }
                            }

                            // Preloaded codes can only be shown once SLCDDMBean exists, which is
                            // why the views are refilled here rather than in onGetBundle.
                            if (skillBean != null) {
                                edit_name.setText(name);

                                tv_zhang.setText(getString(level));
                                SLCDDMSIndex = getStringIndex(level);

                                tv_du.setText(getString(readwritelevel));
                                DUIndex = getStringIndex(readwritelevel);

                                tv_ting.setText(getString(listensaylevel));
                                TINGIndex = getStringIndex(listensaylevel);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
            }

            @Override
            public void onFile(String fial) {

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
     * Maps a dictionary code to its display text by linear search; with duplicate codes the last
     * match wins, and an unknown code or unloaded dictionary gives "".
     */
    private String getString(String value) {
        String str = "";
        if (SLCDDMBean != null) {
            List<MyTypeResume.DataBean> data = SLCDDMBean.getData();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    MyTypeResume.DataBean bean = data.get(i);
                    if (value.equals(bean.getValue())) {
                        str = bean.getText();
                    }
                }
            }
        }
        return str;
    }


    /**
     * Reverse of getString: maps display text back to its code, last match winning, "" when
     * nothing matches.
     */
    private String getTxtValue(String text) {
        String str = "";
        if (SLCDDMBean != null) {
            List<MyTypeResume.DataBean> data = SLCDDMBean.getData();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    MyTypeResume.DataBean bean = data.get(i);
                    if (text.equals(bean.getText())) {
                        str = bean.getValue();
                    }
                }
            }
        }
        return str;
    }

    /**
     * Returns the position of a code, or 0 when not found. For example, with codes "1","2","3",
     * the value "2" gives 1 and "9" gives 0, so the picker starts on the first entry.
     */
    private int getStringIndex(String value) {
        int idx = 0;
        if (SLCDDMBean != null) {
            List<MyTypeResume.DataBean> data = SLCDDMBean.getData();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    MyTypeResume.DataBean bean = data.get(i);
                    if (value.equals(bean.getValue())) {
                        idx = i;
                    }
                }
            }
        }
        return idx;
    }

    /**
     * Called only after the header button's checks pass, so every level here is a non-empty code.
     */
    private void saveData() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        // account comes from the base class and identifies the student.
        map.put("xh", account);

        map.put("id", String.valueOf(id));
        map.put("name", name);  //语言名称
        map.put("level", level); //掌握程度
        map.put("readwritelevel", readwritelevel); // 读写能力
        map.put("listensaylevel", listensaylevel);// 听说能力


        // As in getSLCDDMData, the signature covers every field above and excludes "sign" itself.
        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_ENGLISHSAVE_KEY, map, new OnEvnentListener() {

            @Override
            public void onSuccess(String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);

                        try {
                            JSONObject object = JSON.parseObject(result);
                            // "Code" equal to "1" means success; any other code shows the server's
                            // "Message". A reply without "Code" only hides the loading state.
                            if (object.containsKey("Code")) {
                                String code = object.getString("Code");
                                if ("1".equals(code)) {
                                    ToastUtil.showShortToast(activity, "操作成功");
                                    Intent intent = new Intent();
                                    // The "update" extra plus RESULT_OK tells the calling screen
                                    // to refresh.
                                    intent.putExtra("update", "data");
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    ToastUtil.showShortToast(activity, object.getString("Message"));
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
            }

            @Override
            public void onFile(String fial) {

                // On failure the form stays open with its values, so the user can submit again.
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
