package com.ixtetro.absf.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dream.life.library.glide.GlideUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.student.StudentList;

import java.util.List;

/**
 * 请假管理
 */
public class StuListAdapter extends RecyclerView.Adapter<StuListAdapter.FullDelDemoVH> {
    private LayoutInflater mInfalter;
    private List<StudentList.RowsBean> mDatas;
    private BaseActivity mContext;

    public StuListAdapter(BaseActivity mContext, List<StudentList.RowsBean> mDatas) {
        this.mContext = mContext;
        this.mInfalter = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
    }

    @Override
    public FullDelDemoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullDelDemoVH(mInfalter.inflate(R.layout.item_ab_ask_for_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(final FullDelDemoVH holder, int position) {
        final StudentList.RowsBean bean = mDatas.get(position);
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSwipeListener == null)
                    return;
                // getAdapterPosition() follows the row's current index, which can differ from the
                // bound position after changes. It is NO_POSITION (-1) while a removal is pending.
                mOnSwipeListener.onDel(holder.getAdapterPosition());
            }
        });

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The target screen receives the row id as a string under "leaveId".
                bundle.putString("leaveId", String.valueOf(bean.getId()));
                mContext.startActivity(bundle, StudentQingjiaAty.class);
            }
        });

        if (bean != null) {
            holder.createTime_tv.setText(bean.getCreateTime());
            holder.tv_status.setText(bean.getStatusName());
            holder.tv_title.setText(bean.getUserName()+"提交的请假");
            holder.tv_qingjia.setText(bean.getLeaveTypeName());
            holder.tv_starttime.setText("");
            holder.tv_endtime.setText("");

            // Status 2 rows get the orange status color and one combined start–end line. The check
            // opinion goes into tv_endtime with the rejection label.
            if (bean.getStatus() == 2) {
                String startTime = bean.getStartTime();
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.color_ff9000));
                StringBuffer buf = new StringBuffer("");
                if (!TextUtils.isEmpty(startTime)) {
                    // Only the part before the first space is kept, so "day time" shows as "day".
                    // A value without a space adds nothing. If only the start has a space, the
                    // line ends in "day - ".
                    if (startTime.contains(" ")) {
                        String[] ss = startTime.split(" ");
                        String time = ss[0];
                        buf.append(time + " - ");
                    }
                }
                String endTime = bean.getEndTime();
                if (!TextUtils.isEmpty(endTime)) {
                    if (endTime.contains(" ")) {
                        String[] ss = endTime.split(" ");
                        String time = ss[0];
                        buf.append(time);
                    }
                }
                holder.tv_starttime.setText("请假时间: " + buf.toString());


                if (!TextUtils.isEmpty(bean.getCheckOpinion())) {
                    holder.tv_endtime.setText("拒绝理由:" + bean.getCheckOpinion());
                }
            } else {
                String startTime = bean.getStartTime();
                // The color is set in both branches, so a recycled view that showed an orange row
                // does not keep that color.
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.ab_all_text_color));

                // Each label is written only when its value has a space; otherwise it stays empty.
                if (!TextUtils.isEmpty(startTime)) {
                    if (startTime.contains(" ")) {
                        String[] ss = startTime.split(" ");
                        String time = ss[0];
                        holder.tv_starttime.setText("开始时间:" + time);
                    }
                }
                String endTime = bean.getEndTime();
                if (!TextUtils.isEmpty(endTime)) {
                    if (endTime.contains(" ")) {
                        String[] ss = endTime.split(" ");
                        String time = ss[0];
                        holder.tv_endtime.setText("结束时间:" + time);
                    }
                }
            }

            // At most two images are shown, and later entries are ignored. With one image only
            // img1 is loaded and img2 is not touched.
            if (bean.getLeaveImageArr() != null && bean.getLeaveImageArr().size() > 0) {
                holder.img_view.setVisibility(View.VISIBLE);
                List<String> leaveImageArr = bean.getLeaveImageArr();
                if (leaveImageArr.size() == 1) {
                    GlideUtil.loadPicture(leaveImageArr.get(0), holder.img1);
                } else {
                    GlideUtil.loadPicture(leaveImageArr.get(0), holder.img1);
                    GlideUtil.loadPicture(leaveImageArr.get(1), holder.img2);

                }
            } else {
                // INVISIBLE rather than GONE keeps the image strip's space, so rows keep the same
                // height with or without images.
                holder.img_view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public int getCount() {
        // Needs a non-null list, unlike getItemCount().
        return mDatas.size();
    }

    public void clear() {
        // Clears the caller's list in place, since the constructor stores that list itself.
        mDatas.clear();
        notifyDataSetChanged();
    }

    class FullDelDemoVH extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_qingjia;
        TextView createTime_tv;
        TextView tv_starttime;
        TextView tv_endtime, tv_status;

        public FullDelDemoVH(View view) {
            super(view);
            this.tv_title = (TextView) view.findViewById(R.id.tv_title);
            this.tv_qingjia = (TextView) view.findViewById(R.id.tv_qingjia);
            this.createTime_tv = (TextView) view.findViewById(R.id.createTime_tv);
            this.tv_starttime = (TextView) view.findViewById(R.id.tv_starttime);
            this.tv_endtime = (TextView) view.findViewById(R.id.tv_endtime);
            this.tv_status = (TextView) view.findViewById(R.id.tv_status);


            content = view.findViewById(R.id.content);
            this.btnDelete = view.findViewById(R.id.btnDelete);

            img_view = (LinearLayout) view.findViewById(R.id.img_view);
            img1 = (ImageView) view.findViewById(R.id.img_v1);
            img2 = (ImageView) view.findViewById(R.id.img_v2);
        }

        View content;
        View btnDelete;

        LinearLayout img_view;
        ImageView img1, img2;
    }

    public void setOnDelListener(StuListAdapter.onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }

    private StuListAdapter.onSwipeListener mOnSwipeListener;

    /**
     * This adapter only calls onDel.
     */
    public interface onSwipeListener {
        void onDel(int pos);

        void onTop(int pos);
    }
}
