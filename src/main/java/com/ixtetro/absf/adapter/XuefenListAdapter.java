/*
 * Shows HDXueBean credit items as RecyclerView rows, each with a name, a credit line and a check
 * image that a tap on the row toggles. The adapter holds the very list the caller passed in, so
 * the check flags it flips and clear() change that list directly. Deleting is handed to an outside
 * onSwipeListener, which gets only the row's current position.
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
import com.ixtetro.absf.bean.hdong.HDXueBean;

import java.util.List;

public class XuefenListAdapter extends  RecyclerView.Adapter<XuefenListAdapter.FullDelDemoVH> {

    private BaseActivity mContext;
    private LayoutInflater mInfalter;
    private List<HDXueBean> mDatas;
    private onSwipeListener mOnSwipeListener;

    public XuefenListAdapter(BaseActivity context, List<HDXueBean> datas) {
        super();
        this.mContext = context;
        this.mInfalter = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @Override
    public FullDelDemoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullDelDemoVH(mInfalter.inflate(R.layout.item_ab_huodong_xuefen, parent, false));
    }

    @Override
    public void onBindViewHolder(final FullDelDemoVH holder, @SuppressLint("RecyclerView") final int position) {
        // Both click handlers below close over this bean and this bound position, and each rebind
        // of the holder replaces them with new ones.
        final HDXueBean bean = mDatas.get(position);

       //选中
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored flag and swaps the image at once; the notifyItemChanged below
                // then rebinds the row, which sets the same image again from the flag, so the flag
                // is the state that outlives scrolling.
                if(bean.isIscheck()){
                    bean.setIscheck(false);
                    holder.img_choose.setImageResource(R.mipmap.apply_job_nor);
                }else{
                    bean.setIscheck(true);
                    holder.img_choose.setImageResource(R.mipmap.apply_job_release);
                }
                // position was captured at bind time, so it is checked against the current size
                // first; after clear() it would be out of range and no rebind is requested.
                if (position >= 0 && position < mDatas.size()) {
                    notifyItemChanged(position);
                }
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSwipeListener != null) {
                    // getAdapterPosition reads the position at click time, not bind time;
                    // RecyclerView gives NO_POSITION (-1) while an update is pending, and the
                    // listener receives that value unchanged.
                    mOnSwipeListener.onDel(holder.getAdapterPosition());
                }
            }
        });

        // The image is chosen from the flag on every bind, so a recycled view never keeps the
        // previous item's check state.
        if(bean!=null){
            if(bean.isIscheck()){
                holder.img_choose.setImageResource(R.mipmap.apply_job_release);
            }else{
                holder.img_choose.setImageResource(R.mipmap.apply_job_nor);
            }
            holder.tv_name.setText(bean.getCreditsName());
            // For credits 3 this shows 学分:3分; tv_people is hidden on every row of this list.
            holder.tv_content.setText("学分:"+bean.getCredits()+"分");
            holder.tv_people.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    class FullDelDemoVH extends RecyclerView.ViewHolder {
        View content;
        View btnDelete;
        ImageView img_choose;
        TextView tv_name,tv_content,tv_people;
        public FullDelDemoVH(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            btnDelete = itemView.findViewById(R.id.btnDelete);

            img_choose = (ImageView) itemView.findViewById(R.id.img_choose);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_people = (TextView) itemView.findViewById(R.id.tv_people);

        }
    }

    public int getCount() {
        return mDatas.size();
    }


    /**
     * Empties the caller's own list, not a copy, then redraws every row.
     */
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    /**
     * onDel is the callback the delete button uses, receiving the position read at click time.
     */
    public interface onSwipeListener {
        void onDel(int position);

        void onTop(int position);
    }
}
