/*
 * Runs a self-assessment questionnaire screen: it loads a question list from the server, shows
 * each question as a row whose look and click behaviour depend on its numeric question type, and
 * submits the answers. Answers are kept in the question beans themselves: the section flag
 * `isIsfalse` marks an option as chosen or ranked, `weight` holds a rank, and `content` holds
 * typed text. Each tap or keystroke updates those beans and then recomputes the question's
 * `finish` flag. Submission first checks that every question is finished, then builds a request
 * from the chosen sections, posts it, and returns the total score to the caller.
 */
package com.ixtetro.absf.activity.home.quesition;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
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
import com.ixtetro.absf.bean.request.CommitQusition;
import com.ixtetro.absf.bean.request.RequsetBean;
import com.ixtetro.absf.bean.student.FillDetalisBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.duplicate.PreventRepeatUtlis;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Question types as labelled in the rows: 1 single choice, 2 multiple choice, 3 free-text
 * questionnaire, 4 sorting, 5 rating.
 */
public class DefaultQuesitonAty extends BaseActivity {

    /**
     * Top header bar; initActivity gives it notch handling and the screen title.
     */
    @BindView(R.id.head_view)
    HeaderView head_view;
    /**
     * List that shows one row per question through the adapter built in initActivity.
     */
    @BindView(R.id.add_nlistview)
    NListView nListView;
    /**
     * Submit button; its click listener is set in initListener.
     */
    @BindView(R.id.commit_view)
    View commit_view;

    /**
     * Set in initActivity. The click and text handlers check it for null and then read questions
     * back from its data by position.
     */
    QuickAdapter<FillDetalisBean.QuestionListBean> adapter = null;
    /**
     * Backing list shared with the adapter. getData appends the server questions to it, and all
     * answer state is written into these beans.
     */
    ArrayList<FillDetalisBean.QuestionListBean> data = new ArrayList<>();
    private String SubmitQuestionNaireDto = "";
    /**
     * Holds the text of the last incomplete-answer prompt shown by getPrompt.
     */
    String result = "";

    /**
     * Layout that holds the header, the question list and the submit view.
     */
    @Override
    public int getLayoutId() {
        return R.layout.ab_home_fill_edit_quesition;
    }

    /**
     * Builds the adapter before getData runs, so the server callback has an adapter to notify.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.setText("自我评测题");
        }
        // Picks the row layout from the question type. Type 3 gets the text-input layout, and
        // every other type gets the option-list layout that has `single_linear`.
        MultiItemTypeSupport support = new MultiItemTypeSupport<FillDetalisBean.QuestionListBean>() {
            @Override
            public int getLayoutId(int postion, FillDetalisBean.QuestionListBean o) {
                int questionType = o.getQuestionType();
                if (questionType == 0 || questionType == 1 || questionType == 5) {
                    return R.layout.item_ab_question_single;
                } else if (questionType == 3) {
                    return R.layout.item_ab_edit_suggesition;
                } else {
                    return R.layout.item_ab_question_single;
                }

            }

            @Override
            public int getViewTypeCount() {
                // The item view type is the raw question type, so this count must stay above the
                // largest type value. Types 0 to 5 fit easily.
                return 1000;
            }

            @Override
            public int getItemViewType(int postion, FillDetalisBean.QuestionListBean o) {

                // Rows of different question types are therefore never recycled into each other.
                return o.getQuestionType();
            }
        };
        // Binds a question bean to its row. The row's look and click handling are chosen from the
        // question type.
        adapter = new QuickAdapter<FillDetalisBean.QuestionListBean>(activity, data, support) {
            @Override
            protected void convert(BaseAdapterHelper helper, FillDetalisBean.QuestionListBean item) {
                int questionType = item.getQuestionType();
                // Choice and rating questions rebuild one option view per section. The title is
                // the 1-based position joined to the title text: at position 2 with title "X", the
                // int sum 3 is built first and then concatenated, giving "3X".
                if (questionType == 1 || questionType == 2 || questionType == 5) {
                    TextView tv_qusition = (TextView) helper.getView(R.id.tv_qusition);
                    if (item.getQuestionType() == 1) {
                        tv_qusition.setText(" [单选题]");
                    } else if (item.getQuestionType() == 2) {
                        tv_qusition.setText(" [多选题]");
                    } else if (item.getQuestionType() == 5) {
                        tv_qusition.setText(" [评分题]");
                    }
                    ((TextView) helper.getView(R.id.tv_title)).setText(helper.getPosition() + 1 + item.getTitle());
                    // 单选题
                    List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> questionSectionList = null;
                    LinearLayout single_linear = (LinearLayout) helper.getView(R.id.single_linear);
                    // Option views are rebuilt on every bind, so views left over from a recycled
                    // row must be removed first.
                    if (single_linear.getChildCount() > 0 && single_linear != null) {
                        single_linear.removeAllViews();
                    }
                    if (item != null && item.getQuestionSectionList() != null) {
                        questionSectionList = item.getQuestionSectionList();
                        for (int i = 0; i < questionSectionList.size(); i++) {
                            FillDetalisBean.QuestionListBean.QuestionSectionListBean bean = questionSectionList.get(i);
                            // Each option gets the row position so its click handler can find the
                            // same bean in the adapter data.
                            single_linear.addView(getItemView(bean, item, helper.getPosition()));
                        }
                    }
                } else if (questionType == 3) {
                    //问卷题
                    ((TextView) helper.getView(R.id.tv_qusition)).setText(" [问卷题]");
                    ((TextView) helper.getView(R.id.tv_title1)).setText(helper.getPosition() + 1 + item.getTitle());
                    EditText edit_suggest = (EditText) helper.getView(R.id.edit_suggest);
                    List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> list = item.getQuestionSectionList();
                    // The watcher attached on an earlier bind is stored as a view tag. Removing it
                    // before setText stops that old watcher from writing this question's text into
                    // the previous question's bean.
                    Object oldWatcher = edit_suggest.getTag(R.id.edit_suggest);
                    if (oldWatcher instanceof TextWatcher) {
                        edit_suggest.removeTextChangedListener((TextWatcher) oldWatcher);
                    }
                    // The text is restored from the bean before the new watcher is added, so this
                    // setText does not fire the new watcher.
                    edit_suggest.setText(item.getContent());
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Typed text is copied straight into the bean. Clearing the field
                            // stores an empty string.
                            if (!TextUtils.isEmpty(s.toString())) {
                                item.setContent(s.toString());
                            } else {
                                item.setContent("");
                            }
                            // A text question counts as answered through its first section's flag.
                            // The flag is true while the text is non-empty, and isFinish and the
                            // submit builder both read it.
                            if (list != null && list.size() > 0) {
                                if (!TextUtils.isEmpty(s.toString())) {
                                    list.get(0).setIsfalse(true);
                                } else {
                                    list.get(0).setIsfalse(false);
                                }
                            }
                            // The finish flag is recomputed on every keystroke, using the bean at
                            // this row's position.
                            if (adapter != null) {
                                FillDetalisBean.QuestionListBean listBean = adapter.getData().get(helper.getPosition());
                                listBean.setFinish(isFinish(listBean));
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    };
                    edit_suggest.addTextChangedListener(watcher);
                    // The watcher is stored under the field's id so the next bind of this view can
                    // find it and remove it.
                    edit_suggest.setTag(R.id.edit_suggest, watcher);
                } else if (questionType == 4) {
                    //排序题
                    ((TextView) helper.getView(R.id.tv_qusition)).setText(" [排序题]");
                    ((TextView) helper.getView(R.id.tv_title)).setText(helper.getPosition() + 1 + item.getTitle());

                    // Sorting questions use the same option container but fill it with ranking
                    // views from geSortView.
                    List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> questionSectionList = null;
                    LinearLayout single_linear = (LinearLayout) helper.getView(R.id.single_linear);
                    if (single_linear.getChildCount() > 0 && single_linear != null) {
                        single_linear.removeAllViews();
                    }
                    if (item != null && item.getQuestionSectionList() != null) {
                        questionSectionList = item.getQuestionSectionList();
                        for (int i = 0; i < questionSectionList.size(); i++) {
                            FillDetalisBean.QuestionListBean.QuestionSectionListBean bean = questionSectionList.get(i);
                            single_linear.addView(geSortView(bean, item, helper.getPosition()));
                        }
                    }

                }
            }
        };
        // The list starts empty; getData fills `data` and refreshes the adapter when the response
        // arrives.
        nListView.setAdapter(adapter);

        getData();
    }

    /**
     * Builds one option row of a sorting question. A ranked option shows its weight as a number;
     * an unranked option shows an empty marker. A click ranks or unranks the option and keeps the
     * ranks dense.
     */
    public View geSortView(FillDetalisBean.QuestionListBean.QuestionSectionListBean questionSection,
                           FillDetalisBean.QuestionListBean item, final int pos) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_ab_question_sorting, null);
        final ImageView item_empty = (ImageView) inflate.findViewById(R.id.item_empty);
        final TextView item_number = (TextView) inflate.findViewById(R.id.item_number);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        tv_title.setText(questionSection.getTitle());
        // The displayed rank comes directly from the section's weight.
        if (questionSection.isIsfalse()) {
            item_number.setVisibility(View.VISIBLE);
            item_empty.setVisibility(View.INVISIBLE);
            item_number.setText(String.valueOf(questionSection.getWeight()));
        } else {
            item_number.setVisibility(View.INVISIBLE);
            item_empty.setVisibility(View.VISIBLE);
        }
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 排序
                if (questionSection.isIsfalse()) {
                    // Unranking reduces the question's running counter, which never drops below
                    // zero, and shifts every higher-ranked option down by one.
                    questionSection.setIsfalse(false);
                    //当前序号
                    int currentNumber = item.getCurrentNumber();
                    if (currentNumber > 0) {
                        currentNumber--;
                        item.setCurrentNumber(currentNumber);
                    }
                    int weight = questionSection.getWeight();
                    // Example with A=1, B=2 and C=3 and a counter of 3: unranking A gives B=2→1,
                    // C=3→2, a counter of 2, and A's weight becomes 0.
                    for (FillDetalisBean.QuestionListBean.QuestionSectionListBean other : item.getQuestionSectionList()) {
                        if (other.isIsfalse() && other.getWeight() > weight) {
                            other.setWeight(other.getWeight() - 1);
                        }
                    }
                    // The unranked option keeps its weight minus one. Only ranked options display
                    // a weight, and the next ranking overwrites it.
                    weight = weight - 1;
                    questionSection.setWeight(weight);

                } else {
                    // Ranking gives the option the next number. After A, B and C are ranked the
                    // counter is 3, and re-ranking A then gives it weight 3.
                    int currentNumber = item.getCurrentNumber();
                    currentNumber = currentNumber + 1;
                    item.setCurrentNumber(currentNumber);
                    questionSection.setWeight(currentNumber);
                    questionSection.setIsfalse(true);
                }

                // The refresh rebuilds every row from the bean state. The finish flag is then
                // recomputed for the question at `pos`.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    FillDetalisBean.QuestionListBean listBean = adapter.getData().get(pos);
                    listBean.setFinish(isFinish(listBean));
                }
            }
        });
        return inflate;
    }

    /**
     * Builds one option row of a choice or rating question. Its icon reflects the section flag,
     * and a click updates the flags in the shared question bean.
     */
    public View getItemView(FillDetalisBean.QuestionListBean.QuestionSectionListBean questionSection,
                            FillDetalisBean.QuestionListBean item, final int pos) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_ab_quesition_view, null);
        final ImageView item_dan = (ImageView) inflate.findViewById(R.id.item_dan);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        if (questionSection.isIsfalse()) {
            item_dan.setImageResource(R.mipmap.item_choose);
        } else {
            item_dan.setImageResource(R.mipmap.item_nor);
        }
        tv_content.setText(questionSection.getTitle());
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-choice and rating questions clear every option before the toggle below.
                // The clicked option therefore always ends up selected, and tapping it again does
                // not deselect it.
                if (item.getQuestionType() == 1 || item.getQuestionType() == 5) {
                    if (item != null) {
                        List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> questionSectionList = item.getQuestionSectionList();
                        for (FillDetalisBean.QuestionListBean.QuestionSectionListBean bean : questionSectionList) {
                            bean.setIsfalse(false);
                        }
                    }
                }
                // Multiple-choice options are not cleared first, so each click toggles only this
                // option.
                if (questionSection.isIsfalse()) {
                    questionSection.setIsfalse(false);
                } else {
                    questionSection.setIsfalse(true);
                }
                item_dan.setImageResource(R.mipmap.item_choose);

                if (adapter != null) {
                    // The refresh redraws every option icon from the flags. The stored finish flag
                    // is then updated for the question at `pos`.
                    adapter.notifyDataSetChanged();
                    FillDetalisBean.QuestionListBean listBean = adapter.getData().get(pos);
                    listBean.setFinish(isFinish(listBean));
                }
            }
        });

        return inflate;
    }


    /**
     * Decides whether one question counts as answered, based on its section flags. Types without a
     * branch here, such as 0, always return false.
     */
    private boolean isFinish(FillDetalisBean.QuestionListBean listBean) {
        boolean isFinish = false;
        // Single-choice, rating and text questions need at least one flagged section. For text
        // questions that flag is section 0, which is set while the text is non-empty.
        if (listBean.getQuestionType() == 1 || listBean.getQuestionType() == 5 || listBean.getQuestionType() == 3) {
            List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> questionSectionList = listBean.getQuestionSectionList();
            for (int i = 0; questionSectionList != null && i < questionSectionList.size(); i++) {
                FillDetalisBean.QuestionListBean.QuestionSectionListBean bean = questionSectionList.get(i);
                if (bean.isIsfalse()) {
                    isFinish = true;
                }
            }
        } else if (listBean.getQuestionType() == 2) {
            // Multiple-choice questions need at least two flagged sections. The count is checked
            // on the last element, so an empty list returns false.
            List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> questionSectionList = listBean.getQuestionSectionList();
            int index = 0;
            for (int i = 0; i < questionSectionList.size(); i++) {
                FillDetalisBean.QuestionListBean.QuestionSectionListBean bean = questionSectionList.get(i);
                if (bean.isIsfalse()) {
                    index++;
                }
                // Example: with flags true, false, true the count reaches 2 at the last index, so
                // the question is finished. With only one flag true it is not.
                if (i == questionSectionList.size() - 1 && index > 1) {
                    isFinish = true;
                }
            }
        } else if (listBean.getQuestionType() == 4) {
            // Sorting questions are finished only when every section has been ranked. An empty
            // section list returns false.
            List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> questionSectionList = listBean.getQuestionSectionList();
            int index = 0;
            for (int i = 0; i < questionSectionList.size(); i++) {
                FillDetalisBean.QuestionListBean.QuestionSectionListBean bean = questionSectionList.get(i);
                if (bean.isIsfalse()) {
                    index++;
                }
                if (i == questionSectionList.size() - 1 && index == questionSectionList.size()) {
                    isFinish = true;
                }
            }
        }
        return isFinish;
    }

    /**
     * Questionnaire returned by getData. Its id is sent back with the submission.
     */
    FillDetalisBean objBean = null;

    /**
     * Fetches the questionnaire for the current user key. The work after the response runs through
     * mHandler, and the loading indicator is cleared on both success and failure.
     */
    public void getData() {
        // The query string begins with "?&" because the user key is appended as a second parameter
        // with nothing before it.
        String ddUrl = ThridHawkey.QUESITION_DETAILS_KEY + "?" + "&userkey=" + user_key;
        LogUtil.e("-------ddUrl------" + ThridHawkey.QUESITION_DETAILS_KEY);
        setVisiable(true);
        NetHttpUtlis.getInstance(activity).onGetData(ddUrl, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                setVisiable(false);
                                try {
                                JSONObject jsonObject1 = JSON.parseObject(result);
                                // Only a code of 200 loads questions. Any other code shows the
                                // server's `msg` as a toast when one is present.
                                if (jsonObject1 != null && jsonObject1.containsKey("code")) {
                                    int code = jsonObject1.getInteger("code");
                                    if (code == 200) {
                                        // The `data` object is serialized back to a string and
                                        // parsed again into the bean type.
                                        String data = jsonObject1.getJSONObject("data").toString();
                                        objBean = JSON.parseObject(data, FillDetalisBean.class);
                                        if (objBean != null && objBean.getQuestionList() != null) {
                                            // Questions are appended rather than replacing the
                                            // list, so calling this twice would duplicate them.
                                            DefaultQuesitonAty.this.data.addAll(objBean.getQuestionList());
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    } else if (jsonObject1.containsKey("msg")) {
                                        ToastUtil.showShortToast(activity, jsonObject1.getString("msg"));
                                    }
                                }
                                } catch (Exception e) {
                                    // Malformed or unexpected JSON is only printed, so the list
                                    // simply stays as it was.
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }

            // Failure callback: hides the loading indicator and shows the failure text if it is
            // not empty.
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
     * Attaches the submit click in addition to whatever the base class registers.
     */
    @Override
    public void initListener() {
        super.initListener();

        commit_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is dropped whenever PreventRepeatUtlis.isFastClick returns false.
                if (!PreventRepeatUtlis.isFastClick()) return;
                uploadData();
            }
        });
    }

    /**
     * Builds and posts the answers. Nothing is sent unless every question is finished, so objBean
     * is only read after questions have loaded.
     */
    private void uploadData() {
        // Shows a prompt for the first unfinished question of types 1 to 5 before the completeness
        // gate below.
        getPrompt();
        boolean zong = isZong();
        // An empty list also stops here, because isZong returns false when there are no questions.
        if (!zong) return;
        CommitQusition qusition = new CommitQusition();
        List<CommitQusition.SubmitQuestionDto> listBeen = new ArrayList<>();
        if (adapter != null && adapter.getData() != null) {
            List<FillDetalisBean.QuestionListBean> listBeen2 = adapter.getData();
            for (int i = 0; i < listBeen2.size(); i++) {
                CommitQusition.SubmitQuestionDto dto = new CommitQusition.SubmitQuestionDto();
                FillDetalisBean.QuestionListBean questionListBean = listBeen2.get(i);
                int questionType = questionListBean.getQuestionType();
                List<CommitQusition.SubmitQuestionDto.SectionDtoList> dtoLists = new ArrayList<>();
                // Only flagged sections are sent. A question with none is still sent, with an
                // empty section list.
                List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> questionSectionList = questionListBean.getQuestionSectionList();
                if (questionSectionList != null && questionSectionList.size() > 0) {
                    for (FillDetalisBean.QuestionListBean.QuestionSectionListBean sectionListBean : questionSectionList) {
                        // 有勾选
                        if (sectionListBean.isIsfalse()) {
                            // What each sent section carries depends on the question type. Choice
                            // and rating questions send only the id. Text questions send the id
                            // plus the typed text. Sorting questions send the id plus the rank.
                            CommitQusition.SubmitQuestionDto.SectionDtoList list = new CommitQusition.SubmitQuestionDto.SectionDtoList();
                            if (questionType == 1 || questionType == 2 || questionType == 5) {
                                // 选择题只存Id
                                list.setId(sectionListBean.getId());
                                list.setText(null);
                            } else if (questionType == 3) {
                                // 问卷题存id加text
                                list.setId(sectionListBean.getId());
                                list.setText(questionListBean.getContent());
                            } else if (questionType == 4) {
                                // 排序题存Id加序号
                                list.setId(sectionListBean.getId());
                                list.setWeight(sectionListBean.getWeight());
                                list.setText(null);
                            }
                            dtoLists.add(list);
                        }
                    }
                }
                // Type and id are copied for every question, in list order.
                dto.setQuestionType(questionType);
                dto.setQuestionId(questionListBean.getId());
                dto.setSectionDtoList(dtoLists);
                listBeen.add(dto);
            }
            qusition.setQuestionList(listBeen);
        }

        // The request wraps the user key, the questionnaire id and the answer list.
        RequsetBean requsetBean = new RequsetBean();
        requsetBean.setUserkey(user_key);
        requsetBean.setId(objBean.getId());
        requsetBean.setSubmitQuestionNaireDto(qusition);

        LogUtil.e("---------zuhe------" + SubmitQuestionNaireDto);

        setVisiable(true);
        // The request is sent as a JSON body built by JsonUtil from the request bean.
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        RequestBody postData = RequestBody.create(json, JsonUtil.toJson(requsetBean));
        LogUtil.e("------url----" + ThridHawkey.QUESITION_SUBMIT_KEY);
        NetHttpUtlis.getInstance(activity).getPostData(postData, ThridHawkey.QUESITION_SUBMIT_KEY,
                new OnEvnentListener() {
                    @Override
                    public void onSuccess(final String result) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                setVisiable(false);
                                try {
                                    JSONObject jsonObject = JSON.parseObject(result);
                                    if (jsonObject.containsKey("code")) {
                                        int code = jsonObject.getInteger("code");
                                        // On a code of 200 the caller receives RESULT_OK with the
                                        // total score, and the screen closes.
                                        if (code == 200) {
                                            ToastUtil.showShortToast(activity, "填写成功");
                                            Intent intent = new Intent();
                                            intent.putExtra("data", "data");
                                            // The score is computed from the current section flags
                                            // at the moment the response succeeds.
                                            intent.putExtra("score",getScore());
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        } else if (jsonObject.containsKey("msg")) {
                                            ToastUtil.showShortToast(activity, jsonObject.getString("msg"));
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
     * 获取总分
     */
    private int getScore() {
        // Adds up the score of every flagged section across all questions. Every ranked sorting
        // option and the flagged first section of a text question are included.
        int score=0;
        if (adapter != null && adapter.getData() != null) {
            // Example: options scoring 2 and 3 chosen in one question, plus an option scoring 1 in
            // another, give a total of 6.
            for (FillDetalisBean.QuestionListBean listBean : adapter.getData()) {
                List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> sectionListBeanList = listBean.getQuestionSectionList();
                if (sectionListBeanList != null && sectionListBeanList.size() > 0) {
                    for (int x = 0; x < sectionListBeanList.size(); x++) {
                        FillDetalisBean.QuestionListBean.QuestionSectionListBean sectionListBean = sectionListBeanList.get(x);
                        // 有勾选
                        if (sectionListBean.isIsfalse()) {
                            score+=sectionListBean.getScore();
                        }
                    }
                }
            }
        }

        return score;
    }

    /*
    判断是否整体做完
     */
    private boolean isZong() {
        // True only when every question's stored finish flag is set. An empty list returns false
        // because the check runs on the last index.
        boolean isZong = false;
        if (adapter != null && adapter.getData() != null) {
            List<FillDetalisBean.QuestionListBean> listBeen2 = adapter.getData();
            int index = 0;
            for (int i = 0; i < listBeen2.size(); i++) {
                FillDetalisBean.QuestionListBean questionListBean = listBeen2.get(i);
                if (questionListBean.isFinish()) {
                    index++;
                }
                // Example: with 4 questions and 3 of them finished, the count is 3 at index 3, so
                // the result stays false.
                if (i == listBeen2.size() - 1 && index == listBeen2.size()) {
                    isZong = true;
                }
            }
        }
        return isZong;
    }

    /**
     * Shows one toast for the first unfinished question in list order, and stores its text in
     * `result`. Nothing is shown when every question is finished.
     */
    private void getPrompt() {
        boolean zong = isZong();
        if (zong) return;
        if (adapter != null && adapter.getData() != null) {
            List<FillDetalisBean.QuestionListBean> listBeen2 = adapter.getData();
            // The loop stops at the first match. An unfinished question whose type is outside 1 to
            // 5 is skipped without any message.
            for (ListIterator<FillDetalisBean.QuestionListBean> iterator = listBeen2.listIterator(); iterator.hasNext(); ) {
                FillDetalisBean.QuestionListBean questionListBean = iterator.next();
                boolean isFinish = questionListBean.isFinish();
                int questionType = questionListBean.getQuestionType();
                if (questionType == 1 && !isFinish) {
                    result = "请选择单选题";
                    ToastUtil.showShortToast(activity, result);
                    break;
                } else if (questionType == 2 && !isFinish) {
                    result = "请完善多选题";
                    ToastUtil.showShortToast(activity, result);
                    break;
                } else if (questionType == 3 && !isFinish) {
                    result = "请完善问卷题";
                    ToastUtil.showShortToast(activity, result);
                    break;
                } else if (questionType == 4 && !isFinish) {
                    result = "请完善排序题";
                    ToastUtil.showShortToast(activity, result);
                    break;
                } else if (questionType == 5 && !isFinish) {
                    result = "请完善评分题";
                    ToastUtil.showShortToast(activity, result);
                    break;
                }
            }
        }
    }
}
