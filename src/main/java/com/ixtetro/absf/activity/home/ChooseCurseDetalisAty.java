/*
 * Shows a searchable list of public elective courses fetched from a school service, lets the user
 * confirm and submit one course, and keeps a header label counting the courses already chosen. The
 * bundle's data and other strings form the title, and initActivity builds the row adapter over
 * mData before starting three independent requests: the course list, a warning text and the
 * chosen-course count. Each request signs its parameters with MD5Util, sends a query string
 * through NetHttpUtlis, and posts its reply through mHandler before touching any view. Typing only
 * stores searchValue; the search button clears the rows and reruns the course query, and a
 * confirmed choice submits kcmc and kcrwdm and then refreshes the count.
 */
package com.ixtetro.absf.activity.home;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.PublicCurse;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.jiguangim.keyboard.adpater.TextWatcherAdapter;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.MD5Util;
import com.ixtetro.absf.widget.DJEditText;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseCurseDetalisAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.choose_recycle)
    RecyclerView choose_recycle;
    @BindView(R.id.search_edit)
    DJEditText search_edit;
    @BindView(R.id.lltipLayout)
    TipLayout mTiplayout;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_warn)
    TextView tv_warn;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_ti)
    TextView tv_ti;

    /**
     * data and other come from the launching bundle and are joined into the title; both stay empty
     * strings when the keys are absent.
     */
    String data="";
    String other="";
    /**
     * Stays null until initActivity creates it, which is why the search click and the course reply
     * check it before notifying.
     */
    MCommonAdapter<PublicCurse.DataBean> commonAdapter=null;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * reading the same list object.
     */
    List<PublicCurse.DataBean> mData=new ArrayList<>();
    /**
     * Holds whichever parsed reply came last, since both the course list and the chosen-course
     * count are parsed into it.
     */
    PublicCurse publicCurse=null;

    /**
     * Copied from a row when its choose view is tapped and read by sendChooseCurse only after the
     * dialog is confirmed, so the row tapped last is the one submitted.
     */
    private String kcmc="";
    private String kcrwdm="";

    /**
     * Mirrors the search box; sendIntent adds the search parameters only when this is non-empty.
     */
    private String searchValue="";

    /**
     * Shared by all four request builders; each overwrites it and reads it straight back, so no
     * builder depends on another's value.
     */
    String sign="";

    @Override
    public int getLayoutId() {
        return R.layout.ab_choose_student_curse_detalis_ll;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        data=bundle.getString("data","");
        other=bundle.getString("other","");
    }

    @Override
    public void initListener() {
        super.initListener();
        // Typing sends nothing; it only records the text, and a query runs when tv_search is
        // tapped.
        search_edit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence chars, int start, int before, int count) {
                super.onTextChanged(chars, start, before, count);
                if(TextUtils.isEmpty(chars.toString())){
                    searchValue="";
                }else {
                    searchValue=chars.toString();
                }
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old rows are cleared at once, so they are not shown while the new search
                // runs.
                if(mData.size()>0){
                    mData.clear();
                    if(commonAdapter!=null){
                        commonAdapter.notifyDataSetChanged();
                    }
                }
                // sendIntent reads searchValue, so tapping search with an empty box reloads the
                // unfiltered list.
                sendIntent();
            }
        });
    }

    @Override
    public void initActivity(Bundle bundle) {
        if(head_view!=null){
            xiaomiNotch(head_view);
            // The count starts at zero and is rewritten later by the MyChooseAty callback or by a
            // non-empty reply to sendListMain.
            head_view.setRightText("已选课程(0)",getResources().getColor(R.color.ab_all_text_color));
            head_view.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      startActivity(null,MyChooseAty.class);
                }
            });
        }
        // Registers through a static setter on MyChooseAty; whenever it reports a size the label
        // is rebuilt, so a size of 3 shows the count as 3.
        MyChooseAty.setOnClickListener(new MyChooseAty.OnClickListener() {
            @Override
            public void onCallBack(int size) {
                if(head_view!=null){
                    head_view.setRightText("已选课程("+size+")",getResources().getColor(R.color.ab_all_text_color));
                }
            }
        });
        // Plain concatenation with no separator, so data "A" and other "B" give "AB", and two
        // empty strings leave the title blank.
        tv_title1.setText(data+other);


        LinearLayoutManager layoutManager=new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        choose_recycle.setLayoutManager(layoutManager);
        // convert binds one DataBean to each row; the position argument is not used.
        commonAdapter=new MCommonAdapter<PublicCurse.DataBean>(activity, R.layout.item_ab_choose_student_detalis, mData) {
            @Override
            protected void convert(ViewHolder holder, PublicCurse.DataBean oo, int i) {
                holder.setText(R.id.tv_kcmc, oo.getKcmc());
                holder.setText(R.id.tv_kcflmc, oo.getKcflmc());
                holder.setText(R.id.tv_teaxm, oo.getTeaxm());
                holder.setText(R.id.tv_xue, oo.getXf());
                holder.setText(R.id.tv_pkrs, oo.getPkrs());
                holder.setText(R.id.tv_jxbrs, oo.getJxbrs());

                // Tapping a course name opens CalendarCourseAty with that row's kcrwdm in the
                // bundle.
                holder.setOnClickListener(R.id.tv_kcmc, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("kcrwdm",oo.getKcrwdm());
                        ChooseCurseDetalisAty.this.startActivity(bundle,CalendarCourseAty.class);
                    }
                });

                holder.getView(R.id.tv_choose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored in fields rather than passed along because sendChooseCurse takes
                        // no arguments and runs later, from the dialog's positive button.
                        kcmc=oo.getKcmc();
                        kcrwdm=oo.getKcrwdm();

                        new SYDialog.Builder(ChooseCurseDetalisAty.this.activity)
                                .setTitle("提示")
                                .setContent("确认选修,"+oo.getKcmc()+"?")
                                .setPositiveButton("确定", new IDialog.OnClickListener() {
                                    @Override
                                    public void onClick(IDialog dialog) {
                                        // The dialog is closed before the request starts, so it is
                                        // gone whether the submission succeeds or fails.
                                        dialog.dismiss();
                                        sendChooseCurse();
                                    }
                                }).setNegativeButton("取消", new IDialog.OnClickListener() {
                            @Override
                            public void onClick(IDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();

                    }
                });

            }
        };
        choose_recycle.setAdapter(commonAdapter);
        // The three requests run independently and their replies can arrive in any order; only
        // sendIntent turns the loading state on, while every reply turns it off.
        sendIntent();
        sendWarnData();
        sendListMain();
    }

    /**
     * 查询已选课程
     */
    private void sendListMain() {
        // The map feeds only the signature; the query string repeats userkey and webid and adds
        // the upper-cased sign, while websecret is signed but not sent.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userkey", user_key);
        params.put("webid", "YOUR_WEB_ID");
        params.put("websecret", "YOUR_WEB_SECRET");
        sign = MD5Util.createSign(params);
        params.put("sign", sign.toUpperCase());
        StringBuffer sb = new StringBuffer();
        sb.append("userkey=" + user_key).append("&webid=YOUR_WEB_ID").append("&sign=" + sign.toUpperCase());
        // Both callbacks post to mHandler before touching views, so header and toast updates run
        // on the handler's thread.
        NetHttpUtlis.getInstance(activity).onGetVVData(ThridHawkey.SCHOOL_LIST_MAIN_KEY, sb.toString(), new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            publicCurse= JsonUtil.fromJson(result,PublicCurse.class);
                            // The count comes from the length of the data list, so a reply with
                            // three entries shows 3; an empty or missing list leaves the label as
                            // it was.
                            if(publicCurse!=null&&publicCurse.getData()!=null&&publicCurse.getData().size()>0){
                                head_view.setRightText("已选课程("+publicCurse.getData().size()+")",getResources().getColor(R.color.ab_all_text_color));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        // A failure shows a toast only when it carries a non-empty message.
                        if(!TextUtils.isEmpty(fial)){
                            ToastUtil.showShortToast(activity,fial);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取预警提示
     */
    private void sendWarnData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userkey", user_key);
        params.put("webid", "YOUR_WEB_ID");
        params.put("websecret", "YOUR_WEB_SECRET");
        sign = MD5Util.createSign(params);
        params.put("sign", sign.toUpperCase());
        StringBuffer sb = new StringBuffer();
        sb.append("userkey=" + user_key).append("&webid=YOUR_WEB_ID").append("&sign=" + sign.toUpperCase());
        NetHttpUtlis.getInstance(activity).onGetVVData(ThridHawkey.SCHOOL_WARN_KEY, sb.toString(), new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            // Expects a code field and a data array; only when code is 1 is the
                            // first array element read, and each of xkmc and warn updates its view
                            // only if that key exists.
                            JSONObject jsonObject=JSON.parseObject(result);
                            if(jsonObject.containsKey("code")){
                                // If code is present but null, unboxing the Integer throws and the
                                // catch below swallows it, so neither view changes.
                                int code=jsonObject.getInteger("code");
                                if(code==1){
                                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                                    if(jsonArray!=null&&jsonArray.size()>0){
                                        JSONObject object=jsonArray.getJSONObject(0);
                                        if(object.containsKey("xkmc")){
                                            String xkmc=object.getString("xkmc");
                                            tv_ti.setText(xkmc);
                                        }
                                        if(object.containsKey("warn")){
                                            String warn=object.getString("warn");
                                            tv_warn.setText(warn);
                                        }
                                    }
                                }
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        if(!TextUtils.isEmpty(fial)){
                            ToastUtil.showShortToast(activity,fial);
                        }
                    }
                });
            }
        });
    }

    /**
     * 提交选课
     */
    private void sendChooseCurse() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userkey", user_key);
        params.put("webid", "YOUR_WEB_ID");
        params.put("websecret", "YOUR_WEB_SECRET");
        // The chosen course fields take part in both the signature and the query string; here they
        // are appended as they are, without Uri.encode.
        params.put("kcmc",kcmc);
        params.put("kcrwdm",kcrwdm);
        sign = MD5Util.createSign(params);
        params.put("sign", sign.toUpperCase());
        StringBuffer sb = new StringBuffer();
        sb.append("userkey=" + user_key).append("&webid=YOUR_WEB_ID").append("&sign=" + sign.toUpperCase())
                .append("&kcmc="+kcmc).append("&kcrwdm="+kcrwdm);
        NetHttpUtlis.getInstance(activity).onGetVVData(ThridHawkey.SCHOOL_CHOOSE_CURSE_KEY, sb.toString(), new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {

                            JSONObject jsonObject=JSON.parseObject(result);
                            // Code 1 shows the server message and reloads the chosen-course count;
                            // any other code only shows the message, and a reply without code
                            // shows nothing.
                            if(jsonObject.containsKey("code")){
                                 int code=jsonObject.getInteger("code");
                                 if(code==1){
                                     ToastUtil.showShortToast(activity,jsonObject.getString("msg") );
                                     sendListMain();
                                 }else {
                                     ToastUtil.showShortToast(activity,jsonObject.getString("msg") );
                                 }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }
            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        if(!TextUtils.isEmpty(fial)){
                            ToastUtil.showShortToast(activity,fial);
                        }
                    }
                });
            }
        });
    }

    /**
     * 查询公选课程
     */
    private void sendIntent() {
        // Turns the loading state on before the request; each reply path below turns it off.
        setVisiable(true);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userkey", user_key);
        params.put("webid", "YOUR_WEB_ID");
        params.put("websecret", "YOUR_WEB_SECRET");
        sign = MD5Util.createSign(params);
        params.put("sign", sign.toUpperCase());
        StringBuffer sb =new StringBuffer();
        sb.append("userkey="+user_key);
        sb.append("&webid=YOUR_WEB_ID");
        sb.append("&sign="+sign.toUpperCase());
        // The search key is always kcmc and the value is URL-encoded, so typing "a b" sends
        // searchValue=a%20b.
        if(!TextUtils.isEmpty(searchValue)){
            sb.append("&searchKey=kcmc");
            sb.append("&searchValue="+Uri.encode(searchValue));
        }
        NetHttpUtlis.getInstance(activity).onGetVVData(ThridHawkey.SCHOOL_PUBLIC_KEY, sb.toString(), new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            publicCurse= JsonUtil.fromJson(result,PublicCurse.class);
                            // Each reply replaces the rows, so replies never stack.
                            mData.clear();
                            // Rows are added only when the reply parses, has code 1 and carries
                            // data; otherwise the list stays empty after the clear above.
                            if(publicCurse!=null&&publicCurse.getCode()==1){
                                if(publicCurse.getData()!=null){
                                    mData.addAll(publicCurse.getData());
                                }
                            }

                            if(commonAdapter!=null){
                                commonAdapter.notifyDataSetChanged();
                            }
                            // An empty adapter shows the empty view and anything else shows the
                            // list, so a failed or empty search shows the empty view.
                            if(commonAdapter!=null&&commonAdapter.getCount()==0){
                                mTiplayout.showEmpty();
                            }else {
                                mTiplayout.showContent();
                            }
                        }catch (Exception e){
                            // A parse failure shows the data-error view instead of the list; the
                            // null check guards against views already unbound.
                            e.printStackTrace();
                            if(mTiplayout!=null){
                                mTiplayout.showDataError();
                            }
                        }
                    }
                });
            }
            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        if(!TextUtils.isEmpty(fial)){
                            ToastUtil.showShortToast(activity,fial);
                        }
                    }
                });
            }
        });
    }
}
