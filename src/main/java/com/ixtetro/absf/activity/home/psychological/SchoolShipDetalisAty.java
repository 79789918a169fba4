/*
 * Shows one scholarship application in read-only form. The screen is opened with an "id" and a
 * "title" in its bundle, and initActivity uses them for the header and the fetch. getShcoolData
 * loads the record by id and hands the parsed SchoolShip to setJsonData. setJsonData fills the
 * name, requirement and evaluation fields and adds a tappable row for each attached file. It shows
 * the list of reasons when there are any and hides that section otherwise.
 */
package com.ixtetro.absf.activity.home.psychological;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.psychological.bean.SchoolShip;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class SchoolShipDetalisAty extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.edit_tiao)
    TextView edit_tiao;
    @BindView(R.id.edit_evaluation)
    EditText edit_evaluation;
    @BindView(R.id.reason_linear)
    LinearLayout reason_linear;
    @BindView(R.id.reason_recycle)
    RecyclerView mReasonCycle;

    /**
     * Backing list for the reasons adapter; it is filled once in setJsonData.
     */
    List<SchoolShip.ReasonsBean> reasonsBeans = new ArrayList<>();
    private String mId;
    private String title;
    SchoolShip objBean = null;
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.word_liner)
    LinearLayout word_liner;
    MCommonAdapter<SchoolShip.ReasonsBean> adapter = null;

    @Override
    public void onGetBundle(Bundle savedInstanceState) {
        super.onGetBundle(savedInstanceState);
        // The id defaults to "" when absent, but initActivity parses it with Integer.parseInt, so
        // callers must pass a numeric string; ScholarshipAty passes the row's application id.
        mId = savedInstanceState.getString("id", "");
        // Used as the header text; it falls back to "" when absent.
        title = savedInstanceState.getString("title", "");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.setText(title);
        }
        // The bundle is read in onGetBundle before this runs, so mId is already set here.
        getShcoolData(Integer.parseInt(mId));
    }

    /**
     * Fetches one record with the user key and id. Only a JSON reply with code 200 and a non-empty
     * "data" string is parsed and shown. Any other reply, or a parse failure, leaves the screen as
     * laid out, with no message.
     */
    private void getShcoolData(int id) {
        String url = ThridHawkey.SCHOLAR_WORK_APPLAY_SHIP_KEY + "?&userkey=" + user_key + "&id=" + id;
        LogUtil.e("--------url---------" + url);
        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        JSONObject object = null;
                        try {
                            object = JSON.parseObject(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (object != null && object.containsKey("code")) {
                            int code = object.getInteger("code");
                            if (code == 200) {
                                // "data" is read as a string and parsed a second time with
                                // JsonUtil into the SchoolShip type.
                                String da = object.getString("data");
                                if (!TextUtils.isEmpty(da)) {
                                    try {
                                        objBean = JsonUtil.fromJson(da, SchoolShip.class);
                                        setJsonData();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFile(String fial) {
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
     * Fills the views from objBean, skipping each view that is null. An empty requirement or
     * evaluation keeps whatever text the layout already has.
     */
    private void setJsonData() {
        if (objBean != null) {
            if (tv_name != null) {
                tv_name.setText(objBean.getScholarshipName());
            }
            if (edit_tiao != null) {
                // The field is disabled so the requirement is display-only.
                edit_tiao.setEnabled(false);
                if (!TextUtils.isEmpty(objBean.getRequirement())) {
                    edit_tiao.setText(objBean.getRequirement());
                }
            }
            if (edit_evaluation != null) {
                // The evaluation is shown in a disabled EditText, so it cannot be edited here.
                edit_evaluation.setEnabled(false);
                if (!TextUtils.isEmpty(objBean.getEvaluation())) {
                    edit_evaluation.setText(objBean.getEvaluation());
                }
            }
            // Each file adds a new row to word_liner. Because the rows are appended, running this
            // a second time would list every file twice; it runs once for each successful reply.
            if (objBean.getFiles() != null && objBean.getFiles().size() > 0) {
                List<SchoolShip.FilesBean> filesBeans = objBean.getFiles();
                for (int i = 0; i < filesBeans.size(); i++) {
                    SchoolShip.FilesBean word = filesBeans.get(i);
                    word_liner.addView(getWordView(word));
                }
            }
            //处理适用原因
            if (objBean.getReasons() != null && objBean.getReasons().size() > 0) {
                // Reasons are appended to the list the adapter reads, then the adapter and layout
                // manager are attached.
                reasonsBeans.addAll(objBean.getReasons());
                LinearLayoutManager linearlayout = new LinearLayoutManager(activity);
                linearlayout.setOrientation(LinearLayoutManager.VERTICAL);
                mReasonCycle.setLayoutManager(linearlayout);
                mReasonCycle.setNestedScrollingEnabled(false);
                adapter = new MCommonAdapter<SchoolShip.ReasonsBean>(activity, R.layout.item_aty_ab_school_ship, reasonsBeans) {
                    @Override
                    protected void convert(ViewHolder holder, SchoolShip.ReasonsBean reasonsBean, int i) {
                        EditText editText = holder.getView(R.id.edit_reason);
                        editText.setEnabled(false);
                        editText.setText(reasonsBean.getReason());
                    }
                };
                mReasonCycle.setAdapter(adapter);
                // The reasons section is visible only when at least one reason exists; a null or
                // empty list hides it.
                reason_linear.setVisibility(View.VISIBLE);
            } else {
                reason_linear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one file row: the original file name is both its label and the next screen's title.
     * The download address passed as "type_key" joins DOWNLOAD_FILE_KEY with the file's stored
     * name, not its original name.
     */
    private View getWordView(final SchoolShip.FilesBean word) {
        // Inflated with a null parent, so the row takes its layout parameters from word_liner when
        // addView attaches it.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_add_school_ship_ll, null);
        TextView tv_word = view.findViewById(R.id.tv_word);
        tv_word.setText(word.getOriginalName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", word.getOriginalName());
                bundle.putString("type_key", ThridHawkey.DOWNLOAD_FILE_KEY + word.getName());
                startActivity(bundle, DocumentWordAty.class);
            }
        });
        return view;
    }


    @Override
    public int getLayoutId() {
        return R.layout.ab_school_ship_details;
    }
}
