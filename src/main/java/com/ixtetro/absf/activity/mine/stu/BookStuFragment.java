/*
 * Shows a student's library borrowing counts, name and points, read from two requests that both
 * start when the fragment is set up. The gh value from the bundle becomes account and is sent as
 * sn in both requests, alongside the app id and secret key. Each callback posts its work to
 * mHandler before any view is touched. Each success or failure path calls setVisiable(false) to
 * match the setVisiable(true) issued before its request.
 */
package com.ixtetro.absf.activity.mine.stu;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.mine.StudentJifen;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;

import java.util.HashMap;

public class BookStuFragment extends BaseFragment {
    public static final String Tag= "BookStuFragment";
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_huan)
    TextView tv_huan;
    @BindView(R.id.tv_wei)
    TextView tv_wei;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_ji)
    TextView tv_ji;

    /**
     * Value read from the bundle's gh entry; it stays an empty string when the bundle has no such
     * entry.
     */
    String gh="";
    /**
     * Last parsed points response; it stays null until getStuJifen receives a non-empty body that
     * maps without an exception.
     */
    StudentJifen objFen=null;

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        gh=bundle.getString("gh","");
        // Both requests send account as sn, so this assignment carries the gh value into them.
        account=gh;
    }

    @Override
    public void initFragment(Bundle bundle) {
            // The two requests are independent: neither waits for the other, and their callbacks
            // may arrive in either order.
            getAccoutPic();
            getStuJifen();
    }


    /**
     * Fills the three count views from the response's data object when code is 1; a key missing
     * from data leaves its view unchanged.
     */
    private void getAccoutPic(){
        setVisiable(true);
        HashMap<String,String> map=new HashMap<>();
        map.put("appId",ThridHawkey.APP_ID_KEY);
        map.put("secretKey",ThridHawkey.SECRET_KEY);
        map.put("sn",account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.PICTURE_ID_BOOK_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            setVisiable(false);
                            JSONObject object= JSON.parseObject(result);
                            // A response without code, or with another code, changes nothing
                            // beyond the setVisiable(false) call above; parse errors or a missing
                            // data object are caught and printed.
                            if(object.containsKey("code")&&object.getInteger("code")==1){
                                JSONObject objData=object.getJSONObject("data");
                                if(objData.containsKey("jyzsl")){
                                    String data=objData.getString("jyzsl");
                                    // A null or empty value shows 0本; otherwise the raw value gets
                                    // the 本 suffix, so "3" is shown as 3本.
                                    if(TextUtils.isEmpty(data)){
                                        tv_count.setText("0本");
                                    }else{
                                        tv_count.setText(data+"本");
                                    }
                                }
                                if(objData.containsKey("yfhsl")){
                                    String data=objData.getString("yfhsl");
                                    if(TextUtils.isEmpty(data)){
                                        tv_huan.setText("0本");
                                    }else {
                                        tv_huan.setText(data+"本");
                                    }
                                }
                                if(objData.containsKey("wfhsl")){
                                    String data=objData.getString("wfhsl");
                                    if(TextUtils.isEmpty(data)){
                                        tv_wei.setText("0本");
                                    }else {
                                        tv_wei.setText(data+"本");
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
                        // An empty failure message shows no toast.
                        if(!TextUtils.isEmpty(fial)){
                            ToastUtil.showShortToast(activity,fial);
                        }
                    }
                });
            }
        });
    }

    /**
     * Maps the whole body into StudentJifen and, when its data part is present, shows the name
     * from getXm and the points from getJf.
     */
    private void getStuJifen(){
        setVisiable(true);
        HashMap<String,String> map=new HashMap<>();
        map.put("appId",ThridHawkey.APP_ID_KEY);
        map.put("secretKey",ThridHawkey.SECRET_KEY);
        map.put("sn",account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.STUDENT_JIFEN_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            setVisiable(false);
                            // An empty body leaves tv_name and tv_ji unchanged.
                            if(!TextUtils.isEmpty(result)){
                                objFen=JsonUtil.fromJson(result,StudentJifen.class);
                                if(objFen!=null&&objFen.getData()!=null){
                                    tv_name.setText(objFen.getData().getXm());
                                    // The points value is turned into text behind the 积分: prefix,
                                    // so a value of 12 is shown as 积分:12.
                                    tv_ji.setText("积分:"+String.valueOf(objFen.getData().getJf()));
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
                        ToastUtil.showShortToast(activity,fial);
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain all five TextView ids bound above.
        return R.layout.fragment_student_book;
    }
}
