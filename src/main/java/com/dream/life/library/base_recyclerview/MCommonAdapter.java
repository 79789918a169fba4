/*
 * Adapts a List to a RecyclerView with one row layout. onCreateViewHolder inflates a ViewHolder
 * and wires whole-row click and long-click handlers once. onBindViewHolder marks the row clickable
 * when an item listener exists, then calls the subclass's convert. The handlers read the listener
 * field at click time, so a listener set later takes effect on the next bind, which
 * setOnItemClickListener triggers through notifyDataSetChanged. The data List is held and edited
 * in place, and each mutator refreshes the whole list.
 */
package com.dream.life.library.base_recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dream.life.library.base_recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：一种条目布局，子类只实现 convert(holder, item, position)。
 * <p>
 * 传入的 List 直接持有（mDatas，不复制）：调用方往里加数据后 notifyDataSetChanged 即可。
 * getCount 与 getItemCount 相同；clear/add/addAll/remove 修改同一个 List 并刷新。
 * 设置了 OnItemClickListener 时整条可点。
 */
public abstract class MCommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected OnItemClickListener mOnItemClickListener;

    public MCommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share mLayoutId, so viewType is not consulted here.
        final ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, mLayoutId);
        setListener(holder);
        return holder;
    }

    private void setListener(final ViewHolder viewHolder) {
        // Registering these listeners makes the row clickable, which is why both flags are reset
        // to false right after them.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Read at click time rather than captured at bind, so it follows inserts and
                    // removals. NO_POSITION appears while a row is being removed or before layout,
                    // and such clicks are dropped.
                    int position = viewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, viewHolder, position);
                    }
                }
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // The listener's return value decides whether the long press is consumed;
                        // with no listener it is not consumed.
                        return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
                    }
                }
                return false;
            }
        });
        // 没有监听器时不拦截点击，条目里的 View 自己处理
        viewHolder.getConvertView().setClickable(false);
        viewHolder.getConvertView().setLongClickable(false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mOnItemClickListener != null) {
            // Only ever switched on here. Rows bound while the listener is null keep the false
            // value set in setListener.
            holder.getConvertView().setClickable(true);
            holder.getConvertView().setLongClickable(true);
        }
        // convert receives the bind-time position, while the click handlers use getAdapterPosition
        // instead.
        convert(holder, mDatas.get(position), position);
    }

    /**
     * 把 t 的数据填到 holder 的 View 上。
     */
    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, although the constructor already replaces null with an empty
        // ArrayList.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 同 getItemCount。
     */
    public int getCount() {
        return getItemCount();
    }

    public List<T> getData() {
        return mDatas;
    }

    /**
     * Returns the same held list object as getData, not a copy.
     */
    public List<T> getDatas() {
        return mDatas;
    }

    public T getItem(int position) {
        if (position < 0 || position >= mDatas.size()) return null;
        return mDatas.get(position);
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void add(T t) {
        mDatas.add(t);
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (position < 0 || position >= mDatas.size()) return;
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void remove(T t) {
        mDatas.remove(t);
        notifyDataSetChanged();
    }

    /**
     * 用 list 的内容替换现有数据（仍是同一个 List 对象）。
     */
    public void replaceAll(List<T> list) {
        // Skipping the clear when list is mDatas stops a caller who passes getData() back in from
        // wiping its own data.
        if (list != mDatas) {
            mDatas.clear();
            if (list != null) mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinding the visible rows makes them clickable under the new listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
