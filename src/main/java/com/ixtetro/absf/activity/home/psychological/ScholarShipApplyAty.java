/*
 * Lets the user apply for one scholarship by entering one or more reasons. The scholarship passed
 * in under "type_key" supplies the title, the requirement text and the prize id. The reasons live
 * in mScholarData, where each ScholarCommit holds a row's text and a flag that is set when that
 * text is non-empty. Rows are edited through per-row TextWatchers, added with add_ok and removed
 * with each row's delete button, never going below one row. Submitting checks through isFinish
 * that every row is filled, then posts the reasons and prize id as JSON and, on code 200, returns
 * RESULT_OK to the caller and finishes.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.psychological.bean.ScholarCommit;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.ScholarBean;
import com.ixtetro.absf.bean.request.ScholarShipRequest;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.duplicate.PreventRepeatUtlis;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 奖学金申请
 */
public class ScholarShipApplyAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView mHeadView;
    @BindView(R.id.apply_recycleview)
    RecyclerView mApplyRecycle;
    @BindView(R.id.scholarship_title)
    TextView scholarship_title;
    @BindView(R.id.tv_apply_tiao)
    TextView tv_apply_tiao;
    @BindView(R.id.add_ok)
    View add_ok;
    @BindView(R.id.all_text_tv)
    TextView all_tv;

    /**
     * Scholarship chosen by the caller. When it is null, the title texts keep their layout values
     * and no prize id is sent.
     */
    ScholarBean.ListBean listBean = null;
    List<ScholarCommit> mScholarData = new ArrayList<>();
    MCommonAdapter<ScholarCommit> adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_school_apply_view;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        listBean = bundle.getParcelable("type_key");
    }

    @Override
    public void initListener() {
        super.initListener();
        all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit goes ahead only when PreventRepeatUtlis.isFastClick() returns true,
                // so taps it rejects are dropped.
                if (!PreventRepeatUtlis.isFastClick()) {
                    return;
                }
                applySchoolShip();
            }
        });
        add_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends a blank, unfilled row; the user must fill it or delete it before
                // isFinish passes.
                mScholarData.add(new ScholarCommit("",0,false));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (mHeadView != null) {
            xiaomiNotch(mHeadView);
        }
        all_tv.setText("提交");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mApplyRecycle.setLayoutManager(linearLayoutManager);
        mApplyRecycle.setNestedScrollingEnabled(false);
        // The list starts with one blank row so there is always a field to type in.
        mScholarData.add(new ScholarCommit("",0,false));
        adapter = new MCommonAdapter<ScholarCommit>(activity, R.layout.item_ab_scholar_ship_apply, mScholarData) {
            @Override
            protected void convert(ViewHolder holder, final ScholarCommit item, final int position) {
                EditText edit_conent = holder.getView(R.id.edit_conent);
                TextView tv_del = holder.getView(R.id.tv_del);
                // A recycled row view still carries, in its tag, the watcher of the item it last
                // showed. Removing it first stops the setText below, and any later typing, from
                // writing into that other item.
                if (edit_conent.getTag() instanceof TextWatcher) {
                    edit_conent.removeTextChangedListener((TextWatcher) edit_conent.getTag());
                }
                edit_conent.setText(item.getContent());

                tv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The last remaining row cannot be removed. The position used is the one
                        // captured when this row was bound.
                        if (adapter.getCount() == 1) {
                            return;
                        }
                        adapter.remove(position);
                    }
                });

                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each change copies the text into the bound item and sets its flag to
                        // true when the text is non-empty and false when it is empty.
                        String content  = "";
                        if(TextUtils.isEmpty(s.toString())){
                            content = "";
                            item.setIsfalse(false);
                        }else {
                            content = s.toString();
                            item.setIsfalse(true);
                        }
                        item.setContent(content);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                edit_conent.addTextChangedListener(watcher);
                // Kept in the tag so the next bind of this view can remove it.
                edit_conent.setTag(watcher);
            }
        };
        mApplyRecycle.setAdapter(adapter);
        if (listBean != null) {
            if (!TextUtils.isEmpty(listBean.getScholarshipName())) {
                scholarship_title.setText(listBean.getScholarshipName());
            }
            if (!TextUtils.isEmpty(listBean.getRequirement())) {
                tv_apply_tiao.setText(listBean.getRequirement());
            }
        }
    }

    /**
     * Counts flagged rows and returns true only if, at the last index, the count equals the list
     * size. For example, 3 rows with 2 filled give 2 of 3 and false. An empty or null list also
     * gives false, because the loop never sets the result.
     */
    private boolean isFinish() {
        boolean isALl = false;
        List<ScholarCommit> oData = adapter.getData();
        int icount = 0;
        if(oData != null) {
           for(int i = 0;i < oData.size();i++) {
               ScholarCommit scholarCommit = oData.get(i);
               if(scholarCommit.isIsfalse()) icount++;
               if(i == oData.size() -1 && icount == oData.size()){
                   isALl = true;
               }
           }
        }
        return isALl;
    }

    private void applySchoolShip() {
        if (!isFinish()) {
            ToastUtil.showShortToast(activity, "请填写理由不能为空");
            return;
        }

        // Reasons are sent in list order, one ApplicationReasonBO per row.
        List<ScholarShipRequest.ApplicationReasonBO> reasonBOS = new ArrayList<>();
        if(adapter != null) {
            List<ScholarCommit> datas = adapter.getData();
            if(datas != null && datas.size() > 0) {
                for (int i = 0;i < datas.size();i++) {
                    ScholarCommit item = datas.get(i);
                  ScholarShipRequest.ApplicationReasonBO bo = new ScholarShipRequest.ApplicationReasonBO();
                  bo.setReason(item.getContent());
                  reasonBOS.add(bo);
                }
            }
        }

        ScholarShipRequest requset = new ScholarShipRequest();
        requset.setUserKey(user_key);

        // The request takes a list of prize ids; here it holds the one prize, or is empty when
        // there is no listBean.
        List<Long> ll = new ArrayList<>();
        if(listBean != null) {
            ll.add(listBean.getPrizeId());
        }
        requset.setPrizeIds(ll);
        requset.setReasons(reasonBOS);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtil.toJson(requset));
        LogUtil.e("---------canshu---------"+ThridHawkey.SCHOLAR_APPLAY_SHIP_KEY);
        NetHttpUtlis.getInstance(activity).getPostData(body, ThridHawkey.SCHOLAR_APPLAY_SHIP_KEY, new OnEvnentListener() {

            @Override
            public void onFile(final String fial) {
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

            @Override
            public void onSuccess(final String result) {
                // A response whose code is not 200 shows its "message" field when that field is
                // present. A body with no "code" key, or one that fails to parse, leaves the
                // screen unchanged.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            JSONObject jsonObject = JSON.parseObject(result);
                            if (jsonObject.containsKey("code")) {
                                Integer code = jsonObject.getInteger("code");
                                if (code == 200) {
                                    // The caller receives RESULT_OK with a "data" extra before
                                    // this screen closes.
                                    Intent intent = new Intent();
                                    intent.putExtra("data", "data");
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                                else{
									if(jsonObject.containsKey("message")) {
										ToastUtil.showShortToast(activity, jsonObject.getString("message"));
									}
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });

            }
        });

    }
}
