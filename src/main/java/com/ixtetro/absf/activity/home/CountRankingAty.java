/*
 * Shows a step-count leaderboard. On start it reads today's step total from the local step
 * database and uploads it. Only after the upload succeeds does it request the ranking list, whose
 * rows fill a RecyclerView through the shared data list. The row whose userNo matches the
 * logged-in account is copied into userItem and shown in the header card through handler message
 * 0x111. Each row's heart button sends a praise or cancels one, and on success updates that row's
 * bean and views in place rather than reloading the list.
 */
package com.ixtetro.absf.activity.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.widget.CircleImageView;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.StepEntity;
import com.ixtetro.absf.bean.student.StudentRank;
import com.ixtetro.absf.db.StepDataDao;
import com.ixtetro.absf.utlis.DateUtils;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class CountRankingAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.rank_recycle)
    RecyclerView rank_recycle;
    @BindView(R.id.img_header)
    CircleImageView img_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_step)
    TextView tv_step;
    @BindView(R.id.tv_numer)
    TextView tv_number;
    @BindView(R.id.tv_ranking)
    TextView tv_ranking;
    /**
     * Backing list handed to the adapter in initAdapter; sendStepRanking adds server rows to it
     * and then notifies the adapter, so both must refer to this same list instance.
     */
    List<StudentRank.StudentStepNumbersBean> data = new ArrayList<>();
    MCommonAdapter<StudentRank.StudentStepNumbersBean> adapter = null;
    /**
     * Today's step total sent to the server; it stays 0 when no usable local record exists for
     * today.
     */
    private int stepNumber = 0;
    private StudentRank objBean = null;
    /**
     * The current user's row, assigned in sendStepRanking just before message 0x111 is sent;
     * onHandlerMessage reads it, so that message must only be sent after this is set.
     */
    StudentRank.StudentStepNumbersBean userItem = null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_mine_personal_count_ranking;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        // The adapter is built before any request starts, so rows that arrive later have a list
        // and an adapter to land in.
        initAdapter();
        // Starts the chain: read local steps, upload them, then fetch the ranking.
        sendTodayStep();
    }

    // 查询当日步数
    private void sendTodayStep() {
        StepEntity curDateStepEntity;
        String today = DateUtils.getCurrentDate3();
        // The local record is looked up by the date string that DateUtils.getCurrentDate3 returns
        // for today.
        curDateStepEntity = StepDataDao.getInstances(activity)
                .getCurDataByDate(today);
        // If the lookup returns null, calling getStep throws, and a non-numeric step string makes
        // parseInt throw; both land in the catch, which still uploads, so the upload is attempted
        // in every case with stepNumber left at its previous value (0 on first run).
        try {
            stepNumber = Integer.parseInt(curDateStepEntity.getStep());
            // 发送后台
            sendUserStep();
        } catch (Exception e) {
            e.printStackTrace();
            // 发送后台
            sendUserStep();
        }
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new
                LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rank_recycle.setLayoutManager(linearLayoutManager);
        // Each row binds one ranking bean from data to the views of the item layout.
        adapter = new MCommonAdapter<StudentRank.StudentStepNumbersBean>(activity, R.layout.item_ab_mine_personal_ranking, data) {
            @Override
            protected void convert(ViewHolder holder, final StudentRank.StudentStepNumbersBean item, int position) {
                ImageView rankImg = holder.getView(R.id.step_img);
                // step_love and tv_number are final because the click listener and the praise
                // callbacks repaint these exact views.
                final ImageView step_love = holder.getView(R.id.step_love);
                TextView stepTv = holder.getView(R.id.tv_step);
                TextView nameTv = holder.getView(R.id.tv_name);
                final TextView tv_number = holder.getView(R.id.tv_number);
                TextView signTv = holder.getView(R.id.tv_sign);
                TextView stepPaiTv = holder.getView(R.id.step_pai);
                signTv.setText(item.getDescInfo());
                nameTv.setText(item.getUserName());
                CircleImageView headerImg = holder.getView(R.id.img_header);
                stepTv.setText(String.valueOf(item.getStepNumber()));
                // Photo paths containing "http" are loaded as given; any other non-empty value is
                // treated as a relative key and appended to the fixed image host base. An empty
                // path shows the default school image, which also resets a reused holder.
                if (!TextUtils.isEmpty(item.getHphoto())) {
                    if (item.getHphoto().contains("http")) {
                        GlideUtil.loadPicture(item.getHphoto(), headerImg, R.mipmap.school);
                    } else {
                        GlideUtil.loadPicture("https://oss.example/" + item.getHphoto(), headerImg, R.mipmap.school);
                    }
                } else {
                    headerImg.setImageResource(R.mipmap.school);
                }
                tv_number.setText(String.valueOf(item.getPraiseNumber()));
                // Rows praised at least once get the filled heart and white count text; zero
                // praises get the outline icon and grey text. Both praise callbacks repeat this
                // rule, so a toggle repaints the row the same way.
                if (item.getPraiseNumber() > 0) {
                    step_love.setImageResource(R.mipmap.img_love);
                    tv_number.setTextColor(getResources().getColor(R.color.white));
                } else {
                    step_love.setImageResource(R.mipmap.step_nor);
                    tv_number.setTextColor(getResources().getColor(R.color.all_585858_color));
                }
                step_love.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user's own row (isSelf 1) ignores taps. isOk 0 sends a praise, 1
                        // cancels it, and any other value does nothing. The button is disabled
                        // before the request, and the reply enables it again.
                        if (item.getIsSelf() != 1) {//1 是自己
                            if (item.getIsOk() == 0) {// 未点赞
                                step_love.setEnabled(false);
                                getStepPraise(String.valueOf(item.getStepNumberId()), item, step_love, tv_number);
                            } else if (item.getIsOk() == 1) {// 已经点赞
                                step_love.setEnabled(false);
                                getStepPraiseCancel(String.valueOf(item.getStepNumberId()), item, step_love, tv_number);
                            }
                        }
                    }
                });

                // Ranks 1 to 3 show a medal image and hide the number text; any other rank, e.g.
                // 7, hides the image and prints "7". Every branch sets both views' visibility
                // because holders are reused.
                switch (item.getRanking()) {
                    case 1:
                        rankImg.setVisibility(View.VISIBLE);
                        rankImg.setImageResource(R.mipmap.step_one);
                        stepPaiTv.setVisibility(View.GONE);
                        break;
                    case 2:
                        rankImg.setVisibility(View.VISIBLE);
                        rankImg.setImageResource(R.mipmap.step_two);
                        stepPaiTv.setVisibility(View.GONE);
                        break;
                    case 3:
                        rankImg.setVisibility(View.VISIBLE);
                        rankImg.setImageResource(R.mipmap.step_three);
                        stepPaiTv.setVisibility(View.GONE);
                        break;
                    default:
                        rankImg.setVisibility(View.GONE);
                        stepPaiTv.setVisibility(View.VISIBLE);
                        stepPaiTv.setText(String.valueOf(item.getRanking()));
                        break;
                }
            }
        };
        rank_recycle.setAdapter(adapter);
    }

    // 点赞
    private void getStepPraise(String stepNumberId, final StudentRank.StudentStepNumbersBean oo,
                               final ImageView step_love, final TextView number_tv) {
        // On success the bean itself is updated (isOk 1, count plus 1) and only this row's views
        // are repainted, with no list reload.
        Http.http.createApi(MineApi.class)
                .getStepPraise(user_key, stepNumberId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        step_love.setEnabled(true);
                        oo.setIsOk(1);
                        oo.setPraiseNumber(oo.getPraiseNumber() + 1);
                        number_tv.setText(String.valueOf(oo.getPraiseNumber()));
                        if (oo.getPraiseNumber() > 0) {
                            step_love.setImageResource(R.mipmap.img_love);
                            number_tv.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            step_love.setImageResource(R.mipmap.step_nor);
                            number_tv.setTextColor(getResources().getColor(R.color.all_585858_color));
                        }
                    }

                    // Failure leaves the bean and views unchanged and only re-enables the button
                    // so the user can tap again; the error is shown when its text is not empty.
                    @Override
                    public void fail(Object o) {
                        step_love.setEnabled(true);
                        if (!CheckUtil.isNull(o.toString())) {
                            activity.showMessage(o);
                        }
                    }
                }));
    }

    /**
     * Mirror of getStepPraise: on success isOk goes to 0 and the count drops by one, e.g. 1
     * becomes 0, which switches the row to the outline icon and grey text. Failure only re-enables
     * the button and shows non-empty error text.
     */
    private void getStepPraiseCancel(String stepNumberId, final StudentRank.StudentStepNumbersBean oo, final
    ImageView step_love, final TextView number_tv) {
        Http.http.createApi(MineApi.class)
                .getStepPraiseCancel(user_key, stepNumberId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        step_love.setEnabled(true);
                        oo.setIsOk(0);
                        oo.setPraiseNumber(oo.getPraiseNumber() - 1);
                        number_tv.setText(String.valueOf(oo.getPraiseNumber()));
                        if (oo.getPraiseNumber() > 0) {
                            step_love.setImageResource(R.mipmap.img_love);
                            number_tv.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            step_love.setImageResource(R.mipmap.step_nor);
                            number_tv.setTextColor(getResources().getColor(R.color.all_585858_color));
                        }
                    }

                    @Override
                    public void fail(Object o) {
                        step_love.setEnabled(true);
                        if (!CheckUtil.isNull(o.toString())) {
                            activity.showMessage(o);
                        }
                    }
                }));
    }

    // 发送当前步数到后台
    private void sendUserStep() {
        // setVisiable is switched on before the request and off in both callbacks, bracketing the
        // call.
        setVisiable(true);
        Http.http.createApi(MineApi.class)
                .sendUserStep(user_key, String.valueOf(stepNumber))
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        // The ranking is requested only after the upload succeeds, so it reflects
                        // today's uploaded total; on failure the chain stops here and no ranking
                        // is requested.
                        setVisiable(false);
                        // 获取排名
                        sendStepRanking();
                    }

                    @Override
                    public void fail(Object o) {
                        setVisiable(false);
                    }
                }));
    }

    // 排名
    private void sendStepRanking() {
        setVisiable(true);
        Http.http.createApi(MineApi.class)
                .sendStepRanking(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        // An empty body changes nothing; otherwise the JSON is parsed into
                        // StudentRank and its rows are added to data before the adapter is
                        // notified.
                        if (!TextUtils.isEmpty(s)) {
                            objBean = JSON.parseObject(s, StudentRank.class);
                            if (objBean != null) {
                                if (objBean.getStudentStepNumbers() != null) {
                                    data.addAll(objBean.getStudentStepNumbers());
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Scans for the first row whose userNo equals the logged-in
                                    // account; only a match fills userItem and triggers the header
                                    // update, so with no match the header keeps its layout values.
                                    for (StudentRank.StudentStepNumbersBean bean : data) {
                                        if (bean.getUserNo().equals(account)) {
                                            userItem = bean;
                                            mHandler.sendEmptyMessage(0x111);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object o) {
                        // On failure the list and header stay as they are; only non-empty error
                        // text is shown.
                        setVisiable(false);
                        if (!CheckUtil.isNull(o.toString())) {
                            activity.showMessage(o);
                        }
                    }
                }));
    }

    @Override
    protected void onHandlerMessage(Message msg) {
        super.onHandlerMessage(msg);
        // Fills the header card from userItem. Unlike the list rows, an empty photo leaves the
        // header image untouched, and the praise count gets the 人点赞 suffix, e.g. 5 is shown as
        // "5人点赞".
        if (msg.what == 0x111) {
            tv_ranking.setText(String.valueOf(userItem.getRanking()));
            tv_name.setText(userItem.getUserName());
            if (!TextUtils.isEmpty(userItem.getHphoto())) {
                if (userItem.getHphoto().contains("http")) {
                    GlideUtil.loadPicture(userItem.getHphoto(), img_header, R.mipmap.school);
                } else {
                    GlideUtil.loadPicture("https://oss.example/" + userItem.getHphoto(), img_header, R.mipmap.school);
                }
            }
            tv_sign.setText(userItem.getDescInfo());
            tv_step.setText(String.valueOf(userItem.getStepNumber()));
            tv_number.setText(String.valueOf(userItem.getPraiseNumber()) + "人点赞");
        }
    }
}
