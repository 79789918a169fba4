/*
 * Lets the user add or edit one skill entry: a typed name plus a proficiency picked from a list
 * fetched from a dictionary endpoint. onGetBundle seeds id, name and level when a
 * SkillsBean.DataBean arrives under "type_key"; initActivity then wires the "完成" button and starts
 * getSLCDDMData. The dictionary response fills SLCDDMBean and SLCDDMStrs, which the picker and the
 * three lookup helpers share to convert between stored values, display texts and list positions.
 * saveData signs and posts the fields and, when the response Code is "1", returns RESULT_OK to the
 * caller and closes.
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
import com.ixtetro.absf.bean.student.jy.SkillsBean;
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

public class AddStuSkillAty extends BaseActivity
{

    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.tv_proficiency)
    TextView tv_proficiency;
    @BindView(R.id.item_view)
    View item_view;

    /**
     * 传入过来的对象
     */
    SkillsBean.DataBean skillBean = null;


    @Override
    public void onGetBundle(Bundle bundle)
    {
        super.onGetBundle(bundle);
        // When no parcelable is present skillBean stays null, so id stays 0, name and level stay
        // empty, and the dictionary callback later skips pre-filling the form.
        skillBean = bundle.getParcelable("type_key");
        if (skillBean != null)
        {
            id = skillBean.getID();
            name = skillBean.getSkill();
            // level holds the dictionary value, not the text shown in tv_proficiency; getString
            // turns it into that text once the dictionary has loaded.
            level = skillBean.getSkilledDegree();
        }
    }

    @OnClick({R.id.property_view})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.property_view: // 熟练程度
                KeyBoardUtil.hideSoftKeyboard(activity);
                // SLCDDMStrs is empty until the dictionary request succeeds with data, so taps
                // before then, or after a failed load, open nothing.
                if (SLCDDMStrs.size() == 0) return;
                ShopZujian.getInstance().onShowWindow("熟练程度", activity, SLCDDMSIndex, SLCDDMStrs, item_view, new ShopZujian.OnClickListener()
                {
                    @Override
                    public void onCallBacK(String backTxt)
                    {
                        tv_proficiency.setText(backTxt);
                        //此处要特殊处理，把文本转换成值
                        level = getTxtValue(backTxt);
                        SLCDDMSIndex = getStringIndex(level);
                    }
                });
                break;
        }
    }

    /**
     * Position of the current proficiency in SLCDDMStrs; 0 until a pick or a pre-filled level sets
     * it.
     */
    int SLCDDMSIndex = 0;
    /**
     * Parsed dictionary response; while it is null every lookup helper returns its default.
     */
    MyTypeResume SLCDDMBean = null;
    /**
     * Display texts in the same order as SLCDDMBean's data, so a picker index points at the
     * matching data item.
     */
    List<String> SLCDDMStrs = new ArrayList<>();

    /**
     * Record id sent on save; 0 unless one came in through the bundle.
     */
    private int id = 0;
    private String name = "";
    private String level = "";

    @Override
    public void initActivity(Bundle bundle)
    {
        if (head_view != null)
        {
            xiaomiNotch(head_view);
            head_view.setRightText("完成", getResources().getColor(R.color.ab_all_text_color));
            head_view.getRightText().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Taps for which isFastClick() returns false are dropped, which throttles
                    // repeated saves.
                    if (!PreventRepeatUtlis.isFastClick())
                    {
                        return;
                    }
                    // The name is reread from the field on every save, so edits made after
                    // pre-filling are sent; level already holds a value from the picker or the
                    // bundle.
                    name = edit_name.getText().toString().trim();
                    if (TextUtils.isEmpty(name))
                    {
                        ToastUtil.showShortToast(activity, "请输入技能名称");
                        return;
                    }
                    if (TextUtils.isEmpty(level))
                    {
                        ToastUtil.showShortToast(activity, "请选择熟练程度");
                        return;
                    }
                    saveData();
                }
            });
        }
        // The dictionary is requested only here, once per activity instance, which is what lets
        // SLCDDMStrs be appended to without clearing.
        getSLCDDMData();
    }


    /**
     * Shared by both requests; each one overwrites it with the current time as a 14-digit
     * yyyyMMddHHmmss string before signing.
     */
    private String timestamp;

    private void getSLCDDMData()
    {
        // Shows the loading state; both callbacks below hide it again.
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "YOUR_APP_ID");
        params.put("timestamp", timestamp);
        params.put("lxdm", "SLCDDM");
        // The signature is computed over appid, timestamp and lxdm, uppercased, and only then
        // added, so the sign entry is not part of its own input.
        String sign = MD5Util.createJySign(params);
        sign = sign.toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        params.put("sign", sign);

        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_DIC_KEY, params, new OnEvnentListener()
        {
            @Override
            public void onSuccess(final String result)
            {
                // Result handling is posted through mHandler instead of running inside the network
                // callback, because it updates views.
                mHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        setVisiable(false);
                        try
                        {
                            SLCDDMBean = JsonUtil.fromJson(result, MyTypeResume.class);
                            if (SLCDDMBean == null)
                            {
                                ToastUtil.showShortToast(activity, "熟练程度加载失败");
                            }
                            if (SLCDDMBean != null && SLCDDMBean.getData() != null)
                            {
                                List<MyTypeResume.DataBean> data = SLCDDMBean.getData();
                                if (data.size() > 0 && data != null)
                                {
                                    for (int i = 0; i < data.size(); i++)
                                    {
                                        MyTypeResume.DataBean dataBean = data.get(i);
                                        // Each item's text is appended in data order, keeping list
                                        // positions aligned with SLCDDMBean's data.
                                        SLCDDMStrs.add(dataBean.getText());
                                    }

                                }
                            }
                            // In edit mode the form is filled only now, since getString and
                            // getStringIndex need SLCDDMBean to turn the stored value into text
                            // and an index.
                            if (skillBean!=null)
                            {
                                edit_name.setText(name);
                                String level1 = getString(level);
                                tv_proficiency.setText(level1);
                                SLCDDMSIndex = getStringIndex(level);
                            }
                        } catch (Exception e)
                        {
                            // Parse or view errors are logged and reported as a load failure;
                            // SLCDDMStrs keeps whatever was added before the error.
                            e.printStackTrace();
                            ToastUtil.showShortToast(activity, "熟练程度加载失败");
                        }
                    }
                });
            }

            @Override
            public void onFile(final String fial)
            {
                mHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        setVisiable(false);
                        // An empty failure message just hides the loading state without a toast.
                        if (!TextUtils.isEmpty(fial))
                        {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }

    /**
     * 根据值取出对应的文本
     */
    private String getString(String str)
    {
        // Returns "" when the bean or its data is missing or no item's value equals str; with
        // duplicate values the last match wins because the loop never breaks.
        String backTxt = "";
        if (SLCDDMBean != null)
        {
            List<MyTypeResume.DataBean> data = SLCDDMBean.getData();
            if (data != null && data.size() > 0)
            {
                for (int i = 0; i < data.size(); i++)
                {
                    MyTypeResume.DataBean dataBean = data.get(i);
                    String value = dataBean.getValue();
                    if (str.equals(value))
                    {
                        backTxt = dataBean.getText();
                    }
                }
            }
        }
        return backTxt;
    }

    /**
     * 根据文本取出对应的值
     */
    private String getTxtValue(String str)
    {
        // Reverse of getString: matches on display text and returns that item's value, or "" when
        // nothing matches.
        String backTxt = "";
        if (SLCDDMBean != null)
        {
            List<MyTypeResume.DataBean> data = SLCDDMBean.getData();
            if (data != null && data.size() > 0)
            {
                for (int i = 0; i < data.size(); i++)
                {
                    MyTypeResume.DataBean dataBean = data.get(i);
                    String value = dataBean.getText();
                    if (str.equals(value))
                    {
                        backTxt = dataBean.getValue();
                    }
                }
            }
        }
        return backTxt;
    }

    /**
     * 根据值取出对应的下标
     */
    private int getStringIndex(String str)
    {
        // Defaults to 0, so an unknown or empty value selects the first item; values "1", "2", "3"
        // with str "3" give index 2.
        int index = 0;
        if (SLCDDMBean != null)
        {
            List<MyTypeResume.DataBean> data = SLCDDMBean.getData();
            if (data != null && data.size() > 0)
            {
                for (int i = 0; i < data.size(); i++)
                {
                    MyTypeResume.DataBean dataBean = data.get(i);
                    String value = dataBean.getValue();
                    if (str.equals(value))
                    {
                        index = i;
                    }
                }
            }
        }
        return index;
    }

    private void saveData()
    {
        setVisiable(true);
        // Same signing steps as the dictionary request, here over appid, timestamp, xh, id, name
        // and level.
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "YOUR_APP_ID");
        params.put("timestamp", timestamp);
        // account is inherited from BaseActivity and sent under the key xh.
        params.put("xh", account);
        // The id goes out as text, "0" when no record came in through the bundle.
        params.put("id", String.valueOf(id));
        params.put("name", name);
        params.put("level", level);
        String sign = MD5Util.createJySign(params);
        sign = sign.toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        params.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_SKILLSSAVE_KEY, params, new OnEvnentListener()
        {
            @Override
            public void onSuccess(final String result)
            {
                mHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        setVisiable(false);
                        try
                        {
                            JSONObject jsonObject = JSON.parseObject(result);
                            // A response without a Code key only hides the loading state and shows
                            // nothing.
                            if (jsonObject.containsKey("Code"))
                            {
                                String code = jsonObject.getString("Code");
                                // On Code "1" the caller receives RESULT_OK with the extra
                                // update=data, and the screen closes.
                                if ("1".equals(code))
                                {
                                    ToastUtil.showShortToast(activity, "操作成功");
                                    Intent intent = new Intent();
                                    intent.putExtra("update", "data");
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else
                                {
                                    // Any other code shows the response's Message text and leaves
                                    // the form open for another try.
                                    String msg = jsonObject.getString("Message");
                                    ToastUtil.showShortToast(activity, msg);
                                }
                            }
                        } catch (
                                Exception e)
                        {
                            // Parse errors are only logged; the screen stays open with no message.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFile(final String fial)
            {
                mHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(fial))
                        {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId()
    {
        // Layout that holds every view id bound in AddStuSkillAty_ViewBinding.
        return R.layout.ab_student_add_skills_ll_view;
    }
}
