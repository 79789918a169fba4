/*
 * Shows a list of rooms from a filtered query, lets the user narrow it with two pickers, and
 * returns the chosen room's jxcddm and jxcdmc to the caller as the activity result. On start the
 * adapter is bound to mData, then three background threads fetch the two pickers' options and the
 * first room list. Each thread posts its raw reply through mHandler with its own what code, and
 * onHandlerMessage routes it to the matching parser. Picking a value stores its code in gnqdm or
 * jzwdm, clears mData and runs the room query again. A sequence number ties each room reply to its
 * request, so only the latest one is shown.
 */
package com.ixtetro.absf.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.EducatApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.teacher.TeacherBuildBean;
import com.ixtetro.absf.bean.teacher.TeacherFunctBean;
import com.ixtetro.absf.bean.teacher.TeacherRoom;
import com.ixtetro.absf.bean.teacher.TrainingBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.HttpUtlis;
import com.ixtetro.absf.utlis.zujian.ShopZujian;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * * 功能:教室可用情况
 */

public class EducationalBuildAty extends BaseActivity {
    @BindView(R.id.headerview)
    HeaderView head_view;
    @BindView(R.id.proctor_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.view_content)
    View view_content;
    @BindView(R.id.tv_gong)
    TextView tv_gong;
    @BindView(R.id.tv_jxl)
    TextView tv_jxl;
    @BindView(R.id.tipLayout)
    TipLayout mTipLyaout;
    /**
     * Sent as rq in the room query; onGetBundle replaces it with the "type_key" extra.
     */
    private String pkrq="";
    /**
     * onGetBundle replaces this default with the "jcdm" extra, and falls back to "" rather than to
     * "0102" when the extra is missing.
     */
    private String jcdm="0102";
    /**
     * Created in initActivity; setShaiJson checks it for null before notifying it or reading its
     * count.
     */
    MCommonAdapter<TeacherRoom> adapter = null;
    /**
     * Passed to the adapter in initAdapter; room replies append to it and the pickers clear it,
     * and each change is followed by notifyDataSetChanged.
     */
    List<TeacherRoom> mData = new ArrayList<>();
    /**
     * Filled together with bulidStrs by setBuildJson, so position i of bulidStrs is the name of
     * buildBeanList.get(i); bulidStrs is the option list the jxl_view picker shows.
     */
    List<TeacherBuildBean> buildBeanList = new ArrayList<>();
    List<String> bulidStrs = new ArrayList<>();
    /**
     * Position preselected in the jxl_view picker; getjzwdmIndex updates it from the picked name.
     */
    int buildIndex = 0;
    /**
     * Sent as jzwdm; empty until a building is picked, so the first room query sends "".
     */
    String jzwdm = "";

    /**
     * Filled together with funStrs by setFuncJson, so names and beans share positions; funStrs is
     * the option list the xueqi_view picker shows.
     */
    List<TeacherFunctBean> funtLists = new ArrayList<>();
    List<String> funStrs = new ArrayList<>();
    /**
     * Position preselected in the xueqi_view picker.
     */
    int functIndex = 0;
    /**
     * Sent as gnqdm; empty until the xueqi_view picker chooses a value.
     */
    String gnqdm = "";
    /**
     * Counts room queries: onTeachexJxcd increments it, and onHandlerMessage compares each reply's
     * arg1 against it.
     */
    private int jxcdSeq = 0;
    /**
     * Filled by getXnxqAll: listDto holds every parsed TrainingBean, and xqqds holds its xnxqmc at
     * the same position.
     */
    List<TrainingBean> listDto = new ArrayList<>();
    List<String> xqqds = new ArrayList<>();
    /**
     * Index in listDto of the entry flagged isCurrentXNXQ; -1 until such an entry is parsed.
     */
    private int current = -1;
    /**
     * Holds the current entry's xnxqdm, not its xnxqmc; getZcZcAll sends it with the week request.
     */
    private String xnxqmc = "";
    /**
     * Rebuilt by getZcZcAll from the comma-separated reply text.
     */
    private List<String> weekList = new ArrayList<>();
    @Override
    public void onGetBundle(Bundle extras) {
        super.onGetBundle(extras);
        pkrq = extras.getString("type_key", "");
        jcdm = extras.getString("jcdm","");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        initAdapter();
        onTacherData();
        onTeachBuild();
        onTeachexJxcd();
    }
    private void onTeachexJxcd(){
        // Only the 4099 branch hides this indicator again, and only for the latest call's reply;
        // replies to earlier calls are dropped.
        setVisiable(true);
        // Example: with two picks in a row, the calls get seq 1 and 2. If reply 1 arrives after
        // call 2 has started, its arg1 of 1 no longer equals jxcdSeq 2, and it is ignored.
        final int seq = ++jxcdSeq;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,String> map = new HashMap<>();
                map.put("appId", ThridHawkey.APP_ID_KEY);
                map.put("secretKey", ThridHawkey.SECRET_KEY);
                map.put("gnqdm", gnqdm);
                map.put("jzwdm", jzwdm);
                map.put("rq", pkrq);
                map.put("jcdm", jcdm);
                // A blocking call, which is why it runs on its own thread; the raw reply string is
                // handed to the handler unchanged.
                String msg = HttpUtlis.getTypeData(ThridHawkey.TEACHER_JXCD_KEY,map);
                Message message = mHandler.obtainMessage();
                // 4099 routes to setShaiJson, and arg1 carries the sequence number checked before
                // parsing.
                message.what = 4099;
                message.arg1 = seq;
                message.obj = msg;
                mHandler.sendMessage(message);
            }
        }).start();
    }
    /**
     * Fetches the jxl_view picker options; the reply reaches setBuildJson under what 4098.
     */
    private void onTeachBuild(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,String> map = new HashMap<>();
                map.put("appId", ThridHawkey.APP_ID_KEY);
                map.put("secretKey", ThridHawkey.SECRET_KEY);
                String msg = HttpUtlis.getTypeData(ThridHawkey.TEACHER_BUILD_KEY,map);
                Message message = mHandler.obtainMessage();
                message.what = 4098;
                message.obj = msg;
                mHandler.sendMessage(message);
            }
        }).start();
    }
    /**
     * Fetches the xueqi_view picker options; the reply reaches setFuncJson under what 4097.
     */
    private void onTacherData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,String> map = new HashMap<>();
                map.put("appId", ThridHawkey.APP_ID_KEY);
                map.put("secretKey", ThridHawkey.SECRET_KEY);
                String msg = HttpUtlis.getTypeData(ThridHawkey.TEACHER_FUNCTION_KEY,map);
                Message message = mHandler.obtainMessage();
                message.what = 4097;
                message.obj = msg;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    @Override
    protected void onHandlerMessage(Message message) {
        super.onHandlerMessage(message);
        if (message.what == 4097) {
            String msg = (String) message.obj;
            setFuncJson(msg);
        }else if(message.what == 4098){
            String msg = (String) message.obj;
            setBuildJson(msg);
        }else if(message.what == 4099){
            if (message.arg1 != jxcdSeq) {
                return;
            }
            setVisiable(false);
            String msg = (String) message.obj;
            setShaiJson(msg);
        }
    }

    /**
     * Parses a room reply. With code 1, each element of data becomes a TeacherRoom appended to
     * mData, and the tip layout then shows empty or content by adapter count. Another code only
     * toasts msg when present; a reply without code is ignored, and malformed JSON is printed and
     * dropped. In those cases the tip layout is left as it was.
     */
    private void setShaiJson(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            if (jsonObject.has("code")){
                // optInt gives 0 when code is not numeric, so such a reply takes the message
                // branch.
                if (jsonObject.optInt("code")==1){
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonArray!=null&&jsonArray.length()>0){
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.optJSONObject(i);
                            TeacherRoom teacherRoom = JsonUtil.fromJson(obj.toString(), TeacherRoom.class);
                            // Appends without clearing, so mData must be emptied before a fresh
                            // query; both picker callbacks do this.
                            mData.add(teacherRoom);
                        }

                    }
                    if (adapter!=null){
                        adapter.notifyDataSetChanged();
                    }
                    // A null adapter falls through to showContent. Example: after a picker clears
                    // mData, a data array of 3 rooms gives count 3 and shows content, while an
                    // empty or missing array leaves count 0 and shows empty.
                    if (adapter!=null&&adapter.getCount()==0){
                        mTipLyaout.showEmpty();
                    }else {
                        mTipLyaout.showContent();
                    }

                }else {
                    if (jsonObject.has("msg")){
                        ToastUtil.showShortToast(activity,jsonObject.optString("msg"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the jxl_view options, appending name and bean in step so their indices line up. A
     * non-1 code only toasts msg, and bad JSON is printed and ignored; either way the option lists
     * stay unfilled.
     */
    private void setBuildJson(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            if (jsonObject.has("code")){
                if (jsonObject.optInt("code")==1){
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonArray!=null&&jsonArray.length()>0){
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.optJSONObject(i);
                            TeacherBuildBean teacherBuildBean = JsonUtil.fromJson(obj.toString(), TeacherBuildBean.class);
                            bulidStrs.add(teacherBuildBean.getJzwmc());
                            buildBeanList.add(teacherBuildBean);
                        }
                    }
                }else {
                    if (jsonObject.has("msg")){
                        ToastUtil.showShortToast(activity,jsonObject.optString("msg"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing for the xueqi_view options, keeping funStrs and funtLists index-aligned by
     * appending each name and bean together.
     */
    private void setFuncJson(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            if (jsonObject.has("code")){
                if (jsonObject.optInt("code")==1){
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonArray!=null&&jsonArray.length()>0){
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.optJSONObject(i);
                            TeacherFunctBean teacherFunctBean = JsonUtil.fromJson(obj.toString(), TeacherFunctBean.class);
                            funStrs.add(teacherFunctBean.getGnqmc());
                            funtLists.add(teacherFunctBean);
                        }
                    }
                }else {
                    if (jsonObject.has("msg")){
                        ToastUtil.showShortToast(activity,jsonObject.optString("msg"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads the term list through EducatApi with user_key, bound to the activity lifecycle, and
     * hides the progress bar on success and on failure. Each array element becomes a TrainingBean
     * whose fields stay unset when their keys are missing.
     */
    private void getXnxqAll() {
        mProgressBar.setVisibility(View.VISIBLE);
        Http.http.createApi(EducatApi.class)
                .getXnxqAll(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        mProgressBar.setVisibility(View.GONE);
                        try {
                            JSONArray jsonArray = new JSONArray(s);
                            if (jsonArray.length() > 0) {
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject object = jsonArray.optJSONObject(j);
                                    TrainingBean testDto = new TrainingBean();
                                    if (object.has("isCurrentXNXQ")) {
                                        testDto.setIsCurrentXNXQ(object.optBoolean("isCurrentXNXQ"));
                                    }
                                    if (object.has("xnxqdm")) {
                                        testDto.setXnxqdm(object.optString("xnxqdm"));
                                    }
                                    if (object.has("xnxqmc")) {
                                        testDto.setXnxqmc(object.optString("xnxqmc"));
                                    }
                                    xqqds.add(testDto.getXnxqmc());
                                    listDto.add(testDto);
                                    // Runs inside the loop, so an entry flagged current records
                                    // its index and starts getZcZcAll before later entries are
                                    // parsed.
                                    if (testDto.isIsCurrentXNXQ()) {
                                        current = j;
                                        xnxqmc = testDto.getXnxqdm();
                                        getZcZcAll();
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!CheckUtil.isNull(error.toString())) {
                            activity.showMessage(error);
                        }
                    }
                }));
    }
    /**
     * Requests the weeks for the term code in xnxqmc and rebuilds weekList from the reply, read as
     * plain text. Every "[" and "]" is removed and the rest is split on commas. So "[1,2,3]"
     * yields "1", "2" and "3", and "[1, 2]" yields "1" and " 2" with the space kept. A reply
     * without a comma, such as "[5]", adds nothing.
     */
    private void getZcZcAll() {

            // Cleared before the request, so weekList stays empty while it runs and stays empty if
            // it fails.
            if (weekList.size() > 0) {

                weekList.clear();
            }
            mProgressBar.setVisibility(View.VISIBLE);
            Http.http.createApi(EducatApi.class)
                    .getZcZcAll(user_key, xnxqmc)
                    .compose(bindToLifecycle())
                    .compose(applySchedulers())
                    .subscribe(newSubscriber(new CallBack() {
                        @Override
                        public void success(String s) {
                            mProgressBar.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(s)) {
                                // start and end only decide whether replace runs, and replace
                                // removes every bracket, not just the first pair.
                                int start = s.indexOf("[");
                                int end = s.indexOf("]");
                                String substring = s;
                                if (start != -1) {
                                    substring = substring.replace("[", "");
                                }
                                if (end != -1) {
                                    substring = substring.replace("]", "");
                                }
                                if (substring != null && substring.contains(",")) {
                                    String[] split = substring.split(",");
                                    if (split != null && split.length > 0) {
                                        for (String item : split) {
                                            weekList.add(item);
                                        }

                                    }
                                }
                            }
                        }

                        @Override
                        public void fail(Object error) {
                            mProgressBar.setVisibility(View.GONE);
                            if (!CheckUtil.isNull(error.toString())) {
                                activity.showMessage(error);
                            }
                        }
                    }));

    }
    /**
     * Binds mData to a vertical list with one TeacherRoom per row; tapping a row's status label
     * returns that room to the caller.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        //设置适配器
        adapter = new MCommonAdapter<TeacherRoom>(activity, R.layout.item_ab_education_build_view, mData) {
            @Override
            protected void convert(ViewHolder holder, TeacherRoom item, int position) {
                TextView jxcdmc_view = (TextView) holder.getView(R.id.tv_jxcdmc);
                TextView zzmc_view = (TextView) holder.getView(R.id.tv_zzmc);
                TextView gn_view = (TextView) holder.getView(R.id.tv_gn);
                TextView rnskrs_view = (TextView) holder.getView(R.id.tv_rnskrs);
                TextView xqmc_view = (TextView) holder.getView(R.id.tv_xqmc);
                TextView ky_view = (TextView) holder.getView(R.id.tv_ky);
                TextView jxcddm_view = (TextView) holder.getView(R.id.tv_jxcddm);
                gn_view.setText(item.getGnqmc());
                rnskrs_view.setText(item.getRnskrs());
                xqmc_view.setText(item.getXqmc());
                jxcddm_view.setText(item.getJxcddm());
                jxcdmc_view.setText(item.getJxcdmc());
                zzmc_view.setText(item.getZzmc());
                // zt "1" gets the enabled style and zt "0" the disabled one. A disabled label
                // delivers no clicks, so a room with zt "0" cannot be picked from it.
                if (item.getZt().equals("1")){
                    ky_view.setBackground(getResources().getDrawable(R.drawable.ab_btn_4px_lv_bg));
                    ky_view.setText("可用");
                    ky_view.setEnabled(true);
                }else if (item.getZt().equals("0")){
                    ky_view.setBackground(getResources().getDrawable(R.drawable.ab_btn_enable_4px_lv_bg));
                    ky_view.setText("不可用");
                    ky_view.setEnabled(false);
                }
                // The listener captures item, so a click returns the room bound to this row when
                // convert ran.
                ky_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("jxcddm",item.getJxcddm());
                        intent.putExtra("jxcdmc",item.getJxcdmc());
                        // The caller gets jxcddm and jxcdmc with RESULT_OK, and this activity
                        // closes right after.
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
            }
        };
        mRecycleView.setAdapter(adapter);
    }

    /**
     * A linear scan by display name that keeps the last match: for names A, B, A, looking up A
     * returns 2. An unknown name returns 0, the first position.
     */
    private int getGnqdmIndex(String str) {
        int index = 0;
        for (int j = 0; j < funtLists.size(); j++) {
            if (funtLists.get(j).getGnqmc().equals(str)){
                index = j;
            }
        }
        return index;
    }
    /**
     * The same scan, returning the gnqdm of the last entry with that name, or "" when none
     * matches; "" is then sent as gnqdm.
     */
    private String getGnqdmStr(String str) {
        String code = "";
        for (int j = 0; j < funtLists.size(); j++) {
            TeacherFunctBean obj = funtLists.get(j);
            if (obj.getGnqmc().equals(str)){
                code = obj.getGnqdm();
            }
        }
        return code;
    }
    /**
     * Building counterpart of getGnqdmIndex: the last matching position, or 0 when nothing
     * matches.
     */
    private int getjzwdmIndex(String str) {
        int index = 0;
        for (int j = 0; j < buildBeanList.size(); j++) {
            if (buildBeanList.get(j).getJzwmc().equals(str)){
                index = j;
            }
        }
        return index;
    }
    /**
     * Building counterpart of getGnqdmStr: the last matching jzwdm, or "" when nothing matches.
     */
    private String getjzwdmStr(String str) {
        String code = "";
        for (int j = 0; j < buildBeanList.size(); j++) {
            TeacherBuildBean obj = buildBeanList.get(j);
            if (obj.getJzwmc().equals(str)){
                code = obj.getJzwdm();
            }
        }
        return code;
    }
    @OnClick({R.id.xueqi_view, R.id.jxl_view})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.xueqi_view:
                ShopZujian.getInstance().onShowWindow("功能区", activity, functIndex, funStrs, view_content, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_gong.setText(str);
                        // Both lookups scan funtLists by name, so duplicate names resolve to the
                        // last entry for the code and for the index alike.
                        gnqdm = getGnqdmStr(str);
                        functIndex = getGnqdmIndex(str);
                        // The adapter is told about this clear right away, before the new query.
                        mData.clear();
                        adapter.notifyDataSetChanged();
                        onTeachexJxcd();
                    }
                });
                break;
            case R.id.jxl_view:
                ShopZujian.getInstance().onShowWindow("教学楼", activity, buildIndex, bulidStrs, view_content, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_jxl.setText(str);
                        jzwdm = getjzwdmStr(str);
                        buildIndex = getjzwdmIndex(str);
                        mData.clear();
                        adapter.notifyDataSetChanged();
                        onTeachexJxcd();
                    }
                });
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_laboratory_test_ll;
    }
}
