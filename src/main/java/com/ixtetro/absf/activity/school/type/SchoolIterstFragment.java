/*
 * Shows two sets of interest circles: the ones the user has joined, in a list section that is
 * hidden when there are none, and popular ones, in a grid. Each set has its own request, started
 * when the fragment is set up. A successful request clears and refills its row list (myRows or
 * hotRows), then show1 or show2 either builds that set's adapter over the same list once or just
 * notifies it. Tapping an item opens InterestCircleActivity with that row's circle id. Coming back
 * from a launched screen reloads the joined circles, and pull-to-refresh or load-more reloads both
 * sets after a one-second delay.
 */
package com.ixtetro.absf.activity.school.type;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.adapter.BaseAdapterHelper;
import com.dream.life.library.adapter.QuickAdapter;
import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.widget.RoundAttsImageView;
import com.dream.life.library.widget.refresh.PullToRefreshLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.school.MyAllInterestCircleActivity;
import com.ixtetro.absf.api.SchoolApi;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.school.CircleHotData;
import com.ixtetro.absf.bean.school.CircleHotRow;

import java.util.ArrayList;
import java.util.List;

public class SchoolIterstFragment
        extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.refresh_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.layout_myInterest)
    LinearLayout layout_myInterest;
    @BindView(R.id.tv_all)
    TextView tv_all;

    public final static String Tag = "SchoolIterstFragment";

    /**
     * adapter1 backs the joined-circle list and adapter2 the hot grid. Both stay null until the
     * first successful load, and show1/show2 use that null to choose between creating an adapter
     * and only notifying it.
     */
    private QuickAdapter<CircleHotRow> adapter1;
    private QuickAdapter<CircleHotRow> adapter2;

    /**
     * Page number sent with the hot-circle request. It stays 1 in this class, so every hot load
     * fetches the first page of 12 rows.
     */
    private int curpageNum = 1;

    /**
     * Created once in initFragment and afterwards only cleared and refilled, never reassigned.
     * Each adapter keeps the list it was built with, and the click listeners index into these
     * lists by position.
     */
    private List<CircleHotRow> myRows;
    private List<CircleHotRow> hotRows;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_interest;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        Log.d(Tag, Tag);
        pullToRefreshLayout.setOnRefreshListener(this);
        // The lists must exist before the requests below are started, because their callbacks fill
        // them.
        myRows = new ArrayList<>();
        hotRows = new ArrayList<>();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), InterestCircleActivity.class);
                // The clicked position maps straight into myRows because adapter1 shows that list
                // in the same order.
                intent.putExtra("interestCircleId", myRows.get(position).getInterestCircleId());
                // Request code 0 is used for both lists. onActivityResult ignores it and reloads
                // the joined circles whatever the result.
                startActivityForResult(intent,0);
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), InterestCircleActivity.class);
                intent.putExtra("interestCircleId", hotRows.get(position).getInterestCircleId());
                startActivityForResult(intent,0);
            }
        });

        // The two requests are independent and may finish in either order; each callback touches
        // only its own list and adapter.
        getMyJoin();
        getHot();
    }

    private void getMyJoin() {
        // Requests page "1" with up to 10 circles joined by user_key. The callback receives the
        // body as a raw JSON string.
        Http.http.createApi(SchoolApi.class)
                .socialInterestCircleJoined(user_key, "1", String.valueOf(10))
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String o) {
                        LogUtil.e(o);
                        // An empty body returns early, so the section keeps whatever visibility it
                        // already had.
                        if (TextUtils.isEmpty(o)) {
                            return;
                        }
                        CircleHotData data = JsonUtil.fromJson(o, CircleHotData.class);
                        // Only a non-empty rows list shows the section. A failed parse, null rows
                        // or zero rows hide it. In those cases myRows is not cleared: after the
                        // last joined circle is left, the old rows remain in the list, but the
                        // section is hidden.
                        if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                            layout_myInterest.setVisibility(View.VISIBLE);
                            // The list is refilled in place so adapter1, which holds this exact
                            // list, sees the new rows.
                            myRows.clear();
                            myRows.addAll(data.getRows());
                            show1();

                            // The "all" link is wired only once joined circles exist. Each
                            // successful load sets the listener again, replacing the previous one.
                            tv_all.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(SchoolIterstFragment.this.getActivity(),MyAllInterestCircleActivity.class);
                                    startActivityForResult(intent,0);
                                }
                            });
                        } else {
                            layout_myInterest.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void fail(Object msg) {
                        if (!CheckUtil.isNull(msg.toString())) {
                            activity.showMessage(msg);
                        }
                    }
                }));
    }

    private void getHot() {
        // The progress indicator is shown only for the hot load, and both the success and the
        // failure callbacks hide it.
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);

        // Requests page curpageNum with 12 hot circles; unlike getMyJoin, the paging arguments are
        // passed as ints.
        Http.http.createApi(SchoolApi.class)
                .socialInterestCircleHot(user_key, curpageNum, 12)
                .compose(bindToLifecycle()).compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String o) {
                        // Hidden before anything else so the early returns below don't leave the
                        // indicator showing.
                        if (mProgressBar != null)
                            mProgressBar.setVisibility(View.GONE);

                        LogUtil.e(o);
                        if (TextUtils.isEmpty(o)) {
                            return;
                        }
                        CircleHotData data = JsonUtil.fromJson(o, CircleHotData.class);
                        // Unlike getMyJoin, a non-null but empty rows list passes this check.
                        // hotRows is then cleared and the grid shows nothing.
                        if (data == null || data.getRows() == null) {
                            return;
                        }
                        hotRows.clear();
                        hotRows.addAll(data.getRows());
                        show2();
                    }

                    @Override
                    public void fail(Object msg) {
                        if (mProgressBar != null)
                            mProgressBar.setVisibility(View.GONE);

                        if (!CheckUtil.isNull(msg.toString())) {
                            activity.showMessage(msg);
                        }
                    }
                }));
    }

    private void show1() {
        // Posted through the activity to the UI thread. The first call creates adapter1 over
        // myRows and attaches it to the list. Later calls only notify, because the list object
        // never changes.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter1 != null) {
                    adapter1.notifyDataSetChanged();
                    return;
                }

                // Each row shows the circle's tip image, or R.mipmap.school when the URL is empty,
                // plus the circle's name and a counts line.
                adapter1 = new QuickAdapter<CircleHotRow>(activity, R.layout.fragment_interest_item1, myRows) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, CircleHotRow item) {
                        RoundAttsImageView img_header = (RoundAttsImageView) helper.getView(R.id.img_header);
                        if (!TextUtils.isEmpty(item.getTipImage())) {
                            GlideUtil.loadPicture(item.getTipImage(), img_header, R.mipmap.school);
                        } else {
                            img_header.setImageResource(R.mipmap.school);
                        }

                        helper.setText(R.id.tv_name, item.getInterestCircleName());
                        // The two counts are joined around fixed text. For example, userCount 12
                        // and messageCount 30 give "12名成员 30篇帖子".
                        helper.setText(R.id.tv_introduce, item.getUserCount() + "名成员 " + item.getMessageCount() + "篇帖子");
                    }
                };
                listview.setAdapter(adapter1);
            }
        });
    }

    private void show2() {
        // Follows the same create-once-then-notify pattern as show1, here for the grid over
        // hotRows.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                    return;
                }
                adapter2 = new QuickAdapter<CircleHotRow>(activity, R.layout.fragment_interest_item2, hotRows) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, CircleHotRow item) {
                        RoundAttsImageView img_goods = (RoundAttsImageView) helper.getView(R.id.img_goods);
                        helper.setText(R.id.tv_title, item.getInterestCircleName());
                        // An empty picture clears the cell (and its pending load).
                        GlideUtil.loadPicture(item.getTipImage(), img_goods);
                    }
                };
                gridview.setAdapter(adapter2);
            }
        });
    }

    /**
     * Public entry point that reloads both sets. The work runs on a Handler one second later, and
     * refreshFinish(SUCCEED) is called right after the two requests start, before either has
     * answered.
     */
    public void update() {
        // A Handler built without a Looper uses the calling thread's looper, so this must be
        // called from a thread that has one, such as the main thread.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                getMyJoin();
                getHot();

                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                super.handleMessage(msg);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                getMyJoin();
                getHot();
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                getMyJoin();
                getHot();
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getMyJoin();
    }
}
