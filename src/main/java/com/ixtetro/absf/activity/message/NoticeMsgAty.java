/*
 * Shows the notice list. initActivity sets the header, attaches the adapter from createAdapter and
 * fetches the list once. A successful reply refills the shared data list when it is a JSON array,
 * then refreshes the adapter and the empty text. A failure keeps any earlier rows and may show the
 * error message. MessagesFragment reuses createAdapter, so rows and taps behave the same in both
 * places.
 */
package com.ixtetro.absf.activity.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.web.MsgBean;
import com.ixtetro.absf.activity.home.web.SurveyLogisticWebAty;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.MsgNoticeBean;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的未读通知公告：极光推送"通知公告"点击后打开（MyReceiver 不带参数）。
 * Lists /zhapp/v1/notice/new; a row opens SurveyLogisticWebAty{type_key=MsgBean}.
 */
public class NoticeMsgAty extends BaseActivity {

    @BindView(R.id.headerview)
    HeaderView headerview;
    @BindView(R.id.msg_recycle)
    RecyclerView msgRecycle;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Passed to the adapter by reference, so a successful load refills it in place before
     * notifyDataSetChanged.
     */
    List<MsgNoticeBean> data = new ArrayList<>();
    MCommonAdapter<MsgNoticeBean> adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_notice_msg_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerview != null) {
            xiaomiNotch(headerview);
            headerview.setText("通知公告");
        }
        msgRecycle.setLayoutManager(new LinearLayoutManager(activity));
        adapter = createAdapter(activity, data);
        msgRecycle.setAdapter(adapter);
        // Called only from initActivity, so this class does not reload the list on resume.
        getNoticeData();
    }

    private void getNoticeData() {
        // Both callbacks turn this off first, so the state is reset whether the request succeeds
        // or fails.
        setVisiable(true);
        Http.http.createApi(MineApi.class)
                .getNoticeNewData(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        setVisiable(false);
                        data.clear();
                        try {
                            // For example, a reply of "[]" or "{}" ends with no rows and the empty
                            // text visible; only a non-empty array fills the list.
                            if (!TextUtils.isEmpty(result) && result.trim().startsWith("[")) {
                                List<MsgNoticeBean> list = JSON.parseArray(result, MsgNoticeBean.class);
                                if (list != null) {
                                    data.addAll(list);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapter.notifyDataSetChanged();
                        tv_empty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void fail(Object msg) {
                        setVisiable(false);
                        // Failure leaves data untouched; on the first load it is still empty, so
                        // the empty text appears.
                        tv_empty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                        if (msg != null && !CheckUtil.isNull(msg.toString())) {
                            activity.showMessage(msg);
                        }
                    }
                }));
    }

    /**
     * 公告列表 adapter（MessagesFragment 共用）：标题、时间；点击打开公告详情。
     */
    static MCommonAdapter<MsgNoticeBean> createAdapter(final BaseActivity aty, List<MsgNoticeBean> list) {
        // Static and package-private so that MessagesFragment builds the same adapter; aty serves
        // as the adapter's context and starts the detail screen.
        return new MCommonAdapter<MsgNoticeBean>(aty, R.layout.item_ab_notice_msg_view, list) {
            @Override
            protected void convert(ViewHolder holder, final MsgNoticeBean item, int position) {
                // A null title or time is shown as an empty string rather than passed to setText.
                holder.setText(R.id.tv_notice_title, item.getTitle() == null ? "" : item.getTitle());
                holder.setText(R.id.tv_notice_time, item.getCreateTime() == null ? "" : item.getCreateTime());
                // A new listener is set on every bind and replaces the one from the row's previous
                // item, so a recycled row opens the right notice.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only appType, noticeId and title are copied; the detail screen receives
                        // them as one parcelable under "type_key".
                        MsgBean msgBean = new MsgBean();
                        msgBean.setAppType(item.getAppType());
                        msgBean.setNoticeId(item.getNoticeId());
                        msgBean.setTitle(item.getTitle());
                        Bundle arg = new Bundle();
                        arg.putParcelable("type_key", msgBean);
                        aty.startActivity(arg, SurveyLogisticWebAty.class);
                    }
                });
            }
        };
    }
}
