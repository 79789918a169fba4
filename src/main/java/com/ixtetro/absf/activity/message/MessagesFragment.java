/*
 * Lists notices in a tab. initFragment attaches the adapter shared with NoticeMsgAty. onResume
 * fetches the list each time, but only when the fragment is attached and its views exist. A
 * successful reply replaces the rows, and is parsed only when it looks like a JSON array; a
 * failure keeps the old rows. Both paths end in showList, which refreshes the adapter and toggles
 * the empty text.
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
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.MsgNoticeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息（通知公告列表），首页第四个tab。点击一条公告打开详情 SurveyLogisticWebAty。
 */
public class MessagesFragment extends BaseFragment {
    public static final String Tag = "MessagesFragment";

    @BindView(R.id.title_view)
    View title_view;
    @BindView(R.id.msg_recycle)
    RecyclerView msgRecycle;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * The adapter holds this same list, so it is only cleared and refilled in place and is never
     * replaced by a new list.
     */
    List<MsgNoticeBean> data = new ArrayList<>();
    MCommonAdapter<MsgNoticeBean> adapter = null;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message_notice;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        if (title_view != null) {
            xiaomiNotch(title_view);
        }
        msgRecycle.setLayoutManager(new LinearLayoutManager(activity));
        adapter = NoticeMsgAty.createAdapter(activity, data);
        msgRecycle.setAdapter(adapter);
        // 数据在 onResume 中加载
    }

    /**
     * Loads the list. Runs after initFragment when the tab is first shown, and MainActivity calls it
     * directly each time the tab is shown again, also before the fragment is added; only an
     * attached fragment with views reloads.
     */
    @Override
    public void onResume() {
        super.onResume();
        // When a call arrives before the views are bound, msgRecycle is null and nothing is
        // fetched; a later resume after binding loads the list.
        if (isAdded() && msgRecycle != null && mHandler != null) {
            getNoticeData();
        }
    }

    private void getNoticeData() {
        Http.http.createApi(MineApi.class)
                .getNoticeNewData(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        data.clear();
                        try {
                            // A reply that is empty or does not start with "[", such as "{}",
                            // leaves the list empty, so the empty text shows instead of stale
                            // rows.
                            if (!TextUtils.isEmpty(result) && result.trim().startsWith("[")) {
                                List<MsgNoticeBean> list = JSON.parseArray(result, MsgNoticeBean.class);
                                if (list != null) {
                                    data.addAll(list);
                                }
                            }
                        } catch (Exception e) {
                            // A parse error is only logged; because the list was cleared first,
                            // the tab then shows as empty.
                            e.printStackTrace();
                        }
                        showList();
                    }

                    @Override
                    public void fail(Object msg) {
                        // The list is not cleared on failure, so rows from the last good load
                        // stay, and the empty text shows only if there were none.
                        showList();
                        if (msg != null && !CheckUtil.isNull(msg.toString()) && activity != null) {
                            activity.showMessage(msg);
                        }
                    }
                }));
    }

    private void showList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (tv_empty != null) {
            tv_empty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
