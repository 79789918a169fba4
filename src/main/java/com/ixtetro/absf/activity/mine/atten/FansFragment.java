/*
 * Shows a paged list of follower rows in a pull-to-refresh ListView, for the current user or, when
 * the hosting activity's intent carries an otherUserId, for that user. getData builds each request
 * from curpageNum and fills myRows, and show() builds the adapter on first use, binding each row
 * and its follow/unfollow button. curpageNum is state shared by every path: pull-to-refresh and
 * AttentionFragment's callback reset it to 1, load-more raises it, and a failed later page lowers
 * it again. Static listeners link this screen to others: follow changes made here call
 * _listener.refreshData, and the follower total from each response goes to _fanslistener.
 */
package com.ixtetro.absf.activity.mine.atten;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.widget.CircleImageView;
import com.dream.life.library.widget.TipLayout;
import com.dream.life.library.widget.refresh.PullToRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.school.PersonalDynamicActivity;
import com.ixtetro.absf.activity.school.bean.SocialAttentionListData;
import com.ixtetro.absf.api.SchoolApi;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.SocialAttentionRow;
import com.ixtetro.absf.utlis.CommonAdapter;
import com.ixtetro.absf.utlis.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 粉丝
 */
public class FansFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {

    /**
     * These three view fields are assigned by FansFragment_ViewBinding from the inflated layout
     * and set back to null when it unbinds.
     */
    @BindView(R.id.content_view)
    ListView listview;//列表
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refresh_view;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Stays null until the first load that returns rows; show() then creates it over myRows.
     */
    private CommonAdapter<SocialAttentionRow> adapter;
    /**
     * The adapter's backing list, changed in place and never replaced, because row clicks and
     * follow buttons look up entries by list position.
     */
    private List<SocialAttentionRow> myRows;
    /**
     * 1-based page number, sent as "offset"; each page holds up to 10 rows.
     */
    private int curpageNum = 1;
    int page = 1;
    private String otherUserId; //ta人userid
    public static final String Tag = "FansFragment";

    public FansFragment() {
    }

    /**
     * The Bundle stays empty; the user to show is read from the activity's intent in initFragment,
     * not from these arguments.
     */
    public static FansFragment getInstance() {
        FansFragment fragment = new FansFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_attention_or_fans;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        refresh_view.setOnRefreshListener(this);
        // Null or empty means the current user's own followers, since otherUserId is only added to
        // the request when it is non-empty.
        otherUserId = getActivity().getIntent().getStringExtra("otherUserId");
        myRows = new ArrayList<>();
        if (tipLayout != null) {
            // Retry after a network error reissues the request for the current curpageNum.
            tipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    getData(); //重新获取数据
                }
            });
        }
        getData();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PersonalDynamicActivity.class);
                // The clicked position indexes myRows directly to find the user whose profile to
                // open.
                intent.putExtra("userId", myRows.get(position).getUserid());
                startActivity(intent);
            }
        });
        //关注页通知刷新粉丝列表
        AttentionFragment.setListener(new AttentionFragment.refreshFansListener() {
            @Override
            public void refreshData() {
                // Reset to the first page so the list is replaced rather than appended to.
                curpageNum = 1;
                getData();
            }
        });
    }

    /**
     * Loads page curpageNum, shows the loading state until a reply arrives, and updates the list,
     * the tip layout and the follower count.
     */
    private void getData() {
        setVisiable(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userkey", user_key);
        map.put("searchType", "1");
        map.put("offset", String.valueOf(curpageNum));
        // Captures the page this request asks for, because curpageNum may change before the reply
        // arrives. For example, page 3 is requested as offset "3" with limit "10".
        final int requestPage = curpageNum;
        map.put("limit", String.valueOf(10));
        if (!TextUtils.isEmpty(otherUserId)) {
            map.put("otherUserId", otherUserId);
        }
        Http.http.createApi(SchoolApi.class)
                .getSocialAttentionList(map)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String response) {
                        setVisiable(false);
                        // A reply for a page beyond the current one is dropped. For example,
                        // load-more asks for page 3, a refresh then sets curpageNum to 1, and the
                        // late page-3 rows are ignored.
                        if (requestPage > curpageNum) {
                            return;
                        }
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                SocialAttentionListData socialAttentionListData = JsonUtil.fromJson(response, SocialAttentionListData.class);
                                if (socialAttentionListData != null && socialAttentionListData.getRows() != null) {
                                    // Page 1 replaces the list and later pages append to it.
                                    if (curpageNum == 1) {
                                        myRows.clear();
                                    }
                                    myRows.addAll(socialAttentionListData.getRows());
                                    show();
                                }
                                // Passes the server's total follower count, not the number of rows
                                // loaded so far.
                                if (_fanslistener != null) {
                                    _fanslistener.backfansCount(socialAttentionListData.getTotal());
                                }
                            }
                            // Empty or content is judged from the whole accumulated list, so an
                            // empty later page still leaves the earlier rows showing.
                            if (myRows.size() == 0) {
                                if (tipLayout != null) {
                                    tipLayout.showEmpty();
                                }
                            } else {
                                if (tipLayout != null) {
                                    tipLayout.showContent();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (tipLayout != null) {
                                // Any exception while parsing or applying the reply lands here and
                                // switches to the data-error view.
                                tipLayout.showDataError(); //数据解析有误
                            }
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        setVisiable(false);
                        // Undoes the load-more increment only when the failed request is still the
                        // latest page above 1. For example, page 2 fails, curpageNum goes back to
                        // 1, and the next load-more asks for page 2 again. Page 1 is never
                        // lowered.
                        if (requestPage > 1 && requestPage == curpageNum) {
                            curpageNum--;
                        }
                        if (!CheckUtil.isNull(error.toString())) {
                            // A network-unavailable error switches to the tip layout's net-error
                            // view, whose retry calls getData. Any other non-empty error is shown
                            // as a message.
                            if ("网络不可用".equals(error.toString())) {
                                if (tipLayout != null) {
                                    tipLayout.showNetError();
                                }
                            } else {
                                activity.showMessage(error);
                            }
                        }
                    }
                }));
    }

    private void show() {
        // Runs on the UI thread. The first call creates the adapter and attaches it, and later
        // calls only notify it, since it holds the same myRows list.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new CommonAdapter<SocialAttentionRow>(getActivity(), myRows, R.layout.fans_or_attention_item) {
                        @Override
                        public void convert(ViewHolder helper, SocialAttentionRow item) {
                            CircleImageView img_header = (CircleImageView) helper.getView(R.id.img_header);
                            if (!TextUtils.isEmpty(item.getHphoto())) {
                                GlideUtil.loadPicture(item.getHphoto(), img_header, R.mipmap.default_pic);
                            }
                            ImageView img_sex = (ImageView) helper.getView(R.id.img_sex);
                            // Sex "1" gets the male icon and any other value the female icon.
                            if (item.getSex().equals("1")) {
                                img_sex.setImageResource(R.mipmap.img_male);
                            } else {
                                img_sex.setImageResource(R.mipmap.img_female);
                            }
                            helper.setText(R.id.tv_name, item.getNickname());
                            helper.setText(R.id.tv_descinfo, item.getDescinfo());
                            //判断条件  变量为0 代表未关注  1代表已关注
                            helper.setText(R.id.tv_operate, item.getIsAttention() == 1 ? "取消关注" : "+关注");
                            TextView tv_operate = (TextView) helper.getView(R.id.tv_operate);
                            //判断是不是自己
                            if (item.getUserid() != null && item.getUserid().equals(user_id)) {
                                tv_operate.setVisibility(View.GONE);
                            } else {
                                tv_operate.setVisibility(View.VISIBLE);
                            }
                            // The button background follows the follow flag: gray when already
                            // followed, red when not.
                            if (item.getIsAttention() == 1) {
                                tv_operate.setBackground(getResources().getDrawable(R.drawable.gray_color7_radius_12_layout));
                            } else {
                                tv_operate.setBackground(getResources().getDrawable(R.drawable.red_radius_12_layout));
                            }
                            // A fresh listener on every bind captures the current item and
                            // position, so a reused row view acts on the row it now shows.
                            tv_operate.setOnClickListener(new ClickLisenner(item, helper.getPosition()));
                        }
                    };
                    listview.setAdapter(adapter);
                }
            }
        });
    }


    /**
     * 取消关注
     *
     * @param socialId
     * @param positon
     */
    private void cancelAttention(String socialId, final int positon) {
        // Unfollows socialId, then sets the row at positon to 0 locally and notifies _listener,
        // without reloading this list. A non-empty response body counts as success.
        mProgressBar.setVisibility(View.VISIBLE);
        Http.http.createApi(SchoolApi.class)
                .socialAttentionCancel(user_key, "", socialId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String response) {
                        // Hides the progress bar shown above, on success and on failure alike.
                        setVisiable(false);
                        LogUtil.e(response);
                        if (!TextUtils.isEmpty(response)) {
                            myRows.get(positon).setIsAttention(0);
                            adapter.notifyDataSetChanged();
                            if (_listener != null) {
                                _listener.refreshData();
                            }
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        setVisiable(false);
                        if (!CheckUtil.isNull(error.toString())) {
                            activity.showMessage(error);
                        }
                    }
                }));
    }

    /**
     * 加关注
     *
     * @param socialId
     */
    private void attention(String socialId, final int positon) {
        // Mirror of cancelAttention: follows socialId and sets the row's flag to 1 on a non-empty
        // reply, with no progress bar.
        Http.http.createApi(SchoolApi.class)
                .socialAttention(user_key, "", socialId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String response) {
                        LogUtil.e(response);
                        if (!TextUtils.isEmpty(response)) {
                            // The position was captured at bind time, so it indexes the same
                            // myRows entry the button was shown for.
                            myRows.get(positon).setIsAttention(1);
                            adapter.notifyDataSetChanged();
                            if (_listener != null) {
                                _listener.refreshData();
                            }
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        if (!CheckUtil.isNull(error.toString())) {
                            activity.showMessage(error);
                        }
                    }
                }));
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Waits one second on this thread's looper, then reloads page 1. refreshFinish reports
        // success at once, before the request returns.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                curpageNum = 1;
                getData();
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                super.handleMessage(msg);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Raised before the request is sent. The fail callback in getData lowers it again
                // if this page fails.
                ++curpageNum;
                getData();
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                super.handleMessage(msg);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Holds the row item and position it was bound with, so a click acts on that row.
     */
    private class ClickLisenner implements View.OnClickListener {
        private SocialAttentionRow _item;
        private int _position;

        private ClickLisenner(SocialAttentionRow item, int position) {
            _item = item;
            _position = position;
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id: the header opens the user's profile, and the
            // operate button unfollows when the flag is 1 and follows otherwise.
            switch (v.getId()) {
                case R.id.img_header:
                    Intent intent = new Intent(getActivity(), PersonalDynamicActivity.class);
                    intent.putExtra("userId", _item.getUserid());
                    startActivity(intent);
                    break;
                case R.id.tv_operate:
                    if (_item.getIsAttention() == 1) {
                        cancelAttention(_item.getUserid(), _position);
                    } else {
                        attention(_item.getUserid(), _position);
                    }
                    break;
            }
        }
    }

    /**
     * One static reference shared by all instances. The latest setListener call replaces any
     * earlier one, and it is notified after each follow or unfollow made here.
     */
    public static refreshAttListener _listener;

    public interface refreshAttListener {
        void refreshData();
    }

    public static void setListener(refreshAttListener listener) {
        _listener = listener;
    }

    /**
     * Static, yet set through an instance method, so a registration made on any instance replaces
     * the one every instance reports to.
     */
    public static fansCountListener _fanslistener;

    public interface fansCountListener {
        void backfansCount(int fansCount);
    }

    public void setListener(fansCountListener listener) {
        _fanslistener = listener;
    }
}
