/*
 * Lists the user's book purchase suggestions for the selected state tab. Each load is two chained
 * requests through NetHttpUtlis. The GET_TOKEN reply supplies a code in "data", and getCommendList
 * puts that code into a REQUEST_PATH URL along with a JSON param holding account, state and page
 * values. Each callback is posted to mHandler before it touches views. A successful reply replaces
 * the list with its "data" rows, and TipLayout then shows either empty or content. A load starts
 * on every onResume, on every tab change and on TipLayout's network-error retry.
 */
package com.ixtetro.absf.activity.home.commend;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的荐购：my book purchase suggestions in the library system, in three tabs by state (0 待处理,
 * 1 已处理, 2 已入馆). Like MineBorrowAty it first gets a token (GET_TOKEN) and then asks
 * REQUEST_PATH with requestPath=jg&requestName=getJgList; "荐购" opens CommendHomeAty.
 */
public class MuseumCommendAty extends BaseActivity {

    @BindView(R.id.commend_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.head_view)
    RelativeLayout head_view;
    @BindView(R.id.not_return_tv)
    TextView not_return_tv;
    @BindView(R.id.not_return_line)
    TextView not_return_line;
    @BindView(R.id.has_return_tv)
    TextView has_return_tv;
    @BindView(R.id.has_return_line)
    TextView has_return_line;
    @BindView(R.id.has_museum_tv)
    TextView has_museum_tv;
    @BindView(R.id.has_museum_line)
    TextView has_museum_line;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    /**
     * Backs the adapter and is only cleared and refilled in place, never replaced, so the adapter
     * always reads the same list.
     */
    List<JSONObject> data = new ArrayList<>();
    /**
     * Created in initActivity. getCommendList calls notifyDataSetChanged on it, so it must exist
     * before any reply arrives.
     */
    MCommonAdapter<JSONObject> adapter = null;
    /**
     * 荐购状态：0 待处理，1 已处理，2 已入馆
     */
    private int state = 0;

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_museum_commend_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(activity));
        // Each row's text comes from fixed keys through text(), so a missing key shows an empty
        // value after its caption.
        adapter = new MCommonAdapter<JSONObject>(activity, R.layout.item_ab_museum_commend_view, data) {
            @Override
            protected void convert(ViewHolder holder, JSONObject item, int position) {
                holder.setText(R.id.tv_name, text(item, "c200a"));//书名
                holder.setText(R.id.tv_author, "作者：" + text(item, "c200f"));
                holder.setText(R.id.tv_press, "出版社：" + text(item, "c210c"));
                holder.setText(R.id.tv_isbn, "ISBN：" + text(item, "cisbn"));
            }
        };
        mRecycleView.setAdapter(adapter);
        // The retry restarts the whole chain from the token request.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                getToken();
            }
        });
    }

    @Override
    protected void onResume() {
        // onResume also follows creation, so the first load happens here too.
        super.onResume();
        // Refetched on every resume so a suggestion made in CommendHomeAty shows on return.
        getToken();
    }

    /**
     * item.getString gives null for an absent key, and that becomes "". Example: a row without
     * "cisbn" shows "ISBN：" with nothing after it.
     */
    private static String text(JSONObject item, String key) {
        String value = item.getString(key);
        return value == null ? "" : value;
    }

    @OnClick({R.id.not_return_view, R.id.has_return_view, R.id.has_museum_view, R.id.commend_view, R.id.back_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.commend_view://去荐购
                startActivity(null, CommendHomeAty.class);
                break;
            case R.id.not_return_view:
                // The three tabs map to state 0, 1 and 2 in the same order as selectTab's arrays.
                selectTab(0);
                break;
            case R.id.has_return_view:
                selectTab(1);
                break;
            case R.id.has_museum_view:
                selectTab(2);
                break;
        }
    }

    /**
     * state is set first because getCommendList reads it when building the param. Example, index
     * 1: has_return_tv turns blue and bold and its line shows, while the other two go normal with
     * INVISIBLE lines, which still keep their layout space.
     */
    private void selectTab(int index) {
        state = index;
        TextView[] tvs = {not_return_tv, has_return_tv, has_museum_tv};
        TextView[] lines = {not_return_line, has_return_line, has_museum_line};
        for (int i = 0; i < tvs.length; i++) {
            boolean selected = i == index;
            tvs[i].setTextColor(getResources().getColor(selected ? R.color.all_3699FF_color : R.color.ab_txt_222_color));
            tvs[i].setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
            lines[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        // Every tab change refetches; nothing is cached per tab.
        getToken();
    }

    //获取远程控制码shc
    private void getToken() {
        setVisiable(true);
        // The result arrives in these callbacks and is posted to mHandler before any view changes.
        NetHttpUtlis.getInstance(activity).onGetData(ThridHawkey.GET_TOKEN, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            JSONObject object = JSON.parseObject(result);
                            // Proceeds only when errorCode is 0 and "data" is present. getIntValue
                            // gives 0 for an absent errorCode, so a reply with data but no
                            // errorCode also proceeds. Any other reply hides the spinner and does
                            // nothing more: the list is unchanged and no message shows.
                            if (object != null && object.getIntValue("errorCode") == 0 && object.containsKey("data")) {
                                // The "data" text becomes the shc value of the list request.
                                getCommendList(object.getString("data"));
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
                        showError(fial);
                    }
                });
            }
        });
    }

    //我的荐购记录
    private void getCommendList(String shc) {
        setVisiable(true);
        JSONObject param = new JSONObject();
        // account is used as it stands as the "code" value.
        param.put("code", account);
        param.put("state", state);
        // Asks only for page "1" with up to 100 rows; there is no further paging.
        param.put("pageindex", "1");
        param.put("pagesize", 100);
        // The param is written into the URL as JSON text, so for tab 2 it carries state 2 along
        // with code, pageindex and pagesize.
        String url = ThridHawkey.REQUEST_PATH + "shc=" + shc + "&requestPath=jg&requestName=getJgList&param=" + param.toJSONString();
        LogUtil.e("-----url--------" + url);
        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        // The list is cleared before parsing, so an error reply or a parse
                        // exception shows the empty tip instead of the previous tab's rows.
                        data.clear();
                        try {
                            JSONObject object = JSON.parseObject(result);
                            // Here errorCode is compared as text. getString turns a numeric 0 into
                            // "0", so numeric and text forms both pass.
                            if (object != null && "0".equals(object.getString("errorCode"))) {
                                JSONArray rows = object.getJSONArray("data");
                                if (rows != null) {
                                    for (int i = 0; i < rows.size(); i++) {
                                        data.add(rows.getJSONObject(i));
                                    }
                                }
                            } else if (object != null && !TextUtils.isEmpty(object.getString("errorMsg"))) {
                                ToastUtil.showShortToast(activity, object.getString("errorMsg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs on every path in this callback, so the adapter always redraws the
                        // current (possibly cleared) list before the tip state is chosen.
                        adapter.notifyDataSetChanged();
                        if (data.size() == 0) {
                            mTipLayout.showEmpty();
                        } else {
                            mTipLayout.showContent();
                        }
                    }
                });
            }

            @Override
            public void onFile(final String fial) {
                // A failed list request does not clear data, so the rows of the last successful
                // load stay on screen.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        showError(fial);
                    }
                });
            }
        });
    }

    /**
     * Only the exact text "请求网络超时" switches TipLayout to its data-error view. Any other message
     * shows the content and toasts the message when it is non-empty.
     */
    private void showError(String fial) {
        if ("请求网络超时".equals(fial)) {
            mTipLayout.showDataError();
        } else {
            mTipLayout.showContent();
            if (!TextUtils.isEmpty(fial)) {
                ToastUtil.showShortToast(activity, fial);
            }
        }
    }
}
