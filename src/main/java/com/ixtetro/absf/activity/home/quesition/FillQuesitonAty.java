/*
 * Loads one questionnaire from the server, shows each question as a row in a single list, records
 * the user's answers directly on the question beans, and posts those answers back as JSON. getData
 * appends the fetched questions to data, which backs the adapter; convert builds option rows
 * through getItemView or geSortView, or attaches a text watcher for free-text questions. Each
 * click or edit changes the section flags (and ranking weights) and then stores isFinish's verdict
 * on the question. On submit, isZong requires every question's stored finish flag to be true,
 * getPrompt names the first unfinished question, and uploadData turns the selected sections into
 * the request body. Network results are handed to mHandler before any view or toast is touched.
 */
package com.ixtetro.absf.activity.home.quesition;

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FillQuesitonAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.add_nlistview)
    NListView nListView;
    @BindView(R.id.commit_view)
    View commit_view;

    /**
     * Created in initActivity, so it is null until then; every callback checks it before use.
     */
    QuickAdapter<FillDetalisBean.QuestionListBean> adapter = null;
    /**
     * Backing list shared with the adapter; getData only appends to it, so each successful load
     * adds that response's questions after any already present.
     */
    ArrayList<FillDetalisBean.QuestionListBean> data = new ArrayList<>();

    private String SubmitQuestionNaireDto = "";
    String result = "";

    /**
     * Questionnaire id read from the bundle key "type_key", or -1 when absent; it goes into both
     * the detail URL and the submit body.
     */
    private int mID = -1;

    @Override
    public int getLayoutId() {
        return R.layout.ab_home_fill_edit_quesition;
    }

    @Override
    public void onGetBundle(Bundle intent) {
        super.onGetBundle(intent);
        mID = intent.getInt("type_key", -1);
    }

    @Override
    public void initListener() {
        super.initListener();
        commit_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission goes ahead only when PreventRepeatUtlis.isFastClick() returns true;
                // otherwise the click is dropped.
                if (!PreventRepeatUtlis.isFastClick()) {
                    return;
                }
                uploadData();

            }
        });
    }

    /**
     * 上传参数
     */
    private void uploadData() {
        // The prompt runs first so the user sees which question is unfinished, then the same
        // isZong check stops the upload.
        getPrompt();
        boolean isZong = isZong();
        if (!isZong) {
            return;
        }

        CommitQusition commitQusition = new CommitQusition();
        List<CommitQusition.SubmitQuestionDto> list = new ArrayList<>();
        CommitQusition.SubmitQuestionDto dto = null;
        // Without an adapter the request is still sent, but with no question list set on
        // commitQusition.
        if (adapter != null && adapter.getData() != null) {
            List<FillDetalisBean.QuestionListBean> lis = adapter.getData();

            // One entry per question in list order; a question with no selected section is still
            // sent, with an empty section list.
            for (int j = 0; j < lis.size(); j++) {
                dto = new CommitQusition.SubmitQuestionDto();
                FillDetalisBean.QuestionListBean bean = lis.get(j);
                int questionType = bean.getQuestionType();
                List<CommitQusition.SubmitQuestionDto.SectionDtoList> madList = new ArrayList<>();

                List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> mlist = bean.getQuestionSectionList();
                if (mlist != null && mlist.size() > 0) {
                    for (FillDetalisBean.QuestionListBean.QuestionSectionListBean mbean : mlist) {
                        // Only sections whose flag is true are sent; for a text question that is
                        // the first section, set by the text watcher whenever the box is
                        // non-empty.
                        if (mbean.isIsfalse()) {
                            CommitQusition.SubmitQuestionDto.SectionDtoList madDdo = new CommitQusition.SubmitQuestionDto.SectionDtoList();
                            // Types 1, 2 and 5 send the section id alone, type 3 also sends the
                            // question's typed text, and type 4 also sends the rank held in
                            // weight; any other type adds a section object with none of these
                            // fields set.
                            if (questionType == 1 || questionType == 2 || questionType == 5) {
                                madDdo.setId(mbean.getId());
                                madDdo.setText(null);
                            } else if (questionType == 3) {
                                madDdo.setId(mbean.getId());
                                madDdo.setText(bean.getContent());
                            } else if (questionType == 4) {
                                madDdo.setId(mbean.getId());
                                madDdo.setWeight(mbean.getWeight());
                                madDdo.setText(null);
                            }

                            madList.add(madDdo);
                        }
                    }

                }

                dto.setQuestionType(questionType);
                dto.setQuestionId(bean.getId());
                dto.setSectionDtoList(madList);

                list.add(dto);
            }
            commitQusition.setQuestionList(list);
        }

        // Turned back off in both the success and the failure callback.
        setVisiable(true);
        //提交主体
        RequsetBean bean = new RequsetBean();
        bean.setId(mID);
        bean.setUserkey(user_key);
        bean.setSubmitQuestionNaireDto(commitQusition);

        //提交拼装
        LogUtil.e("---------zuhe------" + SubmitQuestionNaireDto);
        //上传参数
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, JsonUtil.toJson(bean));

        //开始上传
        NetHttpUtlis.getInstance(activity).getPostData(body, ThridHawkey.QUESITION_SUBMIT_KEY, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // The view updates and toasts are posted through mHandler rather than run inside
                // the network callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            JSONObject jsonObject = JSON.parseObject(result);
                            LogUtil.e("-----------jsonObject--------" + jsonObject.toString());
                            // A code of 200 shows a toast and closes the screen; any other code
                            // shows the server's msg when present; a body that fails to parse is
                            // ignored and the screen stays open.
                            if (jsonObject.containsKey("code")) {
                                if (jsonObject.getInteger("code") == 200) {
                                    ToastUtil.showShortToast(activity, "\u586b\u5199\u6210\u529f");
                                    finish();

                                } else if (jsonObject.containsKey("msg")) {
                                    ToastUtil.showShortToast(activity, jsonObject.getString("msg"));

                                }
                            }
                        } catch (Exception e) {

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
     * 判断是否填写满
     */
    private boolean isZong() {
        // True only when every question's stored finish flag is true; an empty list never enters
        // the loop and gives false. Example: with three questions of which two are finished,
        // number is 2 at the last index, not 3, so the result is false.
        boolean isFinish = false;
        if (adapter != null && adapter.getData() != null) {
            List<FillDetalisBean.QuestionListBean> mlist = adapter.getData();
            int number = 0;
            for (int i = 0; i < mlist.size(); i++) {
                boolean isFillFinish = mlist.get(i).isFinish();
                if (isFillFinish) {
                    number += 1;
                }
                if (i == mlist.size() - 1) {
                    if (number == mlist.size()) {
                        isFinish = true;
                    }
                }
            }
        }


        return isFinish;
    }

    /**
     * 弹出填写不完整提示
     */
    private void getPrompt() {
        // Walks the questions in order and shows a message for the first unfinished one of types 1
        // to 5, then stops; an unfinished question of any other type is passed over without a
        // message.
        boolean isZong = isZong();
        if (!isZong) {
            if (adapter != null && adapter.getData() != null) {
                List<FillDetalisBean.QuestionListBean> mlist = adapter.getData();
                ListIterator<FillDetalisBean.QuestionListBean> iterator = mlist.listIterator();
                while (iterator.hasNext()) {
                    FillDetalisBean.QuestionListBean bean = iterator.next();
                    boolean fillFinish = bean.isFinish();
                    int questionType = bean.getQuestionType();
                    if (questionType == 1) {
                        if (!fillFinish) {
                            result = "\u8bf7\u9009\u62e9\u5355\u9009\u9898";
                            ToastUtil.showShortToast(activity, result);
                            break;
                        }

                    } else if (questionType == 2) {
                        if (!fillFinish) {
                            result = "\u8bf7\u5b8c\u5584\u591a\u9009\u9898";
                            ToastUtil.showShortToast(activity, result);
                            break;
                        }

                    } else if (questionType == 3) {
                        if (!fillFinish) {
                            result = "\u8bf7\u5b8c\u5584\u95ee\u5377\u9898";
                            ToastUtil.showShortToast(activity, result);
                            break;
                        }

                    } else if (questionType == 4) {
                        if (!fillFinish) {
                            result = "\u8bf7\u5b8c\u5584\u6392\u5e8f\u9898";
                            ToastUtil.showShortToast(activity, result);
                            break;
                        }

                    } else if (questionType == 5) {
                        if (!fillFinish) {
                            result = "\u8bf7\u5b8c\u5584\u8bc4\u5206\u9898";
                            ToastUtil.showShortToast(activity, result);
                            break;
                        }

                    }
                }
            }

        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        if (head_view != null) {
            xiaomiNotch(head_view);
        }

        // Types 0, 1 and 5 use the option layout, type 3 uses the text layout, and every other
        // type also falls back to the option layout.
        MultiItemTypeSupport<FillDetalisBean.QuestionListBean> support = new MultiItemTypeSupport<FillDetalisBean.QuestionListBean>() {
            @Override
            public int getLayoutId(int position, FillDetalisBean.QuestionListBean t) {
                int res = 0;
                int questionType = t.getQuestionType();
                if (questionType == 0 || questionType == 1 || questionType == 5) {//单选布局
                    res = R.layout.item_ab_question_single;

                } else if (questionType == 3) {
                    res = R.layout.item_ab_edit_suggesition;//建议

                } else {
                    res = R.layout.item_ab_question_single;

                }

                return res;

            }

            @Override
            public int getViewTypeCount() {
                // The view type is the raw question type, and ListView needs each type to lie
                // between 0 and this count, so the large value covers any type number the server
                // sends.
                return 1000;
            }

            @Override
            public int getItemViewType(int position, FillDetalisBean.QuestionListBean dataBean) {
                return dataBean.getQuestionType();
            }
        };

        // convert rebinds a row for its question; rows are reused, so each branch must fully
        // rebuild or reset the reused views.
        adapter = new QuickAdapter<FillDetalisBean.QuestionListBean>(activity, data, support) {

            @Override
            protected void convert(BaseAdapterHelper helper, final FillDetalisBean.QuestionListBean item) {
                switch (item.getQuestionType()) {
                    case 1://单选题
                    case 2://多选题
                    case 5://评分题

                        TextView tv_qusition = helper.getView(R.id.tv_qusition);
                        if (item.getQuestionType() == 1) {//单选
                            tv_qusition.setText(" [\u5355\u9009\u9898]");

                        } else if (item.getQuestionType() == 2) {//多选
                            tv_qusition.setText(" [\u591a\u9009\u9898]");

                        } else if (item.getQuestionType() == 5) {//评分
                            tv_qusition.setText(" [\u8bc4\u5206\u9898]");

                        }

                        TextView tv_title = helper.getView(R.id.tv_title);
                        // The number is the 1-based list position glued to the title, e.g.
                        // position 0 with title "Q" shows "1Q".
                        tv_title.setText(String.valueOf(helper.getPosition() + 1) + item.getTitle());
                        LinearLayout linearLayout = helper.getView(R.id.single_linear);
                        // A reused row still holds the previous question's option views; without
                        // clearing them the new options would be added below the old ones.
                        if (linearLayout.getChildCount() > 0 && linearLayout != null) {
                            linearLayout.removeAllViews();
                        }
                        if (item != null && item.getQuestionSectionList() != null) {
                            List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> qusList = item.getQuestionSectionList();
                            for (int i = 0; i < qusList.size(); i++) {
                                FillDetalisBean.QuestionListBean.QuestionSectionListBean oo = qusList.get(i);
                                // Each section gets a freshly inflated row whose click handler
                                // holds this section, this question and this position.
                                View view = getItemView(oo, item, helper.getPosition());
                                linearLayout.addView(view);
                            }


                        }


                        break;
                    case 3://建议
                        TextView tv_qusition1 = helper.getView(R.id.tv_qusition);
                        tv_qusition1.setText(" [\u95ee\u5377\u9898]");

                        TextView tv_title1 = helper.getView(R.id.tv_title1);
                        tv_title1.setText(new StringBuffer().append(String.valueOf(helper.getPosition() + 1))
                                .append(item.getTitle())
                                .toString());

                        EditText edit_suggest = helper.getView(R.id.edit_suggest);
                        final List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> list = item.getQuestionSectionList();
                        // The watcher from the row's previous binding is kept in a tag keyed by
                        // R.id.edit_suggest; removing it before setText stops the new text from
                        // being written into the previous question's bean and stops watchers
                        // piling up.
                        Object oldWatcher = edit_suggest.getTag(R.id.edit_suggest);
                        if (oldWatcher instanceof TextWatcher) {
                            edit_suggest.removeTextChangedListener((TextWatcher) oldWatcher);
                        }
                        edit_suggest.setText(item.getContent());
                        TextWatcher watcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override//在某处输入文字之前，需要删除选中的文字数
                            //要输入的文本start start+beofore为光标  当前共更改的文字数则为count
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Mirrors the typed text into the bean and uses the first
                                // section's flag to record whether any text exists, which is what
                                // isFinish and uploadData read.
                                if (!TextUtils.isEmpty(s.toString())) {
                                    item.setContent(s.toString());
                                } else {
                                    item.setContent("");
                                }
                                if (list != null && list.size() > 0) {
                                    if (!TextUtils.isEmpty(s.toString())) {
                                        list.get(0).setIsfalse(true);
                                    } else {
                                        list.get(0).setIsfalse(false);
                                    }
                                }

                                if (adapter != null) {
                                    // The bean is looked up by the row position and its finish
                                    // flag is refreshed on every keystroke.
                                    FillDetalisBean.QuestionListBean bean = adapter.getData().get(helper.getPosition());
                                    bean.setFinish(isFinish(bean));

                                }

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        };
                        edit_suggest.addTextChangedListener(watcher);
                        edit_suggest.setTag(R.id.edit_suggest, watcher);
                        break;

                    case 4://排序题
                        TextView tv_qusition2 = helper.getView(R.id.tv_qusition);
                        tv_qusition2.setText(" [\u6392\u5e8f\u9898]");

                        TextView tv_title2 = helper.getView(R.id.tv_title);
                        tv_title2.setText(String.valueOf(helper.getPosition() + 1) + item.getTitle());
                        LinearLayout linearSort = helper.getView(R.id.single_linear);
                        // Same reset as the option rows, because ranking rows are also rebuilt on
                        // every bind.
                        if (linearSort.getChildCount() > 0 && linearSort != null) {
                            linearSort.removeAllViews();
                        }


                        if (item != null && item.getQuestionSectionList() != null) {
                            List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> qusList = item.getQuestionSectionList();
                            for (int i = 0; i < qusList.size(); i++) {
                                FillDetalisBean.QuestionListBean.QuestionSectionListBean oo = qusList.get(i);
                                View view = geSortView(oo, item, helper.getPosition());
                                linearSort.addView(view);
                            }


                        }


                        break;
                }


            }
        }

        ;
        nListView.setAdapter(adapter);


        // Runs after the adapter is attached so that the notifyDataSetChanged in the response
        // handler reaches the list.
        getData();

    }

    /**
     * 排序题状态
     */
    public View geSortView(final FillDetalisBean.QuestionListBean.QuestionSectionListBean oo, final FillDetalisBean.QuestionListBean item, final int position) {
        // Builds one ranking row: a selected section shows its rank number, an unselected one
        // shows the empty marker. Clicking assigns the next rank or removes the section and closes
        // the gap, then redraws the list. Example: A=1, B=2, C=3 with currentNumber 3; tapping B
        // sets currentNumber to 2 and moves C to 2, and tapping B again gives it rank 3.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ab_question_sorting, null);
        final ImageView item_empty = (ImageView) view.findViewById(R.id.item_empty);
        final TextView item_number = (TextView) view.findViewById(R.id.item_number);
        final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(oo.getTitle());

        if (oo.isIsfalse()) {//选择此题
            item_empty.setVisibility(View.INVISIBLE);
            item_number.setVisibility(View.VISIBLE);
            item_number.setText(String.valueOf(oo.getWeight()));
        } else {
            item_empty.setVisibility(View.VISIBLE);
            item_number.setVisibility(View.INVISIBLE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oo.isIsfalse()) {//选择此题
                    oo.setIsfalse(false);
                    // currentNumber is the count of ranked sections and is never lowered below
                    // zero.
                    int currentNumber = item.getCurrentNumber();
                    if (currentNumber > 0) {
                        currentNumber -= 1;
                        item.setCurrentNumber(currentNumber);

                    }
                    int weight = oo.getWeight();
                    if (item.getQuestionSectionList() != null) {
                        for (FillDetalisBean.QuestionListBean.QuestionSectionListBean other : item.getQuestionSectionList()) {
                            // Every other ranked section after the removed one moves up one place,
                            // so ranks stay 1..n without gaps.
                            if (other != oo && other.isIsfalse() && other.getWeight() > weight) {
                                other.setWeight(other.getWeight() - 1);
                            }
                        }
                    }
                    // The removed section's weight is neither shown nor sent while its flag is
                    // false, since both the row and uploadData read weight only for selected
                    // sections.
                    weight -= 1;
                    oo.setWeight(weight);

                } else {//没有选择此题
                    int itemCurrent = item.getCurrentNumber();
                    // The new rank is one more than the current count, so sections are numbered in
                    // the order they are tapped.
                    itemCurrent += 1;
                    item.setCurrentNumber(itemCurrent);

                    oo.setWeight(itemCurrent);
                    oo.setIsfalse(true);
                }

                if (adapter != null) {
                    // The redraw rebuilds every row from the updated weights, which is how the
                    // other rows' numbers change.
                    adapter.notifyDataSetChanged();
                    FillDetalisBean.QuestionListBean bean = adapter.getData().get(position);
                    bean.setFinish(isFinish(bean));

                }


            }
        });

        return view;
    }

    public View getItemView(final FillDetalisBean.QuestionListBean.QuestionSectionListBean oo, final FillDetalisBean.QuestionListBean item, final int position) {
        // Builds one choice row whose icon follows the section's flag; a click updates the flags
        // and redraws the list.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ab_quesition_view, null);
        final ImageView item_dan = (ImageView) view.findViewById(R.id.item_dan);
        TextView tv_conten = (TextView) view.findViewById(R.id.tv_content);


        if (oo.isIsfalse()) {//选择此题
            item_dan.setImageResource(R.mipmap.item_choose);
        } else {
            item_dan.setImageResource(R.mipmap.item_nor);
        }
        tv_conten.setText(oo.getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For types 1 and 5 all flags are cleared first, so afterwards the tapped section
                // is always selected and is the only one; for type 2 the tap simply toggles that
                // one section.
                if (item.getQuestionType() == 1 || item.getQuestionType() == 5) {//如果是单选将所有数据设置未false未选中


                    if (item != null) {
                        List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> mlist = item.getQuestionSectionList();
                        for (FillDetalisBean.QuestionListBean.QuestionSectionListBean bean : mlist) {
                            bean.setIsfalse(false);
                        }
                    }


                }

                if (oo.isIsfalse()) {//选择此题
                    oo.setIsfalse(false);
                } else {//没有选择此题
                    oo.setIsfalse(true);
                }
                item_dan.setImageResource(R.mipmap.item_choose);

                if (adapter != null) {
                    // notifyDataSetChanged makes convert rebuild every option row from the section
                    // flags, so the icons shown come from the flags, not from the icon set just
                    // above.
                    adapter.notifyDataSetChanged();
                    FillDetalisBean.QuestionListBean bean = adapter.getData().get(position);
                    bean.setFinish(isFinish(bean));

                }

            }
        });

        return view;
    }

    /***
     * 返回当前题目是否完成
     */
    private boolean isFinish(FillDetalisBean.QuestionListBean bean) {
        // Types 1, 5 and 3 count as finished once any section is selected; type 2 needs more than
        // one, e.g. 1 of 4 gives false and 2 of 4 gives true; type 4 needs every section ranked,
        // e.g. 3 of 3. An empty section list and any other type give false.
        boolean isFinish = false;
        if (bean.getQuestionType() == 1 || bean.getQuestionType() == 5 || bean.getQuestionType() == 3) {
            List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> qList = bean.getQuestionSectionList();

            for (int j = 0; qList != null && j < qList.size(); j++) {

                FillDetalisBean.QuestionListBean.QuestionSectionListBean ll = qList.get(j);
                if (ll.isIsfalse()) {//选中
                    isFinish = true;
                }
            }

        } else if (bean.getQuestionType() == 2) {//多选
            List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> qList = bean.getQuestionSectionList();
            int oo = 0;
            for (int k = 0; k < qList.size(); k++) {
                FillDetalisBean.QuestionListBean.QuestionSectionListBean ll = qList.get(k);
                if (ll.isIsfalse()) {//选中
                    oo += 1;
                }
                if (k == qList.size() - 1) {
                    if (oo > 1) {//选中1个以上
                        isFinish = true;
                    }
                }
            }

        } else if (bean.getQuestionType() == 4) {//排序题
            List<FillDetalisBean.QuestionListBean.QuestionSectionListBean> qList = bean.getQuestionSectionList();
            int oo = 0;
            for (int k = 0; k < qList.size(); k++) {
                FillDetalisBean.QuestionListBean.QuestionSectionListBean ll = qList.get(k);
                if (ll.isIsfalse()) {//选中
                    oo += 1;
                }
                if (k == qList.size() - 1) {
                    if (oo == qList.size()) {//全部选中
                        isFinish = true;
                    }
                }
            }

        }

        return isFinish;
    }

    public void getData() {
        // The id and user key go in the query string; the extra cfrom header is sent along with
        // this request.
        String url = ThridHawkey.QUESITION_DETAILS_KEY + "?id=" + mID + "&userkey=" + user_key;

        LogUtil.e("-------ddUrl------" + ThridHawkey.QUESITION_DETAILS_KEY + "?id=" + mID);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("cfrom", "thirdApplication")
                .build();
        // A new client is created for each load, and the response is handled asynchronously
        // through enqueue.
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A network failure only shows the exception message when it has one; nothing is
                // retried.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.showShortToast(activity, e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read inside the callback, and only the resulting string is passed
                // through mHandler.
                final String string = response.body().string();
                LogUtil.e("-------string--------" + string);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                        JSONObject jsonObject = JSON.parseObject(string);
                        if (jsonObject != null && jsonObject.containsKey("code")) {
                            // The questions are used only when the code is 200 and a data object
                            // exists; any parse error is caught and logged, leaving the list
                            // unchanged.
                            if (jsonObject.getInteger("code") == 200 && jsonObject.getJSONObject("data") != null) {

                                String oo = jsonObject.getJSONObject("data").toString();
                                objBean = JSON.parseObject(oo, FillDetalisBean.class);
                                if (objBean != null && objBean.getQuestionList() != null) {
                                    data.addAll(objBean.getQuestionList());
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }

                                }

                            }
                        }
                        } catch (Exception e) {
                            LogUtil.e("-------parse--------" + e.getMessage());
                        }


                    }
                });
            }
        });


    }

    /**
     * Holds the last parsed questionnaire detail; this class assigns it only in getData.
     */
    FillDetalisBean objBean = null;
}
