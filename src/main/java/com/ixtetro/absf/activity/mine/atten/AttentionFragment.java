/*
 * Shows a paged list of the users followed by either the current user or, when the host activity's
 * intent carries an otherUserId, another user, and lets each row be followed or unfollowed.
 * Pull-to-refresh and load-more change page and curpageNum and call getData, which requests ten
 * rows for that page. getData either replaces or appends to myRows, which the single adapter reads
 * directly. It also reports the total through the static _listener. A follow or unfollow on a row
 * calls the static _refreshFanslistener and then reloads from page 1 so the server state replaces
 * the list.
 */
package com.ixtetro.absf.activity.mine.atten;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.dream.life.library.utlis.NetworkUtils;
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

public class AttentionFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {
    public static final String Tag = "AttentionFragment";
    @BindView(R.id.content_view)
    ListView listview;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refresh_view;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * The same list instance is handed to the adapter, so clearing or appending here and then
     * calling notifyDataSetChanged is enough to update the ListView.
     */
    private List<SocialAttentionRow> myRows;
    private CommonAdapter<SocialAttentionRow> adapter;
    /**
     * page is sent as the offset and compared against replies, while curpageNum decides whether a
     * reply replaces or appends. Every path changes the two together, so they stay equal.
     */
    private int curpageNum=1;
    private int page = 1;
    /**
     * The total from the last successful reply, which attention() also increments locally by one
     * before the next reload overwrites it.
     */
    private int attToatalCount;
    private String otherUserId;//其他用户的id，如果有值，代表是查看其他用户的关注列表，否则是查看自己的关注列表

    /**
     * The arguments bundle is empty; which list to show is read later from the host activity's
     * intent, not from these arguments.
     */
    public static AttentionFragment getInstance() {
        AttentionFragment fragment = new AttentionFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initFragment(Bundle bundle) {
        refresh_view.setOnRefreshListener(this);
        // A null or empty extra leaves otherUserId empty, so getData omits the otherUserId
        // parameter.
        otherUserId=getActivity().getIntent().getStringExtra("otherUserId");
        myRows=new ArrayList<>();
        if (tipLayout!=null) {
            // Retrying from the error view reloads whatever page and curpageNum currently hold.
            tipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    getData();
                }
            });
        }
        // With no network no request is sent and only the error view is shown; the retry handler
        // above is then the way to load.
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            getData();
        } else {
            tipLayout.showNetError();
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PersonalDynamicActivity.class);
                // The click position is used directly as the index into myRows.
                intent.putExtra("userId", myRows.get(position).getUserid());
                startActivity(intent);
            }
        });
        // When the fans side signals a change, both counters are reset to 1 before loading, so the
        // reply replaces the list rather than appending to it.
        FansFragment.setListener(new FansFragment.refreshAttListener() {
            @Override
            public void refreshData() {
                curpageNum=1;
                page=1;
                getData();
            }
        });
    }

    //获取数据
    private void getData(){
        setVisiable(true);
        HashMap<String,Object> map=new HashMap<>();
        map.put("userkey",user_key);
        map.put("searchType","2");
        // The page number itself is sent as offset, not a row index; for example, page 3 sends
        // offset "3" with limit "10".
        map.put("offset",String.valueOf(page));
        // Captures the page this request asked for, so the callbacks can tell whether page has
        // moved since the request was sent.
        final int requestPage=page;
        map.put("limit",String.valueOf(10));
        if (!TextUtils.isEmpty(otherUserId)) {
            map.put("otherUserId", otherUserId);
        }
        Http.http.createApi(SchoolApi.class)
                .getSocialAttentionList(map)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        // Drops stale replies after a reset. For example, load-more sends page 3,
                        // pull-to-refresh then sets page to 1, and when the page 3 reply arrives 3
                        // > 1, so it is ignored instead of being appended after the fresh list.
                        if (requestPage>page) {
                            return;
                        }
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                SocialAttentionListData data=JsonUtil.fromJson(s,SocialAttentionListData.class);
                                if (data.getRows()!=null){
                                    // Page 1 replaces the accumulated rows; any later page appends
                                    // to them.
                                    if (curpageNum==1) {
                                        myRows.clear();
                                    }
                                    myRows.addAll(data.getRows());
                                    show();
                                }
                                // The total is read and reported even when rows is null, so the
                                // count can update without the list changing.
                                attToatalCount=data.getTotal();
                                if (_listener!=null){
                                    _listener.backAttCount(attToatalCount);
                                }
                                // The choice between the empty and content views is based on all
                                // accumulated rows, not only on this page; an empty second page
                                // keeps the content view.
                                if (myRows.size()==0) {
                                    if (tipLayout!=null) {
                                        tipLayout.showEmpty();
                                    }
                                } else {
                                    if (tipLayout!=null) {
                                        tipLayout.showContent();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (tipLayout!=null) {
                                    tipLayout.showDataError();
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object str) {
                        setVisiable(false);
                        // Undoes the load-more increment only when the failed request is the
                        // latest one and past page 1. For example, if page 2 fails, both counters
                        // return to 1, so the next load-more asks for page 2 again.
                        if (requestPage>1 && requestPage==page) {
                            page--;
                            curpageNum--;
                        }
                        if (!CheckUtil.isNull(str.toString())) {
                            // One specific network-unavailable message shows the net-error view;
                            // any other non-empty message is passed to the activity's showMessage.
                            if("网络不可用".equals(str.toString())){
                                tipLayout.showNetError();
                            }else {
                                activity.showMessage(str);
                            }
                        }
                    }
                }));
    }

    //显示数据
    private void show() {
        // Adapter creation and change notification are posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter is built once, on the first successful reply; after that only a
                // change notification is needed because it reads myRows.
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }else {
                    adapter=new CommonAdapter<SocialAttentionRow>(getActivity(),myRows,R.layout.fans_or_attention_item) {
                        @Override
                        public void convert(ViewHolder helper, SocialAttentionRow item) {
                            CircleImageView img_header=(CircleImageView) helper.getView(R.id.img_header);
                            // The header image is loaded only for a non-empty photo URL.
                            if (!TextUtils.isEmpty(item.getHphoto())) {
                                GlideUtil.loadPicture(item.getHphoto(),img_header,R.mipmap.school);
                            }
                            ImageView img_sex=(ImageView) helper.getView(R.id.img_sex);
                            // A sex of "1" shows the male icon; every other value shows the female
                            // icon.
                            if (item.getSex().equals("1")){
                                img_sex.setImageResource(R.mipmap.img_male);
                            }else {
                                img_sex.setImageResource(R.mipmap.img_female);
                            }
                            helper.setText(R.id.tv_descinfo,item.getDescinfo());
                            helper.setText(R.id.tv_name,item.getNickname());
                            // An isAttention of 1 gives the cancel label and the gray background;
                            // any other value gives the follow label and the red background.
                            helper.setText(R.id.tv_operate,item.getIsAttention()==1?"取消关注":"+关注");
                            TextView tv=(TextView) helper.getView(R.id.tv_operate);
                            if (item.getIsAttention()==1){
                                Drawable drawable=getResources().getDrawable(R.drawable.gray_color7_radius_12_layout);
                                tv.setBackground(drawable);
                            }else {
                                Drawable drawable=getResources().getDrawable(R.drawable.red_radius_12_layout);
                                tv.setBackground(drawable);
                            }
                            // A new listener is built on every bind, capturing this row's item and
                            // position, so a recycled view always acts on the row it currently
                            // shows.
                            ClickLisenner lisenner=new ClickLisenner(item,helper.getPosition());
                            helper.getView(R.id.tv_operate).setOnClickListener(lisenner);
                        }
                    };
                    listview.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Dispatches a click by the clicked view's id: the header opens the user's page and the
     * operate button toggles follow state. It is attached only to tv_operate in convert.
     */
    private class ClickLisenner implements View.OnClickListener {
        private SocialAttentionRow _item;
        private int _position;

        private ClickLisenner(SocialAttentionRow _item, int _position) {
            this._item = _item;
            this._position = _position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_header:
                    Intent intent = new Intent(getActivity(), PersonalDynamicActivity.class);
                    intent.putExtra("userId", _item.getUserid());
                    startActivity(intent);
                    break;
                case R.id.tv_operate:
                    // The row's current isAttention value picks the call: 1 unfollows, anything
                    // else follows.
                    if (_item.getIsAttention() == 1) {
                        cancelAttention(_item.getUserid(),_position);
                    } else {
                        attention(_item.getUserid(),_position);
                    }
                    break;
            }

        }
    }

    //取消关注
    private void cancelAttention(String userId,int position){
        // The row is marked not followed locally and the current total is reported. The fans
        // listener is then notified and page 1 is reloaded, and that reply replaces myRows with
        // server data.
        setVisiable(true);
        Http.http.createApi(SchoolApi.class).socialAttentionCancel(user_key,"",userId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        LogUtil.e(s);
                        if (!TextUtils.isEmpty(s)){
                            myRows.get(position).setIsAttention(0);
                            if (_listener!=null){
                                _listener.backAttCount(attToatalCount);
                            }
                            if (_refreshFanslistener!=null){
                                _refreshFanslistener.refreshData();
                            }
                            // Both counters are reset so the reload replaces the list instead of
                            // appending to it.
                            page=1;
                            curpageNum=1;
                            getData();
                        }
                    }

                    @Override
                    public void fail(Object str) {
                        setVisiable(false);
                        if (!CheckUtil.isNull(str.toString())) {
                            activity.showMessage(str);
                        }
                    }
                }));
    }

    //关注
    private void attention(String userId,int position){
        setVisiable(true);
        // On a non-empty reply the total is raised by one and reported at once, then the fans
        // listener is notified and page 1 is reloaded.
        Http.http.createApi(SchoolApi.class).socialAttention(user_key,"",userId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        LogUtil.e(s);
                        setVisiable(false);
                        if (!TextUtils.isEmpty(s)){
                            attToatalCount+=1;
                            if (_listener!=null){
                                _listener.backAttCount(attToatalCount);
                            }
                            if (_refreshFanslistener!=null){
                                _refreshFanslistener.refreshData();
                            }
                            page=1;
                            curpageNum=1;
                            getData();
                        }
                    }

                    @Override
                    public void fail(Object str) {
                        setVisiable(false);
                        if (!CheckUtil.isNull(str.toString())) {
                            activity.showMessage(str);
                        }
                    }
                }));
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Waits 1000 ms before resetting to page 1 and loading. refreshFinish is called right
        // after the request is sent, not when its reply arrives.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                curpageNum = 1;
                page = 1;
                getData();
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                super.handleMessage(msg);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // After 1000 ms both counters advance by one and the next page is requested. A failed
        // request for that page rolls both counters back in getData's fail callback.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                curpageNum += 1;
                page += 1;
                getData();
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                super.handleMessage(msg);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Receives the followed-user total after each successful load, follow or unfollow.
     */
    public interface attCountListener {
        void backAttCount(int count);
    }

    /**
     * Static, so one listener is shared by all instances of this fragment, and the instance
     * setListener below writes to this shared field.
     */
    public static attCountListener _listener;

    public void setListener(attCountListener _listener) {
        AttentionFragment._listener = _listener;
    }

    public interface refreshFansListener{
        void refreshData();
    }
    /**
     * Static registration of the callback run after each successful follow or unfollow; a later
     * call replaces the earlier listener.
     */
    public static void setListener(refreshFansListener listener){
        _refreshFanslistener = listener;
    }

    public static refreshFansListener _refreshFanslistener;

    @Override
    public int getLayoutResId() {
        // The layout must contain content_view, refresh_view and tipLayout for the bindings to
        // succeed.
        return R.layout.fragment_attention_or_fans;
    }
}
