/*
 * Shows a resume for editing. It loads the main record and five lists of entries from the server,
 * lets the user choose coded fields from server dictionaries, replace the avatar and add, edit or
 * delete entries, and then posts the edited record back. Most requests send a signed parameter map
 * (appid, timestamp, request-specific keys, then a sign computed over them) through NetHttpUtlis,
 * and each result is posted to mHandler before any view changes. Loading runs as a chain: the
 * resume record must arrive before the dictionary requests start, so that stored codes can be
 * turned into labels. The SLCDDM dictionary then starts the skills and English lists, and the
 * XXXSDM dictionary starts the education list. Loaded values and picker choices share the same
 * String fields, which onSaveEdit validates and submits, and child activities report back through
 * onActivityResult, which reloads one list.
 */
package com.ixtetro.absf.activity.home.jy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.http.RxExceptionUtil;
import com.dream.life.library.tool.EventCenter;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.KeyBoardUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.oblevex.mediapicker.entity.Photo;
import com.oblevex.mediapicker.util.GalleryFinal;
import com.ixtetro.absf.R;
import com.ixtetro.absf.adapter.jy.AwadsSkillsAdapter;
import com.ixtetro.absf.adapter.jy.EducatSkillsAdapter;
import com.ixtetro.absf.adapter.jy.EnglishSkillsAdapter;
import com.ixtetro.absf.adapter.jy.SocialSkillsAdapter;
import com.ixtetro.absf.adapter.jy.StuSkillsAdapter;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.MyTypeResume;
import com.ixtetro.absf.bean.request.ResumeRequest;
import com.ixtetro.absf.bean.student.jy.AwarsSkill;
import com.ixtetro.absf.bean.student.jy.EducationSkills;
import com.ixtetro.absf.bean.student.jy.EnglishSkill;
import com.ixtetro.absf.bean.student.jy.SkillsBean;
import com.ixtetro.absf.bean.student.jy.SocialSkills;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.MD5Util;
import com.ixtetro.absf.utlis.zujian.ShopZujian;
import com.ixtetro.absf.widget.HeaderView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/*****
 * 我的简历界面
 */
public class MyResumeViewAty extends BaseActivity {

    /**
     * Bound views are injected by ButterKnife from the layout returned by getLayoutId and stay
     * null until that binding has run; the header's null check in initActivity allows for that.
     */
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.add_img)
    ImageView add_img;//头像
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_national)
    TextView tv_national;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_health)
    TextView tv_health;//健康状况
    @BindView(R.id.tv_marital)
    TextView tv_marital;//婚姻状况
    @BindView(R.id.tv_zhengzhi)
    TextView tv_zhengzhi;
    @BindView(R.id.tv_zymc)
    TextView tv_zymc;
    @BindView(R.id.tv_zyfx)
    TextView tv_zyfx;
    @BindView(R.id.tv_property)
    TextView tv_property;//意向单位性质
    @BindView(R.id.tv_industry)
    TextView tv_industry;//意向单位行业
    @BindView(R.id.tv_computer_rank)
    TextView tv_computer_rank;//计算机等级
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.edit_money)
    EditText edit_money;//期望月薪
    @BindView(R.id.edit_hobby)
    EditText edit_hobby;//特长爱好
    @BindView(R.id.edit_weight)
    EditText edit_weight;//体重
    @BindView(R.id.edit_height)
    EditText edit_height;//身高
    /**
     * Held as a TextView; the header click reads its text into WorkingPlace before saving, so its
     * content comes from setJsonData or the layout.
     */
    @BindView(R.id.edit_work)
    TextView edit_work;
    @BindView(R.id.edit_jieshao)
    EditText edit_jieshao;
    /**
     * Also a TextView; onSaveEdit reads its text into Letter, and an empty value stops the save.
     */
    @BindView(R.id.edit_zijie)
    TextView edit_zijie;

    /**
     * Anchor view passed to ShopZujian.onShowWindow by all five dictionary pickers in onClick.
     */
    @BindView(R.id.item_view)
    View item_view;
    @BindView(R.id.skills_recycle)
    RecyclerView skills_recycle;
    @BindView(R.id.certificates_recycle)
    RecyclerView certificates_recycle;
    @BindView(R.id.education_recycle)
    RecyclerView education_recycle;

    @BindView(R.id.english_recycle)
    RecyclerView english_recycle;
    @BindView(R.id.social_recycle)
    RecyclerView social_recycle;

    /**
     * Intention, Industry, Marital, ComputerGrade and Health hold dictionary Value codes, not
     * display labels. setJsonData stores the codes sent by the server, the dictionary callbacks
     * turn them into labels for the TextViews, and the picker callbacks write codes back.
     * MonthlyPay and Letter hold plain text.
     */
    String Intention = "";//意向单位性质
    String MonthlyPay = "";//期望月薪
    String Industry = "";//意向单位行业
    String Marital = "";//婚姻状况
    String ComputerGrade = "";//计算机等级
    String Health = "";//健康状况
    String Letter = "";//自荐信

    /**
     * Passed to StuSkillsAdapter's constructor and afterwards only cleared and refilled in place
     * by getSkillsList, never reassigned.
     */
    List<SkillsBean.DataBean> mSkillsData = new ArrayList<>();
    /**
     * The five adapters stay null until initSkillsAdapter runs; the network callbacks check each
     * one for null before notifying or removing rows.
     */
    SocialSkillsAdapter socialAdapter=null;
    EducatSkillsAdapter educAdapter=null;
    AwadsSkillsAdapter awadsApter=null;
    EnglishSkillsAdapter engAdapter=null;
    StuSkillsAdapter skillsAdapter=null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_my_resume_view_ll;
    }

    /**
     * Returns true so that BaseActivity binds the event bus for this screen; onEventComing below
     * relies on the camera photo event being delivered.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Shared by all the signed request methods. Each one overwrites it and copies it into its own
     * map in the next statements, so the field only has to be right at that moment.
     */
    private String timestamp = "";

    /**
     * Wires the save button and the avatar picker, builds the five lists, then starts the first
     * requests; everything else on the screen loads from the callbacks of these requests.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The header's right-hand text is the save button for the whole resume.
        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.setRightText("完成", getResources().getColor(R.color.ab_all_text_color));
            head_view.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // MonthlyPay and WorkingPlace are read here and not in onSaveEdit, which reads
                    // the other inputs itself. Any other caller of onSaveEdit would submit these
                    // two as they were last loaded or stored.
                    MonthlyPay = edit_money.getText().toString().trim();//期望月薪
                    WorkingPlace = edit_work.getText().toString().trim();//意向工作地点
                    onSaveEdit();
                }
            });
        }

        // Tapping the avatar opens the media picker. Each chosen image goes through compress and
        // then uploadUserPhoto, whose reply replaces Photo.
        add_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalleryFinal.setImageEngine(2);
                GalleryFinal.isCamera = true;
                GalleryFinal.selectMedias(activity, GalleryFinal.TYPE_IMAGE, 1, 0, new GalleryFinal.OnSelectMediaListener() {
                    @Override
                    public void onSelected(ArrayList<Photo> photos) {
                        for (Photo photo : photos) {
                            LogUtil.e("----ooK------" + photo.toString());
                            String mineType = photo.getMimetype();
                            // Only items whose MIME type contains "image" are compressed and
                            // uploaded; the rest are skipped without a message.
                            if (mineType.contains("image")) {
                                compress(photo.getPath());
                            }
                        }
                    }
                });
            }
        });

        // initSkillsAdapter must run before the fetches below, because their callbacks fill the
        // backing lists and notify the adapters it creates.
        initSkillsAdapter();
        // Once the resume arrives, getListData also starts the dictionary requests and, through
        // SLCDDM, the skills and English lists, which is why those two lists are not fetched here.
        // Certificates, the XXXSDM dictionary and social entries start in parallel from the next
        // three calls.
        getListData();
        getAwarsData();
        getXXXSDMData();
        getSocialData();
    }

    /**
     * Uploads the compressed avatar file as multipart form data through its own OkHttpClient,
     * outside NetHttpUtlis. The form carries appid, timestamp, a sign and the file. When the
     * reply's Code is "1", the returned Data becomes Photo, which onSaveEdit requires, and add_img
     * shows it.
     */
    private void uploadUserPhoto(File file) {
        // Paired with setTranslucentStatus(false) in both callbacks below, which end the upload.
        setTranslucentStatus(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        // The sign covers only appid and timestamp, not the file. It uses createJySignNew instead
        // of the createJySign used by the GET requests, and is upper-cased like every other sign
        // here.
        String str = MD5Util.createJySignNew(map).toUpperCase();
        LogUtil.e("-------sign---" + str);
        OkHttpClient client = new OkHttpClient.Builder().build();
        // The part is labelled image/jpg whatever format compress produced.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        RequestBody formBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("appid", "YOUR_APP_ID")
                .addFormDataPart("timestamp", timestamp)
                .addFormDataPart("sign", str)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();

        Request request = new Request.Builder()
                .url(ThridHawkey.API_STUDENT_IMGUPLOAD_KEY)
                .post(formBody)
                .build();
        // enqueue runs the call asynchronously and calls back on an OkHttp worker thread, so both
        // callbacks use runOnUiThread before touching views or showing toasts.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTranslucentStatus(false);
                        // RxExceptionUtil turns the IOException into a message; when that message
                        // is empty, no toast appears.
                        String fial = RxExceptionUtil.exceptionHandler(e);
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the callback thread because string() performs blocking
                // I/O; only the resulting String goes to the UI runnable.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTranslucentStatus(false);
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = JSON.parseObject(result);
                                // Code is compared as a string, so with fastjson's getString both
                                // a numeric 1 and a string "1" pass. A reply without Code leaves
                                // the avatar and Photo unchanged and shows nothing.
                                if (jsonObject.containsKey("Code")) {
                                    String code = jsonObject.getString("Code");
                                    if ("1".equals(code)) {
                                        // Data is stored in Photo as returned and loaded by
                                        // prefixing BASE_STU_JY_KEY, the same URL form that
                                        // setJsonData uses for the loaded photo.
                                        Photo = jsonObject.getString("Data");
                                        GlideUtil.loadPicture(ThridHawkey.BASE_STU_JY_KEY + Photo, add_img);
                                    } else {
                                        if (jsonObject.containsKey("Message")) {
                                            String fail = jsonObject.getString("Message");
                                            ToastUtil.showShortToast(activity, fail);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse failure, including a body that is not a JSON object,
                                // ends here with a generic avatar-upload-failed toast.
                                ToastUtil.showShortToast(activity, "头像上传失败");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Compresses the image at filePath with Luban and passes the resulting file to
     * uploadUserPhoto. Both the picker path and onEventComing use it.
     */
    private void compress(String filePath) {
        Luban.with(activity)
                .load(filePath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadUserPhoto(file);
                    }

                    // A compression error is dropped: no upload starts, no message is shown, and
                    // Photo keeps its previous value.
                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * Sets up all five entry lists the same way: a vertical LinearLayoutManager, an adapter over
     * the matching field list, an edit callback that opens the add/edit activity with the tapped
     * row, and a delete callback that calls the matching delete request. Request codes 0x101 to
     * 0x105 link each list to its reload branch in onActivityResult.
     */
    private void initSkillsAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        skills_recycle.setLayoutManager(mLayoutManager);
        skillsAdapter = new StuSkillsAdapter(activity, mSkillsData);
        skills_recycle.setAdapter(skillsAdapter);
        // Tapping a row passes that row as a Parcelable under "type_key". The add buttons in
        // onClick start the same activity with no bundle.
        skillsAdapter.setOnSkillsListener(new StuSkillsAdapter.OnSkillsListener() {
            @Override
            public void callBack(SkillsBean.DataBean mData) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("type_key", mData);
                // 0x101 must match the skills case in onActivityResult, which reloads this list
                // when the child returns RESULT_OK with an Intent.
                startForResult(bundle, 0x101, AddStuSkillAty.class);
            }
        });
        // Swipe-delete asks the server first. The row leaves the adapter only after skillDelData
        // receives Code "1", using the position captured here.
        skillsAdapter.setOnDelListener(new StuSkillsAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos, SkillsBean.DataBean mData) {
                skillDelData(mData.getID(), pos);
            }

            @Override
            public void onTop(int pos) {

            }
        });


        //英语技能
        LinearLayoutManager englishLayoutManager = new LinearLayoutManager(activity);
        // English entries are backed by EngLishData and use request code 0x102; the edit and
        // delete wiring follows the skills list.
        englishLayoutManager.setOrientation(RecyclerView.VERTICAL);
        english_recycle.setLayoutManager(englishLayoutManager);
        // EngLishData is declared further down the class, but field initialisers run before
        // initActivity, so the list already exists here.
        engAdapter = new EnglishSkillsAdapter(activity, EngLishData);
        english_recycle.setAdapter(engAdapter);
        engAdapter.setOnDelListener(new EnglishSkillsAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos, EnglishSkill.DataBean mData) {
                DelEnglishData(mData.getID(), pos);
            }

            @Override
            public void onTop(int pos) {

            }
        });
        engAdapter.setOnSkillsListener(new EnglishSkillsAdapter.OnSkillsListener() {
            @Override
            public void callBack(EnglishSkill.DataBean mData) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("type_key", mData);
                startForResult(bundle, 0x102, AddStuEngLishSkillAty.class);
            }
        });

        //证书
        LinearLayoutManager awardsLayoutManager = new LinearLayoutManager(activity);
        awardsLayoutManager.setOrientation(RecyclerView.VERTICAL);
        certificates_recycle.setLayoutManager(awardsLayoutManager);
        // Certificates are backed by AwarsData and use request code 0x103; deletes go to
        // DelCerticehData.
        awadsApter = new AwadsSkillsAdapter(activity, AwarsData);
        certificates_recycle.setAdapter(awadsApter);
        awadsApter.setOnSkillsListener(new AwadsSkillsAdapter.OnSkillsListener() {
            @Override
            public void callBack(AwarsSkill.DataBean mData) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("type_key", mData);
                startForResult(bundle, 0x103, AddStuAwardsAty.class);
            }
        });
        awadsApter.setOnDelListener(new AwadsSkillsAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos, AwarsSkill.DataBean mData) {
                DelCerticehData(mData.getID(), pos);
            }

            @Override
            public void onTop(int pos) {

            }
        });
        //教育经历
        LinearLayoutManager eduLayoutManager = new LinearLayoutManager(activity);
        eduLayoutManager.setOrientation(RecyclerView.VERTICAL);
        education_recycle.setLayoutManager(eduLayoutManager);
        // Education entries use EducationData and request code 0x104. Their adapter is given
        // XXXSDMBean later, in getEducationData, and not here.
        educAdapter = new EducatSkillsAdapter(activity, EducationData);
        education_recycle.setAdapter(educAdapter);
        educAdapter.setOnSkillsListener(new EducatSkillsAdapter.OnSkillsListener() {
            @Override
            public void callBack(EducationSkills.DataBean mData) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("type_key", mData);
                startForResult(bundle, 0x104, AddStuEducationSkillAty.class);
            }
        });
        educAdapter.setOnDelListener(new EducatSkillsAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos, EducationSkills.DataBean mData) {
                DelEduCationData(mData.getID(), pos);
            }

            @Override
            public void onTop(int pos) {

            }
        });
        //社会技能
        LinearLayoutManager socialLayoutManager = new LinearLayoutManager(activity);
        socialLayoutManager.setOrientation(RecyclerView.VERTICAL);
        social_recycle.setLayoutManager(socialLayoutManager);
        // Social entries use socialData and request code 0x105; deletes go to DelSocialData.
        socialAdapter = new SocialSkillsAdapter(activity, socialData);
        social_recycle.setAdapter(socialAdapter);
        socialAdapter.setOnDelListener(new SocialSkillsAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos, SocialSkills.DataBean mData) {
                DelSocialData(mData.getID(), pos);
            }

            @Override
            public void onTop(int pos) {

            }
        });
        socialAdapter.setOnSkillsListener(new SocialSkillsAdapter.OnSkillsListener() {
            @Override
            public void callBack(SocialSkills.DataBean mData) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("type_key", mData);
                startForResult(bundle, 0x105, AddStuSocialSkillAty.class);
            }

        });
    }

    /**
     * yixiangCode, hangCode, jisuanCode, healthCode and maritalCode are set by the picker
     * callbacks and copied at once into Intention, Industry, ComputerGrade, Health and Marital.
     * onSaveEdit reads only those five copies.
     */
    String yixiangCode = "";
    String hangCode = "";
    String jisuanCode = "";
    String healthCode = "";
    String maritalCode = "";
    /**
     * setJsonData loads CreateTime and ModifyTime with "T" replaced by a space, but onSaveEdit
     * overwrites both with the current time before submitting.
     */
    String CreateTime = "";
    String ModifyTime = "";
    /**
     * ID and StuID come from the loaded resume and are sent back unchanged as decimal strings;
     * they stay 0 when the record lacks them.
     */
    int ID = 0;
    int StuID = 0;
    String WorkingPlace = "";//意向工作地点
    String SpecialHobby = "";//特长
    String SelfIntroduction = "";//自我介绍
    /**
     * Relative image path set by setJsonData or uploadUserPhoto; onSaveEdit refuses to save while
     * it is empty.
     */
    String Photo = "";//头像
    /**
     * Height and Weight are filled as strings from the loaded record and replaced by the edit
     * fields' text in onSaveEdit.
     */
    String Height = "";//身高
    String Weight = "";//体重

    /**
     * Fetches the main resume record for account and hands the reply to setJsonData, whose success
     * path starts the dictionary chain.
     */
    private void getListData() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        // xh carries the inherited account value and is one of the signed parameters.
        map.put("xh", account);
        // The sign is computed over appid, timestamp and xh before "sign" itself is put in the
        // map, so it never covers itself. Every signed GET in this class follows the same order.
        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);

        map.put("sign", sign);
        // getTypeData reports through onSuccess and onFile; both callbacks post to mHandler before
        // touching views.
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_SYUDENT_MYCV_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            // Parse errors are caught and shown as a toast. The dictionary requests
                            // chained from setJsonData then do not start, and the pickers stay empty.
                            setJsonData(json);
                        } catch (Exception e) {
                            ToastUtil.showShortToast(activity, "简历加载失败");
                        }
                    }
                });
            }

            // onFile carries an error text. An empty text hides the loading state without a toast.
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
     * Copies the resume record into the views and the save fields. Only Code 1 fills anything; any
     * other code shows Message when present. A missing key leaves the matching view and field as
     * they were.
     */
    private void setJsonData(String json) {
        JSONObject jsonObject = JSON.parseObject(json);
        if (jsonObject.containsKey("Code")) {
            // getIntValue accepts Code either as a number or as a numeric string, so both 1 and
            // "1" take the success branch.
            int code = jsonObject.getIntValue("Code");
            if (code == 1) {
                JSONObject dataObject = jsonObject.getJSONObject("Data");
                // The name is shown as sent, with no "-" fallback, unlike the read-only fields
                // below.
                if (dataObject.containsKey("XM")) {
                    tv_name.setText(dataObject.getString("XM"));//姓名
                }
                if (dataObject.containsKey("ID")) {
                    ID = dataObject.getIntValue("ID");
                }
                if (dataObject.containsKey("StuID")) {
                    StuID = dataObject.getIntValue("StuID");
                }
                // Read-only profile fields follow one pattern: a present, non-empty value is
                // shown; a present but empty or null value shows "-"; an absent key leaves the
                // layout's text.
                if (dataObject.containsKey("MZMC")) {
                    String MZMC = dataObject.getString("MZMC");
                    if (!TextUtils.isEmpty(MZMC)) {
                        tv_national.setText(MZMC);//民族
                    } else {
                        tv_national.setText("-");
                    }

                }
                if (dataObject.containsKey("XBMC")) {
                    String XBMC = dataObject.getString("XBMC");
                    if (!TextUtils.isEmpty(XBMC)) {
                        tv_sex.setText(XBMC);//性别
                    } else {
                        tv_sex.setText("-");
                    }
                }
                if (dataObject.containsKey("ZZMMMC")) {
                    String ZZMMMC = dataObject.getString("ZZMMMC");
                    if (!TextUtils.isEmpty(ZZMMMC)) {
                        tv_zhengzhi.setText(ZZMMMC);//政治面貌
                    } else {
                        tv_zhengzhi.setText("-");
                    }
                }
                if (dataObject.containsKey("ZYMC")) {
                    String ZYMC = dataObject.getString("ZYMC");
                    if (!TextUtils.isEmpty(ZYMC)) {
                        tv_zymc.setText(ZYMC);//专业名称
                    } else {
                        tv_zymc.setText("-");
                    }
                }
                if (dataObject.containsKey("ZYFX")) {
                    String ZYFX = dataObject.getString("ZYFX");
                    if (!TextUtils.isEmpty(ZYFX)) {
                        tv_zyfx.setText(ZYFX);//专业方向
                    } else {
                        tv_zyfx.setText("-");
                    }
                }
                if (dataObject.containsKey("SJHM")) {
                    String SJHM = dataObject.getString("SJHM");
                    if (!TextUtils.isEmpty(SJHM)) {
                        tv_phone.setText(SJHM);//手机号码
                    } else {
                        tv_phone.setText("-");
                    }
                }
                if (dataObject.containsKey("DZYX")) {
                    String DZYX = dataObject.getString("DZYX");
                    if (!TextUtils.isEmpty(DZYX)) {
                        tv_email.setText(DZYX);
                    } else {
                        tv_email.setText("-");
                    }
                }
                // Editable values go both to the view and to the matching field. On save, hobby,
                // introduction and letter are read back from their views, while WorkingPlace and
                // MonthlyPay are read back by the header click.
                if (dataObject.containsKey("WorkingPlace")) {
                    WorkingPlace = dataObject.getString("WorkingPlace");
                    edit_work.setText(WorkingPlace);
                }
                if (dataObject.containsKey("SpecialHobby")) {
                    SpecialHobby = dataObject.getString("SpecialHobby");
                    edit_hobby.setText(SpecialHobby);
                }
                if (dataObject.containsKey("MonthlyPay")) {
                    MonthlyPay = dataObject.getString("MonthlyPay");
                    edit_money.setText(String.valueOf(MonthlyPay));
                }
                // Weight and Height are shown through getInteger, so a numeric string in the reply
                // also displays; the string copies kept for saving are read further down.
                if (dataObject.containsKey("Weight")) {
                    edit_weight.setText(String.valueOf(dataObject.getInteger("Weight")));//体重

                }
                if (dataObject.containsKey("Height")) {
                    edit_height.setText(String.valueOf(dataObject.getInteger("Height")));
                }
                if (dataObject.containsKey("SelfIntroduction")) {
                    SelfIntroduction = dataObject.getString("SelfIntroduction");
                    edit_jieshao.setText(SelfIntroduction);
                }
                if (dataObject.containsKey("Letter")) {
                    Letter = dataObject.getString("Letter");
                    edit_zijie.setText(Letter);
                }
                // Only codes are stored here. No label appears yet because the dictionaries have
                // not been fetched; the callbacks started at the end compare each entry's Value
                // with these fields.
                if (dataObject.containsKey("Intention")) {
                    Intention = dataObject.getString("Intention");
                }
                if (dataObject.containsKey("MonthlyPay")) {
                    MonthlyPay = dataObject.getString("MonthlyPay");
                }
                if (dataObject.containsKey("Industry")) {
                    Industry = dataObject.getString("Industry");
                }
                if (dataObject.containsKey("Marital")) {
                    Marital = dataObject.getString("Marital");
                }
                if (dataObject.containsKey("ComputerGrade")) {
                    ComputerGrade = dataObject.getString("ComputerGrade");
                }
                if (dataObject.containsKey("Height")) {
                    Height = dataObject.getString("Height");
                }
                if (dataObject.containsKey("Weight")) {
                    Weight = dataObject.getString("Weight");
                }
                if (dataObject.containsKey("Photo")) {
                    Photo = dataObject.getString("Photo");
                    if (Photo != null && !TextUtils.isEmpty(Photo)) {
                        // Every "~" is removed before the path is used, e.g. "~/img/a.jpg" becomes
                        // "/img/a.jpg"; that stripped form is loaded from BASE_STU_JY_KEY plus the
                        // path and is also what onSaveEdit submits.
                        Photo = Photo.replace("~", "");
                        GlideUtil.loadPicture(ThridHawkey.BASE_STU_JY_KEY + Photo, add_img);
                    }

                }
                if (dataObject.containsKey("Health")) {
                    Health = dataObject.getString("Health");
                }
                if (dataObject.containsKey("CreateTime")) {
                    CreateTime = dataObject.getString("CreateTime");
                    if (CreateTime != null && !TextUtils.isEmpty(CreateTime)) {
                        // Every "T" is replaced, so text shaped yyyy-MM-ddTHH:mm:ss becomes
                        // yyyy-MM-dd HH:mm:ss.
                        CreateTime = CreateTime.replace("T", " ");
                    }
                }
                if (dataObject.containsKey("ModifyTime")) {
                    ModifyTime = dataObject.getString("ModifyTime");
                    if (ModifyTime != null && !TextUtils.isEmpty(ModifyTime)) {
                        ModifyTime = ModifyTime.replace("T", " ");
                    }
                }
                // The dictionary requests start only after the codes above are stored, so their
                // callbacks can match Intention, Industry, ComputerGrade, Health and Marital to
                // labels. SLCDDM also leads on to the skills and English lists.
                getYiXiangDto();//意向单位性质
                getHangData();//行业
                getJisuanData();//计算机等级
                getHealthData();//健康
                getMaritalData();//婚姻状态
                getSLCDDMData();//SLCDDM
            } else {
                // A failed lookup shows Message and starts none of the dictionaries, so the
                // pickers open with empty lists and the skills and English lists stay empty.
                if (jsonObject.containsKey("Message")) {
                    String message = jsonObject.getString("Message");
                    ToastUtil.showShortToast(activity, message);
                }
            }

        }
    }

    /*************
     * QYDWXZDM
     * <p>
     * 意向单位性质
     */
    MyTypeResume yixiangBean = null;
    /**
     * Labels in server order, handed to the picker; position i here is also position i in
     * yixiangBean's data.
     */
    List<String> yixiangStrs = new ArrayList<>();
    /**
     * Position preselected when the picker opens. Only the picker callback updates it, so it
     * starts at 0 even when the loaded Intention matches another entry.
     */
    int yixiangIndex = 0;

    /**
     * Finds a label's position by exact text match. The loop does not stop early, so with
     * duplicate labels the last match wins. No match, or no dictionary yet, returns 0, the same as
     * the first entry. Example: labels A, B, C with mStr "C" return 2; "D" returns 0.
     */
    private int getYixiangStrIndex(String mStr) {
        int type = 0;
        if (yixiangBean != null && yixiangBean.getData() != null) {
            List<MyTypeResume.DataBean> mData = yixiangBean.getData();
            if (mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    MyTypeResume.DataBean mBean = mData.get(i);
                    if (mBean.getText().equals(mStr)) {
                        type = i;
                    }
                }
            }
        }
        return type;
    }

    /**
     * Maps a chosen label back to its Value code for saving, last match winning. It returns ""
     * when the label is absent or the dictionary has not loaded, and onSaveEdit then treats
     * Intention as unselected.
     */
    private String getYixiangStr(String data) {
        String mStr = "";
        if (yixiangBean != null && yixiangBean.getData() != null) {
            List<MyTypeResume.DataBean> mData = yixiangBean.getData();
            if (mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    MyTypeResume.DataBean mBean = mData.get(i);
                    if (mBean.getText().equals(data)) {
                        mStr = mBean.getValue();
                    }
                }
            }
        }
        return mStr;
    }

    /**
     * Loads the dictionary with lxdm "QYDWXZDM", which feeds the picker behind tv_property. On
     * success it fills yixiangStrs and shows the label that matches the loaded Intention code.
     */
    private void getYiXiangDto() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("lxdm", "QYDWXZDM");

        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_DIC_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            LogUtil.e("--------getYiXiangDto------" + json);
                            // JsonUtil parses the whole reply as MyTypeResume. A failure is only
                            // printed, which leaves the picker list empty and tv_property
                            // unchanged.
                            yixiangBean = JsonUtil.fromJson(json, MyTypeResume.class);
                            if (yixiangBean != null && yixiangBean.getData() != null) {
                                List<MyTypeResume.DataBean> mData = yixiangBean.getData();
                                if (mData.size() > 0) {
                                    for (int i = 0; i < mData.size(); i++) {
                                        MyTypeResume.DataBean mBean = mData.get(i);
                                        // Labels are appended to yixiangStrs, which is not cleared
                                        // here; it is filled once for each successful resume load.
                                        yixiangStrs.add(mBean.getText());
                                        // The entry whose Value equals the loaded Intention code
                                        // supplies the shown label. If none matches, tv_property
                                        // keeps its layout text.
                                        if (Intention != null && !TextUtils.isEmpty(Intention)) {
                                            if (Intention.equals(mBean.getValue())) {
                                                tv_property.setText(mBean.getText());
                                            }
                                        }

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

    /****
     *  HYFLDM
     * 意向单位行业
     * */
    MyTypeResume hangBean = null;
    /**
     * Labels for the industry picker, filled by getHangData in server order.
     */
    List<String> hangStrs = new ArrayList<>();
    int hangIndex = 0;

    /**
     * Same lookup as getYixiangStrIndex but over hangBean: last exact text match, or 0 when
     * nothing matches.
     */
    private int getHangStrIndex(String mStr) {
        int type = 0;
        if (hangBean != null && hangBean.getData() != null) {
            List<MyTypeResume.DataBean> mData = hangBean.getData();
            if (mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    MyTypeResume.DataBean mBean = mData.get(i);
                    if (mBean.getText().equals(mStr)) {
                        type = i;
                    }
                }
            }
        }
        return type;
    }

    /**
     * Label-to-code lookup over hangBean. The "" it returns for an unknown label is submitted as
     * Industry without any check.
     */
    private String getHangStr(String data) {
        String mStr = "";
        if (hangBean != null && hangBean.getData() != null) {
            List<MyTypeResume.DataBean> mData = hangBean.getData();
            if (mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    MyTypeResume.DataBean mBean = mData.get(i);
                    if (mBean.getText().equals(data)) {
                        mStr = mBean.getValue();
                    }
                }
            }
        }
        return mStr;
    }

    /**
     * Loads the HYFLDM dictionary for tv_industry. On success it fills hangStrs and shows the
     * label for the loaded Industry code. Unlike Intention, an empty Industry passes onSaveEdit.
     */
    private void getHangData() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("lxdm", "HYFLDM");

        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_DIC_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            hangBean = JsonUtil.fromJson(json, MyTypeResume.class);
                            if (hangBean != null && hangBean.getData() != null) {
                                List<MyTypeResume.DataBean> mData = hangBean.getData();
                                if (mData != null && mData.size() > 0) {
                                    for (int i = 0; i < mData.size(); i++) {
                                        MyTypeResume.DataBean mBean = mData.get(i);
                                        // As with the other dictionaries, labels are appended to
                                        // hangStrs without clearing it first.
                                        hangStrs.add(mBean.getText());
                                        if (!TextUtils.isEmpty(Industry)) {//意向单位行业
                                            if (Industry.equals(mBean.getValue())) {
                                                tv_industry.setText(mBean.getText());
                                            }
                                        }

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

    /****
     * JSJDJDM计算机等级
     * */
    MyTypeResume jisuanBean = null;
    /**
     * Labels for the computer-grade picker, filled by getJisuanData.
     */
    List<String> jisuanStrs = new ArrayList<>();
    int jisuanIndex = 0;

    /**
     * Position lookup over jisuanBean: last exact text match, or 0 when nothing matches or the
     * dictionary is missing.
     */
    private int getJisuanIndex(String mStr) {
        int type = 0;
        if (jisuanBean != null && jisuanBean.getData() != null) {
            List<MyTypeResume.DataBean> mData = jisuanBean.getData();
            if (mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    MyTypeResume.DataBean mBean = mData.get(i);
                    if (mBean.getText().equals(mStr)) {
                        type = i;
                    }
                }
            }
        }
        return type;
    }

    /**
     * Label-to-code lookup over jisuanBean; it returns "" for an unknown label or before the
     * dictionary loads.
     */
    private String geJisuanStr(String data) {
        String mStr = "";
        if (jisuanBean != null && jisuanBean.getData() != null) {
            List<MyTypeResume.DataBean> mData = jisuanBean.getData();
            if (mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    MyTypeResume.DataBean mBean = mData.get(i);
                    if (mBean.getText().equals(data)) {
                        mStr = mBean.getValue();
                    }
                }
            }
        }
        return mStr;
    }

    /**
     * Loads the JSJDJDM dictionary for tv_computer_rank. ComputerGrade is not validated in
     * onSaveEdit, so leaving this picker untouched submits the loaded code or an empty string.
     */
    private void getJisuanData() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("lxdm", "JSJDJDM");

        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_DIC_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            jisuanBean = JsonUtil.fromJson(json, MyTypeResume.class);
                            if (jisuanBean != null && jisuanBean.getData() != null) {
                                List<MyTypeResume.DataBean> mData = jisuanBean.getData();
                                if (mData != null && mData.size() > 0) {
                                    for (int i = 0; i < mData.size(); i++) {
                                        MyTypeResume.DataBean mBean = mData.get(i);
                                        jisuanStrs.add(mBean.getText());
                                        // The loaded ComputerGrade code picks the label to show;
                                        // an empty code leaves tv_computer_rank as it is.
                                        if (!TextUtils.isEmpty(ComputerGrade)) {//计算机等级
                                            if (ComputerGrade.equals(mBean.getValue())) {
                                                tv_computer_rank.setText(mBean.getText());
                                            }
                                        }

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

    /***
     * 健康状况
     *JKZKDM
     * */

    MyTypeResume healthBean = null;
    /**
     * Labels for the health picker, filled by getHealthData.
     */
    List<String> healthStrs = new ArrayList<>();
    int healthIndex = 0;

    /**
     * Position lookup over healthBean: last exact text match, or 0 when nothing matches.
     */
    private int getHealthIndex(String mStr) {
        int type = 0;
        if (healthBean != null && healthBean.getData() != null) {
            List<MyTypeResume.DataBean> mData = healthBean.getData();
            if (mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    MyTypeResume.DataBean mBean = mData.get(i);
                    if (mBean.getText().equals(mStr)) {
                        type = i;
                    }
                }
            }
        }
        return type;
    }

    /**
     * Label-to-code lookup over healthBean. An empty result stored in Health makes onSaveEdit stop
     * with the health prompt.
     */
    private String geHealthStr(String data) {
        String mStr = "";
        if (healthBean != null && healthBean.getData() != null) {
            List<MyTypeResume.DataBean> mData = healthBean.getData();
            if (mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    MyTypeResume.DataBean mBean = mData.get(i);
                    if (mBean.getText().equals(data)) {
                        mStr = mBean.getValue();
                    }
                }
            }
        }
        return mStr;
    }

    /**
     * Loads the JKZKDM dictionary for tv_health and shows the label whose Value equals the loaded
     * Health code.
     */
    private void getHealthData() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("lxdm", "JKZKDM");

        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_DIC_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            healthBean = JsonUtil.fromJson(json, MyTypeResume.class);
                            if (healthBean != null && healthBean.getData() != null) {
                                List<MyTypeResume.DataBean> mData = healthBean.getData();
                                if (mData != null && mData.size() > 0) {
                                    for (int i = 0; i < mData.size(); i++) {
                                        MyTypeResume.DataBean mBean = mData.get(i);
                                        healthStrs.add(mBean.getText());
                                        if (!TextUtils.isEmpty(Health)) {
                                            if (Health.equals(mBean.getValue())) {
                                                tv_health.setText(mBean.getText());
                                            }
                                        }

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

    /****
     * HYZKDM婚姻状态
     * */
    MyTypeResume maritalBean = null;
    /**
     * Labels for the marital picker, filled by getMaritalData.
     */
    List<String> maritalStrs = new ArrayList<>();
    int maritalIndex = 0;

    /**
     * Position lookup over maritalBean: last exact text match, or 0 when nothing matches.
     */
    private int getMaritalIndex(String mStr) {
        int type = 0;
        if (maritalBean != null && maritalBean.getData() != null) {
            List<MyTypeResume.DataBean> mData = maritalBean.getData();
            if (mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    MyTypeResume.DataBean mBean = mData.get(i);
                    if (mBean.getText().equals(mStr)) {
                        type = i;
                    }
                }
            }
        }
        return type;
    }

    /**
     * Label-to-code lookup over maritalBean; the code it returns becomes Marital in the picker
     * callback.
     */
    private String getMaritalStr(String data) {
        String mStr = "";
        if (maritalBean != null && maritalBean.getData() != null) {
            List<MyTypeResume.DataBean> mData = maritalBean.getData();
            if (mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    MyTypeResume.DataBean mBean = mData.get(i);
                    if (mBean.getText().equals(data)) {
                        mStr = mBean.getValue();
                    }
                }
            }
        }
        return mStr;
    }

    /**
     * Loads the HYZKDM dictionary for tv_marital and shows the label whose Value equals the loaded
     * Marital code.
     */
    private void getMaritalData() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("lxdm", "HYZKDM");

        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_DIC_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            maritalBean = JsonUtil.fromJson(json, MyTypeResume.class);
                            if (maritalBean != null && maritalBean.getData() != null) {
                                List<MyTypeResume.DataBean> mData = maritalBean.getData();
                                if (mData != null && mData.size() > 0) {
                                    for (int i = 0; i < mData.size(); i++) {
                                        MyTypeResume.DataBean mBean = mData.get(i);
                                        maritalStrs.add(mBean.getText());
                                        if (!TextUtils.isEmpty(Marital)) {//婚姻状况
                                            if (Marital.equals(mBean.getValue())) {
                                                tv_marital.setText(mBean.getText());
                                            }
                                        }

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
     * Dictionary passed to the skills and English adapters through setTypeResume; no picker on
     * this screen uses it.
     */
    MyTypeResume SLCDDMBean = null;

    /**
     * Fetched after the resume loads. Its success is the only startup path to getSkillsList and
     * getEnglishList, so if it fails those lists stay empty until a child activity returns and
     * onActivityResult reloads one of them.
     */
    private void getSLCDDMData() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("lxdm", "SLCDDM");

        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_DIC_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            SLCDDMBean = JsonUtil.fromJson(json, MyTypeResume.class);
                            // Both lists are requested only after SLCDDMBean is assigned, so they
                            // can attach it when their rows arrive. If parsing throws first,
                            // neither list is requested.
                            getSkillsList();
                            getEnglishList();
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

    /****
     * XXXSDM 字典，用于教育经历列表
     * */
    MyTypeResume XXXSDMBean = null;

    /**
     * Started directly from initActivity, independent of the resume record; its success path leads
     * to getEducationData.
     */
    private void getXXXSDMData() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("lxdm", "XXXSDM");

        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_DIC_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            XXXSDMBean = JsonUtil.fromJson(json, MyTypeResume.class);
                            // The education list is started only after XXXSDMBean is set.
                            // getEducationData shows its rows only when this dictionary is
                            // present.
                            getEducationData();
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
     * Last parsed skills reply; its rows are copied into mSkillsData.
     */
    SkillsBean skillsBean = null;

    /**
     * Reloads the skills entries for account. It is called from the SLCDDM callback and, for
     * request code 0x101, from onActivityResult.
     */
    private void getSkillsList() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("xh", account);
        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_SKILLS_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The old rows are cleared and the adapter notified before parsing, so a
                        // reload never stacks on the previous rows and an empty reply leaves the
                        // list empty on screen.
                        if (mSkillsData.size() > 0 && mSkillsData != null) {
                            mSkillsData.clear();
                            if (skillsAdapter != null) {
                                skillsAdapter.notifyDataSetChanged();
                            }
                        }
                        setVisiable(false);
                        try {
                            LogUtil.e("-----getSkillsList----" + json);
                            skillsBean = JsonUtil.fromJson(json, SkillsBean.class);
                            if (skillsBean != null && skillsBean.getData() != null) {
                                if (skillsBean.getData().size() > 0) {
                                    mSkillsData.addAll(skillsBean.getData());
                                    // SLCDDMBean is attached before the notify so the rows bind
                                    // with it. On a reload from onActivityResult it is the
                                    // dictionary fetched at startup.
                                    if (SLCDDMBean != null && skillsAdapter != null) {
                                        skillsAdapter.setTypeResume(SLCDDMBean);
                                        skillsAdapter.notifyDataSetChanged();
                                    }
                                    if(skillsAdapter!=null){
                                        skillsAdapter.notifyDataSetChanged();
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

    /****
     * 英语技能
     * */
    EnglishSkill englishBean = null;
    /**
     * Backing list for engAdapter, cleared and refilled in place by getEnglishList.
     */
    List<EnglishSkill.DataBean> EngLishData = new ArrayList<>();

    /**
     * Reloads English entries for account; it is called from the SLCDDM callback and for request
     * code 0x102.
     */
    private void getEnglishList() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("xh", account);
        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_ENGLISH_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("-----getEnglishList----" + json);
                        // The list is cleared here without a notify; the adapter is notified only
                        // when the reply has rows.
                        if (EngLishData.size() > 0 && EngLishData != null) {
                            EngLishData.clear();
                        }
                        setVisiable(false);
                        try {
                            englishBean = JsonUtil.fromJson(json, EnglishSkill.class);
                            if (englishBean != null && englishBean.getData() != null) {
                                if (englishBean.getData().size() > 0) {
                                    EngLishData.addAll(englishBean.getData());
                                    if (englishBean != null && engAdapter != null) {
                                        // The English adapter receives SLCDDMBean too, the same
                                        // dictionary the skills adapter uses.
                                        engAdapter.setTypeResume(SLCDDMBean);
                                        engAdapter.notifyDataSetChanged();
                                    }
                                    if (engAdapter != null) {
                                        engAdapter.notifyDataSetChanged();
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

    /***
     * 证书
     *
     * */
    AwarsSkill AwarsBean = null;
    /**
     * Backing list for awadsApter, refilled in place by getAwarsData.
     */
    List<AwarsSkill.DataBean> AwarsData = new ArrayList<>();

    /**
     * Loads certificate entries for account with no dictionary involved. It is called from
     * initActivity and for request code 0x103.
     */
    private void getAwarsData() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("xh", account);
        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_CERTIFICATEL_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("-----getAwarsData----" + json);
                        // Old rows are dropped before the new reply is parsed, so a reload
                        // replaces the list rather than appending; the notify comes only when rows
                        // arrive.
                        if (AwarsData.size() > 0 && AwarsData != null) {
                            AwarsData.clear();
                        }
                        setVisiable(false);
                        try {
                            AwarsBean = JsonUtil.fromJson(json, AwarsSkill.class);
                            if (AwarsBean != null && AwarsBean.getData() != null) {
                                if (AwarsBean.getData().size() > 0) {
                                    AwarsData.addAll(AwarsBean.getData());
                                    if (awadsApter != null) {
                                        awadsApter.notifyDataSetChanged();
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

    /*****
     * 教育经历
     * */
    EducationSkills educationBean = null;
    /**
     * Backing list for educAdapter, refilled in place by getEducationData.
     */
    List<EducationSkills.DataBean> EducationData = new ArrayList<>();

    /**
     * Loads education entries for account. It is called from the XXXSDM callback and for request
     * code 0x104; in the second case XXXSDMBean is the dictionary fetched at startup.
     */
    private void getEducationData() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("xh", account);
        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_EDUCATON_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("-----getEducationData----" + json);
                        // Cleared before parsing so a reload after editing does not duplicate
                        // rows.
                        if (EducationData.size() > 0 && EducationData != null) {
                            EducationData.clear();
                        }
                        setVisiable(false);
                        try {
                            educationBean = JsonUtil.fromJson(json, EducationSkills.class);
                            if (educationBean != null && educationBean.getData() != null) {
                                if (educationBean.getData().size() > 0) {
                                    EducationData.addAll(educationBean.getData());
                                    // Rows are added to EducationData regardless, but the adapter
                                    // is given the dictionary and notified only when both the
                                    // adapter and XXXSDMBean are set.
                                    if (educAdapter != null && XXXSDMBean != null) {
                                        educAdapter.setTypeResume(XXXSDMBean);
                                        educAdapter.notifyDataSetChanged();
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
     * 社会技能
     */
    SocialSkills socialSkill = null;
    /**
     * Backing list for socialAdapter, refilled in place by getSocialData.
     */
    List<SocialSkills.DataBean> socialData = new ArrayList<>();

    /**
     * Loads social entries for account; it is called from initActivity and for request code 0x105,
     * and notifies socialAdapter only when rows arrive.
     */
    private void getSocialData() {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("xh", account);
        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_SOCIAL_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("-----getSocialData----" + json);
                        if (socialData.size() > 0 && socialData != null) {
                            socialData.clear();
                        }
                        setVisiable(false);
                        try {
                            socialSkill = JsonUtil.fromJson(json, SocialSkills.class);
                            if (socialSkill != null && socialSkill.getData() != null) {
                                if (socialSkill.getData().size() > 0) {
                                    socialData.addAll(socialSkill.getData());
                                    if (socialAdapter != null) {
                                        socialAdapter.notifyDataSetChanged();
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
     * Handles the five dictionary pickers and the five add buttons. A picker writes a code into
     * the field onSaveEdit submits; an add button opens a child activity whose result reloads one
     * list.
     */
    @OnClick({R.id.marital_view,
            R.id.health_view,
            R.id.rank_view,
            R.id.industry_view,
            R.id.property_view,
            R.id.job_skill,
            R.id.english_skill,
            R.id.certificates_skill,
            R.id.education_skill,
            R.id.social_skill})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.marital_view://婚姻状态
                // The keyboard is hidden before the popup opens, since one of the EditTexts may
                // still have focus.
                KeyBoardUtil.hideSoftKeyboard(activity);
                // ShopZujian shows maritalStrs with maritalIndex preselected, anchored to
                // item_view; before the dictionary loads, the list is empty.
                ShopZujian.getInstance().onShowWindow("婚姻状况", activity, maritalIndex, maritalStrs, item_view, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_marital.setText(str);
                        // The callback returns the chosen label. getMaritalStr turns it into the
                        // Value code stored in Marital, and getMaritalIndex records its position
                        // for the next opening. Example: labels A, B with values 10, 20; choosing
                        // B sets Marital to "20" and maritalIndex to 1.
                        maritalCode = getMaritalStr(str);
                        Marital = maritalCode;
                        maritalIndex = getMaritalIndex(str);
                    }
                });
                break;
            case R.id.health_view://健康状态
                KeyBoardUtil.hideSoftKeyboard(activity);
                ShopZujian.getInstance().onShowWindow("健康状况", activity, healthIndex, healthStrs, item_view, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_health.setText(str);
                        // The chosen health label becomes its code in Health, the field that
                        // onSaveEdit checks and sends.
                        healthCode = geHealthStr(str);
                        Health = healthCode;
                        healthIndex = getHealthIndex(str);
                    }
                });
                break;

            case R.id.rank_view://计算机等级
                KeyBoardUtil.hideSoftKeyboard(activity);
                ShopZujian.getInstance().onShowWindow("计算机等级", activity, jisuanIndex, jisuanStrs, item_view, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_computer_rank.setText(str);
                        // The chosen grade becomes its code in ComputerGrade; this field is sent
                        // even when empty.
                        jisuanCode = geJisuanStr(str);
                        ComputerGrade = jisuanCode;
                        jisuanIndex = getJisuanIndex(str);

                    }
                });
                break;
            case R.id.industry_view://意向单位行业
                KeyBoardUtil.hideSoftKeyboard(activity);
                ShopZujian.getInstance().onShowWindow("意向单位行业", activity, hangIndex, hangStrs, item_view, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String str) {
                        tv_industry.setText(str);
                        // The chosen industry label becomes its code in Industry, and hangIndex
                        // remembers its position.
                        hangCode = getHangStr(str);
                        Industry = hangCode;
                        hangIndex = getHangStrIndex(str);
                    }
                });
                break;
            case R.id.property_view://意向单位性质
                KeyBoardUtil.hideSoftKeyboard(activity);
                ShopZujian.getInstance().onShowWindow("意向单位性质", activity, yixiangIndex, yixiangStrs, item_view, new ShopZujian.OnClickListener() {

                    @Override
                    public void onCallBacK(String str) {
                        tv_property.setText(str);
                        // The chosen label becomes its code in Intention, the first field
                        // onSaveEdit checks.
                        yixiangCode = getYixiangStr(str);
                        Intention = yixiangCode;
                        yixiangIndex = getYixiangStrIndex(str);
                    }
                });

                break;
            // The add buttons open the same activities as row taps, with a null bundle but the
            // same request codes, so onActivityResult reloads the list either way.
            case R.id.job_skill:
                startForResult(null, 0x101, AddStuSkillAty.class);
                break;
            case R.id.english_skill:
                startForResult(null, 0x102, AddStuEngLishSkillAty.class);
                break;
            case R.id.certificates_skill:
                startForResult(null, 0x103, AddStuAwardsAty.class);
                break;
            case R.id.education_skill:
                startForResult(null, 0x104, AddStuEducationSkillAty.class);
                break;
            case R.id.social_skill:
                startForResult(null, 0x105, AddStuSocialSkillAty.class);
                break;
        }
    }

    /**
     * Reloads one list after a child activity returns RESULT_OK; the request code picks the list,
     * matching the codes used in initSkillsAdapter and onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent returns before the result code is checked, so a child that finishes with
        // RESULT_OK but no data triggers no reload.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x101:
                    getSkillsList();
                    break;
                case 0x102:
                    getEnglishList();
                    break;
                case 0x103:
                    getAwarsData();
                    break;
                // Education reloads directly and reuses XXXSDMBean from startup instead of
                // fetching the dictionary again.
                case 0x104:
                    getEducationData();
                    break;
                case 0x105:
                    getSocialData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Deletes one skills entry on the server by its ID. pos is the adapter position captured when
     * the swipe happened and is used only after the server confirms.
     */
    private void skillDelData(int id, int pos) {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        // The id travels as a decimal string and is signed together with appid and timestamp.
        map.put("id", String.valueOf(id));
        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_SKILLSDEL_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            JSONObject jsonObject = JSON.parseObject(json);
                            if (jsonObject.containsKey("Code")) {
                                // Only Code "1" removes the row, through the adapter's removeItem;
                                // the list is not refetched.
                                if ("1".equals(jsonObject.getString("Code"))) {
                                    if (skillsAdapter != null) {
                                        skillsAdapter.removeItem(pos);
                                    }
                                } else {
                                    // Any other code shows Message and leaves the row in place.
                                    ToastUtil.showShortToast(activity, jsonObject.getString("Message"));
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
     * Same flow as skillDelData against the English delete endpoint, ending in
     * engAdapter.removeItem(pos) on success.
     */
    private void DelEnglishData(int id, int pos) {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("id", String.valueOf(id));
        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_ENGLISHDEL_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            JSONObject jsonObject = JSON.parseObject(json);
                            if (jsonObject.containsKey("Code")) {
                                if ("1".equals(jsonObject.getString("Code"))) {
                                    if (engAdapter != null) {
                                        engAdapter.removeItem(pos);
                                    }
                                } else {
                                    ToastUtil.showShortToast(activity, jsonObject.getString("Message"));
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
     * Same flow for certificate entries, ending in awadsApter.removeItem(pos) on success.
     */
    private void DelCerticehData(int id, int pos) {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("id", String.valueOf(id));
        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_CERTIFICATELDEL_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            JSONObject jsonObject = JSON.parseObject(json);
                            if (jsonObject.containsKey("Code")) {
                                if ("1".equals(jsonObject.getString("Code"))) {
                                    if (awadsApter != null) {
                                        awadsApter.removeItem(pos);
                                    }
                                } else {
                                    ToastUtil.showShortToast(activity, jsonObject.getString("Message"));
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
     * Same flow for education entries, ending in educAdapter.removeItem(pos) on success.
     */
    private void DelEduCationData(int id, int pos) {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("id", String.valueOf(id));
        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_EDUCATONDEL_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            JSONObject jsonObject = JSON.parseObject(json);
                            if (jsonObject.containsKey("Code")) {
                                if ("1".equals(jsonObject.getString("Code"))) {
                                    if (educAdapter != null) {
                                        educAdapter.removeItem(pos);
                                    }
                                } else {
                                    ToastUtil.showShortToast(activity, jsonObject.getString("Message"));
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
     * Same flow for social entries, ending in socialAdapter.removeItem(pos) on success.
     */
    private void DelSocialData(int id, int pos) {
        setVisiable(true);
        timestamp = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("id", String.valueOf(id));
        String sign = MD5Util.createJySign(map).toUpperCase();
        LogUtil.e("sign", "============" + sign);
        LogUtil.e("sign", sign);
        map.put("sign", sign);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.API_STUDENT_SOCIALDEl_KEY, map, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            JSONObject jsonObject = JSON.parseObject(json);
                            if (jsonObject.containsKey("Code")) {
                                if ("1".equals(jsonObject.getString("Code"))) {
                                    if (socialAdapter != null) {
                                        socialAdapter.removeItem(pos);
                                    }
                                } else {
                                    ToastUtil.showShortToast(activity, jsonObject.getString("Message"));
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


    /*****
     * 更新头像
     * */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Only EVENT_CAMERA_PHOTO events carry a Photo as their data. The image takes the same
        // compress-then-upload path as a tap on the avatar. Photo here names the type, not the
        // String field of the same name, because it appears where Java expects a type.
        if (eventCenter.getEventCode() == GalleryFinal.EVENT_CAMERA_PHOTO) {
            Photo data = (Photo) eventCenter.getData();
            if (data != null) {
                compress(data.getPath());
            }
        }
    }

    /**
     * Validates and submits the edited resume as JSON. Five inputs are read here; MonthlyPay and
     * WorkingPlace must already be set by the header click, and the coded fields by setJsonData or
     * the pickers. The first failed check shows a prompt and returns before any request is made.
     */
    private void onSaveEdit() {
        // These five values are taken from the views at save time, trimmed, so text that is only
        // spaces counts as empty.
        SpecialHobby = edit_hobby.getText().toString().trim();
        Weight = edit_weight.getText().toString().trim();
        Height = edit_height.getText().toString().trim();
        SelfIntroduction = edit_jieshao.getText().toString().trim();
        Letter = edit_zijie.getText().toString().trim();

        // Checks run in this order: Intention, WorkingPlace, Health, Marital, hobby, MonthlyPay,
        // Weight, Height, introduction, Letter, Photo; only the first missing one is reported.
        // Industry and ComputerGrade are not checked and may be sent empty.
        if (TextUtils.isEmpty(Intention)) {
            ToastUtil.showShortToast(activity, "请选择意向单位性质");
            return;
        }
        if (TextUtils.isEmpty(WorkingPlace)) {
            ToastUtil.showShortToast(activity, "请填写意向工作地点");
            return;
        }
        if (TextUtils.isEmpty(Health)) {
            ToastUtil.showShortToast(activity, "请选择健康状况");
            return;
        }
        if (TextUtils.isEmpty(Marital)) {
            ToastUtil.showShortToast(activity, "请选择婚姻状况");
            return;
        }
        if (TextUtils.isEmpty(SpecialHobby)) {
            ToastUtil.showShortToast(activity, "请填写特长爱好");
            return;
        }
        if (TextUtils.isEmpty(MonthlyPay)) {
            ToastUtil.showShortToast(activity, "请填写期待月薪");
            return;
        }
        if (TextUtils.isEmpty(Weight)) {
            ToastUtil.showShortToast(activity, "请填写体重");
            return;
        }
        if (TextUtils.isEmpty(Height)) {
            ToastUtil.showShortToast(activity, "请填写身高");
            return;
        }
        if (TextUtils.isEmpty(SelfIntroduction)) {
            ToastUtil.showShortToast(activity, "请填写自我介绍");
            return;
        }
        if (TextUtils.isEmpty(Letter)) {
            ToastUtil.showShortToast(activity, "请填写自荐信");
            return;
        }
        // Photo comes from the loaded resume or a finished upload; an upload still in progress
        // leaves the earlier value in place.
        if (TextUtils.isEmpty(Photo)) {
            ToastUtil.showShortToast(activity, "请上传头像");
            return;
        }

        // Both times are set to the current moment as yyyy-MM-dd HH:mm:ss, replacing the values
        // setJsonData loaded.
        CreateTime = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        ModifyTime = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());

        // time is the compact 14-digit form, year down to seconds with no separators, used as the
        // signed timestamp. It is kept in a local and not in the shared timestamp field.
        String time = DateUtil.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());

        // uploadMap is built to compute the sign. It holds the same keys and values as the body
        // below, and createJySignNew runs over it, so a field added to the body without the same
        // key and value here is not covered by the sign.
        HashMap<String, String> uploadMap = new HashMap<>();
        uploadMap.put("appid", "YOUR_APP_ID");
        uploadMap.put("timestamp", time);
        uploadMap.put("CreateTime", CreateTime);
        uploadMap.put("ModifyTime", ModifyTime);
        uploadMap.put("ID", String.valueOf(ID));
        uploadMap.put("StuID", String.valueOf(StuID));
        uploadMap.put("Intention", Intention);
        uploadMap.put("MonthlyPay", MonthlyPay);
        uploadMap.put("WorkingPlace", WorkingPlace);
        uploadMap.put("SpecialHobby", SpecialHobby);
        uploadMap.put("Letter", Letter);
        uploadMap.put("SelfIntroduction", SelfIntroduction);
        uploadMap.put("Industry", Industry);
        uploadMap.put("ComputerGrade", ComputerGrade);
        uploadMap.put("Photo", Photo);
        uploadMap.put("Height", Height);
        uploadMap.put("Weight", Weight);
        uploadMap.put("Marital", Marital);
        uploadMap.put("Health", Health);
        String str = MD5Util.createJySignNew(uploadMap).toUpperCase();
        LogUtil.e("---sign---" + str);

        uploadMap.put("sign", str);

        // The body repeats uploadMap's values and adds the sign; ID and StuID go as decimal
        // strings, so an ID of 0 is sent as "0".
        ResumeRequest body = new ResumeRequest();
        body.setAppid("YOUR_APP_ID");
        body.setTimestamp(time);
        body.setCreateTime(CreateTime);
        body.setModifyTime(ModifyTime);
        body.setID(String.valueOf(ID));
        body.setStuID(String.valueOf(StuID));
        body.setIntention(Intention);
        body.setMonthlyPay(MonthlyPay);
        body.setWorkingPlace(WorkingPlace);
        body.setSpecialHobby(SpecialHobby);
        body.setLetter(Letter);
        body.setSelfIntroduction(SelfIntroduction);
        body.setIndustry(Industry);
        body.setComputerGrade(ComputerGrade);
        body.setPhoto(Photo);
        body.setHeight(Height);
        body.setWeight(Weight);
        body.setMarital(Marital);
        body.setHealth(Health);
        body.setSign(str);
        // Paired with setVisiable(false) in both callbacks below.
        setVisiable(true);
        // The body is JSON text from JsonUtil.toJson with a UTF-8 content type, sent by
        // getPostData and not as the form-style parameters of getTypeData.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, JsonUtil.toJson(body));
        LogUtil.e("---------canshu---------"+ThridHawkey.API_STUDENT_JIANEDIT_KEY+JsonUtil.toJson(body));

        NetHttpUtlis.getInstance(activity).getPostData(requestBody,ThridHawkey.API_STUDENT_JIANEDIT_KEY, new OnEvnentListener() {
            @Override
            public void onSuccess(final String json) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            // A blank reply only hides the loading state; the screen stays open.
                            if(!TextUtils.isEmpty(json)){
                                JSONObject jsonObject=JSON.parseObject(json);
                                if(jsonObject.containsKey("Code")){
                                    // On Code "1" the server's Message is shown and finish()
                                    // closes the screen. Otherwise Message is shown when present,
                                    // and the screen stays open so the user can save again.
                                    if("1".equals(jsonObject.getString("Code"))){
                                        ToastUtil.showShortToast(activity,jsonObject.getString("Message"));
                                        finish();
                                    }else {
                                        if(jsonObject.containsKey("Message")){
                                            ToastUtil.showShortToast(activity,jsonObject.getString("Message"));
                                        }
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
}
