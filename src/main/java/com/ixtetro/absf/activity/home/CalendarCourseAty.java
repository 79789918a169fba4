/*
 * Shows the calendar entries for one kcrwdm value as a vertical list. onGetBundle reads kcrwdm
 * from the launch bundle, and initActivity then sets up an adapter over mData and calls
 * sendCardener. sendCardener signs the request parameters and fetches data through NetHttpUtlis.
 * Both callbacks post their work through mHandler. On success the response is parsed into
 * CalendarBean, its rows are appended to mData, and the TipLayout shows empty or content. On
 * failure, a toast shows the message.
 */
package com.ixtetro.absf.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.CalendarBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.MD5Util;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  我的课程日历表
 */
public class CalendarCourseAty  extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view ;
    @BindView(R.id.calendar_recycle)
    RecyclerView calendar_recycle ;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout ;

    /**
     * The adapter shares this list; the success handler appends to it and then notifies the
     * adapter.
     */
    List<CalendarBean.DataBean> mData = new ArrayList<>() ;
    MCommonAdapter<CalendarBean.DataBean> adapter = null ;

    /**
     * Holds the most recently parsed response.
     */
    CalendarBean calendarBean = null;
    String sign="";
    String kcrwdm = "" ;
    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Falls back to an empty string when the key is missing, and that empty value is still
        // signed and sent.
        kcrwdm = bundle.getString("kcrwdm" , "") ;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if(head_view != null)
            xiaomiNotch(head_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        calendar_recycle.setLayoutManager(linearLayoutManager);
        // Each row uses item_ab_student_calendar_curse and copies nine text fields from one
        // DataBean.
        adapter = new MCommonAdapter<CalendarBean.DataBean>(activity, R.layout.item_ab_student_calendar_curse, mData) {
            @Override
            protected void convert(ViewHolder holder, CalendarBean.DataBean dataBean, int position) {
                holder.setText(R.id.tv_huanjie ,dataBean.getJxhjmc()) ;
                holder.setText(R.id.tv_week , dataBean.getZc()) ;
                holder.setText(R.id.tv_xqmc ,dataBean.getXq()) ;
                holder.setText(R.id.tv_Jcdm2 , dataBean.getJcdm2());
                holder.setText(R.id.tv_xueshi , dataBean.getXs());
                holder.setText(R.id.tv_paike , dataBean.getPkrs());
                holder.setText(R.id.tv_changdi , dataBean.getZdjxcdmc());
                holder.setText(R.id.tv_shouke , dataBean.getTeaxms());
                holder.setText(R.id.tv_jiaoban , dataBean.getJxbmc());
            }
        };
        calendar_recycle.setAdapter(adapter);
        sendCardener();
    }

    private void sendCardener(){
        // websecret takes part only in the signature; it is never written into the query string
        // below.
        Map<String, String> para = new HashMap<>();
        para.put("userkey",user_key);
        para.put("webid","YOUR_WEB_ID");
        para.put("websecret","YOUR_WEB_SECRET");
        para.put("kcrwdm",kcrwdm);

        // The signature covers the four entries present here, before "sign" itself is added.
        sign = MD5Util.createSign(para);

        para.put("sign", sign.toUpperCase());

        // The query carries userkey, webid, the upper-cased sign and kcrwdm, in that order, with
        // the secret left out.
        StringBuffer data = new StringBuffer();
        data.append("userkey="+user_key);
        data.append("&webid=YOUR_WEB_ID");
        data.append("&sign="+sign.toUpperCase());
        data.append("&kcrwdm="+kcrwdm);

        // The request goes out under SCHOOL_CALENDAR_KEY with the hand-built query string.
        NetHttpUtlis.getInstance(activity).onGetVVData(ThridHawkey.SCHOOL_CALENDAR_KEY , data.toString() , new OnEvnentListener() {
            @Override
            public void onSuccess(final String msg) {
                // UI updates are posted through mHandler rather than run directly inside the
                // listener callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            calendarBean = JSON.parseObject(msg , CalendarBean.class);
                            if(calendarBean != null){
                                // Rows are added only when code is 1 and data is non-null; any
                                // other response leaves mData unchanged.
                                if(calendarBean.getCode() == 1){
                                    if(calendarBean.getData() != null){
                                        mData.addAll(calendarBean.getData()) ;
                                    }
                                }
                            }
                            if(adapter != null){
                                adapter.notifyDataSetChanged();
                            }
                            // The empty view shows when no rows have been loaded; otherwise the
                            // content is shown.
                            if(adapter != null && adapter.getCount() == 0){
                                mTipLayout.showEmpty();
                            }else {
                                mTipLayout.showContent();
                            }
                        } catch (Exception e) {
                            // A parse failure is only printed, so the TipLayout keeps its current
                            // state.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFile(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        // The toast appears only when the failure text is non-empty.
                        if(!TextUtils.isEmpty(result)){
                            ToastUtil.showShortToast(activity , result);
                        }

                    }
                });

            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the head_view, calendar_recycle and tipLayout ids that the
        // binding looks up.
        return R.layout.ab_student_add_calendar_curse ;
    }
}
