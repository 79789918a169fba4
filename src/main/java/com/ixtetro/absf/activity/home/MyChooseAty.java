/*
 * Lists the courses the current student has chosen and lets the student drop one. On start, a
 * signed request fetches the list; the response is parsed into PublicCurse, its data rows are
 * appended to mData for the adapter, and TipLayout switches between content, empty, network-error
 * and data-error views. Tapping a row's drop button stores that row's course name and two codes in
 * fields and asks for confirmation. Confirming sends a second signed request built from those
 * fields; on code 1 the row is removed by its bound position and the static listener gets the
 * remaining count. Both network callbacks post their work through mHandler before touching the
 * list or views.
 */
package com.ixtetro.absf.activity.home;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.PublicCurse;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.MD5Util;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyChooseAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView headerView;
    @BindView(R.id.recycle_post)
    RecyclerView recycle_post;
    MCommonAdapter<PublicCurse.DataBean> commonAdapter = null;
    /**
     * Rows shown by the list: a successful load appends to it, and a successful drop removes one
     * entry by position.
     */
    List<PublicCurse.DataBean> mData = new ArrayList<>();
    PublicCurse publicCurse = null;
    /**
     * Signature of the most recent request; each request recomputes and overwrites it.
     */
    String sign = "";
    @BindView(R.id.tipLayout)
    TipLayout mTiplayout;
    /**
     * kcmc, jxbdm and kcrwdm hold the row whose drop button was tapped last. sendDrowOutData reads
     * them, so tapping another row before confirming replaces them.
     */
    String kcmc = "";
    String jxbdm = "";
    String kcrwdm = "";

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerView != null) {
            xiaomiNotch(headerView);
        }
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycle_post.setLayoutManager(manager);
        commonAdapter = new MCommonAdapter<PublicCurse.DataBean>(activity, R.layout.item_ab_student_mychoose_view, mData) {
            @Override
            protected void convert(com.dream.life.library.base_recyclerview.base.ViewHolder holder, final PublicCurse.DataBean oo, final int position) {
                holder.setText(R.id.tv_name, oo.getKcmc());
                holder.setText(R.id.tv_exam, oo.getTeaxm());
                holder.setText(R.id.tv_xue, oo.getXf());
                holder.getView(R.id.tv_choose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The course fields are copied here for sendDrowOutData, while the row
                        // position is passed to it directly when the drop is confirmed.
                        kcmc = oo.getKcmc();
                        jxbdm = oo.getJxbdm();
                        kcrwdm = oo.getKcrwdm();
                        new SYDialog.Builder(activity)
                                .setTitle("提示")
                                .setContent("确认要退选《" + oo.getKcmc() + "》?")
                                .setPositiveButton("确定", new IDialog.OnClickListener() {
                                    @Override
                                    public void onClick(IDialog dialog) {
                                        dialog.dismiss();
                                        // The dialog closes before the request starts, so the
                                        // result appears only as a toast and a list update.
                                        sendDrowOutData(position);
                                    }
                                }).setNegativeButton("取消", new IDialog.OnClickListener() {
                            @Override
                            public void onClick(IDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                });
            }
        };
        recycle_post.setAdapter(commonAdapter);
        if (mTiplayout != null) {
            // The retry action checks the network again when tapped, so it either reloads or shows
            // the network error again.
            mTiplayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    if (NetworkUtils.isNetWorkAvailable(activity)) {
                        sendListMain();
                    } else {
                        if (mTiplayout != null) {
                            mTiplayout.showNetError();
                        }
                    }
                }
            });
        }
        // The first load runs only when a network is available; otherwise the tip layout shows the
        // network error and waits for a retry.
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            sendListMain();
        } else {
            if (mTiplayout != null) {
                mTiplayout.showNetError();
            }
        }
    }

    /**
     * 网络请求
     */
    private void sendListMain() {
        // The signature covers userkey, webid and websecret, but the query carries only userkey,
        // webid and the upper-cased sign, so the secret itself is never sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("userkey", user_key);
        map.put("webid", "YOUR_WEB_ID");
        map.put("websecret", "YOUR_WEB_SECRET");
        sign = MD5Util.createSign(map);
        map.put("sign", sign.toUpperCase());
        StringBuffer buffer = new StringBuffer().append("userkey=").append(user_key)
                .append("&webid=").append("YOUR_WEB_ID")
                .append("&sign=").append(sign.toUpperCase());
        NetHttpUtlis.getInstance(activity).onGetVVData(ThridHawkey.SCHOOL_LIST_MAIN_KEY, buffer.toString(), new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            publicCurse = JsonUtil.fromJson(result, PublicCurse.class);
                            // A null response, null data or an empty array adds nothing. The count
                            // check below then shows the empty view; for example, data: [] leaves
                            // 0 rows, and three rows show the content.
                            if (publicCurse != null && publicCurse.getData() != null && publicCurse.getData().size() > 0) {
                                // Rows are appended to whatever mData already holds; nothing in
                                // this method clears it first.
                                mData.addAll(publicCurse.getData());
                            }
                            if (commonAdapter != null) {
                                commonAdapter.notifyDataSetChanged();
                            }
                            if (commonAdapter != null && commonAdapter.getCount() == 0) {
                                if (mTiplayout != null) {
                                    mTiplayout.showEmpty();
                                }
                            } else {
                                if (mTiplayout != null) {
                                    mTiplayout.showContent();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mTiplayout != null) {
                                mTiplayout.showDataError();
                            }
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
     * 退选课程
     *
     * @param pos
     */
    private void sendDrowOutData(final int pos) {
        // This signature also covers the three course fields. The query sends them Uri-encoded
        // while the signature uses the raw text; for example, a space in the name travels as %20
        // but is signed as a space.
        HashMap<String, String> map = new HashMap<>();
        map.put("userkey", user_key);
        map.put("webid", "YOUR_WEB_ID");
        map.put("websecret", "YOUR_WEB_SECRET");
        map.put("kcmc", kcmc);
        map.put("jxbdm", jxbdm);
        map.put("kcrwdm", kcrwdm);
        sign = MD5Util.createSign(map);
        map.put("sign", sign.toUpperCase());
        StringBuffer buffer = new StringBuffer().append("userkey=").append(user_key)
                .append("&webid=").append("YOUR_WEB_ID")
                .append("&sign=").append(sign.toUpperCase())
                .append("&kcmc=").append(Uri.encode(kcmc))
                .append("&jxbdm=").append(Uri.encode(jxbdm))
                .append("&kcrwdm=").append(Uri.encode(kcrwdm));
        NetHttpUtlis.getInstance(activity).onGetVVData(ThridHawkey.SCHOOL_DROW_OUT_KEY, buffer.toString(), new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            // A reply without a code key produces no toast and no list change.
                            JSONObject object = JSON.parseObject(result);
                            if (object.containsKey("code")) {
                                // getInteger returns a boxed value; a null code throws on unboxing
                                // and lands in the catch below, which tells the user.
                                if (object.getInteger("code") == 1) {
                                    ToastUtil.showShortToast(activity, object.getString("msg"));
                                    if (mData != null) {
                                        // pos is the adapter position captured when the row was
                                        // bound; tapping the third row passes 2 and removes
                                        // mData[2].
                                        mData.remove(pos);
                                    }
                                    if (commonAdapter != null) {
                                        commonAdapter.notifyDataSetChanged();
                                    }
                                    if (onClickListener != null) {
                                        // Reports the rows left after the drop; for example, 4
                                        // chosen courses with one dropped gives 3.
                                        onClickListener.onCallBack(mData.size());
                                    }
                                } else {
                                    // Any code other than 1 shows the server's msg and keeps the
                                    // row.
                                    ToastUtil.showShortToast(activity, object.getString("msg"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse errors, and a null code that fails to unbox, both end here
                            // with a fixed failure message.
                            ToastUtil.showShortToast(activity, "退选失败");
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

    @Override
    public int getLayoutId() {
        return R.layout.ab_student_my_choose_curse;
    }

    /**
     * One listener shared by all instances, kept until it is replaced; while it is null, drop
     * counts are not reported.
     */
    public static OnClickListener onClickListener;

    public static OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public static void setOnClickListener(OnClickListener onClickListener) {
        MyChooseAty.onClickListener = onClickListener;
    }

    /**
     * Receives the number of chosen courses left after a successful drop.
     */
    public interface OnClickListener {
        public void onCallBack(int count);
    }
}
