/*
 * Shows a paged, pull-to-refresh list of courses fetched with the four filter codes from the
 * launch bundle, and lets the user pick a course through a confirmation dialog. initActivity sets
 * up the header, adapter and tip layout, then calls sendLimitData for page 1 and sendCountData for
 * the header count. sendLimitData appends each parsed page to mData, which the adapter renders.
 * Pull-to-refresh, the StudentMyLimitAty callback and a successful pick clear mData and fetch from
 * page 1 again. A confirmed row click stores that row's codes in fields and calls sendAddData. All
 * three requests build a signed parameter map and a matching query string in the same way.
 */
package com.ixtetro.absf.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.StuLimitBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.MD5Util;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentLimitAty extends BaseActivity {

    /**
     * Views are assigned by StudentLimitAty_ViewBinding, and the unbind there sets them back to
     * null.
     */
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.limit_recycle)
    RecyclerView limit_recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.view_visiable)
    View view_visiable;

    /**
     * The adapter holds this same list, so every load appends into it and every reload clears it
     * in place. Reassigning it would detach it from the adapter.
     */
    List<StuLimitBean.DataBean> mData = new ArrayList<>();
    /**
     * Created in initActivity and null before that, which the load-more and refresh handlers
     * check.
     */
    MCommonAdapter<StuLimitBean.DataBean>adapter=null;
    @Override
    public int getLayoutId() {
        return R.layout.ab_student_limit_elective_view;
    }

    /**
     * Text from the launch bundle shown in tv_data; empty when the key is absent.
     */
    String data="";
    /**
     * Overwritten by each request before it is used, so it only ever holds the most recent
     * signature.
     */
    String sign="";

    @Override
    public void initListener() {
        super.initListener();
        // Runs after a 2 ms delay. finishLoadMore is called as soon as the next request is
        // started, not when its response arrives; its last argument true marks that there is no
        // more data.
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Paging stops when the last parsed list page in limitBean had no rows.
                        if (adapter!=null&&(limitBean==null||limitBean.getData()==null||limitBean.getData().size()==0)){
                            mSmartrefresh.finishLoadMore(0,true,true);
                            return;
                        }
                        // For example, after page 1 returned 20 rows, page becomes 2 and the next
                        // rows are appended after those 20.
                        page+=1;
                        sendLimitData();
                        mSmartrefresh.finishLoadMore(0,true,false);
                    }
                },2);
            }
        });
        // Visible rows are cleared at once; after 2000 ms the list restarts from page 1.
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (adapter!=null&&adapter.getCount()>0){
                    mData.clear();
                    adapter.notifyDataSetChanged();
                }

                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        sendLimitData();
                        mSmartrefresh.finishRefresh();
                        // Clears a no-more-data state set by an earlier empty page, so load-more
                        // works again after the refresh.
                        mSmartrefresh.resetNoMoreData();
                    }
                },2000);
            }
        });
    }

    /**
     * Filter codes from the launch bundle, empty when absent. Each one is added to the requests
     * only when non-empty and is passed unchanged to StudentMyLimitAty.
     */
    String kcdldm="";
    String jhkczdm="";
    String jhfxdm="";
    String jxjhdm="";

    /**
     * initActivity shows data and builds the header click from these fields, so it relies on this
     * having run first.
     */
    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        kcdldm=bundle.getString("kcdldm","");
        jhkczdm=bundle.getString("jhkczdm","");
        jhfxdm=bundle.getString("jhfxdm","");
        jxjhdm=bundle.getString("jxjhdm","");
        data=bundle.getString("data","");
    }

    @Override
    public void initActivity(Bundle bundle) {

        if (head_view!=null){
            xiaomiNotch(head_view);
            head_view.setText("限选课");
            // The count starts at 0 until sendCountData or the StudentMyLimitAty callback replaces
            // it.
            head_view.setRightText("我的限选课(0)",getResources().getColor(R.color.ab_all_text_color));
            head_view.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle=new Bundle();
                    mBundle.putString("kcdldm",kcdldm);
                    mBundle.putString("jhkczdm",jhkczdm);
                    mBundle.putString("jhfxdm",jhfxdm);
                    mBundle.putString("jxjhdm",jxjhdm);
                    startActivity(mBundle,StudentMyLimitAty.class);
                }
            });
        }

        tv_data.setText(data);
        view_visiable.setVisibility(View.VISIBLE);
        // The int passed back is shown as the count in the header. The list is cleared and
        // reloaded from the first page.
        StudentMyLimitAty.setOnclik(new StudentMyLimitAty.OnClickListener() {
            @Override
            public void onCallBack(int count) {
                if (head_view!=null){
                    head_view.setRightText("我的限选课("+count+")",getResources().getColor(R.color.ab_all_text_color));
                }
                // Without a network the list is left as it is and only the error view is shown.
                if (NetworkUtils.isNetWorkAvailable(activity)){
                    mData.clear();
                    adapter.notifyDataSetChanged();
                    page=1;
                    sendLimitData();
                }else{
                    if (mTipLayout!=null){
                        mTipLayout.showNetError();
                    }
                }
            }
        });

        LinearLayoutManager manager=new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        limit_recycle.setLayoutManager(manager);
         // The adapter is built over mData itself, so notifyDataSetChanged after changing mData is
         // what refreshes the rows.
         adapter=new MCommonAdapter<StuLimitBean.DataBean>(activity,R.layout.item_ab_student_limit_elecative_ll,mData) {
            @Override
            protected void convert(ViewHolder holder, StuLimitBean.DataBean oo, int position) {

                holder.setText(R.id.tv_kcmc,oo.getKcmc());
                holder.setText(R.id.tv_keda,oo.getKcdlmc());
                holder.setText(R.id.tv_xnxqmc,oo.getXnxqmc());
                holder.setText(R.id.tv_kcdlmc,oo.getKcfsmc());
                holder.setText(R.id.tv_kcptmc,oo.getKcptmc());
                holder.setText(R.id.tv_lcjteaxm,oo.getLcjteaxm());
                holder.setText(R.id.tv_jxbmc,oo.getJxbmc());
                holder.setText(R.id.tv_xf,oo.getXf());
                holder.setText(R.id.tv_zxs,oo.getZxs());
                holder.setText(R.id.tv_cjfsmc,oo.getCjfsmc());

                // The row's codes go into activity fields rather than into the dialog, so
                // sendAddData sends whichever row was clicked last. Cancelling leaves those values
                // in place.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rwdm=oo.getRwdm();
                        kzdm=oo.getKzdm();
                        kzmxdm=oo.getKzmxdm();
                        kcrwdm=oo.getKcrwdm();
                        // Stays 1 after the first click; no code path sets it back.
                        action=1;

                        //弹出添加数据
                        new SYDialog.Builder(activity)
                                .setTitle("提示")
                                .setContent("确认选课,"+oo.getKcmc()+"?")
                                .setPositiveButton("确定", new IDialog.OnClickListener() {
                                    @Override
                                    public void onClick(IDialog dialog) {
                                        dialog.dismiss();
                                        sendAddData();
                                    }
                                })
                                .setNegativeButton("取消", new IDialog.OnClickListener() {
                                    @Override
                                    public void onClick(IDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                });
            }
        };
        limit_recycle.setAdapter(adapter);
        if (mTipLayout!=null){
            // A retry from the error view fetches the current page without clearing mData or
            // resetting page.
            mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    if (NetworkUtils.isNetWorkAvailable(activity)){
                        sendLimitData();
                    }else{
                        if (mTipLayout!=null){
                            mTipLayout.showNetError();
                        }
                    }
                }
            });
        }

        if (NetworkUtils.isNetWorkAvailable(activity)){
            sendLimitData();
        }else{
            if (mTipLayout!=null){
                mTipLayout.showNetError();
            }
        }
        // Called whether or not the network check above passed.
        sendCountData();
    }

    /**
     * Pages are 1-based, and each request asks for size rows.
     */
    int page=1;
    int size=20;
    /**
     * Replaced by each list response that parses. Load-more reads it to decide whether to stop, so
     * a page with no rows ends paging.
     */
    StuLimitBean limitBean=null;

    /**
     * Calls setVisiable(true) before the request; both callbacks call setVisiable(false) on
     * mHandler.
     */
    private void sendLimitData(){

        setVisiable(true);
        // The map is used only to compute the signature; the request itself carries the query
        // string built below.
        HashMap<String,String>map=new HashMap<>();
        map.put("userkey",user_key);
        map.put("webid","YOUR_WEB_ID");
        map.put("websecret","YOUR_WEB_SECRET");
        // Empty codes are left out of both the map and the query string, so the two stay in step
        // with the signature.
        if (!TextUtils.isEmpty(kcdldm)){
            map.put("kcdldm",kcdldm);
        }
        if (!TextUtils.isEmpty(jhkczdm)){
            map.put("jhkczdm",jhkczdm);
        }
        if (!TextUtils.isEmpty(jhfxdm)){
            map.put("jhfxdm",jhfxdm);
        }
        if (!TextUtils.isEmpty(jxjhdm)){
            map.put("jxjhdm",jxjhdm);
        }
        map.put("page",String.valueOf(page));
        map.put("size",String.valueOf(size));
        // The signature covers every map entry, websecret included. The query string carries
        // userkey, webid, the upper-cased sign, the non-empty filters and paging, but not
        // websecret.
        sign=MD5Util.createSign(map);
        map.put("sign",sign.toUpperCase());
        // For example, with only kcdldm = "A" and page 2, the string is
        // userkey=K&webid=...&sign=S&kcdldm=A&page=2&size=20.
        StringBuffer stringBuffer =new StringBuffer();
        stringBuffer.append("userkey="+user_key);
        stringBuffer.append("&webid=YOUR_WEB_ID");
        stringBuffer.append("&sign="+sign.toUpperCase());
        if (!TextUtils.isEmpty(kcdldm)){
            stringBuffer.append("&kcdldm="+kcdldm);
        }
        if (!TextUtils.isEmpty(jhkczdm)){
            stringBuffer.append("&jhkczdm="+jhkczdm);
        }
        if (!TextUtils.isEmpty(jhfxdm)){
            stringBuffer.append("&jhfxdm="+jhfxdm);
        }
        if (!TextUtils.isEmpty(jxjhdm)){
            stringBuffer.append("&jxjhdm="+jxjhdm);
        }
        stringBuffer.append("&page="+page);
        stringBuffer.append("&size="+size);

        NetHttpUtlis.getInstance(activity).onGetVVData(ThridHawkey.SCHOOL_LIMIT_CURSE_KEY, stringBuffer.toString(), new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // The response is handled in a Runnable posted to mHandler, so the adapter and
                // views change on that handler's thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                    setVisiable(false);
                      try{
                          limitBean=JsonUtil.fromJson(result,StuLimitBean.class);
                          if (limitBean!=null&&limitBean.getData()!=null){
                              // Rows are appended, not replaced, which is what builds up the paged
                              // list.
                              mData.addAll(limitBean.getData());
                          }
                          if (adapter!=null){
                              adapter.notifyDataSetChanged();
                          }

                          // The empty view depends on the total rows in the adapter, not this
                          // page. A second page with no rows while 20 rows are shown keeps the
                          // content view.
                          if (adapter!=null&&adapter.getCount()==0){
                              if (mTipLayout!=null){
                                  mTipLayout.showEmpty();
                              }
                          }else{
                              if (mTipLayout!=null){
                                  mTipLayout.showContent();
                              }
                          }

                      }catch (Exception e){
                        // A parse failure leaves mData as it was and shows the data-error view.
                        e.printStackTrace();
                          if (mTipLayout!=null){
                              mTipLayout.showDataError();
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
                        // An empty failure message shows no toast.
                        if (!TextUtils.isEmpty(fial)){
                            ToastUtil.showShortToast(activity,fial);
                        }
                    }
                });
            }
        });
    }

   /**
    * Set from the clicked row before the confirmation dialog and read by sendAddData.
    */
   String rwdm="";
   String kzdm="";
   String kzmxdm="";
   String kcrwdm="";
   /**
    * -1 until a row click sets it to 1.
    */
   int action=-1;

    /**
     * Signs and sends the last clicked row's codes together with action. The response is read as
     * JSON carrying code and msg.
     */
    private void sendAddData() {
        HashMap<String,String>map=new HashMap<>();
        map.put("userkey",user_key);
        map.put("webid","YOUR_WEB_ID");
        map.put("websecret","YOUR_WEB_SECRET");
        if (!TextUtils.isEmpty(rwdm)){
            map.put("rwdm",rwdm);
        }
        if (!TextUtils.isEmpty(kzdm)){
            map.put("kzdm",kzdm);
        }
        if (!TextUtils.isEmpty(kzmxdm)){
            map.put("kzmxdm",kzmxdm);
        }
        if (!TextUtils.isEmpty(kcrwdm)){
            map.put("kcrwdm",kcrwdm);
        }
        // action is always sent, unlike the four codes, which are left out when empty.
        map.put("action",String.valueOf(action));
        sign=MD5Util.createSign(map);
        map.put("sign",sign.toUpperCase());
        StringBuffer stringBuffer =new StringBuffer();
        stringBuffer.append("userkey="+user_key);
        stringBuffer.append("&webid=YOUR_WEB_ID");
        stringBuffer.append("&sign="+sign.toUpperCase());

        if (!TextUtils.isEmpty(rwdm)){
            stringBuffer.append("&rwdm="+rwdm);
        }
        if (!TextUtils.isEmpty(kzdm)){
            stringBuffer.append("&kzdm="+kzdm);
        }
        if (!TextUtils.isEmpty(kzmxdm)){
            stringBuffer.append("&kzmxdm="+kzmxdm);
        }
        if (!TextUtils.isEmpty(kcrwdm)){
            stringBuffer.append("&kcrwdm="+kcrwdm);
        }
        stringBuffer.append("&action="+action);

        NetHttpUtlis.getInstance(activity).onGetVVData(ThridHawkey.SCHOOL_ADD_CANCEL_KEY, stringBuffer.toString(), new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try{
                            JSONObject jsonObject= JSON.parseObject(result);
                            // A response without code gives no toast and no reload. A null code
                            // fails when unboxed for the comparison below, and the catch swallows
                            // that.
                            if (jsonObject.containsKey("code")){
                                // Only code 1 reloads the list from page 1 and refreshes the
                                // header count; any other code just shows msg.
                                if (jsonObject.getInteger("code")==1){

                                    if (NetworkUtils.isNetWorkAvailable(activity)){
                                        mData.clear();
                                        adapter.notifyDataSetChanged();
                                        page=1;
                                        sendLimitData();
                                    }else{
                                        if (mTipLayout!=null){
                                            mTipLayout.showNetError();
                                        }
                                    }
                                    sendCountData();
                                    ToastUtil.showShortToast(activity,jsonObject.getString("msg"));
                                }else{
                                    ToastUtil.showShortToast(activity,jsonObject.getString("msg"));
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
                        if (!TextUtils.isEmpty(fial)){
                            ToastUtil.showShortToast(activity,fial);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the same filters as sendLimitData but without paging. The header count is the number
     * of entries in the returned data list.
     */
    private  void sendCountData(){
        HashMap<String,String>map=new HashMap<>();
        map.put("userkey",user_key);
        map.put("webid","YOUR_WEB_ID");
        map.put("websecret","YOUR_WEB_SECRET");
        if (!TextUtils.isEmpty(kcdldm)){
            map.put("kcdldm",kcdldm);
        }
        if (!TextUtils.isEmpty(jhkczdm)){
            map.put("jhkczdm",jhkczdm);
        }
        if (!TextUtils.isEmpty(jhfxdm)){
            map.put("jhfxdm",jhfxdm);
        }
        if (!TextUtils.isEmpty(jxjhdm)){
            map.put("jxjhdm",jxjhdm);
        }
        sign=MD5Util.createSign(map);
        map.put("sign",sign.toUpperCase());
        StringBuffer stringBuffer =new StringBuffer();
        stringBuffer.append("userkey="+user_key);
        stringBuffer.append("&webid=YOUR_WEB_ID");
        stringBuffer.append("&sign="+sign.toUpperCase());
        if (!TextUtils.isEmpty(kcdldm)){
            stringBuffer.append("&kcdldm="+kcdldm);
        }
        if (!TextUtils.isEmpty(jhkczdm)){
            stringBuffer.append("&jhkczdm="+jhkczdm);
        }
        if (!TextUtils.isEmpty(jhfxdm)){
            stringBuffer.append("&jhfxdm="+jhfxdm);
        }
        if (!TextUtils.isEmpty(jxjhdm)){
            stringBuffer.append("&jxjhdm="+jxjhdm);
        }

        NetHttpUtlis.getInstance(activity).onGetVVData(ThridHawkey.SCHOOL_DROW_CURRENT_KEY, stringBuffer.toString(), new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try{

                            // The local limitBean hides the field, so this response never changes
                            // the state that load-more checks.
                            StuLimitBean limitBean=JsonUtil.fromJson(result,StuLimitBean.class);
                            // A missing or empty list leaves the header text unchanged, for
                            // example still showing (0) or the previous count.
                            if (limitBean!=null&&limitBean.getData()!=null&&limitBean.getData().size()!=0){
                                head_view.setRightText("我的限选课("+limitBean.getData().size()+")",getResources().getColor(R.color.ab_all_text_color));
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
                        if (!TextUtils.isEmpty(fial)){
                            ToastUtil.showShortToast(activity,fial);
                        }
                    }
                });
            }
        });
    }

}
