/*
 * Shows prize rows from HDJiangVBB.RowsBean in a RecyclerView, each with a check icon, prize name,
 * award name and quota. Tapping a row's content flips the bean's check flag, so the choice is kept
 * in the data and survives view recycling. The delete button passes the row's current position to
 * the listener set through setOnDelListener. The adapter keeps the caller's list object itself, so
 * clear() empties that same list.
 */
package com.ixtetro.absf.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.hdong.HDJiangVBB;

import java.util.List;

public class JiangListAdapter extends RecyclerView.Adapter<JiangListAdapter.FullDelDemoVH> {
    private LayoutInflater mInfalter;
    private List<HDJiangVBB.RowsBean> mDatas;
    private BaseActivity mContext;

    public JiangListAdapter(BaseActivity mContext, List<HDJiangVBB.RowsBean> mDatas) {
        this.mContext = mContext;
        this.mInfalter = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
    }

    @Override
    public FullDelDemoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullDelDemoVH(mInfalter.inflate(R.layout.item_ab_huodong_jxiang, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final FullDelDemoVH holder, final int position) {
        // The click listeners below capture this bean and the bind-time position, so they act on
        // the row as it was when bound.
        final HDJiangVBB.RowsBean bean = mDatas.get(position);
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is swapped at once, then notifyItemChanged rebinds the row, which sets
                // the same icon again from the flag at the bind step below.
                if (bean.isIscheck()) {
                    bean.setIscheck(false);
                    holder.img_choose.setImageResource(R.mipmap.apply_job_nor);
                }else{
                    bean.setIscheck(true);
                    holder.img_choose.setImageResource(R.mipmap.apply_job_release);
                }
                // The bounds check stops notifyItemChanged from being called with a captured
                // position that no longer fits the list.
                if (position >= 0 && position < mDatas.size())
                    notifyItemChanged(position);
            }
        });


        holder.btnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnSwipeListener == null)
                    return;
                 // getAdapterPosition gives the holder's position at tap time rather than at bind
                 // time, and is RecyclerView.NO_POSITION (-1) when the holder has no current
                 // position.
                 mOnSwipeListener.onDel(holder.getAdapterPosition());
            }
        });

        if (bean != null) {
            // The icon is always set from the flag, because recycled holders may still show the
            // previous row's icon.
            if(bean.isIscheck()){
                holder.img_choose.setImageResource(R.mipmap.apply_job_release);
            }else{
                holder.img_choose.setImageResource(R.mipmap.apply_job_nor);
            }

            holder.tv_name.setText(bean.getPrizeName());
            holder.tv_content.setText(bean.getAwardName());
            holder.tv_people.setText("名额:"+bean.getPlaces());
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    public int getCount() {
        return mDatas.size();
    }

    /**
     * notifyDataSetChanged redraws every row after the shared list is emptied.
     */
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

     class FullDelDemoVH extends RecyclerView.ViewHolder  {

        public FullDelDemoVH(View view) {
            super(view);
            content = view.findViewById(R.id.content);
            this.btnDelete = view.findViewById(R.id.btnDelete);
            img_choose= (ImageView) view.findViewById(R.id.img_choose);
            tv_name= (TextView) view.findViewById(R.id.tv_name);
            tv_content= (TextView) view.findViewById(R.id.tv_content);
            tv_people= (TextView) view.findViewById(R.id.tv_people);
        }

        View content;
        View btnDelete;
        ImageView img_choose;
        TextView tv_name,tv_content,tv_people;


    }

    public JiangListAdapter.onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(JiangListAdapter.onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }

    private JiangListAdapter.onSwipeListener mOnSwipeListener;

    public interface onSwipeListener {
        /**
         * Receives the adapter position of the row whose delete button was tapped.
         */
        void onDel(int pos);
        void onTop(int pos);
    }
}
