/*
 * Shows the detail of one item inside an approval flow: the item's basic fields, its audit log and
 * its remarks. onGetBundle stores the item id, flow id and flow name passed by the caller.
 * initActivity then calls getWaiingData, which posts the ids with the user key as JSON. When the
 * reply has code 0 and status true, its "data" object goes to setJson. setJson fills the text
 * views and appends one inflated row per log or remark entry through getItemHistory and
 * getItemRemark. Both network callbacks do their UI work through mHandler.post and hide the
 * loading state first.
 */
package com.ixtetro.absf.activity.home.sysytem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.request.StuLiveRequest;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.widget.HeaderView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述： 流程详细
 */
public class ProcessStudentAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;

    @BindView(R.id.tv_ming)   //流程名称
    TextView tv_ming;

    @BindView(R.id.tv_shi)  //事项名称
    TextView tv_shi;

    @BindView(R.id.tv_biban)  //是否必办
    TextView tv_biban;

    @BindView(R.id.tv_shebu)  //设置部门
    TextView tv_shebu;

    @BindView(R.id.tv_renyuan)  //审核人员
    TextView tv_renyuan;

    @BindView(R.id.process_linear)
    LinearLayout process_linear;

    @BindView(R.id.tv_desciprtion)
    TextView tv_desciprtion;
    @BindView(R.id.beizhu_linear)
    LinearLayout beizhu_linear;

    /**
     * Both ids come only from the launching bundle and are sent unchanged in the request; a
     * missing extra leaves them null.
     */
    String itemId, flowId;

    /**
     * The server does not return this value; it is shown as the flow name only because the caller
     * passes it, and a missing extra replaces the empty default with null.
     */
    String flowName = "";

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // These reads must happen before initActivity, since getWaiingData builds its request from
        // itemId and flowId.
        itemId = bundle.getString("itemId");
        flowId = bundle.getString("flowId");
        flowName = bundle.getString("flowName");
    }

    @Override
    public void initActivity(Bundle bundle) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        // The request starts right after the header is set up; no data is drawn until the reply
        // arrives.
        getWaiingData();
    }

    private void setJson(JSONObject objBean) {
        // Without the "flowItemManagement" object none of the item fields are filled, and that
        // includes the flow name.
        if (objBean.containsKey("flowItemManagement")) {
            JSONObject obj = objBean.getJSONObject("flowItemManagement");
            //流程名称
            tv_ming.setText(flowName);
            if (obj.containsKey("itemName")) {
                String str = obj.getString("itemName");  //事项名称
                tv_shi.setText(str);
            }
            // Only 0 and 1 map to text; any other value leaves tv_biban with its layout text.
            if (obj.containsKey("isMustDeal")) {
                int type = obj.getInteger("isMustDeal");  //是否必办
                if (type == 0) {
                    tv_biban.setText("否");
                } else if (type == 1) {
                    tv_biban.setText("是");
                }

            }
            // Department, auditor and illustration each overwrite their view only when the value
            // is non-empty, so an empty or null string keeps whatever the layout shows.
            if (obj.containsKey("auditDepartment")) {
                String aduitDepartment = obj.getString("auditDepartment");  //审核部门
                if (!TextUtils.isEmpty(aduitDepartment)) {
                    tv_shebu.setText(aduitDepartment);
                }
            }
            if (obj.containsKey("auditUserName")) {
                String auditUserName = obj.getString("auditUserName");  //审核人员
                if (!TextUtils.isEmpty(auditUserName)) {
                    tv_renyuan.setText(auditUserName);
                }
            }

            if (obj.containsKey("illustration")) {
                String str = obj.getString("illustration"); //说明
                if (!TextUtils.isEmpty(str)) {
                    tv_desciprtion.setText(str);
                }
            }

        }

        //流程日志
        if (objBean.containsKey("itemAuditDetailVos")) {
            // Each log entry becomes one row appended to process_linear in array order; existing
            // children are not removed first, so rows from an earlier call would stay.
            JSONArray array = objBean.getJSONArray("itemAuditDetailVos");
            if (array != null && array.size() > 0) {
                for (int i = 0; i < array.size(); i++) {
                    ItemAuditDetailVo item = new ItemAuditDetailVo();
                    JSONObject json = array.getJSONObject(i);
                    item.setAuditTime(json.getString("auditTime"));
                    item.setAuditContent(json.getString("auditContent"));

                    process_linear.addView(getItemHistory(item));

                }
            }
        }
        // The key is matched exactly as written. Remarks reuse ItemAuditDetailVo: remarkTime goes
        // into the time slot and remarkOperator into the content slot, so the row shows the
        // operator value as its text.
        if (objBean.containsKey("ItemAuditRemarkVo")) {
            JSONArray beizhuArray = objBean.getJSONArray("ItemAuditRemarkVo");
            if (beizhuArray != null && beizhuArray.size()>0){
                for (int i=0;i<beizhuArray.size();i++){
                    ItemAuditDetailVo item =new ItemAuditDetailVo();
                    JSONObject beizhuobj = beizhuArray.getJSONObject(i);
                    item.setAuditTime(beizhuobj.getString("remarkTime"));
                    item.setAuditContent(beizhuobj.getString("remarkOperator"));
                    beizhu_linear.addView(getItemRemark(item));
                }
            }
        }
    }

    /**
     * 获取待办事项
     */
    private void getWaiingData() {
        // The body carries flowId, the user key and itemId; setVisiable(true) here is matched by
        // setVisiable(false) at the start of both callbacks.
        StuLiveRequest stuRequest = new StuLiveRequest();
        stuRequest.setFlowId(flowId);
        stuRequest.setUserkey(user_key);
        stuRequest.setItemId(itemId);
        setVisiable(true);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtil.toJson(stuRequest));
        LogUtil.e("--------json-----" + JsonUtil.toJson(stuRequest));
        NetHttpUtlis.getInstance(activity).getPostData(body, ThridHawkey.LEVEL_SEE_KEY, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            JSONObject objBean = JSON.parseObject(result);
                            // A reply without "code" only hides the loading state. Code 0 with
                            // status true fills the page, and any other combination shows
                            // "message" as a toast when that key is present.
                            if (objBean.containsKey("code")) {
                                int code = objBean.getInteger("code");
                                if (code == 0 && objBean.getBoolean("status")) {

                                    // This inner catch keeps a failure inside setJson from
                                    // reaching the outer one; views filled before the exception
                                    // keep their values.
                                    try {
                                        setJson(objBean.getJSONObject("data"));

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    if (objBean.containsKey("message")) {
                                        ToastUtil.showShortToast(activity, objBean.getString("message"));
                                    }
                                }
                            }
                        } catch (Exception e) {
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
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }

    /**
     * Inflates one log row; the content is set before the time is parsed, so a bad time still
     * leaves the text visible.
     */
    private View getItemHistory(ItemAuditDetailVo itemHisrory) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ab_student_school_view, null);
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        TextView tv_shuo = (TextView) view.findViewById(R.id.tv_shuo);
        tv_shuo.setText(itemHisrory.getAuditContent());
        try {
            String dateStr = itemHisrory.getAuditTime();
            // The time string is read as a long and formatted with the pattern yyyy-MM-dd
            // HH:mm:ss. A null or non-numeric value such as "abc" makes parseLong throw; the catch
            // prints it and tv_date keeps its layout text.
            long tiems = Long.parseLong(dateStr);
            tv_date.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", tiems));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
    /**
     * Uses the same row layout as getItemHistory but relabels the two label views as remark time
     * and remark content, so remark rows read differently from log rows while sharing the same
     * date handling.
     */
    private  View getItemRemark(ItemAuditDetailVo itemHisrory){
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ab_student_school_view, null);
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        TextView tv_shijian = view.findViewById(R.id.tv_type1);
        tv_shijian.setText("备注时间:");
        TextView tv_neirong = view.findViewById(R.id.tv_type2);
        tv_neirong.setText("备注内容:");
        TextView tv_shuo  = view.findViewById(R.id.tv_shuo);
        tv_shuo.setText(itemHisrory.getAuditContent());
        try {
            String dateStr = itemHisrory.getAuditTime();
            long tiems = Long.parseLong(dateStr);
            tv_date.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", tiems));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_process_student_view;
    }
}
