/*
 * Lets the user pick teachers from a server list that can be filtered by a search box, then
 * returns the picks to the caller. Each keystroke stores the text in xm and calls getJsAllData.
 * That call fills the shared data list which backs the adapter, and the tip layout switches among
 * loading, content, empty and retry states. Rows toggle each bean's choose and teacher flags in
 * place. OK gathers the chosen beans and returns them in a TeachChooseType under "type_key". With
 * type "0" any non-empty pick is accepted, and with type "1" only a single pick is accepted.
 */
package com.ixtetro.absf.activity.home.dept;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixtetro.absf.bean.teacher.TeachChooseBean;
import com.ixtetro.absf.bean.teacher.TeachChooseType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 教育进行选择
 */

public class EducationChooseAty extends BaseActivity {

    @BindView(R.id.type_recycleview)
    RecyclerView mRecycleView;
    @BindView(R.id.head_view)
    LinearLayout head_view;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.search_edit)
    EditText search_edit;

    MCommonAdapter<TeachChooseBean> adapter;

    /**
     * This is the same list object the adapter displays, so requests clear it and refill it in
     * place, then notify the adapter, and never replace it.
     */
    List<TeachChooseBean> data=new ArrayList<>();

    /**
     * Chosen by the caller: "0" accepts any number of picks and "1" accepts exactly one. Other
     * values make OK do nothing.
     */
    String type="0";

    /**
     * Search text sent with every request. It is reset to "" when the box is emptied.
     */
    private String xm="";


    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);

        // The mode falls back to "0" when the caller passes no "type" key.
        type=bundle.getString("type","0");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_apply_choose_teacher_ll;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if(head_view!=null){
            xiaomiNotch(head_view);
        }

        // The retry action on the error view simply repeats the request with the current search
        // text.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                getJsAllData();
            }
        });
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Each change to the text, including deleting back to empty, starts a new request.
                // Stale replies are dropped in getJsAllData.
                if(TextUtils.isEmpty(charSequence.toString())){
                    xm="";
                }else{
                    xm=charSequence.toString();
                }
                getJsAllData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        initAdapter();
        // The first load runs with xm still "", the initial value.
        getJsAllData();
    }

    private void initAdapter(){
        LinearLayoutManager manager=new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);

        adapter=new MCommonAdapter<TeachChooseBean>(activity,R.layout.item_ab_education_choosee_view,data) {
            @Override
            protected void convert(ViewHolder holder, TeachChooseBean item, int position) {
                View item_view = holder.getView(R.id.item_ll);
                ImageView img_choose = holder.getView(R.id.img_choose);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_content = holder.getView(R.id.tv_content);
                TextView tv_zhu = holder.getView(R.id.tv_zhu);
                TextView tv_assistant = holder.getView(R.id.tv_assistant);
                // The tick icon reflects the bean's choose flag, so a rebind after
                // notifyItemChanged shows its current state.
                if(item.isChoose()){
                    img_choose.setImageResource(R.mipmap.apply_job_release);
                }else{
                    img_choose.setImageResource(R.mipmap.apply_job_nor);
                }
                tv_name.setText(item.getJsxm());
                tv_content.setText(item.getYxmc());
                // isTeacher decides which of the two labels, tv_zhu or tv_assistant, gets the
                // filled background and white text. The other label gets the outline style.
                if(item.isTeacher()){
                    tv_zhu.setBackground(getResources().getDrawable(R.drawable.ab_btn_eduction_lv_bg));
                    tv_assistant.setBackground(getResources().getDrawable(R.drawable.ab_btn_eduction_right_lv_bg));
                    tv_zhu.setTextColor(getResources().getColor(R.color.white));
                    tv_assistant.setTextColor(getResources().getColor(R.color.ab_all_text_color));
                }else{
                    tv_zhu.setBackground(getResources().getDrawable(R.drawable.ab_btn_eduction_left_lv_bg));
                    tv_assistant.setBackground(getResources().getDrawable(R.drawable.ab_btn_eduction_r_solid_bg));
                    tv_zhu.setTextColor(getResources().getColor(R.color.ab_all_text_color));
                    tv_assistant.setTextColor(getResources().getColor(R.color.white));
                }



                // The click toggles the bean's choose flag and swaps the icon at once. The row is
                // then rebound from the bean.
                item_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        if(item.isChoose()){
                            item.setChoose(false);
                            img_choose.setImageResource(R.mipmap.apply_job_nor);
                        }else{
                            item.setChoose(true);
                            img_choose.setImageResource(R.mipmap.apply_job_release);
                        }

                        // position was captured when the row was bound. If a later search has
                        // shrunk the list, the range check skips the refresh.
                        if(adapter!=null&&position<mDatas.size()&&position>-1){
                            adapter.notifyItemChanged(position);
                        }
                    }
                });


                // Tapping tv_zhu toggles isTeacher. The icon set here is replaced on rebind by the
                // one matching isChoose, because choose itself is not changed.
                tv_zhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(item.isTeacher()){
                            item.setTeacher(false);
                            img_choose.setImageResource(R.mipmap.apply_job_nor);
                        }else{
                            item.setTeacher(true);
                            img_choose.setImageResource(R.mipmap.apply_job_release);
                        }

                        if(adapter!=null&&position<mDatas.size()&&position>-1){
                            adapter.notifyItemChanged(position);
                        }

                    }
                });

            }
        };

        mRecycleView.setAdapter(adapter);
    }


    private void getJsAllData(){
        data.clear();
        setVisiable(true);
        // The query is captured so that a reply can be matched to the text that produced it. For
        // example, typing "a" then "ab" sends two requests. If the "a" reply comes back after xm
        // has become "ab", it is ignored.
        final String query=xm;
        Http.http.createApi(EducatApi.class)
                .getJsAllData(user_key,xm)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        if(!query.equals(xm)){
                            return;
                        }
                        setVisiable(false);
                        data.clear();
                        // An empty body leaves the list empty and shows the empty view. If the
                        // array is malformed, the retry view is shown.
                        if(!TextUtils.isEmpty(s)){
                            try {
                                JSONArray jsonArray=new JSONArray(s);
                                if(jsonArray.length()>0){
                                    for (int i=0;i<jsonArray.length();i++){
                                        // Each array element is turned into a TeachChooseBean
                                        // through its JSON text. Beans start unchosen unless the
                                        // server JSON sets the flag.
                                        TeachChooseBean bean= JsonUtil.fromJson(jsonArray.optJSONObject(i).toString(),TeachChooseBean.class);
                                        data.add(bean);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                data.clear();
                                if(adapter!=null){
                                    adapter.notifyDataSetChanged();
                                }
                                mTipLayout.showNetError();
                                return;
                            }
                        }

                        if(adapter!=null){
                            adapter.notifyDataSetChanged();
                        }


                        // After a successful parse, no rows shows the empty view, and one or more
                        // rows shows the list.
                        if (adapter.getCount() == 0&&adapter!=null) {
                            mTipLayout.showEmpty();
                        } else {
                            mTipLayout.showContent();
                        }

                    }

                    @Override
                    public void fail(Object error) {
                        setVisiable(false);

                        // An empty error text shows nothing. The literal network-unavailable text
                        // shows the retry view. Any other error is shown as a message.
                        if (CheckUtil.isNull(error.toString())) {

                        } else if ("网络不可用".equals(error.toString())) {
                            mTipLayout.showNetError();
                        } else {
                            activity.showMessage(error);
                        }
                    }
                }));
    }

    @OnClick({R.id.back_img, R.id.ok_tvll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ok_tvll:
                // In mode "0" any non-empty selection is returned with RESULT_OK. An empty
                // selection leaves the screen open with no message.
                if("0".equals(type)){
                    List<TeachChooseBean> data = getChooseType();
                    if(data.size()>0&&data!=null){
                        TeachChooseType bean=new TeachChooseType();
                        bean.setList(data);
                        Intent intent=new Intent();
                        intent.putExtra("type_key",bean);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }else if("1".equals(type)){
                    List<TeachChooseBean> data = getChooseType();
                    if(data.size()>0&&data!=null){
                        if(data.size()>1){
                            ToastUtil.showShortToast(activity,"请选择一个分校管理领导");
                            return;
                        }
                        TeachChooseType bean=new TeachChooseType();
                        bean.setList(data);
                        Intent intent=new Intent();
                        intent.putExtra("type_key",bean);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Collects the chosen beans in list order from the currently loaded data, so picks from
     * earlier searches are not included. It returns an empty list when nothing is chosen or
     * loaded.
     */
    private List<TeachChooseBean> getChooseType(){
        List<TeachChooseBean> choose_data=new ArrayList<>();

        if(data!=null&&data.size()>0){
            for (TeachChooseBean bean:data){
                if(bean.isChoose()){
                    choose_data.add(bean);
                }
            }
        }

        return choose_data;
    }
}
