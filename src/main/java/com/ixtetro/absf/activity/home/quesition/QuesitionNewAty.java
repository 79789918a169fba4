/*
 * Shows a questionnaire the user has already filled in, for reading only. getData fetches the
 * questions by the id from the bundle. Only on success does getApplyQuesiDetalis post for the
 * saved answers and mark them onto the same question and option beans held in objBean. Once the
 * last question has been checked, setData builds a multi-type adapter over mData. Its convert
 * fills each row by question type, calling getItemView or geSortView for one row per option. Both
 * requests hand their results to listeners whose work is posted through mHandler, and failure
 * messages appear as toasts only when they are not empty.
 */
package com.ixtetro.absf.activity.home.quesition;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.adapter.BaseAdapterHelper;
import com.dream.life.library.adapter.MultiItemTypeSupport;
import com.dream.life.library.adapter.QuickAdapter;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.NListView;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.request.NewQusitionBean;
import com.ixtetro.absf.bean.student.FillDetalisBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 问卷
 */
public class QuesitionNewAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView head_view;//标题头部控件
    @BindView(R.id.add_nlistview)
    NListView nListView;//列表
    @BindView(R.id.commit_view)
    View commit_view;//提交按钮
    /**
     * Built once in setData, after the answers have been merged; it stays null if either request
     * fails or returns no usable data.
     */
    QuickAdapter<FillDetalisBean.QuestionListBean> adapter = null;
    /**
     * Backing list given to the adapter; it gets a single addAll of the merged questions from
     * objBean and is not cleared anywhere.
     */
    ArrayList<FillDetalisBean.QuestionListBean> mData = new ArrayList<>();
    /**
     * Questionnaire id from the bundle key "type_key"; it stays -1 when the key is absent and is
     * sent as is in both requests.
     */
    int mID = -1;
    /**
     * Questionnaire parsed by getData and shared with getApplyQuesiDetalis, which changes its
     * question and option beans in place. It must therefore be set before the second request's
     * reply is handled.
     */
    FillDetalisBean objBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_home_fill_edit_quesition;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // A missing key gives -1, and that value is still used in the query string and the request
        // body.
        mID = bundle.getInt("type_key", -1);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.setText("问卷详情");
        }
        // The submit control is hidden and convert disables the text answer, so nothing on this
        // screen can be sent back.
        commit_view.setVisibility(View.INVISIBLE);
        getData();
    }


    /**
     * First step of a chain: load the questionnaire, then getApplyQuesiDetalis adds the saved answers to
     * its questions. The order is needed because answers are matched against objBean.
     */
    public void getData() {
        // The id and userkey are appended as query parameters; the logged copy below leaves out
        // the userkey.
        String ddUrl = ThridHawkey.QUESITION_DETAILS_KEY + "?id=" + mID + "&userkey=" + user_key;
        LogUtil.e("-------ddUrl------" + ThridHawkey.QUESITION_DETAILS_KEY + "?id=" + mID);
        // setVisiable(true) here is undone by setVisiable(false) in both callbacks of this
        // request. The second request does not call it.
        setVisiable(true);
        NetHttpUtlis.getInstance(activity).onGetData(ddUrl, new OnEvnentListener() {
            @Override
            public void onSuccess(String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                        JSONObject jsonObject = JSON.parseObject(result);
                        // containsKey runs before getInteger, so a missing code never unboxes
                        // null. Any code other than 200, or a reply that can't be parsed, ends
                        // here with nothing loaded.
                        if (jsonObject != null && jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200
                                && jsonObject.getJSONObject("data") != null) {
                            String data = jsonObject.getJSONObject("data").toString();
                            // objBean has to be assigned before getApplyQuesiDetalis starts,
                            // because the answer reply is matched against its questions. A parse
                            // failure ends the chain here and nothing is shown.
                            objBean = JSON.parseObject(data, FillDetalisBean.class);
                            getApplyQuesiDetalis();
                        }
                        } catch (Exception e) {
                            LogUtil.e("-------parse--------" + e.getMessage());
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
                        // An empty failure message shows no toast at all.
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }

    private void getApplyQuesiDetalis() {
        // The id and user key travel in the JSON body, and the POST goes to the bare endpoint. The
        // query-string URL built below is only logged.
        NewQusitionBean pop = new NewQusitionBean();
        pop.setId(mID);
        pop.setUserkey(user_key);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtil.toJson(pop));
        String ddUrl = ThridHawkey.APPLY_QUESI_DETALIS_KEY + "?id=" + mID;
        LogUtil.e("---------url------" + ddUrl);

        NetHttpUtlis.getInstance(activity).getPostData(requestBody, ThridHawkey.APPLY_QUESI_DETALIS_KEY, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = JSON.parseObject(result);
                            // A reply without code is dropped without feedback, while a code other
                            // than 200 shows the server's msg. data is read as an object keyed by
                            // question id, each value an array of answer objects, and an empty
                            // object leaves the list empty.
                            if (jsonObject.containsKey("code")) {
                                if (jsonObject.getInteger("code") == 200) {
                                    JSONObject dataJsOn = jsonObject.getJSONObject("data");
                                    Set<String> dataKeys = dataJsOn.keySet();
                                    if (dataKeys != null && dataKeys.size() > 0) {
                                        if (objBean != null && objBean.getQuestionList() != null) {
                                            List<FillDetalisBean.QuestionListBean> questionListBeans = objBean.getQuestionList();
                                            // With no questions, run returns before mData or the
                                            // adapter is touched.
                                            if (questionListBeans.size() == 0) {
                                                return;
                                            } else {
                                                // The outer loop runs over questions and the inner
                                                // one over answer keys. Key "12" matches the
                                                // question whose id is 12, so key order does not
                                                // matter and keys with no question are skipped.
                                                for (int s = 0; s < questionListBeans.size(); s++) {
                                                    for (String dataKey : dataKeys) {
                                                        FillDetalisBean.QuestionListBean questionListBean = questionListBeans.get(s);
                                                        //获取详情平行服务器返回的ID和问题的ID是否相等
                                                        if (dataKey.equals(String.valueOf(questionListBean.getId()))) {
                                                            //获取问题的基本单选，多选
                                                            JSONArray dataDatas = dataJsOn.getJSONArray(dataKey);
                                                            if (dataDatas != null && dataDatas.size() > 0) {
                                                                // Each answer object in the array is applied by the
                                                                // question's type. One question can carry several
                                                                // answers, such as several chosen options.
                                                                for (int d = 0; d < dataDatas.size(); d++) {
                                                                    JSONObject dataChildObc = dataDatas.getJSONObject(d);
                                                                    if (questionListBean.getQuestionType() == 3) {
                                                                        //问卷调查
                                                                        if (dataChildObc.containsKey("answerContent")) {
                                                                            // For a type-3 question each answer overwrites
                                                                            // content, so the last object in the array wins.
                                                                            String answerContent = dataChildObc.getString("answerContent");//问卷调查答案
                                                                            questionListBean.setContent(answerContent);
                                                                        }
                                                                    } else if (questionListBean.getQuestionType() == 4) {
                                                                        //排序题
                                                                        List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> sectionListBeans = questionListBean.getQuestionSectionList();//问卷问题
                                                                        if (sectionListBeans != null && sectionListBeans.size() > 0) {
                                                                            for (FillDetalisBean.QuestionListBean.QuestionSectionListBean sectionListBean : sectionListBeans) {
                                                                                if (dataChildObc.containsKey("sectionId")) {
                                                                                    //判断服务器返回的id是否与选项id相同
                                                                                    int sectionId = dataChildObc.getInteger("sectionId");
                                                                                    int weight = dataChildObc.getInteger("weight");
                                                                                    if (sectionId == sectionListBean.getId()) {
                                                                                        sectionListBean.setIsfalse(true);//用于判断选中的题
                                                                                        sectionListBean.setWeight(weight);//用于获取题目选中是第几行显示
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    } else if (questionListBean.getQuestionType() == 1 || questionListBean.getQuestionType() == 2 || questionListBean.getQuestionType() == 5) {
                                                                        //单选，多选,评分题
                                                                        List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> sectionListBeans = questionListBean.getQuestionSectionList();//问卷
                                                                        if (sectionListBeans != null && sectionListBeans.size() > 0) {
                                                                            for (FillDetalisBean.QuestionListBean.QuestionSectionListBean sectionListBean : sectionListBeans) {
                                                                                // Types 1, 2 and 5 only set the chosen flag on the
                                                                                // option whose id equals sectionId; no weight is
                                                                                // kept for them.
                                                                                if (dataChildObc.containsKey("sectionId") && dataChildObc.getInteger("sectionId") == sectionListBean.getId()) {
                                                                                    sectionListBean.setIsfalse(true);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // This check sits inside the outer loop but is true
                                                    // only on its last pass. That way mData is filled
                                                    // and the adapter built once, after every question
                                                    // has been matched.
                                                    if (s == questionListBeans.size() - 1) {
                                                        if (objBean != null && objBean.getQuestionList() != null) {
                                                            mData.addAll(objBean.getQuestionList());
                                                            setData();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtil.showShortToast(activity, jsonObject.getString("msg"));
                                }
                            }
                        } catch (Exception io) {

                        }


                    }
                });
            }

            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }

    private void setData() {
        // Type 3 gets the text layout. Every other type, including 2 and 4, gets the single-choice
        // layout, whose tv_title and single_linear convert also uses for sorting questions.
        MultiItemTypeSupport ty = new MultiItemTypeSupport<FillDetalisBean.QuestionListBean>() {
            @Override
            public int getLayoutId(int position, FillDetalisBean.QuestionListBean questionBean) {
                //单选，多选,定义问卷
                switch (questionBean.getQuestionType()) {
                    case 0:
                    case 1:
                    case 5:
                        return R.layout.item_ab_question_single;
                    case 3:
                        return R.layout.item_ab_edit_suggesition;
                    default:
                        return R.layout.item_ab_question_single;
                }
            }

            @Override
            public int getItemViewType(int position, FillDetalisBean.QuestionListBean questionBean) {
                // The question type itself is the view type, so rows of different types are kept
                // apart when views are recycled. 1000 is reported as the number of such types.
                return questionBean.getQuestionType();
            }

            @Override
            public int getViewTypeCount() {
                return 1000;
            }
        };

        adapter = new QuickAdapter<FillDetalisBean.QuestionListBean>(activity, mData, ty) {
            @Override
            protected void convert(BaseAdapterHelper helper, FillDetalisBean.QuestionListBean bean) {
                // Type 0 and any type not listed here get a layout but are left unfilled.
                switch (bean.getQuestionType()) {
                    //问卷调查
                    case 3:
                        TextView tv_qusition = (TextView) helper.getView(R.id.tv_qusition);
                        tv_qusition.setText(" [问卷题]");
                        TextView tv_title1 = (TextView) helper.getView(R.id.tv_title1);
                        // The row number is the position plus one, joined straight to the title;
                        // position 0 with title "Color" shows "1Color".
                        tv_title1.setText(String.valueOf(helper.getPosition() + 1) + bean.getTitle());
                        EditText edit_suggest = (EditText) helper.getView(R.id.edit_suggest);
                        bean.getQuestionSectionList();
                        edit_suggest.setText(bean.getContent());
                        // Disabled so the saved text can be read but not edited.
                        edit_suggest.setEnabled(false);
                        break;
                    case 1:
                    case 2:
                    case 5:
                        TextView tv_qusition1 = (TextView) helper.getView(R.id.tv_qusition);
                        if (bean.getQuestionType() == 1) {
                            tv_qusition1.setText(" [单选题]");
                        } else if (bean.getQuestionType() == 2) {
                            tv_qusition1.setText(" [多选题]");
                        } else if (bean.getQuestionType() == 5) {
                            tv_qusition1.setText(" [评分题]");
                        }
                        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                        tv_title.setText(String.valueOf(helper.getPosition() + 1) + bean.getTitle());
                        LinearLayout single_linear = (LinearLayout) helper.getView(R.id.single_linear);
                        // A row view can come back for another question, so its old option views
                        // are cleared before this question's options are added.
                        if (single_linear.getChildCount() > 0 && single_linear != null) {
                            single_linear.removeAllViews();
                        }
                        if (bean != null && bean.getQuestionSectionList() != null) {
                            List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> list = bean.getQuestionSectionList();
                            for (int i = 0; i < list.size(); i++) {
                                FillDetalisBean.QuestionListBean.QuestionSectionListBean pop = list.get(i);
                                // One inflated row per option, shown as chosen only if the merge
                                // set its isfalse flag.
                                View itemViwe = getItemView(pop, bean, helper.getPosition());
                                single_linear.addView(itemViwe);
                            }
                        }
                        break;
                    case 4:
                        TextView tv_qusition2 = (TextView) helper.getView(R.id.tv_qusition);
                        tv_qusition2.setText(" [排序题]");
                        TextView tv_title2 = (TextView) helper.getView(R.id.tv_title);
                        tv_title2.setText(String.valueOf(helper.getPosition() + 1) + bean.getTitle());
                        LinearLayout sortLin = (LinearLayout) helper.getView(R.id.single_linear);
                        // The sorting layout reuses the same single_linear container, so it needs
                        // the same clearing.
                        if (sortLin.getChildCount() > 0 && sortLin != null) {
                            sortLin.removeAllViews();
                        }
                        if (bean != null && bean.getQuestionSectionList() != null) {
                            List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> list = bean.getQuestionSectionList();
                            for (int i = 0; i < list.size(); i++) {
                                FillDetalisBean.QuestionListBean.QuestionSectionListBean pop = list.get(i);
                                // Sorting options show their stored rank instead of a check image.
                                View itemViwe = geSortView(pop, bean, helper.getPosition());
                                sortLin.addView(itemViwe);
                            }
                        }
                        break;
                }
            }
        };
        nListView.setAdapter(adapter);
    }

    /**
     * Builds one sorting option row. A chosen option shows its weight as the rank number and hides
     * the empty image, while an unchosen one does the reverse. INVISIBLE keeps the hidden view's
     * space in the row.
     */
    public View geSortView(FillDetalisBean.QuestionListBean.QuestionSectionListBean bean, FillDetalisBean.QuestionListBean questionBean, int position) {
        // Inflated with no parent, so the XML root's layout params are not applied; addView in
        // convert gives it the container's defaults.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ab_question_sorting, null);
        ImageView item_empty = (ImageView) view.findViewById(R.id.item_empty);
        TextView item_number = (TextView) view.findViewById(R.id.item_number);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(bean.getTitle());
        if (bean.isIsfalse()) {
            item_number.setVisibility(View.VISIBLE);
            item_empty.setVisibility(View.INVISIBLE);
            item_number.setText(String.valueOf(bean.getWeight()));

        } else {
            item_number.setVisibility(View.INVISIBLE);
            item_empty.setVisibility(View.VISIBLE);
        }
        return view;
    }


    /**
     * 创建每一行的View
     */
    public View getItemView(FillDetalisBean.QuestionListBean.QuestionSectionListBean bean, FillDetalisBean.QuestionListBean questionBean, int position) {
        View qusitinVieew = LayoutInflater.from(activity).inflate(R.layout.item_ab_quesition_view, null);
        ImageView item_dan = (ImageView) qusitinVieew.findViewById(R.id.item_dan);
        TextView tv_content = (TextView) qusitinVieew.findViewById(R.id.tv_content);
        // isfalse is true only for options matched to a saved answer; every other option shows the
        // unselected image.
        if (bean.isIsfalse()) {
            item_dan.setImageResource(R.mipmap.item_choose);
        } else {
            item_dan.setImageResource(R.mipmap.item_nor);
        }
        tv_content.setText(bean.getTitle());
        return qusitinVieew;
    }

}
