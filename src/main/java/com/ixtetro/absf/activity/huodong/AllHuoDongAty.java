/*
 * Collects the basic fields of a new activity (name, level, category, tag, host, organizers and
 * advisers) into one AllHuoBean, then hands it to the next step. On start it clears the item held
 * by the HuoDongUtlis singleton and fills a fixed level list. It loads two lists from the network:
 * organization codes and activity categories, where each category has child tags. Level and
 * category are picked in ShopPeiZujian popups, the tag in a FlowLayoutRadioGroup, and host,
 * organizers and advisers in other screens that report back through onActivityResult. The next
 * button checks the required fields, shares the item through HuoDongUtlis and opens
 * HuoDongFirstAty; when that screen returns RESULT_OK, this one finishes with RESULT_OK too.
 */
package com.ixtetro.absf.activity.huodong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.KeyBoardUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.FlowLayoutRadioGroup;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.HuoDongEnity;
import com.ixtetro.absf.bean.hdong.AllChooseHDType;
import com.ixtetro.absf.bean.hdong.AllHuoBean;
import com.ixtetro.absf.bean.hdong.HDTypeTTBB;
import com.ixtetro.absf.bean.hdong.HuoDongUtlis;
import com.ixtetro.absf.bean.hdong.HuoJiBieBB;
import com.ixtetro.absf.bean.teacher.ZZDMBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.jiguangim.keyboard.adpater.TextWatcherAdapter;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.editapply.SpaceItemDecoration;
import com.ixtetro.absf.utlis.zujian.ShopPeiZujian;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 所有类型的活动入口
 */
public class AllHuoDongAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;

    @BindView(R.id.edit_hd_ming)
    EditText edit_hd_ming;

    @BindView(R.id.tv_jibie)
    TextView tv_jibie;

    @BindView(R.id.recycle_add)
    RecyclerView recycle_add;

    @BindView(R.id.next_view)
    View next_view;

    @BindView(R.id.tv_neix)
    TextView tv_neix;

    @BindView(R.id.multiRadioGroup)
    FlowLayoutRadioGroup multiRadioGroup;

    @BindView(R.id.huo_view)
    View huo_view;

    @BindView(R.id.tv_zhi_tt)
    TextView tv_zhi_tt;

    @BindView(R.id.tv_zhu)
    TextView tv_zhu;

    @BindView(R.id.tv_zuzhi)
    TextView tv_zuzhi;

    /**
     * Rows for the grid adapter below; each row's ischoose flag holds its selected state, so the
     * list is the single source of truth for the check marks.
     */
    List<HuoDongEnity.RowsBean.ChildsBean> huoData=new ArrayList<>();

    MCommonAdapter<HuoDongEnity.RowsBean.ChildsBean> adapter=null;

    /**
     * Level beans and their display names, kept in the same order so a popup index or a name can
     * be mapped back to its code.
     */
    List<HuoJiBieBB> mJibies=new ArrayList<>();
    List<String> mJibieStrs=new ArrayList<>();
    @Override
    public void initListener() {
        // Keeps oItem's name in step with the field on every edit, so the next button reads the
        // current text without touching the view; an empty field stores "".
        edit_hd_ming.addTextChangedListener(new TextWatcherAdapter(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s.toString())){
                    oItem.setName("");
                }else {
                    oItem.setName(s.toString());
                }
            }
        });
    }

    /**
     * The activity being built, filled field by field by the pickers and result callbacks, then
     * published to HuoDongUtlis when the next button passes its checks.
     */
    private AllHuoBean oItem=new AllHuoBean();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view!=null){
            xiaomiNotch(head_view);
        }
        // Clears any item left in the singleton before this screen starts building a new one.
        HuoDongUtlis.getInstance().setoItem(null);
        initData();
        initListener();
        next_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in this order: name, host, category, organizer names, tag.
                // The first empty one shows its toast and stops, so the item is shared only when
                // all five are set.
                if (oItem!=null){
                    if (TextUtils.isEmpty(oItem.getName())){
                        ToastUtil.showShortToast(activity,"请输入活动名称");
                        return;
                    }
                    if (TextUtils.isEmpty(oItem.getOrganizers())){
                        ToastUtil.showShortToast(activity,"请选择主办方");
                        return;
                    }
                    if (TextUtils.isEmpty(oItem.getTypeId())){
                        ToastUtil.showShortToast(activity,"请选择活动类型");
                        return;
                    }
                    if (TextUtils.isEmpty(oItem.getOrganizerMc())){
                        ToastUtil.showShortToast(activity,"请选择组织者");
                        return;
                    }
                    if (TextUtils.isEmpty(oItem.getLabelId())){
                        ToastUtil.showShortToast(activity,"请选择活动类型");
                        return;
                    }
                    // The item goes into the singleton before HuoDongFirstAty starts, so that
                    // screen can read it; request code 288 is matched in onActivityResult.
                    HuoDongUtlis.getInstance().setoItem(oItem);
                    startForResult(null,288,HuoDongFirstAty.class);
                }
            }
        });

        GridLayoutManager manager=new GridLayoutManager(activity,4);
        recycle_add.setLayoutManager(manager);
        // Four columns with a 10dp gap converted to pixels, matching the span count of the grid
        // manager.
        recycle_add.addItemDecoration(new SpaceItemDecoration(4,
                dip2px(this, 10)));
        // Each grid cell shows one child tag as a radio button; its checked state is always
        // redrawn from the bean, so recycled views do not keep a stale check.
        adapter=new MCommonAdapter<HuoDongEnity.RowsBean.ChildsBean>(activity,R.layout.item_single_choose,huoData) {
            @Override
            protected void convert(ViewHolder holder, final HuoDongEnity.RowsBean.ChildsBean oo, final int position) {
                final RadioButton view= holder.getView(R.id.radioButton);
                view.setText(oo.getSubclassName());
                if (oo.isIschoose()){
                    view.setChecked(true);
                }else {
                    view.setChecked(false);
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the bean's flag and redraws the row, so the bean stays the record
                        // of the choice rather than the button.
                        if (oo.isIschoose()){
                            oo.setIschoose(false);
                        }else {
                            oo.setIschoose(true);
                        }
                        if (adapter!=null){
                            if (position>0&&position<huoData.size()){
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }
                });
            }
        };
        recycle_add.setAdapter(adapter);
        // Starts both dictionary requests; their results arrive later in callbacks, so the pickers
        // stay empty until then.
        getXueYuan();
        getAtyAcListData();
    }

    /**
     * Returns the id of the child at index type within the category whose id equals oItem's
     * typeId, e.g. type 2 gives the third child's id. If nothing matches, or typeId does not parse
     * as a number (the exception is caught), the result is "".
     */
    private String getSingleLabel(int type) {
        StringBuffer labels = new StringBuffer();
        String typeId = oItem.getTypeId();
        if (mHDNeis == null || mHDNeis.size() <= 0) {
            return labels.toString();
        }

        for (int i = 0; i < mHDNeis.size(); i++) {
            try {
                HuoDongEnity.RowsBean rowsBean = mHDNeis.get(i);
                if (rowsBean.getId() == Integer.parseInt(typeId)) {
                    List<HuoDongEnity.RowsBean.ChildsBean> childs = rowsBean.getChilds();
                    if (childs != null && childs.size() > 0) {
                        for (int k = 0; k < childs.size(); k++) {
                            if (k == type) {
                                labels.append(childs.get(k).getId());
                            }

                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return labels.toString();
    }

    /**
     * Like getSingleLabel but for several indexes: each child id gets a trailing comma, e.g.
     * indexes [0,2] with child ids 11 and 13 give "11,13,". An empty index list gives "". If an
     * index is out of range, the exception is caught and logged, and the ids appended before it
     * are kept.
     */
    private String getLabelIds(List<Integer> mtype) {
        StringBuffer labels = new StringBuffer();
        if (mtype.size() > 0) {
            String typeId = oItem.getTypeId();

            if (mHDNeis == null || mHDNeis.size() <= 0) {
                return labels.toString();
            }

            for (int i = 0; i < mHDNeis.size(); i++) {
                try {
                    HuoDongEnity.RowsBean rowsBean = mHDNeis.get(i);
                    if (rowsBean.getId() == Integer.parseInt(typeId)) {
                        List<HuoDongEnity.RowsBean.ChildsBean> childs = rowsBean.getChilds();
                        if (childs != null) {
                            Iterator iterator = mtype.iterator();
                            while (iterator.hasNext()) {
                                Integer key = (Integer) iterator.next();
                                labels.append(childs.get(key).getId() + ",");
                            }
                            LogUtil.e("-------选中的------" + labels.toString());
                        }
                    }

                } catch (Exception e) {
                    LogUtil.e("-----------捕获到异常情况了------");
                }
            }
        }
        return labels.toString();
    }

    /**
     * Level codes 1 to 5 with their names. The names list repeats them in the same order because
     * the popup shows names and callbacks map a name back to its code.
     */
    private void initData(){
        mJibies.add(new HuoJiBieBB("1","院系级"));
        mJibies.add(new HuoJiBieBB("2","校级"));
        mJibies.add(new HuoJiBieBB("3","市级"));
        mJibies.add(new HuoJiBieBB("4","省级"));
        mJibies.add(new HuoJiBieBB("5","国家级"));
        mJibieStrs.add("院系级");
        mJibieStrs.add("校级");
        mJibieStrs.add("市级");
        mJibieStrs.add("省级");
        mJibieStrs.add("国家级");
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel, e.g. 10dp at density 1.5 gives 15.5,
     * which becomes 15.
     */
    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_all_huo_dong_base_view_ll;
    }

    /**
     * Organization codes and names parsed from the dictionary reply, kept in parallel order;
     * setZZJGJson appends to them without clearing.
     */
    int zzdmIndx=0;
    List<ZZDMBean> zzdmBeans=new ArrayList<>();
    List<String> zzdmStrs=new ArrayList<>();
    /**
     * Re-parses the full reply. Only a code of 1 fills the lists, adding one bean and one name per
     * data element; a missing zzmc adds a null name. Any other code shows msg. Bad JSON is printed
     * and ignored.
     */
    private void setZZJGJson(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.has("code")) {
                if (object.optInt("code") == 1) {
                    if (object.has("data")) {
                        JSONArray array = object.optJSONArray("data");
                        if (array != null && array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                ZZDMBean bb = new ZZDMBean();
                                JSONObject o = array.optJSONObject(i);
                                if (o.has("zzdm")) {
                                    bb.setZzdm(o.optString("zzdm"));
                                }
                                if (o.has("zzmc")) {
                                    bb.setZzmc(o.optString("zzmc"));
                                }
                                zzdmStrs.add(bb.getZzmc());
                                zzdmBeans.add(bb);
                            }
                        }
                    }
                } else {
                    if (object.has("msg")) {
                        ToastUtil.showShortToast(AllHuoDongAty.this.activity, object.optString("msg"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records whether ChooseTypeAty was opened for organizers (3) or advisers (4);
     * onActivityResult reads it, because both share request code 273.
     */
    int type=0;
    @OnClick({R.id.view_jibie,R.id.view_neix,R.id.view_zuzhi,R.id.view_zhi_tt,R.id.zhu_view})
    public void onClick(View view){
        // The keyboard is hidden first so the popup or the next screen is not covered by it.
        KeyBoardUtil.hideSoftKeyboard(activity);
        switch (view.getId()){
            case R.id.view_jibie:
                if (mJibieStrs!=null&&mJibieStrs.size()>0){
                    ShopPeiZujian.getInstance().onShowWindow("选择活动级别", activity, jibieIndex,mJibieStrs, huo_view, new ShopPeiZujian.OnClickListener() {
                        @Override
                        public void onCallBacK(String str) {
                            tv_jibie.setText(str);
                            // The popup returns a display name, so the index and the level code
                            // are looked up by that name; the index is passed back to the next
                            // popup as its preselection.
                            jibieIndex = getJBdmIndex(str);

                            if (oItem!=null){
                                oItem.setLevel(getJBZZdm(str));
                            }
                        }
                    });
                }
                break;
            case R.id.view_neix:
                if (mHDNeiStrs!=null&&mHDNeiStrs.size()>0){
                    ShopPeiZujian.getInstance().onShowWindow("选择活动类型", activity, hDXIndex,mHDNeiStrs, huo_view, new ShopPeiZujian.OnClickListener() {
                        @Override
                        public void onCallBacK(String str) {
                            tv_neix.setText(str);

                            // Switching category stores the new category id, clears any chosen
                            // tag, and rebuilds the tag buttons from the new category's children.
                            hDXIndex=getHDNeiIndex(str);
                            HuoDongEnity.RowsBean rowsBean = mHDNeis.get(hDXIndex);
                            oItem.setTypeId(String.valueOf(rowsBean.getId()));
                            oItem.setLabelId("");
                            if (rowsBean!=null){
                                if (rowsBean.getChilds()!=null){
                                    List<HuoDongEnity.RowsBean.ChildsBean> childs = rowsBean.getChilds();
                                    setJsonData(childs);
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.view_zhi_tt:
                // The status string "4" tells ChooseTypeAty which list to show; the same value is
                // kept in type for the result.
                type=4;
                Bundle bundle=new Bundle();
                bundle.putString("status",String.valueOf(type));
                startForResult(bundle,273,ChooseTypeAty.class);
                break;
            case R.id.view_zuzhi:
                type=3;
                Bundle bundles=new Bundle();
                bundles.putString("status",String.valueOf(type));
                startForResult(bundles,273,ChooseTypeAty.class);
                break;
            case R.id.zhu_view:
                // Request code 274 returns the host name and its code as extras.
                startForResult(null,274,ZhuBanFangAty.class);
                break;
        }
    }

    private int jibieIndex=0;
    private int hDXIndex=0;
    /**
     * Collects the children of every category whose name equals data; with no match it returns an
     * empty list.
     */
    private List<HuoDongEnity.RowsBean.ChildsBean> getChildData(String data){
        List<HuoDongEnity.RowsBean.ChildsBean> mInfos=new ArrayList<>();
        if (mHDNeis!=null&&mHDNeis.size()>0){
            for (int i=0;i<mHDNeis.size();i++){
                HuoDongEnity.RowsBean oBean = mHDNeis.get(i);
                if (oBean.getCategoriesName().equals(data)){
                    mInfos.addAll(oBean.getChilds());
                }
            }
        }
        return mInfos;
    }

    /**
     * Returns the index of the last category whose name equals data, or -1 when there is none.
     */
    private int getHDNeiIndex(String data){
        int dmIndex=-1;
        if (mHDNeis!=null&&mHDNeis.size()>0){
            for (int i=0;i<mHDNeis.size();i++){
                HuoDongEnity.RowsBean oBean = mHDNeis.get(i);
                if (oBean.getCategoriesName().equals(data)){
                    dmIndex=i;
                }
            }
        }
        return dmIndex;
    }

    /**
     * Returns the index of the last level whose name equals data, or 0 when there is none, e.g.
     * "市级" gives 2.
     */
    private int getJBdmIndex(String data){
        int dmIndex=0;
        if (mJibies!=null&&mJibies.size()>0){
            for (int i=0;i<mJibies.size();i++){
                HuoJiBieBB oBean = mJibies.get(i);
                if (oBean.getJbName().equals(data)){
                    dmIndex=i;
                }
            }
        }
        return dmIndex;
    }

    /**
     * Maps a level name to its code, e.g. "市级" gives "3"; an unknown name gives "".
     */
    private String getJBZZdm(String data){
        String zzdm="";
        if (mJibies!=null&&mJibies.size()>0){
            ListIterator<HuoJiBieBB> iterator = mJibies.listIterator();
            while (iterator.hasNext()){
                HuoJiBieBB oBean = iterator.next();
                if (oBean.getJbName().equals(data)){
                    zzdm=oBean.getIndex();
                }
            }
        }
        return zzdm;
    }

    /**
     * Inflates a fresh radio button from the single-choice item layout. isChoose sets whether it
     * is enabled and isSetting whether it starts checked.
     */
    public RadioButton getRadioButton(String str, boolean isChoose, boolean isSetting){
        RadioButton radioButton=(RadioButton)LayoutInflater.from(activity).inflate(R.layout.item_single_choose,null);
        radioButton.setEnabled(isChoose);
        radioButton.setChecked(isSetting);
        radioButton.setText(str);
        return radioButton;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave oItem and the views unchanged.
        if (resultCode==RESULT_OK){
            if (requestCode==273){
                if (data!=null){
                    AllChooseHDType typeData = data.getParcelableExtra("type_key");
                    if (typeData!=null){
                        List<HDTypeTTBB.RowsBean> rows = typeData.getData();
                        if (rows!=null){
                            // Chosen rows become comma-joined names shown in the view and
                            // comma-joined accounts stored alongside them. Which pair is set
                            // depends on the type recorded when the picker was opened.
                            if (type==3){
                                if (oItem!=null){
                                    String allName=getAllTypeNames(rows);
                                    oItem.setOrganizerMc(allName);
                                    tv_zuzhi.setText(allName);

                                    String allType=getAllTypeAccount(rows);
                                    oItem.setOrganizerBs(allType);
                                }
                            }else if (type==4){
                                if (oItem!=null){
                                    String allName=getAllTypeNames(rows);
                                    oItem.setAdviserMc(allName);
                                    tv_zhi_tt.setText(allName);

                                    String allType=getAllTypeAccount(rows);
                                    oItem.setAdviserBs(allType);
                                }
                            }
                        }
                    }
                }
            }else  if (requestCode==274){
                if (data!=null){
                    String organizersBm = data.getStringExtra("organizersBm");
                    String organizers = data.getStringExtra("organizers");
                    // The host name and its code are checked separately, so a reply with only one
                    // of them updates only that field.
                    if (organizers!=null){

                        if (oItem!=null){
                            oItem.setOrganizers(organizers);
                        }
                        tv_zhu.setText(organizers);
                    }
                    if (organizersBm!=null){
                        if (oItem!=null){
                            oItem.setOrganizersBm(organizersBm);
                        }
                    }
                }
            }else if (requestCode==288){
                // HuoDongFirstAty returned RESULT_OK, so this screen passes success up to its own
                // caller and closes.
                setResult(RESULT_OK,new Intent());
                ToastUtil.showShortToast(activity,"发布成功");
                finish();
            }
        }
    }

    /**
     * Joins the chosen accounts with commas, e.g. A and B chosen, C not, gives "a,b". An
     * empty or all-unchosen list gives "".
     */
    private String getAllTypeAccount(List<HDTypeTTBB.RowsBean> rows){
        StringBuffer buffer=new StringBuffer("");
        for (int i=0;i<rows.size();i++){
            HDTypeTTBB.RowsBean rowsBean = rows.get(i);
            if (rowsBean.isChoose()){
                if (buffer.length()>0){
                    buffer.append(",");
                }
                buffer.append(rowsBean.getAccount());
            }
        }
        return buffer.toString();
    }

    /**
     * Same joining as getAllTypeAccount but with each chosen row's name, e.g. A and B chosen gives
     * "A,B".
     */
    private String getAllTypeNames(List<HDTypeTTBB.RowsBean> rows){
        StringBuffer buffer=new StringBuffer("");
        for (int i=0;i<rows.size();i++){
            HDTypeTTBB.RowsBean rowsBean = rows.get(i);
            if (rowsBean.isChoose()){
                if (buffer.length()>0){
                    buffer.append(",");
                }
                buffer.append(rowsBean.getName());
            }
        }
        return buffer.toString();
    }

    //-------------------------------------请求获取相关字典数据-start---------------------------------//

    List<HuoDongEnity.RowsBean> mHDNeis=new ArrayList<>();
    /**
     * Display names of the categories, in the same order as mHDNeis, so a popup index is also an
     * index into mHDNeis.
     */
    List<String> mHDNeiStrs=new ArrayList<>();
    /**
     * Requests the organization dictionary with the app credentials and superior code from
     * ThridHawkey. Both callbacks post to mHandler before touching views, and both hide the
     * loading state first.
     */
    private void getXueYuan() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", ThridHawkey.APP_ID_KEY);
        params.put("secretKey", ThridHawkey.SECRET_KEY);
        params.put("sjzzdm", ThridHawkey.SJZZDM_KEY);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.SUPERIOR_KEY, params, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                AllHuoDongAty.this.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AllHuoDongAty.this.setVisiable(false);
                        try {
                            // A quick fastjson check of code and data; only a non-empty data with
                            // code 1 is passed on to setZZJGJson. Parse errors are swallowed,
                            // leaving the lists as they were.
                            com.alibaba.fastjson.JSONObject object= JSON.parseObject(result);
                            if (object.containsKey("code")){
                                if (object.getInteger("code")==1){
                                    if (!TextUtils.isEmpty(object.getString("data"))){
                                        setZZJGJson(result);
                                    }
                                }else {
                                    if (object.containsKey("msg")){
                                        ToastUtil.showShortToast(activity,object.getString("msg"));
                                    }
                                }
                            }
                        }catch (Exception e){
                        }
                    }
                });
            }

            @Override
            public void onFile(final String fial) {

                AllHuoDongAty.this.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AllHuoDongAty.this.setVisiable(false);
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }

    //-------------------------------------请求获取相关字典数据-end---------------------------------//

    //---------------------------活动-start------------------------------//
    HuoDongEnity dongEnity=null;
    /**
     * Loads the activity categories. bindToLifecycle ties the subscription to this activity's
     * lifecycle, so the callback is tied to the screen that made the request.
     */
    private void getAtyAcListData(){
        Http.http.createApi(HuoDongApi.class)
                .getAtyAcList().compose(this.<JsonResult>bindToLifecycle())
                .compose(this.<JsonResult>applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        if (!TextUtils.isEmpty(result)){
                            dongEnity= JsonUtil.fromJson(result,HuoDongEnity.class);
                            if (dongEnity!=null&&dongEnity.getRows()!=null){
                                // Rows are appended and each category's name is added in the same
                                // order. The first category is preselected: its id, its label,
                                // index 0 and its tag buttons are set up as if the user had picked
                                // it.
                                mHDNeis.addAll(dongEnity.getRows());
                                for (int i=0;i<mHDNeis.size();i++){
                                    HuoDongEnity.RowsBean oo = mHDNeis.get(i);
                                    mHDNeiStrs.add(oo.getCategoriesName());
                                    if (i==0){
                                        oItem.setTypeId(String.valueOf(oo.getId()));
                                        tv_neix.setText(oo.getCategoriesName());
                                        hDXIndex = i;
                                        setJsonData(oo.getChilds());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object result) {
                        // An error message is shown unless CheckUtil reports it as null.
                        if (!CheckUtil.isNull(result.toString())) {
                            activity.showMessage(result);
                        }
                    }
                }));
    }
    //---------------------------活动-end------------------------------//

    private void setJsonData(List<HuoDongEnity.RowsBean.ChildsBean> childs) {
        multiRadioGroup.deleteAllViews();
        for (int i = 0; i < childs.size(); i++) {
           RadioButton radioButton= getRadioButton(childs.get(i).getSubclassName(),true,childs.get(i).isIschoose());
           multiRadioGroup.addRadioButton(radioButton);
        }
        multiRadioGroup.setChooseCallBack(new FlowLayoutRadioGroup.ChooseCallBack() {
            @Override
            public void onChoose(FlowLayoutRadioGroup group, RadioButton compoundButton, int id) {
                String mind = getSingleLabel(id);
                if (oItem!=null){
                    oItem.setLabelId(mind);
                }
            }

            @Override
            public void onMultiChoose(CheckBox compoundButton, List<Integer> multiTypeBeans) {

            }
        });
    }
}
