/*
 * Lists pending profile field changes and submits them for administrator review. The change list
 * comes from ChangeJsonUtlis.getInstance().getAllData(), which is read once to fill the
 * RecyclerView and read again when the commit view is clicked. A click copies each ChangeInfoJson
 * into an uploadJson and serializes the list to JSON. After the user confirms in a dialog, the
 * JSON is sent with the teacher id. A reply containing "success" returns RESULT_OK to the caller
 * and closes the screen.
 */
package com.ixtetro.absf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.information.ChangeInfoJson;
import com.ixtetro.absf.bean.information.uploadJson;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.duplicate.PreventRepeatUtlis;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提交个人信息修改  提交后等待管理员审核
 */

public class SaveInformationAty extends BaseActivity {
    @BindView(R.id.information_change)
    RecyclerView mRcycleview;
    @BindView(R.id.head_view)
    HeaderView mHeadView;
    @BindView(R.id.commit_view)
    View commit_view;
    /**
     * Stays null when the change list is null or empty, because the adapter is only created inside
     * the guard in initActivity.
     */
    MCommonAdapter<ChangeInfoJson> adapter=null;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if(mHeadView !=null){
            xiaomiNotch(mHeadView);
        }
        List<ChangeInfoJson> mChangeDatas=ChangeJsonUtlis.getInstance().getAllData();
        // With no changes, the RecyclerView gets no layout manager or adapter and shows nothing,
        // but the commit view keeps its listener.
        if(mChangeDatas !=null &&mChangeDatas.size() >0){
            LinearLayoutManager manager=new LinearLayoutManager(activity);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRcycleview.setLayoutManager(manager);
            // Nested scrolling is turned off so the list scrolls with its parent layout rather
            // than separately.
            mRcycleview.setNestedScrollingEnabled(false);
            adapter=new MCommonAdapter<ChangeInfoJson>(activity,R.layout.item_ab_aty_save_information_view,mChangeDatas) {
                @Override
                protected void convert(ViewHolder holder, ChangeInfoJson item, int position) {
                    holder.setText(R.id.tv_name,item.getTableColumnCNName());
                    TextView tv_before=(TextView) holder.getView(R.id.tv_before);
                    TextView tv_after=(TextView) holder.getView(R.id.tv_after);
                    // "0" and "1" are shown as 否 (no) and 是 (yes), and any other value is shown as
                    // it is. For example, "1" gives "变更前:是" and "Beijing" gives "变更前:Beijing".
                    if("0".equals(item.getSourceCNData())){
                        tv_before.setText("变更前:否");
                    }else if("1".equals(item.getSourceCNData())) {
                        tv_before.setText("变更前:是");
                    }else {
                        tv_before.setText("变更前:"+item.getSourceCNData());
                    }
                    if("0".equals(item.getChangeCNData())){
                        tv_after.setText("变更后:否");
                    }else if("1".equals(item.getChangeCNData())) {
                        tv_after.setText("变更后:是");
                    }else {
                        tv_after.setText("变更后:"+item.getChangeCNData());
                    }
                }
            };
            mRcycleview.setAdapter(adapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_save_information_view;
    }

    @Override
    public void initListener() {
        super.initListener();
        commit_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When PreventRepeatUtlis.isFastClick() returns false, the click is dropped, so a
                // quick second tap does not open a second dialog.
                if(!PreventRepeatUtlis.isFastClick()){
                    return;
                }
                // The list is read again at click time, so the upload reflects the stored changes
                // as they are now, not as they were when the screen opened.
                List<ChangeInfoJson> mChangeDatas=ChangeJsonUtlis.getInstance().getAllData();
                final List<uploadJson> list=new ArrayList<uploadJson>();
                for (ChangeInfoJson item:mChangeDatas){
                    // A null source value becomes "" in both source fields of the stored item
                    // itself, so the serialized upload carries empty strings instead of nulls.
                    if(item.getSourceData()==null){
                        item.setSourceData("");
                        item.setSourceCNData("");
                    }
                    LogUtil.e("-----item----"+item.toString());
                    uploadJson upload=new uploadJson();
                    upload.setChangeCNData(item.getChangeCNData());
                    upload.setChangeData(item.getChangeData());
                    upload.setSourceCNData(item.getSourceCNData());
                    upload.setSourceData(item.getSourceData());
                    upload.setTableColumnCNName(item.getTableColumnCNName());
                    upload.setTableColumnName(item.getTableColumnName());
                    list.add(upload);
                }
                LogUtil.e("-----json-----"+JsonUtil.toJson(list));
                SYDialog.Builder builder = new SYDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setContent("是否提交信息变更?");
                // The list is only serialized and sent after the user confirms; 取消 only dismisses
                // the dialog.
                builder.setPositiveButton("确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        onCommitData(JsonUtil.toJson(list));
                    }
                });
                builder.setNegativeButton("取消", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Sends two parameters: teacherId, taken from the inherited account, and jsonStr, the
     * serialized uploadJson list.
     */
    private void onCommitData(String data) {
        HashMap<String,String> maps=new HashMap<String,String>();
        maps.put("teacherId",account);
        maps.put("jsonStr",data);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.TEACHER_INFORMATION_CHANGES_KEY, maps, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // Both callbacks post their UI work through mHandler before touching views or
                // toasts.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The loading state is hidden whatever the reply contains.
                        setVisiable(false);
                        // Every backslash is removed before the check, so an escaped reply such as
                        // {\"status\":\"success\"} becomes {"status":"success"} and still matches.
                        String reply=result.replaceAll("\\\\","");
                        // A non-empty reply without "success" only hides loading: no toast is
                        // shown and the screen stays open.
                        if(!TextUtils.isEmpty(reply) && reply.contains("success")){
                            ToastUtil.showShortToast(activity,"操作成功，等待管理员审核");
                            //返回结果通知调用方
                            Intent it=new Intent();
                            // The caller can only rely on RESULT_OK here, since the extra always
                            // holds the same fixed string.
                            it.putExtra("data","data");
                            setResult(Activity.RESULT_OK,it);
                            finish();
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
                        // An empty failure message is ignored; any other message is shown to the
                        // user as it is.
                        if(!TextUtils.isEmpty(fial)){
                            ToastUtil.showShortToast(activity,fial);
                        }
                    }
                });
            }
        });
    }

}
