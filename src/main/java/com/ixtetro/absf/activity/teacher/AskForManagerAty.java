/*
 * Shows leave requests for either a teacher or a student, and lets the user browse, refresh, page
 * and delete them; each step branches on isTeacher. Teachers get one unpaged request whose JSON is
 * parsed field by field into teacherData. Students get paged requests through MineApi whose rows
 * are appended to stduData. Both lists are shared with their adapters and every loader only
 * appends, so a full reload must clear the list first. Swipe-delete callbacks store the target id
 * in a field before calling the matching delete request, and a successful result from the apply
 * screen triggers a reload.
 */
package com.ixtetro.absf.activity.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.adapter.StuListAdapter;
import com.ixtetro.absf.adapter.TeachListAdapter;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.bean.student.StudentList;
import com.ixtetro.absf.bean.teacher.TeacherAskList;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AskForManagerAty extends BaseActivity {

    @BindView(R.id.ask_for_recycle)
    RecyclerView mRecycleView;

    @BindView(R.id.headerview)
    HeaderView headerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    UserBean userBean;
    TeachListAdapter teacherAdapter = null;
    /**
     * Shared with teacherAdapter; getTeacherList appends to it, so it must be emptied before a
     * full reload or rows repeat.
     */
    List<TeacherAskList.DataBean> teacherData = new ArrayList<>();

    StuListAdapter adapter = null;
    /**
     * Shared with adapter; getListData appends each page to it, so a reload from page 1 must empty
     * it first.
     */
    List<StudentList.RowsBean> stduData = new ArrayList<>();

    /**
     * Id of the teacher row to delete; the swipe callback sets it right before getDelData reads
     * it.
     */
    private String mainId = "";
    /**
     * Page number sent as the offset parameter, starting at 1; refresh, retry and reload reset it
     * to 1, and load-more raises it by one.
     */
    private int offset = 1;
    /**
     * Page size sent with every student request.
     */
    private int limit = 10;
    /**
     * Last parsed student response; load-more compares its total with the adapter count to decide
     * whether another page exists.
     */
    private StudentList objBean = null;
    /**
     * Leave id set by the student swipe callback just before getLeaveDelete sends it.
     */
    private String leaveId  = "";

    @Override
    public int getLayoutId() {
        return R.layout.ab_ask_for_manager_view;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Teachers have a single unpaged list, so their branch only ends the load with a toast
        // after 2 s. Students stop once all rows are loaded, otherwise fetch the next page.
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isTeacher) {
                            mSmartrefresh.getLayout().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShortToast(activity, "暂无更多数据啦~");
                                    // In SmartRefreshLayout's finishLoadMore(delay, success,
                                    // noMoreData) the last argument false leaves the footer usable
                                    // for another pull.
                                    mSmartrefresh.finishLoadMore(500, true, false);
                                }
                            }, 2000);
                        } else {
                            // Example with total 23 and limit 10: after pages 1 and 2 the count is
                            // 20, so offset becomes 3 and the last 3 rows arrive; the next pull
                            // sees 23 == 23 and marks no more data. Before the first response
                            // objBean is null, so a page is always fetched.
                            if (adapter != null && objBean != null && adapter.getCount() == objBean.getTotal()) {
                                mSmartrefresh.finishLoadMore(500, true, true);
                            } else {
                                offset++;
                                getListData();
                                // The footer is closed without waiting for the request; rows
                                // arrive later through getListData's callback.
                                mSmartrefresh.finishLoadMore(500, true, false);
                            }
                        }


                    }
                }, 2);
            }
        });

        // Refresh empties the adapter at once and reloads after 2 s; resetNoMoreData re-enables
        // load-more that an earlier pull may have switched off.
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                if (isTeacher) {
                    if (teacherAdapter != null && teacherAdapter.getCount() > 0) {
                        teacherAdapter.clear();
                    }
                    mSmartrefresh.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getTeacherList();
                            mSmartrefresh.finishRefresh();
                            mSmartrefresh.resetNoMoreData();
                        }
                    }, 2000);

                } else {
                    if (adapter != null && adapter.getCount() > 0) {
                        adapter.clear();
                    }
                    mSmartrefresh.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The list was just emptied, so paging must restart at the first page
                            // or the next page would fill an empty list.
                            offset = 1;
                            getListData();
                            mSmartrefresh.finishRefresh();
                            mSmartrefresh.resetNoMoreData();
                        }
                    }, 2000);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 0X0101 is 257, the request code the header button passes in initActivity, so only an OK
        // result from that screen reloads the list.
        if (resultCode == RESULT_OK && requestCode == 257 ) {
            onRefreshData();
        }
    }

    /**
     * Reloads the current role's list from scratch. The shared list is cleared because the loaders
     * only append, and for students the page resets to 1. Called after an apply result and after a
     * student delete.
     */
    private void onRefreshData() {
        if(isTeacher) {
            if ( teacherData .size() > 0 ) {
                teacherData.clear();
            }
            getTeacherList();
        } else {
            if (stduData.size() > 0) {
                stduData.clear();
            }
            offset = 1;
            getListData();
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerview != null) {
            xiaomiNotch(headerview);
            // The right header button opens ApplyForTeacherAty with request code 0X0101, which
            // onActivityResult checks.
            headerview.setRightText("申请", getResources().getColor(R.color.ab_all_text_color));
            headerview.getRightLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startForResult(null, 0X0101, ApplyForTeacherAty.class);
                }
            });
        }
        userBean = AppApplication.getInstance().getUserBean();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);

        // Only the adapter for the current role is created; the other stays null, and the null
        // checks elsewhere depend on that.
        if (isTeacher) {
            teacherAdapter = new TeachListAdapter(activity, teacherData);
            teacherAdapter.setOnDelListener(new TeachListAdapter.onSwipeListener() {
                @Override
                public void onDel(int pos) {
                    // The bounds check ignores a position that no longer fits the list.
                    if (pos >= 0 && pos < teacherData.size()) {
                        TeacherAskList.DataBean  bean = teacherData.get(pos);
                        // getDelData takes no parameter and reads mainId, so the field must be set
                        // before the call.
                        mainId = String.valueOf(bean.getMainId());
                        getDelData();
                    }
                }

                @Override
                public void onTop(int pos) {

                }
            });
            mRecycleView.setAdapter(teacherAdapter);
        } else {
            adapter = new StuListAdapter(activity, stduData);
            adapter.setOnDelListener(new StuListAdapter.onSwipeListener() {
                @Override
                public void onDel(int pos) {
                    if (pos >= 0 && pos < stduData.size()) {
                        StudentList.RowsBean bean = stduData.get(pos);
                        int status = bean.getStatus();
                        // Only leaves with status 0 can be deleted; any other status gets a toast
                        // and no request is sent.
                        if (status != 0) {
                            ToastUtil.showShortToast(activity, "当前状态不可删除");
                            return;
                        }
                        leaveId = String.valueOf(bean.getId());
                        getLeaveDelete();
                    }
                }

                @Override
                public void onTop(int pos) {

                }
            });
            mRecycleView.setAdapter(adapter);
        }

        if (mTipLayout != null) {
            // Retrying from the error view does the same clear-and-reload as onRefreshData.
            mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    if (isTeacher) {
                        if (teacherData.size() > 0) {
                            teacherData.clear();
                        }
                        getTeacherList();
                    } else {
                        if (stduData.size() > 0) {
                            stduData.clear();
                        }
                        offset = 1;
                        getListData();
                    }
                }
            });
        }

        // The lists are still empty here, so the first load needs no clearing.
        if (isTeacher) {
            getTeacherList();
        } else {
            getListData();
        }

    }

    /**
     * Fetches the teacher's full leave list from TEACHER_LIST_KEY followed by
     * "/teacherId/<account>/-type"; for example, account 42 gives ".../teacherId/42/-type". The
     * parsed rows are appended to teacherData, so callers clear it first. Without a network the
     * error view is shown and nothing is sent.
     */
    private void getTeacherList() {
        if (!NetworkUtils.isNetWorkAvailable(activity)) {
            mTipLayout.showNetError();
            return;
        }
        setVisiable(true);
        StringBuffer buffer = new StringBuffer("");
        buffer.append("/teacherId/" + account);
        buffer.append("/-type");
        String url = ThridHawkey.TEACHER_LIST_KEY + buffer.toString();
        LogUtil.e("----------url--------" + url);
        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // Decode the JSON string that holds the JSON
                final String ddStr = JsonUtil.unwrapBody(result);
                // Parsing and all view and adapter changes run inside a Runnable posted to
                // mHandler rather than directly in the network callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            JSONObject jsonObject = new JSONObject(ddStr);
                            // With no "data" key or an empty array nothing is added, and the count
                            // check below picks the empty view if the list is empty.
                            if (jsonObject.has("data")) {

                                JSONArray dataArray = jsonObject.optJSONArray("data");
                                if (dataArray != null && dataArray.length() > 0) {
                                    for (int i = 0 ; i < dataArray.length(); i++) {
                                        JSONObject object = dataArray.optJSONObject(i);
                                        TeacherAskList.DataBean  bean = new TeacherAskList.DataBean();
                                        // Each field is copied only when its key is present;
                                        // otherwise the bean keeps its default value.
                                        if (object.has("startTime")) {
                                            bean.setStartTime(object.optString("startTime"));
                                        }
                                        if (object.has("holidayType")) {
                                            bean.setHolidayType(object.optString("holidayType"));
                                        }
                                        if (object.has("wfInstanceFinalState")) {
                                            bean.setWfInstanceFinalState(object.optInt("wfInstanceFinalState"));
                                        }
                                        if (object.has("refuseReason")) {
                                            bean.setRefuseReason(object.optString("refuseReason"));
                                        }
                                        // The key is read with a trailing space first, then
                                        // without it; if both keys exist, the spaced one wins.
                                        if (object.has("WfInstanceId ")) {
                                            bean.setWfInstanceId(object.optInt("WfInstanceId "));
                                        } else {
                                            if (object.has("WfInstanceId")) {
                                                bean.setWfInstanceId(object.optInt("WfInstanceId"));
                                            }
                                        }
                                        if (object.has("reason")) {
                                            bean.setReason(object.optString("reason"));
                                        }
                                        if (object.has("fgxldTeacher")) {
                                            bean.setFgxldTeacher(object.optString("fgxldTeacher"));
                                        }
                                        if (object.has("mainId")) {
                                            bean.setMainId(object.optInt("mainId"));
                                        }

                                        if (object.has("wfInstanceFinalStateTxt")) {
                                            bean.setWfInstanceFinalStateTxt(object.optString("wfInstanceFinalStateTxt"));
                                        }



                                        if (object.has("actualDays")) {
                                            bean.setActualDays(object.optInt("actualDays"));
                                        }

                                        if (object.has("endTime")) {
                                            bean.setEndTime(object.optString("endTime"));
                                        }
                                        teacherData.add(bean);
                                    }
                                }
                            }

                            if (teacherAdapter != null) {
                                teacherAdapter.notifyDataSetChanged();
                            }

                            // The empty or content view is chosen from the adapter count after the
                            // append.
                            if (teacherAdapter.getCount() == 0) {
                                if (mTipLayout != null) {
                                    mTipLayout.showEmpty();
                                }
                            } else {
                                if (mTipLayout != null) {
                                    mTipLayout.showContent();
                                }
                            }
                        } catch (JSONException e) {
                            // optX lookups do not throw, so only a body that isn't a JSON object
                            // lands here and shows the data error view.
                            e.printStackTrace();
                            if ( mTipLayout != null ) {
                                mTipLayout.showDataError();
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
     * Deletes the teacher row with the mainId set just before this call. Without a network it
     * shows the error view and sends nothing.
     */
    private void getDelData() {
        if (!NetworkUtils.isNetWorkAvailable(activity)) {
            mTipLayout.showNetError();
            return;
        }
        setVisiable(true);
        StringBuffer buffer = new StringBuffer("");
        buffer.append("/mainId/" + mainId);
        buffer.append("/teacherId/" + account);
        final String url = ThridHawkey.TEACHER_DEL_KEY + buffer.toString();
        // delId is captured so the response removes the row that was actually deleted, even if
        // another swipe changes mainId meanwhile.
        final String delId = mainId;
        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String string) {
                LogUtil.e("--------老师----string----" + string);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        // Any response containing "isverify" counts as refused: a toast is shown
                        // and the list stays unchanged.
                        if (string.contains("isverify")) {
                            ToastUtil.showShortToast(activity, "审核中,无法删除");
                            return;
                        }

                        // The row is looked up by the mainId captured when the delete was started.
                        int index = -1;
                        for (int i = 0; i < teacherData.size(); i++) {
                            if (String.valueOf(teacherData.get(i).getMainId()).equals(delId)) {
                                index = i;
                                break;
                            }
                        }
                        // If the row is no longer in the list, for example after a reload, nothing
                        // is removed but the tip view is still updated. notifyItemRemoved updates
                        // only that position.
                        if (index >= 0) {
                            teacherData.remove(index);
                            if (teacherAdapter != null) {
                                teacherAdapter.notifyItemRemoved(index);
                            }
                        }
                        if (teacherAdapter.getCount() == 0) {
                            mTipLayout.showEmpty();
                        } else {
                            mTipLayout.showContent();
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
     * Requests one student page with userkey, offset and limit. The rows are appended to stduData,
     * and the response is kept in objBean for the load-more total check. The network is not
     * checked first; a failure arrives in fail, and a fixed network message is mapped to the
     * network-error view.
     */
    private void getListData() {
        setVisiable(true);
        HashMap<String, Object> mapData = new HashMap<>();
        mapData.put("userkey", user_key);
        mapData.put("offset", offset);
        mapData.put("limit", limit);

        // bindToLifecycle ties the subscription to this activity's lifecycle, and the result is
        // delivered through newSubscriber to the CallBack.
        Http.http.createApi(MineApi.class).getStudentList(mapData)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(this.<JsonResult>applySchedulers())
                .subscribe(newSubscriber(new CallBack() {

                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        try {
                            if (!TextUtils.isEmpty(s)) {
                                // A null result or null rows adds nothing, but the adapter is
                                // still notified.
                                objBean = JsonUtil.fromJson(s, StudentList.class);
                                if (objBean != null && objBean.getRows() != null) {
                                    stduData.addAll(objBean.getRows());
                                }

                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            // After the append, an empty list shows the empty view; otherwise the
                            // content is shown.
                            if (adapter.getCount() == 0 && adapter != null) {
                                if (mTipLayout != null)
                                    mTipLayout.showEmpty();
                            } else {
                                if (mTipLayout != null)
                                    mTipLayout.showContent();
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or updating shows the data error view
                            // instead of the list.
                            e.printStackTrace();

                            if (mTipLayout != null)
                                mTipLayout.showDataError();
                        }

                    }

                    @Override
                    public void fail(Object result) {
                        setVisiable(false);
                        // A message equal to the fixed network string switches to the
                        // network-error view; any other non-empty message is passed to
                        // showMessage.
                        if (!CheckUtil.isNull(result.toString())) {
                            if ("网络不可用".equals(result.toString())) {
                                mTipLayout.showNetError();
                            } else {
                                activity.showMessage(result);
                            }
                        }
                    }
                }));
    }

    /**
     * Deletes the student leave with the current leaveId, then loads the list again from the first
     * page on success.
     */
    private void getLeaveDelete() {
        setVisiable(true);
        HashMap<String, Object> mapData = new HashMap<>();
        mapData.put("userkey", user_key);
        mapData.put("leaveId", leaveId);

        Http.http.createApi(MineApi.class).getLeaveDelete(mapData)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(this.<JsonResult>applySchedulers())
                .subscribe(newSubscriber(new CallBack() {

                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        ToastUtil.showShortToast(activity,"删除成功");
                        // Later pages shift after a delete, so the list is loaded again from the
                        // first page.
                        mSmartrefresh.resetNoMoreData();
                        // onRefreshData clears stduData and resets offset before its request
                        // returns, so this notify shows the emptied list until the first page
                        // arrives.
                        onRefreshData();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(Object result) {
                        setVisiable(false);
                        if (!CheckUtil.isNull(result.toString())) {
                            activity.showMessage(result);
                        }
                    }
                }));
    }


}
