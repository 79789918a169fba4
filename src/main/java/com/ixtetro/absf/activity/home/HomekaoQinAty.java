/*
 * Shows a paged list of attendance sessions and records the user's check-in, either from a list
 * row's button or by scanning a QR code. On start it loads the user's profile (a teacher or a
 * student lookup, chosen by the inherited isTeacher flag), takes one location fix and requests
 * page 1 of the list. The location, the profile fields and the scanned id are all kept in fields
 * of the activity, and both check-in requests read them from there. The row button sends the
 * item's ids with the last stored coordinates, while a scan replaces the id and coordinates and
 * then posts the form-style request. After either check-in succeeds, the list is reset to page 1
 * and reloaded.
 */
package com.ixtetro.absf.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.google.zxing.activity.CaptureActivity;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.information.PersonalChange;
import com.ixtetro.absf.bean.kaoQingBean;
import com.ixtetro.absf.bean.mine.StudentDto;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.Constant;
import com.ixtetro.absf.utlis.location.BaiDuLocationUtil;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class HomekaoQinAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView mHeadView;

    @BindView(R.id.recycle_post)
    RecyclerView mPostRecycle;
    MCommonAdapter<kaoQingBean.RowsBean> adapter = null;
    List<kaoQingBean.RowsBean> mData = new ArrayList<kaoQingBean.RowsBean>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    /**
     * Supplies the layout inflated by the base activity; the views bound by the BindView fields
     * above must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.aty_home_my_post;
    }

    /**
     * Page number of the list request, starting at 1. Load-more increments it, and refresh or any
     * successful check-in puts it back to 1, which makes the next response replace the list rather
     * than extend it.
     */
    int page = 1;
    /**
     * Last parsed list response; load-more compares its total with the adapter's count to decide
     * whether any rows remain.
     */
    kaoQingBean objBean = null;
    /**
     * Attendance id taken from the first field of a scanned QR code and sent by getZhappApplyMap.
     */
    String id="";
    /**
     * Coordinates default to 0.0 and are filled by the first location fix. A successful scan
     * overwrites them, so a row check-in made after a scan sends the scanned coordinates rather
     * than the device's.
     */
    double longitude=0.0;
    double latitude=0.0;
    BDAbstractLocationListener locationListener;
    /**
     * Value read from Hawk under "ime_key" just before each check-in request and sent with it.
     */
    String ime="";
    String attendanceId="";
    /**
     * The following profile fields start empty and are filled asynchronously by
     * getInfoUpdate/setJsonData or getStudentData; the map request leaves out any that are still
     * empty.
     */
    String  userId="";
    String name="";
    String teacherStu="";
    String departmentcode="";
    String departmentname="";
    String bjmc="";
    String bjdm="";
    String identification="";
    PersonalChange mChange=null;
    StudentDto stuDto=null;
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (mHeadView != null) {
            xiaomiNotch(mHeadView);
            mHeadView.setText("考勤");
            mHeadView.setRightText("扫一扫",getResources().getColor(R.color.blue));
            mHeadView.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startQrCode();
                }
            });
        }
        // Copies the inherited user id so that it can be sent as "userId" in the scan check-in.
        userId=user_id;
        // Exactly one profile lookup runs, keyed by the inherited account: the teacher lookup
        // fills the department and teacher fields, and the student lookup fills name and class.
        if(isTeacher){
            getInfoUpdate();
        }else{
            getStudentData();
        }
        getLocationData();
        // Vertical list whose rows are bound from mData, which getZhappKqList fills in place
        // before notifying the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPostRecycle.setLayoutManager(layoutManager);
        adapter = new MCommonAdapter<kaoQingBean.RowsBean>(activity, R.layout.item_ab_teacher_kao_qin_view, mData) {
            @Override
            protected void convert(ViewHolder holder, final kaoQingBean.RowsBean item, int position) {
                holder.setText(R.id.tv_type, item.getType());
                holder.setText(R.id.kq_name, item.getSite());
                holder.setText(R.id.kq_time, item.getStartTime());
                holder.setText(R.id.kq_remark, item.getRemark());
                TextView tv_apply_item = (TextView) holder.getView(R.id.item_apply);
                // Status 1 shows the action view, and attendanceStatus decides its state: "1"
                // shows it disabled as already checked in, and "2" shows it enabled. Status 2
                // hides it; any other status leaves it as it is.
                if (1== item.getStatus()) {
                    tv_apply_item.setVisibility(View.VISIBLE);
                    if("1".equals(item.getAttendanceStatus())){
                        tv_apply_item.setText("已考勤");
                        tv_apply_item.setEnabled(false);
                        tv_apply_item.setBackground(activity.getResources().getDrawable(R.drawable.item_annoice_f5f5f5_line_bg));
                    }else if("2".equals(item.getAttendanceStatus())){
                        tv_apply_item.setText("考勤");
                        tv_apply_item.setEnabled(true);
                        tv_apply_item.setBackground(activity.getResources().getDrawable(R.drawable.item_annoice_2px_line_bg));
                    }
                } else  if (2== item.getStatus()) {
                    tv_apply_item.setVisibility(View.INVISIBLE);
                }
                // The listener is set on every bind, but a disabled or invisible view does not
                // deliver clicks, so only the enabled "2" state can reach the dialog.
                tv_apply_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            // The check-in request is sent only after the positive button; the
                            // negative button only closes the dialog.
                            new SYDialog.Builder(activity).setTitle("提示").setContent("确认是否要考勤?").setPositiveButton(new IDialog.OnClickListener() {
                                @Override
                                public void onClick(IDialog dialog) {
                                    dialog.dismiss();
                                    getZhappKqAppaly(item);
                                }
                            }).setNegativeButton(new IDialog.OnClickListener() {
                                @Override
                                public void onClick(IDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    }
                });
            }
        };
        mPostRecycle.setAdapter(adapter);
        getZhappKqList();
    }
    /**
     * Raises BaiDuLocationUtil.isOpen before starting, so the listener accepts the first usable
     * fix and then clears the flag and stops location. This gives one fix per screen.
     */
    private void getLocationData() {
        BaiDuLocationUtil.isOpen = true;
        if (activity != null) {
            // The location client is initialised on the UI thread, and the listener is kept in a
            // field so that onDestroy can check whether it is still listening.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaiDuLocationUtil.init(activity, locationListener = new BDAbstractLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            // Null results and server-error fixes are ignored without clearing
                            // isOpen, so the client keeps trying until a usable fix arrives.
                            if(bdLocation == null){
                                return;
                            }
                            if(bdLocation.getLocType()==BDLocation.TypeServerError){
                                return;
                            }
                            if(BaiDuLocationUtil.isOpen){
                                latitude = bdLocation.getLatitude();
                                longitude = bdLocation.getLongitude();
                                BaiDuLocationUtil.isOpen = false;
                                BaiDuLocationUtil.stopLocation();
                                String address = bdLocation.getAddrStr()+bdLocation.getLocationDescribe();
                                LogUtil.e("address","++++++++++++++longitude="+bdLocation.getLongitude()+",latitude="+bdLocation.getLatitude()+",address="+address);
                            }
                        }
                    });
                }
            });
        }
    }
    /**
     * Requests one page of 10 rows for the current page value. The loading indicator is shown
     * before the call and hidden in both callbacks.
     */
    private void getZhappKqList() {
        setVisiable(true);
        Http.http.createApi(MineApi.class)
                .getZhappKqList(user_key,String.valueOf(10),String.valueOf(page))
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        setVisiable(false);
                        // An empty result leaves the list and the tip layout as they were.
                        if(!TextUtils.isEmpty(result)){
                            try{
                              objBean = JsonUtil.fromJson(result,kaoQingBean.class);
                                // Page 1 replaces the data and later pages append to it. Rows are
                                // added only when the parsed bean and its rows list are present.
                                if (page == 1) {
                                    mData.clear();
                                }
                                if(objBean!=null&&objBean.getRows()!=null){
                                    mData.addAll(objBean.getRows());
                                }
                                // The empty view is chosen from the adapter count after merging,
                                // so an empty later page still shows the rows already loaded.
                                if (adapter != null && adapter.getCount() == 0) {
                                    if (mTipLayout != null) {
                                        mTipLayout.showEmpty();
                                    }
                                } else {
                                    if (mTipLayout != null) {
                                        mTipLayout.showContent();
                                    }
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                                if (mTipLayout != null) {
                                    mTipLayout.showDataError();
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        setVisiable(false);
                        if(!TextUtils.isEmpty(error.toString())){
                            activity.showMessage(error);
                        }
                    }
                }));
    }
    /**
     * Row check-in. Sends the item's id and attendanceId with the stored coordinates and the Hawk
     * value. If no fix has arrived yet and no scan has replaced them, the coordinates are still
     * 0.0.
     */
    private void getZhappKqAppaly(kaoQingBean.RowsBean item) {
        setVisiable(true);
        ime = Hawk.get("ime_key","");
        Http.http.createApi(MineApi.class)
                .getZhappApply(user_key,String.valueOf(item.getId()),String.valueOf(longitude),String.valueOf(latitude),String.valueOf(item.getAttendanceId()),ime)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        setVisiable(false);
                        if(!TextUtils.isEmpty(result)){
                            try{
                                // Removes the double quotes around the server's plain-text reply
                                // before it is shown as a toast.
                                String msg = result.replaceAll("\"","").replaceAll("\"","");
                                ToastUtil.showShortToast(activity,msg);
                                // Reloads from page 1 so that the row's new attendance state
                                // replaces the old list.
                                page=1;
                                getZhappKqList();

                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        setVisiable(false);
                        if(!TextUtils.isEmpty(error.toString())){
                            activity.showMessage(error);
                        }
                    }
                }));
    }
    /**
     * Scan check-in. Builds a form map from the scanned id, the stored coordinates and the profile
     * fields, and posts it. The profile fields come from the asynchronous lookup, so a scan made
     * before that lookup returns sends the request without them.
     */
    private void getZhappApplyMap() {
        ime = Hawk.get("ime_key","");
        setVisiable(true);
        HashMap<String, Object> map = new HashMap<String, Object>();
        if(!TextUtils.isEmpty(user_key)) {
            map.put("userkey", user_key);
        }

        // The key "attendanceId" is written twice in the map: first with the scanned id, then with
        // the attendanceId field, which is only written when it is non-empty.
        if(!TextUtils.isEmpty(id)) {
            map.put("attendanceId", id);
        }
        // String.valueOf of a double is never empty (0.0 gives "0.0"), so both coordinates are
        // always put, even when no fix has arrived.
        if (!TextUtils.isEmpty(String.valueOf(longitude))) {
            map.put("longitude", longitude);
        }

        if (!TextUtils.isEmpty(String.valueOf(latitude))) {
            map.put("latitude", latitude);
        }
        if (!TextUtils.isEmpty(ime)) {
            map.put("ime", ime);
        }
        if (!TextUtils.isEmpty(String.valueOf(attendanceId))) {
            map.put("attendanceId", attendanceId);
        }
        if(!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if(!TextUtils.isEmpty(account)) {
            map.put("account", account);
        }
        if(!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if(!TextUtils.isEmpty(teacherStu)) {
            map.put("teacherStu", teacherStu);
        }
        if(!TextUtils.isEmpty(departmentcode)) {
            map.put("departmentcode", departmentcode);
        }
        if(!TextUtils.isEmpty(departmentname)) {
            map.put("departmentname", departmentname);
        }
        // Identification is "2" for a teacher and "1" for a student. It is always set just before
        // this check, so the key is always sent.
        if(isTeacher) {
            identification="2";
        }else{
            identification="1";
        }
        if(!TextUtils.isEmpty(identification)) {
            map.put("identification", identification);
        }
        // The same fields are copied into a JSONObject that is only written to the log; the
        // request below sends the map.
        try {
            JSONObject mJsonObject = new JSONObject();
            if(!TextUtils.isEmpty(user_key)) {
                mJsonObject.put("userkey", user_key);
            }

            if(!TextUtils.isEmpty(id)) {
                mJsonObject.put("attendanceId", id);
            }
            if (!TextUtils.isEmpty(String.valueOf(longitude))) {
                mJsonObject.put("longitude", longitude);
            }

            if (!TextUtils.isEmpty(String.valueOf(latitude))) {
                mJsonObject.put("latitude", latitude);
            }
            if (!TextUtils.isEmpty(Hawk.get("ime_key",""))) {
                mJsonObject.put("ime",Hawk.get("ime_key",""));
            }
            if (!TextUtils.isEmpty(String.valueOf(attendanceId))) {
                mJsonObject.put("attendanceId", attendanceId);
            }
            if(!TextUtils.isEmpty(userId)) {
                mJsonObject.put("userId", userId);
            }
            if(!TextUtils.isEmpty(account)) {
                mJsonObject.put("account", account);
            }
            if(!TextUtils.isEmpty(name)) {
                mJsonObject.put("name", name);
            }
            if(!TextUtils.isEmpty(teacherStu)) {
                mJsonObject.put("teacherStu", teacherStu);
            }
            if(!TextUtils.isEmpty(departmentcode)) {
                mJsonObject.put("departmentcode", departmentcode);
            }
            if(!TextUtils.isEmpty(departmentname)) {
                mJsonObject.put("departmentname", departmentname);
            }
            if(isTeacher) {
                identification="2";
            }else{
                identification="1";
            }
            if(!TextUtils.isEmpty(identification)) {
                mJsonObject.put("identification", identification);
            }
            LogUtil.e("---------json------"+mJsonObject.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
        Http.http.createApi(MineApi.class)
                .getZhappApplyMap(map)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        setVisiable(false);
                        // A reply containing this phrase is shown with its quotes removed. Any
                        // other successful reply shows a fixed success toast. Either way, the list
                        // is then reloaded from page 1.
                        if(result.contains("考勤一个账号")){
                            String msg = result.replace("\"","").replace("\"","");
                            ToastUtil.showLongToast(activity,msg);
                        }else{
                            ToastUtil.showLongToast(activity,"考勤成功");
                        }
                        page=1;
                        getZhappKqList();
                    }

                    @Override
                    public void fail(Object error) {
                        setVisiable(false);
                        if(!TextUtils.isEmpty(error.toString())){
                            activity.showMessage(error);
                        }
                    }
                }));
    }
    @Override
    public void initListener() {
        super.initListener();
        // Load-more waits a short delay and then either marks that there is no more data (when the
        // adapter count equals the last response's total) or requests the next page. The load-more
        // state is finished at once, without waiting for the response.
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Example: with a total of 23 and 23 rows shown, no request is made. With
                        // 20 rows shown, page becomes 3 and the last 3 rows are fetched.
                        if (adapter != null && objBean != null && adapter.getCount() == objBean.getTotal()) {
                            mSmartrefresh.finishLoadMore(0, true, true);
                            return;
                        }
                        page++;
                        getZhappKqList();
                        mSmartrefresh.finishLoadMore(0, true, false);
                    }
                }, 2);
            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh waits 2000 ms, reloads page 1 and ends the refresh indicator without
                // waiting for the response. resetNoMoreData re-enables load-more after an earlier
                // "no more data" state.
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getZhappKqList();
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();
                    }
                }, 2000);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果：考勤id,…,经度,纬度
        if (requestCode == Constant.REQ_QR_CODE) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString(Constant.INTENT_EXTRA_KEY_QR_SCAN);
                if(scanResult.contains(",")){
                    String[] arrstring = scanResult.split(",");
                    if(arrstring!=null && arrstring.length>3){
                        double scanLongitude;
                        double scanLatitude;
                        // Both numbers are parsed before any field is changed, so a malformed code
                        // returns without touching the stored id or coordinates.
                        try {
                            scanLongitude=Double.parseDouble(arrstring[2].trim());
                            scanLatitude=Double.parseDouble(arrstring[3].trim());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return;
                        }
                        this.id = arrstring[0];
                        this.longitude=scanLongitude;
                        this.latitude=scanLatitude;
                        getZhappApplyMap();
                    }
                }
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each grant calls startQrCode again, which checks the next permission. Camera is granted
        // first, then storage, and only when both are held does the scanner open. A denial shows a
        // hint about the settings instead.
        switch (requestCode) {
            case Constant.REQ_PERM_CAMERA:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrCode();
                } else {
                    Toast.makeText(activity, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                }
                break;
            case Constant.REQ_PERM_EXTERNAL_STORAGE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrCode();
                } else {
                    Toast.makeText(activity, "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Teacher profile lookup by job number ("gh" = account). The result is handled on the main
     * thread through mHandler, because the views and fields are touched there.
     */
    private void getInfoUpdate() {
        setVisiable(true);
        HashMap<String, String> hashmap = new HashMap<String, String>();
        hashmap.put("appId", ThridHawkey.APP_ID_KEY);
        hashmap.put("secretKey", ThridHawkey.SECRET_KEY);
        hashmap.put("gh", account);

        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.TEACHER_JS_BYGH_KEY, hashmap, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            com.alibaba.fastjson.JSONObject mJsonSrc = JSON.parseObject(result);
                            // Only code 1 is treated as success. The "data" object is then mapped
                            // to PersonalChange and copied into the fields used by the scan
                            // check-in. Any other code, or a parse error, leaves those fields
                            // empty.
                            if (mJsonSrc.containsKey("code")) {
                                int code = mJsonSrc.getInteger("code");
                                if (code == 1) {
                                    com.alibaba.fastjson.JSONObject js = mJsonSrc.getJSONObject("data");
                                    if (!TextUtils.isEmpty(js.toJSONString())) {
                                        mChange = com.alibaba.fastjson.JSON.parseObject(js.toString(), PersonalChange.class);
                                        setJsonData(mChange);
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
            public void onFile(final String message) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(message)) {
                           // Failure messages are shown only when non-empty. The loading indicator
                           // is hidden in both callbacks.
                           ToastUtil.showShortToast(activity,message);
                        }
                    }
                });
            }
        });
    }
    /**
     * Student profile lookup by student number ("xsbh" = account). It fills name and class
     * code/name from the response's data object.
     */
    private void getStudentData() {
        setVisiable(true);
        HashMap<String, String> hashmap = new HashMap<String, String>();
        hashmap.put("appId", ThridHawkey.APP_ID_KEY);
        hashmap.put("secretKey", ThridHawkey.SECRET_KEY);
        hashmap.put("xsbh", account);

        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.STUDENT_XS_KEY, hashmap, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            // If the response has no data object, reading the name throws; the
                            // catch then leaves the fields as they were.
                            if (!TextUtils.isEmpty(result)) {
                               stuDto= JsonUtil.fromJson(result,StudentDto.class);
                                name=stuDto.getData().getXsxm();
                                bjdm=stuDto.getData().getBjdm();
                                bjmc=stuDto.getData().getBjmc();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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

                    }
                });
            }
        });
    }
    /**
     * Copies the teacher's job number, department code and name, and personal name, into the
     * fields sent by getZhappApplyMap. Null input changes nothing.
     */
    private void setJsonData(PersonalChange change) {
        if(change!=null){
            teacherStu= change.getGh();
            departmentcode=change.getBmdm();
            departmentname=change.getBmmc();
            name=change.getJsxm();
        }
    }
    @Override
    protected void onDestroy() {
        // Location is stopped here only when this activity's listener is still registered, which
        // happens when no usable fix arrived before leaving the screen.
        if (BaiDuLocationUtil.isListening(locationListener)) {
            BaiDuLocationUtil.isOpen = false;
            BaiDuLocationUtil.stopLocation();
        }
        super.onDestroy();
    }
    /**
     * Runs from the header's right text and again after each permission grant, so the checks run
     * in order: camera, then storage, then the scanner.
     */
    private void startQrCode() {
        // 申请相机和存储权限，都已授予后打开扫码
        if (ActivityCompat.checkSelfPermission(HomekaoQinAty.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The rationale toast appears only when the system says the user already refused once.
            // The request is made either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(HomekaoQinAty.this, Manifest.permission.CAMERA)) {
                Toast.makeText(HomekaoQinAty.this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, Constant.REQ_PERM_CAMERA);
        } else if (ActivityCompat.checkSelfPermission(HomekaoQinAty.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(HomekaoQinAty.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(HomekaoQinAty.this, "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Constant.REQ_PERM_EXTERNAL_STORAGE);
        } else {
            // The scanner's result comes back to onActivityResult under REQ_QR_CODE.
            Intent intent = new Intent(activity, CaptureActivity.class);
            startActivityForResult(intent, Constant.REQ_QR_CODE);
        }
    }
}
