/*
 * RecyclerView adapter that lists teacher leave requests, showing one TeacherAskList.DataBean per
 * row. Each row shows the logged-in user's name as its title, along with the leave type, the start
 * and end values cut to the text before the first space, and a status coloured by final state.
 * Tapping the row body opens TearcherApplyDetlais with the item's WfInstanceId. The delete button
 * reports the holder's current adapter position to the registered onSwipeListener. The list is
 * held by reference, so clear() empties the caller's list.
 */
package com.ixtetro.absf.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.TearcherApplyDetlais;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.bean.teacher.TeacherAskList;

import java.util.List;

public class TeachListAdapter extends RecyclerView.Adapter<TeachListAdapter.FullDelDemoVH> {
    private BaseActivity mContext;
    private LayoutInflater mInfalter;
    /**
     * The caller's list object, not a copy; changes made by the caller or by clear() affect both.
     */
    private List<TeacherAskList.DataBean> mDatas;
    private onSwipeListener mOnSwipeListener;

    public TeachListAdapter(BaseActivity context, List<TeacherAskList.DataBean> datas){
        mContext = context;
        mInfalter = LayoutInflater.from(mContext);
        this.mDatas = datas;
    }

    @Override
    public FullDelDemoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.item_ab_ask_teacher_for_manager, parent, false);
        FullDelDemoVH holder = new FullDelDemoVH(view);
        return holder;
    }

    /**
     * Click listeners are set again on every bind, so they always act on the item currently in
     * this holder.
     */
    @Override public void onBindViewHolder(final FullDelDemoVH holder, int position) {

        final TeacherAskList.DataBean oo = mDatas.get(position);

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Bundle b = new Bundle();
                // The id is converted with String.valueOf and passed as a string under the key
                // "WfInstanceId".
                b.putString("WfInstanceId",String.valueOf(oo.getWfInstanceId()));
                mContext.startActivity(b, TearcherApplyDetlais.class);
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mOnSwipeListener!=null){
                    // The position is read at click time, so it reflects later inserts and
                    // removals; it can be RecyclerView.NO_POSITION (-1) while the holder is being
                    // removed.
                    mOnSwipeListener.onDel(holder.getAdapterPosition());
                }
            }
        });



        if (oo!=null){
            UserBean userInfo = AppApplication.getInstance().getUserBean();
            // The title comes from the logged-in user held by AppApplication, not from the row
            // data, so every row shows the same name.
            holder.tv_title.setText(userInfo.getName()+"提交的请假");
            holder.tv_endtime.setText(oo.getEndTime());
            // INVISIBLE keeps the view's space in the layout while hiding it.
            holder.createTime_tv.setVisibility(View.INVISIBLE);

            holder.tv_qingjia.setText(oo.getHolidayType());
            holder.tv_starttime.setText(oo.getStartTime());
            // Only the text before the first space is kept; for example, a value holding a date
            // and a time separated by a space shows just the date part. Values without a space are
            // shown in full.
            if (!TextUtils.isEmpty(oo.getStartTime())){
                String start = oo.getStartTime();
                if (start.contains(" ")){
                    String s[] =start.split(" ");
                    if (s!=null&&s.length>0)
                        holder.tv_starttime.setText(s[0]);
                }else {
                    holder.tv_starttime.setText(start);
                }
            }
            if (!TextUtils.isEmpty(oo.getEndTime())){
                String end = oo.getEndTime();
                if (end.contains(" ")){
                    String s[] =end.split(" ");
                    if (s!=null&&s.length>0)
                        holder.tv_endtime.setText(s[0]);
                }else {
                    holder.tv_endtime.setText(end);
                }
            }
            holder.tv_status.setText(oo.getWfInstanceFinalStateTxt());
            // A final state of 1 is shown in green; every other value, including pending and
            // rejected, is shown in orange.
            if (oo.getWfInstanceFinalState()==1){
                //通过
                holder.tv_status.setTextColor(Color.parseColor("#1EAA6D"));
            }else {
                //待审核/拒绝
                holder.tv_status.setTextColor(Color.parseColor("#FBA424"));

            }

        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, unlike getCount below, which reads the size directly.
        return mDatas != null ? mDatas.size() : 0;
    }

    public int getCount() {
         return mDatas.size();
    }

    /**
     * 清空列表
     */
    public void clear() {
        // Empties the shared list itself, then asks the RecyclerView to redraw every row.
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * 滑动删除
     */
    class FullDelDemoVH extends RecyclerView.ViewHolder {
        View content;
        TextView tv_starttime,tv_endtime;
        TextView tv_status;
        TextView createTime_tv,tv_qingjia,tv_title;
        View btnDelete;

        public FullDelDemoVH(View itemView) {
            super(itemView);
            tv_title =itemView.findViewById(R.id.tv_title);
            tv_qingjia=itemView.findViewById(R.id.tv_qingjia);
            createTime_tv = itemView.findViewById(R.id.createTime_tv);
            tv_starttime = itemView.findViewById(R.id.tv_starttime);
            tv_endtime = itemView.findViewById(R.id.tv_endtime);
            tv_status = itemView.findViewById(R.id.tv_status);
            content = itemView.findViewById(R.id.content);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    /**
     * Callback for row actions; this adapter only ever calls onDel, from the delete button.
     */
    public interface onSwipeListener {
        void onDel(int pos);

        void onTop(int pos);
    }
}
