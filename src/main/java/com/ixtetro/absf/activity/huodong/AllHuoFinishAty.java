/*
 * A form screen collects the final set of fields for an AllHuoBean: admission method, participant
 * count, award and credit selections, department, enrollment year and a sign-in flag. It then
 * uploads the bean together with its banner images. The bean comes from the HuoDongUtlis
 * singleton, and every picker, popup, text watcher and activity result writes straight into it.
 * Pressing next checks three required fields. It then compresses each banner path with Luban,
 * turns the compressed files into multipart parts and sends everything in one
 * HuoDongApi.getAtyPost call. On success the screen returns RESULT_OK, posts an EventBus event and
 * closes. The department list is loaded from the network when the screen opens.
 */
package com.ixtetro.absf.activity.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.tool.EventCenter;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.KeyBoardUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.hdong.AllHuoBean;
import com.ixtetro.absf.bean.hdong.ChooseHDXueTT;
import com.ixtetro.absf.bean.hdong.ChooseHJiang;
import com.ixtetro.absf.bean.hdong.HDJiangVBB;
import com.ixtetro.absf.bean.hdong.HDLuBean;
import com.ixtetro.absf.bean.hdong.HDXueBean;
import com.ixtetro.absf.bean.hdong.HuoDongUtlis;
import com.ixtetro.absf.bean.teacher.ProvinceBean;
import com.ixtetro.absf.bean.teacher.TeacherYuan;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.jiguangim.keyboard.adpater.TextWatcherAdapter;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.zujian.ShopPeiZujian;
import com.ixtetro.absf.widget.HeaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Views are bound by ButterKnife. The bound fields can be null-checked before use, as most of the
 * code below does.
 */
public class AllHuoFinishAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.radio_btn)
    ImageView radio_btn;
    @BindView(R.id.tt_view)
    View tt_view;
    @BindView(R.id.tv_luqu)
    TextView tv_luqu;
    @BindView(R.id.edit_number)
    EditText edit_number;
    @BindView(R.id.tv_jx)
    TextView tv_jx;
    @BindView(R.id.tv_xuef)
    TextView tv_xuef;
    @BindView(R.id.tv_nian)
    TextView tv_nian;
    @BindView(R.id.tv_yuanxi)
    TextView tv_yuanxi;

    /**
     * This is the shared bean taken from HuoDongUtlis, not a copy made here. Edits made on this
     * screen stay on it after the screen closes, and post() reads its values.
     */
    private AllHuoBean oItem = null;
    /**
     * hLuData and hluStrs are parallel lists, so position i in the popup labels matches position i
     * in the beans. intData() must add to both in the same order.
     */
    List<HDLuBean> hLuData = new ArrayList<>();
    List<String> hluStrs = new ArrayList<>();
    /**
     * Compressed files are added in the order Luban reports them. okPost() clears the list first
     * so that a second press of next does not reuse files from the previous run.
     */
    List<File> upload=new ArrayList<>();
    /**
     * The array has a fixed size of seven because post() passes these slots one by one to
     * getAtyPost. A slot that is never filled is passed as null.
     */
    MultipartBody.Part[] partsData=new MultipartBody.Part[7];
    @Override
    public int getLayoutId() {
        return R.layout.ab_add_all_huodong_layout_view;
    }

    /**
     * This holds the position of the last chosen admission method. It is passed back to the popup
     * so the previous choice is highlighted.
     */
    int luzhiIndex=0;
    /**
     * xueData and yuanStrs are filled together in getXueYuan(), so a name's position in yuanStrs
     * is also its record's position in xueData.
     */
    List<TeacherYuan.DataBean> xueData=new ArrayList<>();
    TeacherYuan yuanObj=null;
    List<String> yuanStrs=new ArrayList<>();
    private int yuanIndex=0;
    OptionsPickerView pvOptions = null;
    /**
     * These are the year entries for the picker. Their index is the picker's options1 value.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if(head_view!=null){
            xiaomiNotch(head_view);
        }
        // A null or empty sign-in flag defaults to "1" with the checked icon. "2" shows the
        // unchecked icon. Any other value leaves the icon set by the layout.
        oItem = HuoDongUtlis.getInstance().getoItem();
        if(oItem.getIsSignIn()==null || TextUtils.isEmpty(oItem.getIsSignIn())){
            oItem.setIsSignIn("1");
            radio_btn.setImageResource(R.mipmap.item_choose);
        }else{
            if("1".equals(oItem.getIsSignIn())){
                radio_btn.setImageResource(R.mipmap.item_choose);
            }else if("2".equals(oItem.getIsSignIn())){
                radio_btn.setImageResource(R.mipmap.item_nor);
            }
        }
        // The loop runs from 2010 to 2100 inclusive, which gives 91 labels such as "2010年". Index
        // 0 is 2010 and index 5 is 2015.
        for (int i=2010;i<=2100;i++){
            ProvinceBean bee=new ProvinceBean();
            bee.setXqmc(String.valueOf(i+"年"));
            options1Items.add(bee);
        }
        // The admission lists are filled synchronously before any click can open their popup. The
        // department request is asynchronous, so its popup stays closed until the response
        // arrives.
        intData();
        initLister();
        getXueYuan();
        findViewById(R.id.tv_shangbu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Values already stored on the shared bean are copied back into the views. This way,
        // returning to this screen shows earlier choices, and empty fields show a prompt text
        // instead.
        if(oItem!=null){
            LogUtil.e("-----data----",oItem.toString());

            if(!TextUtils.isEmpty(oItem.getScopeDepartments())){
                if(tv_yuanxi!=null){
                    tv_yuanxi.setText(oItem.getScopeDepartments());
                }
            }else{
                if(tv_yuanxi!=null){
                    tv_yuanxi.setText("选择院系");
                }
            }
            if(!TextUtils.isEmpty(oItem.getEnrollmentYear())){
                if(tv_nian!=null){
                    // The year is stored without the "年" suffix and only shown with it.
                    // initOptionPicker() strips the suffix again when saving.
                    tv_nian.setText(oItem.getEnrollmentYear()+"年");
                }
            }else{
                if(tv_nian!=null){
                    tv_nian.setText("选择年份");
                }
            }

            if(!TextUtils.isEmpty(oItem.getAdmissionsStr())){
                if(tv_luqu!=null){
                    tv_luqu.setText(oItem.getAdmissionsStr());
                }
            }
            if(!TextUtils.isEmpty(oItem.getNumber())){
                if(edit_number!=null){
                    edit_number.setText(oItem.getNumber());
                }
            }
            if(!TextUtils.isEmpty(oItem.getAwardIdStr())){
                if(tv_jx!=null){
                    tv_jx.setText(oItem.getAwardIdStr());
                }
            }
            if(!TextUtils.isEmpty(oItem.getCreditsIdStr())){
                if(tv_xuef!=null){
                    tv_xuef.setText(oItem.getCreditsIdStr());
                }
            }
        }
        // The flag flips between "1" and "2", and the icon is updated each time. A value that is
        // neither is left unchanged.
        findViewById(R.id.view_radio_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("1".equals(oItem.getIsSignIn())){
                    oItem.setIsSignIn("2");
                    radio_btn.setImageResource(R.mipmap.item_nor);
                }else if("2".equals(oItem.getIsSignIn())){
                    oItem.setIsSignIn("1");
                    radio_btn.setImageResource(R.mipmap.item_choose);
                }
            }
        });
        // Checks run in this order: admission method, participant count, credit id. The first
        // empty one shows a toast and stops, and the view contents are not read. Award, department
        // and year are not required here.
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(oItem!=null){
                    if(TextUtils.isEmpty(oItem.getAdmissions())){
                        ToastUtil.showShortToast(activity,"请选择录取方式");
                        return;
                    }
                    if(TextUtils.isEmpty(oItem.getNumber())){
                        ToastUtil.showShortToast(activity,"请设置活动人数");
                        return;
                    }
                    if(TextUtils.isEmpty(oItem.getCreditsId())){
                        ToastUtil.showShortToast(activity,"请设置活动学分标识");
                        return;
                    }
                    okPost();
                }
            }
        });
    }
    private void okPost() {
        // Clearing first keeps the rule that upload.size() equals banner.size() only once this
        // run's compression has finished.
        if(upload.size()>0){
            upload.clear();
        }
        JsonUtil.toJson(oItem);
        if(oItem!=null){
            List<String> banner = oItem.getBanner();

            // Luban calls onSuccess once for each compressed file. The upload step therefore waits
            // until the count of collected files reaches the number of banner paths.
            Luban.with(activity)
                    .load(banner)
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }
                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            upload.add(file);
                            // Example: with three banners, the third callback builds parts 0 to 2
                            // and calls post() once at i == 2. The first file collected is sent
                            // under the "banner" field name, and the rest under "upload".
                            if(upload.size()==banner.size()){
                                for (int i=0;i<upload.size();i++){
                                    File istFile = new File(upload.get(i).getPath());
                                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"),istFile);
                                    MultipartBody.Part part = MultipartBody.Part.createFormData(i==0 ? "banner" : "upload",istFile.getName(),requestFile);
                                    partsData[i]=part;
                                    if(i==upload.size()-1){
                                        post();
                                    }
                                }
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            ToastUtil.showShortToast(activity,"图片压缩失败");
                        }
                    }).launch();    //启动压缩
        }
    }

    /**
     * The progress indicator stays visible until one of the callbacks hides it. Level, award id
     * and both adviser fields are always sent as empty strings.
     */
    private void post() {
        setVisiable(true);
        oItem.setLevel("");
        oItem.setAwardId("");
        oItem.setAdviserBs("");
        oItem.setAdviserMc("");
        // An empty department also clears scope, so the two are always sent empty together. Null
        // text fields are turned into "" so the request carries empty values.
        if(TextUtils.isEmpty(oItem.getScopeDepartments())){
            oItem.setScopeDepartments("");
            oItem.setScope("");
        }
        if(TextUtils.isEmpty(oItem.getEnrollmentYear())){
            oItem.setEnrollmentYear("");
        }
        if(TextUtils.isEmpty(oItem.getInstructions())){
            oItem.setInstructions("");
        }
        if(TextUtils.isEmpty(oItem.getSubject())){
            oItem.setSubject("");
        }
        // Arguments are positional and must follow the order of getAtyPost's parameters. The seven
        // parts come next, then an empty string, then the sign-in flag "1" or "2".
        Http.http.createApi(HuoDongApi.class).getAtyPost(user_key, user_id
                , oItem.getName()
                , oItem.getOrganizersBm()
                , oItem.getOrganizers()
                , oItem.getLevel()
                , oItem.getTypeId()
                , oItem.getLabelId()
                , oItem.getActivitySite()
                , oItem.getApplyStartTime()
                , oItem.getApplyEndTime()
                , oItem.getActivityStartTime()
                , oItem.getActivityEndTime()
                , oItem.getIfLeave()
                , oItem.getSubject()
                , oItem.getIntroduce()
                , oItem.getInstructions()
                , oItem.getScope()
                , oItem.getScopeDepartments()
                , oItem.getEnrollmentYear()
                , oItem.getAdmissions()
                , oItem.getNumber()
                , oItem.getCredits()
                , oItem.getAwardId()
                , oItem.getCreditsId()
                , oItem.getAdviserBs()
                , oItem.getAdviserMc()
                , oItem.getOrganizerBs()
                , oItem.getOrganizerMc()
                , partsData[0], partsData[1], partsData[2], partsData[3], partsData[4], partsData[5], partsData[6]
        ,"",oItem.getIsSignIn())

                .
                compose(bindToLifecycle()).
                compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        // Only a non-empty response body counts as success. In that case the
                        // screen returns RESULT_OK to its caller, posts an EventCenter with code
                        // 4112 to EventBus subscribers and closes.
                        setVisiable(false);
                        if (!TextUtils.isEmpty(s)) {
                            Intent mintent = new Intent();
                            setResult(RESULT_OK, mintent);
                            EventBus.getDefault().post(new EventCenter<>(4112));
                            finish();
                        }
                    }

                    @Override
                    public void fail(Object json) {
                        // The progress indicator is hidden, and a message is shown only when the
                        // failure payload's text is not empty.
                        setVisiable(false);
                        if (!CheckUtil.isNull(json.toString())) {
                            activity.showMessage(json);
                        }
                    }
                }));
    }

    /**
     * Each edit is copied into oItem's number right away. This matters because the next button
     * checks oItem.getNumber(), not the EditText, and clearing the field stores "".
     */
    private void initLister() {
            edit_number.addTextChangedListener(new TextWatcherAdapter(){
                @Override
                public void onTextChanged(final CharSequence s, int i, int i1, int i2) {
                    super.onTextChanged(s, i, i1, i2);
                    if (TextUtils.isEmpty(s.toString())) {
                        if (oItem != null) {
                            oItem.setNumber("");
                        }
                    }else {
                        if (oItem != null) {
                            oItem.setNumber(s.toString());
                        }
                    }
                }
            });
    }

    /**
     * Each admission method has a code ("1", "2", "3") and a label. The code is what gets sent as
     * admissions, and the label is what is shown and stored as admissionsStr.
     */
    private void intData() {
        HDLuBean hdLuBean=new HDLuBean();
        hdLuBean.setIndex("1");
        hdLuBean.setTxt("报名制");
        HDLuBean hdBean1=new HDLuBean();
        hdBean1.setIndex("2");
        hdBean1.setTxt("中签制");
        HDLuBean hdBean2=new HDLuBean();
        hdBean2.setIndex("3");
        hdBean2.setTxt("评审制");
        hLuData.add(hdLuBean);
        hLuData.add(hdBean1);
        hLuData.add(hdBean2);

        hluStrs.add("报名制");
        hluStrs.add("中签制");
        hluStrs.add("评审制");
    }


    /**
     * The request codes 272 (award) and 258 (credit) must match the branches in onActivityResult,
     * or the returned choice is dropped.
     */
    @OnClick({R.id.view_nian, R.id.view_luqu, R.id.view_yuanxi, R.id.view_xuef, R.id.view_jx})
    public void onclik(View view) {
        switch (view.getId()) {
            case R.id.view_jx:
                startForResult(null,272, HDJiangLiAty.class);
                break;
            case R.id.view_nian:
                // The soft keyboard, which the number field may have opened, is closed before the
                // picker appears.
                KeyBoardUtil.hideSoftKeyboard(activity);
                // The picker is rebuilt on every tap, so its selection is not carried over from a
                // previous opening by this field.
                initOptionPicker();
                if (pvOptions != null){
                    pvOptions.show(tv_nian);
                }
                break;
            case R.id.view_luqu:
                KeyBoardUtil.hideSoftKeyboard(activity);
                // If the list is empty the popup is not shown. For departments this stays true
                // until getXueYuan() has filled yuanStrs.
                if(hluStrs.size()==0){
                    return;
                }
                ShopPeiZujian.getInstance().onShowWindow("录取方式", activity, luzhiIndex,hluStrs
                        , tt_view, new ShopPeiZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String result) {
                                tv_luqu.setText(result);
                                // Example: choosing "中签制" gives luzhiIndex 1 and admissions code
                                // "2". The label is saved as admissionsStr, so it can be shown
                                // again on return.
                                luzhiIndex=getLuzhiIndex(result);
                                if(oItem!=null){
                                    oItem.setAdmissionsStr(result);
                                    String index=getIndexZZdm(result);
                                    oItem.setAdmissions(index);
                                }
                            }
                        });
                break;
            case R.id.view_xuef:
                startForResult(null,258, HDongXuefenAty.class);

                break;
            case R.id.view_yuanxi:
                KeyBoardUtil.hideSoftKeyboard(activity);
                if(yuanStrs.size()==0){
                    return;
                }
                ShopPeiZujian.getInstance().onShowWindow("选择院系", activity, yuanIndex,yuanStrs
                        , tt_view, new ShopPeiZujian.OnClickListener() {
                            @Override
                            public void onCallBacK(String result) {
                                tv_yuanxi.setText(result);
                                yuanIndex=getZZdmIndex(result);
                                if(oItem!=null){
                                    oItem.setScopeDepartments(result);
                                    // The department name is stored both as scope and as
                                    // scopeDepartments. post() clears both together when the name
                                    // is empty.
                                    oItem.setScope(result);
                                }
                            }
                        });

            break;
        }
    }

    /**
     * This is a linear search by department name that returns the matching code. When names
     * repeat, the last match wins, and it returns "" when nothing matches or the list is empty.
     */
    private String getZZdm(String result) {
        String str="";
        if(xueData!=null && xueData.size()>0){
            for (int i=0;i<xueData.size();i++){
                TeacherYuan.DataBean dataBean = xueData.get(i);
                if(dataBean.getZzmc().equals(result)){
                    str=dataBean.getZzdm();
                }
            }
        }
        return str;
    }
    /**
     * It returns the position of the last record with this name, or 0 when none matches. A missing
     * name therefore highlights the first entry the next time the popup opens.
     */
    private int getZZdmIndex(String result) {
        int index=0;
        if(xueData!=null && xueData.size()>0){
            for (int i=0;i<xueData.size();i++){
                TeacherYuan.DataBean dataBean = xueData.get(i);
                if(dataBean.getZzmc().equals(result)){
                    index=i;
                }
            }
        }
        return index;
    }
    /**
     * This works like getZZdmIndex but looks in the admission list. Example: "评审制" returns 2, and
     * an unknown label returns 0.
     */
    private int getLuzhiIndex(String result) {
        int index=0;
        if(hLuData!=null && hLuData.size()>0){
            for (int i=0;i<hLuData.size();i++){
                HDLuBean dataBean = hLuData.get(i);
                if(dataBean.getTxt().equals(result)){
                    index=i;
                }
            }
        }
        return index;
    }
    /**
     * It maps an admission label to its code, for example "报名制" to "1". An unknown label gives "",
     * which the next button treats as no selection.
     */
    private String getIndexZZdm(String txt) {
        String txt2="";
        if(hLuData!=null && hLuData.size()>0){
            for (int i=0;i<hLuData.size();i++){
                HDLuBean dataBean = hLuData.get(i);
                if(dataBean.getTxt().equals(txt)){
                    txt2=dataBean.getIndex();
                }
            }
        }
        return txt2;
    }
    /**
     * It requests the school data with the app id and secret key as parameters. Both callbacks
     * post back through mHandler before touching views or lists, and each hides the progress
     * indicator.
     */
    private void getXueYuan() {
        mProgressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appId", ThridHawkey.APP_ID_KEY);
        hashMap.put("secretKey", ThridHawkey.SECRET_KEY);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.SCHOOL_ALL_DATA_KEY, hashMap, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setVisiable(false);
                            if(!TextUtils.isEmpty(result)){
                                yuanObj = JsonUtil.fromJson(result, TeacherYuan.class);
                                if(yuanObj!=null && yuanObj.getData()!=null){
                                    // New records are appended, not replaced, and each name is
                                    // added to yuanStrs in the same order. This keeps popup
                                    // positions aligned with xueData for getZZdmIndex.
                                    xueData.addAll(yuanObj.getData());
                                    for (int i=0;i<xueData.size();i++){
                                        TeacherYuan.DataBean dataBean = xueData.get(i);
                                        String zzmc = dataBean.getZzmc();
                                        yuanStrs.add(zzmc);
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
                        // A failure hides the indicator and shows the failure text as a toast when
                        // it is not empty.
                        setVisiable(false);
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }


    private void initOptionPicker() {//条件选择器初始化
        // options1 is an index into options1Items. Example: options1 = 5 shows "2015年" and stores
        // "2015" as the enrollment year.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText();
                tv_nian.setText(tx);
                if(oItem!=null){
                    oItem.setEnrollmentYear(tx.replace("年", ""));
                }

            }
        })
                .setTitleText("选择年份")
                .setTitleColor(getResources().getColor(R.color.ab_all_text_color))
                .isRestoreItem(true)
                .isCenterLabel(true)
                .build();
        // Only one level of data is set, so only the first selection position is used.
        pvOptions.setPicker(options1Items);//添加数据源
    }

    //奖励
    private String getAwardId(ChooseHJiang data2) {
        // It joins the award ids with commas and no trailing comma. Example: ids 4 and 9 give
        // "4,9", and an empty list gives "".
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<data2.getJiangDto().size();i++){
            HDJiangVBB.RowsBean rowsBean = data2.getJiangDto().get(i);
            if(i==(data2.getJiangDto().size()-1)){
                sb.append(rowsBean.getAwardId());
            }else{
                sb.append(rowsBean.getAwardId());
                sb.append(",");
            }
        }
        return sb.toString();
    }
    private String getPrizeString(ChooseHJiang data2) {
        // It joins the prize names the same way as getAwardId, keeping the same order, so the
        // displayed text and the stored ids line up item by item.
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<data2.getJiangDto().size();i++){
            HDJiangVBB.RowsBean rowsBean = data2.getJiangDto().get(i);
            if(i==(data2.getJiangDto().size()-1)){
                sb.append(rowsBean.getPrizeName());
            }else{
                sb.append(rowsBean.getPrizeName());
                sb.append(",");
            }
        }
        return sb.toString();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Award results (272) set the award id and label text. Credit results (258) set the credit
        // id, label text and total credits. Any other code, a result that is not OK, or a missing
        // "data" extra changes nothing.
        if(requestCode==272 && resultCode==RESULT_OK){
            if(data!=null){
                ChooseHJiang data2= data.getParcelableExtra("data");
                if(data2!=null){
                    String str = getPrizeString(data2);
                    if(oItem!=null){
                        String string = getAwardId(data2);
                        oItem.setAwardId(string);
                        oItem.setAwardIdStr(str);
                    }
                    if(tv_jx!=null){
                        tv_jx.setText(str);
                    }
                }
            }

        }else if(requestCode==258 && resultCode==RESULT_OK){
            if(data!=null){
                ChooseHDXueTT data2 = data.getParcelableExtra("data");
                if(data2!=null){
                    String str = getCreditsString(data2);
                    if(oItem!=null){
                        String cStr = getCreditsId(data2);
                        oItem.setCreditsId(cStr);
                        oItem.setCreditsIdStr(str);
                    }
                    if(oItem!=null){
                        // The total credits are stored as a decimal string. Example: entries of
                        // "2" and "3" are stored as "5".
                        int creitCount = getCreitCount(data2);
                        oItem.setCredits(String.valueOf(creitCount));
                    }
                    if(tv_xuef!=null){
                        tv_xuef.setText(str);
                    }
                }
            }
        }
    }

    private int getCreitCount(ChooseHDXueTT data2) {
        // Each credits string is parsed with Integer.parseInt, which throws NumberFormatException
        // for null or non-numeric text. An empty list gives 0.
        int count=0;
        for(int i=0;i<data2.getData().size();i++){
            HDXueBean hdXueBean = data2.getData().get(i);
            String credits = hdXueBean.getCredits();
            int i1 = Integer.parseInt(credits);
            count+=i1;
        }
        return count;
    }

    private String getCreditsId(ChooseHDXueTT data2) {
        // It joins the credit ids in list order with commas between them, for example "7,12". A
        // single item gives just its id.
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<data2.getData().size();i++){
            HDXueBean hdXueBean = data2.getData().get(i);
            if(i==(data2.getData().size()-1)){
                sb.append(hdXueBean.getCreditsId());
            }else{
                sb.append(hdXueBean.getCreditsId());
                sb.append(",");
            }
        }
        return sb.toString();
    }
    private String getCreditsString(ChooseHDXueTT data2) {
        // It joins the credit names in the same order as getCreditsId, so the label shown matches
        // the ids stored.
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<data2.getData().size();i++){
            HDXueBean hdXueBean = data2.getData().get(i);
            if(i==(data2.getData().size()-1)){
                sb.append(hdXueBean.getCreditsName());
            }else{
                sb.append(hdXueBean.getCreditsName());
                sb.append(",");
            }
        }
        return sb.toString();
    }
}
